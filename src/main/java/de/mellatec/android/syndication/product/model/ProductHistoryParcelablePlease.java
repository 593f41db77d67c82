/*
 * Copies a ProductHistory's date, average price, minimum price and relevance into and out of a
 * Parcel. The read order must match the write order field for field, because a Parcel is read by
 * position.
 */
package de.mellatec.android.syndication.product.model;

import android.os.Parcel;

public class ProductHistoryParcelablePlease {
    public static void readFromParcel(ProductHistory object, Parcel in) {
        object.date = in.readString();
        object.avg_price = in.readString();
        object.min_price = in.readString();
        object.relevance = in.readFloat();
    }

    public static void writeToParcel(ProductHistory object, Parcel dest, int flags) {
        dest.writeString(object.date);
        dest.writeString(object.avg_price);
        dest.writeString(object.min_price);
        dest.writeFloat(object.relevance);
    }
}
