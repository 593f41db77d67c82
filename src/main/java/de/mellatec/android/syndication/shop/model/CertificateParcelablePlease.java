/*
 * Copies a Certificate's four fields to and from a Parcel as int, string, int, string;
 * readFromParcel must keep this exact order and these types, because the parcel is read
 * positionally.
 */
package de.mellatec.android.syndication.shop.model;

import android.os.Parcel;

public class CertificateParcelablePlease {
    public static void readFromParcel(Certificate object, Parcel in) {
        object.cert_id = in.readInt();
        object.description = in.readString();
        object.sort_key = in.readInt();
        object.url = in.readString();
    }

    public static void writeToParcel(Certificate object, Parcel dest, int flags) {
        dest.writeInt(object.cert_id);
        dest.writeString(object.description);
        dest.writeInt(object.sort_key);
        dest.writeString(object.url);
    }
}
