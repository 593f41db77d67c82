/*
 * Writes sort_key, paymentmethod_id and description in that order and reads them back identically;
 * swapping the two int reads would silently exchange the key and the id.
 */
package de.mellatec.android.syndication.shop.model;

import android.os.Parcel;

public class PaymentMethodParcelablePlease {
    public static void readFromParcel(PaymentMethod object, Parcel in) {
        object.sort_key = in.readInt();
        object.paymentmethod_id = in.readInt();
        object.description = in.readString();
    }

    public static void writeToParcel(PaymentMethod object, Parcel dest, int flags) {
        dest.writeInt(object.sort_key);
        dest.writeInt(object.paymentmethod_id);
        dest.writeString(object.description);
    }
}
