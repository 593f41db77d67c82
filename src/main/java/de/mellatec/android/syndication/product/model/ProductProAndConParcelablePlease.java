/*
 * Moves the nine ProductProAndCon fields through a Parcel in one shared order: three strings, two
 * longs, two ints, one string, then one long. The ids stay long on both sides; writing one as int
 * while reading it as long would misalign everything after it.
 */
package de.mellatec.android.syndication.product.model;

import android.os.Parcel;

public class ProductProAndConParcelablePlease {
    public static void readFromParcel(ProductProAndCon object, Parcel in) {
        object.comment = in.readString();
        object.creation_date = in.readString();
        object.type = in.readString();
        object.product_id = in.readLong();
        object.procon_id = in.readLong();
        object.agreed = in.readInt();
        object.disagreed = in.readInt();
        object.identity_username = in.readString();
        object.identity_id = in.readLong();
    }

    public static void writeToParcel(ProductProAndCon object, Parcel dest, int flags) {
        dest.writeString(object.comment);
        dest.writeString(object.creation_date);
        dest.writeString(object.type);
        dest.writeLong(object.product_id);
        dest.writeLong(object.procon_id);
        dest.writeInt(object.agreed);
        dest.writeInt(object.disagreed);
        dest.writeString(object.identity_username);
        dest.writeLong(object.identity_id);
    }
}
