/*
 * DataSheet holds an ordered list of DataSheetItem sections that starts empty. It passes through a
 * Parcel via DataSheetParcelablePlease, which keeps a null list distinct from an empty one.
 */
package de.mellatec.android.syndication.product.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class DataSheet implements Parcelable {
    /**
     * Order matters here, because DataSheetDeserializer puts a section named Allgemein at index 0.
     */
    @Expose
    public ArrayList<DataSheetItem> items = new ArrayList<DataSheetItem>();

    public DataSheet() {

    }

    public static final Parcelable.Creator<DataSheet> CREATOR =
            new Parcelable.Creator<DataSheet>() {
        @Override
        public DataSheet createFromParcel(Parcel source) {
            DataSheet data = new DataSheet();
            DataSheetParcelablePlease.readFromParcel(data, source);
            return data;
        }
        @Override
        public DataSheet[] newArray(int size) {
            return new DataSheet[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        DataSheetParcelablePlease.writeToParcel(this, dest, flags);
    }
}
