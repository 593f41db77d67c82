/*
 * A pair of a type string and a long id that Gson can map and that can cross an Android Parcel,
 * with both directions handed to Top4ItemParcelablePlease.
 */
package de.mellatec.android.syndication.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class Top4Item implements Parcelable {
    @Expose public String type;
    @Expose public long id;

    public Top4Item() {

    }

    /**
     * Builds an empty item with the no-argument constructor, then lets the helper fill its fields
     * from the parcel.
     */
    public static final Creator<Top4Item> CREATOR = new Creator<Top4Item>() {
        public Top4Item createFromParcel(Parcel source) {
            Top4Item object = new Top4Item();
            Top4ItemParcelablePlease.readFromParcel(object, source);
            return object;
        }

        public Top4Item[] newArray(int size) {
            return new Top4Item[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        Top4ItemParcelablePlease.writeToParcel(this, dest, flags);
    }
}
