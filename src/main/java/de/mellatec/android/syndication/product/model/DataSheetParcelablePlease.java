/*
 * Writes a one-byte flag, 1 when the item list exists and 0 for null, and then writes the list
 * only when it is present. Reading checks the flag first, so null and empty lists both come back
 * as they were sent.
 */
package de.mellatec.android.syndication.product.model;

import android.os.Parcel;

import java.util.ArrayList;

public class DataSheetParcelablePlease {

    public static void readFromParcel(DataSheet sheet, Parcel parcel) {
        boolean hasList = parcel.readByte() == 1;
        if (hasList) {
            ArrayList<DataSheetItem> list = new ArrayList<DataSheetItem>();
            parcel.readList(
                    list,
                 DataSheetItem.class.getClassLoader());
            sheet.items = list;
        } else {
            sheet.items = null;
        }
    }

    public static void writeToParcel(DataSheet sheet, Parcel parcel, int flags) {
        parcel.writeByte((byte) (sheet.items != null ? 1 : 0)); // indicator if list exists
        if (sheet.items != null)
            parcel.writeList(sheet.items);
    }


}
