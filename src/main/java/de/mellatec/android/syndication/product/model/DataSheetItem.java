/*
 * One named section of a data sheet, mapping each label to its list of values. It is parcelled
 * through DataSheetItemParcelablePlease, which sends the map as one serialized object.
 */
package de.mellatec.android.syndication.product.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.HashMap;

public class DataSheetItem implements Parcelable {
    @Expose
    public String name;
    /**
     * A HashMap keeps no order, so labels may come back in any order. Each label holds one list,
     * and a second put for the same label replaces the first.
     */
    @Expose
    public HashMap<String, ArrayList<String>> values = new HashMap<String, ArrayList<String>>();

    /**
     * Used by CREATOR before the name and the map are replaced from the parcel.
     */
    public DataSheetItem() {

    }

    public DataSheetItem(String name) {
        this.name = name;
    }

    public static final Parcelable.Creator<DataSheetItem> CREATOR =
        new Parcelable.Creator<DataSheetItem>() {
            @Override
            public DataSheetItem createFromParcel(Parcel source) {
                DataSheetItem data = new DataSheetItem();
                DataSheetItemParcelablePlease.readFromParcel(data, source);
                return data;
            }
            @Override
            public DataSheetItem[] newArray(int size) {
                return new DataSheetItem[size];
            }
        };

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        DataSheetItemParcelablePlease.writeToParcel(this, dest, flags);
    }

}
