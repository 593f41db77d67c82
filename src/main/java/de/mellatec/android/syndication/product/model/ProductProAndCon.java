/*
 * Carries one pro or con comment on a product, with its type, agreement and disagreement counts,
 * creation date string and author identity. @Expose marks the fields Gson maps when it is built to
 * exclude fields without that annotation. Parcel transfer goes through
 * ProductProAndConParcelablePlease: the CREATOR creates an empty instance and the helper fills it.
 */
package de.mellatec.android.syndication.product.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ProductProAndCon implements Parcelable {

    @Expose
    public String comment;
    @Expose
    public String creation_date;
    @Expose
    public String type;
    @Expose
    public long product_id;
    @Expose
    public long procon_id;
    @Expose
    public int agreed;
    @Expose
    public int disagreed;
    @Expose
    public String identity_username;
    @Expose
    public long identity_id;

    /**
     * Rebuilds instances through the no-argument constructor, after which the helper sets every
     * field from the Parcel.
     */
    public static final Creator<ProductProAndCon> CREATOR = new Creator<ProductProAndCon>() {
        public ProductProAndCon createFromParcel(Parcel source) {
            ProductProAndCon target = new ProductProAndCon();
            ProductProAndConParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public ProductProAndCon[] newArray(int size) {
            return new ProductProAndCon[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ProductProAndConParcelablePlease.writeToParcel(this, dest, flags);
    }
}
