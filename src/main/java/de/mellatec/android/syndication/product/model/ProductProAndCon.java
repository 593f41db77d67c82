package de.mellatec.android.syndication.product.model;

import android.os.Parcel;
import android.os.Parcelable;

import i.b.b.x.a;

/**
 * The field order in the Parcel is defined by ProductProAndConParcelablePlease, not by the
 * declaration order here.
 */
public class ProductProAndCon implements Parcelable {

    @a
    public String comment;
    @a
    public String creation_date;
    @a
    public String type;
    @a
    public long product_id;
    @a
    public long procon_id;
    @a
    public int agreed;
    @a
    public int disagreed;
    @a
    public String identity_username;
    @a
    public long identity_id;

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances.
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
