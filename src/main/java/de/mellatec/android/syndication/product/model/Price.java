/*
 * Price holds a date with a minimum and an average price, all as strings. The Expose annotations
 * mark the fields for Gson, and parcelling goes through PriceParcelablePlease. CREATOR fills a
 * fresh instance through that helper.
 */
package de.mellatec.android.syndication.product.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class Price implements Parcelable {
    /**
     * Values are kept as strings exactly as they were received; nothing in this class parses them.
     */
    @Expose
    public String date;
    @Expose
    public String min_price;
    @Expose
    public String avg_price;

    public Price() {

    }

    public static final Parcelable.Creator<Price> CREATOR =
            new Parcelable.Creator<Price>() {
        @Override
        public Price createFromParcel(Parcel source) {
            Price data = new Price();
            PriceParcelablePlease.readFromParcel(data, source);
            return data;
        }
        @Override
        public Price[] newArray(int size) {
                return new Price[size];
            }
        };

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PriceParcelablePlease.writeToParcel(this, dest, flags);
    }
}
