/*
 * Writes an item's name and then its whole label map through Java serialization. Reading takes
 * them back in that order and casts the map unchecked to its declared type.
 */
package de.mellatec.android.syndication.product.model;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.HashMap;

public class DataSheetItemParcelablePlease {

    public static void readFromParcel(DataSheetItem item, Parcel parcel) {
        item.name = parcel.readString();
        item.values = (HashMap<String, ArrayList<String>>) parcel.readSerializable();
    }

    public static void writeToParcel(DataSheetItem item, Parcel parcel, int flags) {
        parcel.writeString(item.name);
        parcel.writeSerializable(item.values);
    }
}
