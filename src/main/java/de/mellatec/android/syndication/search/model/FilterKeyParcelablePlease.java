/*
 * Copies every FilterKey field, the transient ones included, into a Parcel and back in one fixed
 * sequence. A read out of step with the write shifts every later field, so a new field has to go
 * into both methods at the same position.
 */
package de.mellatec.android.syndication.search.model;

import android.os.Parcel;

public class FilterKeyParcelablePlease {

    public static void readFromParcel(FilterKey target, Parcel source) {
        target.id = source.readString();
        target.name = source.readString();
        target.selected = source.readByte() == 1;
        // The flag byte keeps a null values list null. FilterValue's class loader lets the list
        // elements be recreated.
        target.values = (source.readByte() == 1) ? source.readArrayList(FilterValue.class.getClassLoader()) : null;
        target.relevance = source.readFloat();
        target.higher_is_better = source.readString();
        target.display_group = source.readString();
        target.display_sorting = source.readString();
        target.display_type = source.readString();
        // Booleans travel as one byte, 1 for true and 0 for false.
        target.hasFilterPrefix = source.readByte() == 1;
        target.numeric_sort_key_selected_min = source.readFloat();
        target.numeric_sort_key_selected_max = source.readFloat();
    }

    public static void writeToParcel(FilterKey target, Parcel dest, int flags) {
        dest.writeString(target.id);
        dest.writeString(target.name);
        dest.writeByte((byte)(target.selected ? 1 : 0));
        dest.writeByte((byte)(target.values != null ? 1 : 0));
        if (target.values != null) dest.writeList(target.values);
        dest.writeFloat(target.relevance);
        dest.writeString(target.higher_is_better);
        dest.writeString(target.display_group);
        dest.writeString(target.display_sorting);
        dest.writeString(target.display_type);
        dest.writeByte((byte)(target.hasFilterPrefix ? 1 : 0));
        dest.writeFloat(target.numeric_sort_key_selected_min);
        dest.writeFloat(target.numeric_sort_key_selected_max);
    }

}
