/*
 * Writes type then id and reads them back in that same order; the parcel holds no field names, so
 * the two methods must stay in step.
 */
package de.mellatec.android.syndication.search.model;

import android.os.Parcel;

public class Top4ItemParcelablePlease {
    public static void readFromParcel(Top4Item object, Parcel in) {
        object.type = in.readString();
        object.id = in.readLong();
    }

    public static void writeToParcel(Top4Item object, Parcel dest, int flags) {
        dest.writeString(object.type);
        dest.writeLong(object.id);
    }
}
