/*
 * Stores the properties list behind a presence byte: 0x00 for null, or 0x01 followed by the list
 * entries.
 */
package de.mellatec.android.syndication.product.model;

import android.os.Parcel;

import de.mellatec.android.syndication.search.model.FilterKey;

import java.util.ArrayList;

public class ProductPropertiesParcelablePlease {
    public static void readFromParcel(ProductProperties object, Parcel in) {
        // Clears the default empty list first, so a 0x00 byte yields null rather than an empty
        // list.
        object.propertiesList = null;
        if (in.readByte() == 0x01) {
            object.propertiesList = new ArrayList<FilterKey>();
            in.readList(object.propertiesList, FilterKey.class.getClassLoader());
        }
    }

    public static void writeToParcel(ProductProperties object, Parcel dest, int flags) {
        // For example, a list of two FilterKeys is written as 0x01 followed by the list; on
        // reading, both entries are appended to a new ArrayList.
        dest.writeByte((byte) (object.propertiesList != null ? 0x01 : 0x00));
        if (object.propertiesList != null) {
            dest.writeList(object.propertiesList);
        }
    }
}
