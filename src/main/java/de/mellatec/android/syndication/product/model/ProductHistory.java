/*
 * ProductHistory holds a date, minimum and average prices as strings and a relevance float, with
 * Expose marking the fields for Gson. It goes through a Parcel via ProductHistoryParcelablePlease.
 * CREATOR fills a blank instance with that helper, and writeToParcel hands the same helper this
 * object, so the helper's read and write orders must match.
 */
package de.mellatec.android.syndication.product.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ProductHistory implements Parcelable {
    @Expose
    public String date;
    @Expose
    public String min_price;
    @Expose
    public String avg_price;
    @Expose
    public float relevance;

    public ProductHistory() { }

    public static final Parcelable.Creator<ProductHistory> CREATOR =
            new Parcelable.Creator<ProductHistory>() {
        @Override
        public ProductHistory createFromParcel(Parcel source) {
            ProductHistory data = new ProductHistory();
            ProductHistoryParcelablePlease.readFromParcel(data, source);
            return data;
        }
        @Override
        public ProductHistory[] newArray(int size) {
            return new ProductHistory[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ProductHistoryParcelablePlease.writeToParcel(this, dest, flags);
    }
}
