/*
 * Moves a SearchResult into and out of an Android Parcel as a flat byte sequence, so
 * readFromParcel must consume the fields in exactly the order writeToParcel emits them. A field
 * added or moved in one method must be mirrored in the other, or every later read lands on the
 * wrong bytes. Each of the two nullable lists and the nullable Boolean is preceded by a marker
 * byte, so null comes back as null rather than as an empty or default value.
 */
package de.mellatec.android.syndication.search.model;

import android.os.Parcel;

import java.util.ArrayList;

public class SearchResultParcelablePlease {
    public static void readFromParcel(SearchResult object, Parcel in) {
        object.total_hits = in.readInt();
        // The same bagger type is used on both sides, so the hits are read back in the format they
        // were written.
        object.hits = new SearchHitListBagger().read(in);

        // A leading byte of 0x01 marks a non-null value, 0x00 a null one
        byte filtersNotEmpty = in.readByte();
        if(filtersNotEmpty == 0x01) {
            ArrayList<FilterKey> filters = new ArrayList<>();
            in.readList(filters, FilterKey.class.getClassLoader());
            object.filters = filters;
        } else {
            object.filters = null;
        }

        object.result_title = in.readString();
        object.result_url = in.readString();
        if(in.readByte() == 0x01) {
            // A Boolean takes two bytes: false is written as 0x01 then 0x00, while null is a lone
            // 0x00, so this second byte is read only when the marker says a value follows.
            object.category_indexable = in.readByte() == 0x01;
        } else {
            object.category_indexable = null;
        }

        object.didyoumean = in.createStringArrayList();
        object.fuzzy = in.readByte() == 0x01;

        byte filterGroupsNotEmpty = in.readByte();
        if(filterGroupsNotEmpty == 0x01) {
            ArrayList<FilterGroup> filterGroups = new ArrayList<>();
            in.readList(filterGroups, FilterGroup.class.getClassLoader());
            object.filterGroups = filterGroups;
        } else {
            object.filterGroups = null;
        }
    }

    public static void writeToParcel(SearchResult object, Parcel dest, int flags) {
        dest.writeInt(object.total_hits);
        new SearchHitListBagger().write(object.hits, dest, flags);

        // The test is for null, not emptiness: an empty list still writes 0x01 and is read back as
        // an empty list.
        byte filtersNotEmpty = object.filters != null ? (byte)0x01 : 0x00;
        dest.writeByte(filtersNotEmpty);
        if(filtersNotEmpty == 0x01) {
            dest.writeList(object.filters);
        }

        dest.writeString(object.result_title);
        dest.writeString(object.result_url);

        byte categoryNotEmpty = object.category_indexable != null ? (byte)0x01 : 0x00;
        dest.writeByte(categoryNotEmpty);
        if(categoryNotEmpty == 0x01) {
            dest.writeByte((byte)(object.category_indexable ? 0x01 : 0x00));
        }

        dest.writeStringList(object.didyoumean);
        dest.writeByte((byte)(object.fuzzy ? 0x01 : 0x00));

        byte filterGroupsNotEmpty = object.filterGroups != null ? (byte)0x01 : 0x00;
        dest.writeByte(filterGroupsNotEmpty);
        if(filterGroupsNotEmpty == 0x01) {
            dest.writeList(object.filterGroups);
        }
    }
}
