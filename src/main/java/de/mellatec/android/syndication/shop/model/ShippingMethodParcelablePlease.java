/*
 * Writes sort_key, description and shippingmethod_id as int, string, int and reads them in that
 * order; this order differs from PaymentMethod's, so the two helpers are not interchangeable.
 */
package de.mellatec.android.syndication.shop.model;

import android.os.Parcel;

public class ShippingMethodParcelablePlease {
    public static void readFromParcel(ShippingMethod object, Parcel in) {
        object.sort_key = in.readInt();
        object.description = in.readString();
        object.shippingmethod_id = in.readInt();
    }

    public static void writeToParcel(ShippingMethod object, Parcel dest, int flags) {
        dest.writeInt(object.sort_key);
        dest.writeString(object.description);
        dest.writeInt(object.shippingmethod_id);
    }
}
