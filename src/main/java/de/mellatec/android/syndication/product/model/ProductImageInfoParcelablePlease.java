/*
 * Writes and reads a ProductImageInfo's two strings in one fixed order, image_url then purpose;
 * changing the order on one side alone would swap the values on the other end.
 */
package de.mellatec.android.syndication.product.model;

import android.os.Parcel;

public class ProductImageInfoParcelablePlease {
    public static void readFromParcel(ProductImageInfo object, Parcel in) {
        object.image_url = in.readString();
        object.purpose = in.readString();
    }

    public static void writeToParcel(ProductImageInfo object, Parcel dest, int flags) {
        dest.writeString(object.image_url);
        dest.writeString(object.purpose);
    }
}
