/*
 * Copies a FilterGroup's fields into a Parcel and back. Parcel reads are positional, so
 * readFromParcel must consume fields in exactly the order writeToParcel wrote them.
 */
package de.mellatec.android.syndication.search.model;

import android.os.Parcel;

public class FilterGroupParcelablePlease {

    public static void readFromParcel(FilterGroup target, Parcel source) {
        target.id = source.readLong();
        target.name = source.readString();
        target.selected = source.readByte() == 1;
        target.selectedFilterKeysCount = source.readInt();
        // A flag byte written before the list lets a null filterKeys come back as null.
        // FilterKey's class loader lets the list elements be recreated.
        target.filterKeys = (source.readByte() == 1) ? source.readArrayList(FilterKey.class.getClassLoader()) : null;
        target.relevance = source.readFloat();
    }

    public static void writeToParcel(FilterGroup target, Parcel dest, int flags) {
        dest.writeLong(target.id);
        dest.writeString(target.name);
        dest.writeByte((byte)(target.selected ? 1 : 0));
        dest.writeInt(target.selectedFilterKeysCount);
        dest.writeByte((byte)(target.filterKeys != null ? 1 : 0));
        if (target.filterKeys != null) dest.writeList(target.filterKeys);
        dest.writeFloat(target.relevance);
    }

}
