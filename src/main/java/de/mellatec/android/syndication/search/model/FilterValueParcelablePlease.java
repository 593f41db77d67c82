/*
 * Copies a FilterValue's fields into a Parcel and back. Only the read and write sequences have to
 * agree; the class declaration order does not matter.
 */
package de.mellatec.android.syndication.search.model;

import android.os.Parcel;

public class FilterValueParcelablePlease {

    public static void readFromParcel(FilterValue target, Parcel source) {
        target.id = source.readString();
        target.name = source.readString();
        target.selected = source.readByte() == 1;
        target.relevance = source.readFloat();
        target.count = source.readInt();
        target.position = source.readInt();
        // numeric_sort_key comes last here although it is declared before count and position; this
        // works because the write side uses the same order.
        target.numeric_sort_key = source.readFloat();
    }

    public static void writeToParcel(FilterValue target, Parcel dest, int flags) {
        dest.writeString(target.id);
        dest.writeString(target.name);
        dest.writeByte((byte)(target.selected ? 1 : 0));
        dest.writeFloat(target.relevance);
        dest.writeInt(target.count);
        dest.writeInt(target.position);
        dest.writeFloat(target.numeric_sort_key);
    }

}
