/*
 * Parcels all seven ProductVideoInfo fields, including the two transient thumbnail strings, in
 * declaration order for both reading and writing. Strings, an int id and a long product id
 * alternate, so each value must keep its position and type on both sides.
 */
package de.mellatec.android.syndication.product.model;

import android.os.Parcel;

public class ProductVideoInfoParcelablePlease {
    public static void readFromParcel(ProductVideoInfo object, Parcel in) {
        object.video_small = in.readString();
        object.video_id = in.readInt();
        object.type = in.readString();
        object.product_id = in.readLong();
        object.video_big = in.readString();
        object.video_thumbnail_small = in.readString();
        object.video_thumbnail_big = in.readString();
    }

    public static void writeToParcel(ProductVideoInfo object, Parcel dest, int flags) {
        dest.writeString(object.video_small);
        dest.writeInt(object.video_id);
        dest.writeString(object.type);
        dest.writeLong(object.product_id);
        dest.writeString(object.video_big);
        dest.writeString(object.video_thumbnail_small);
        dest.writeString(object.video_thumbnail_big);
    }
}
