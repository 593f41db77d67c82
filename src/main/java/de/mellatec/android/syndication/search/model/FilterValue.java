/*
 * One selectable option of a filter key, with its id, display label, selection state and the
 * numbers the server supplies for sorting, relevance and counts. It is parcelled field by field
 * through FilterValueParcelablePlease.
 */
package de.mellatec.android.syndication.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class FilterValue implements Parcelable {

    @Expose
    public String id;

    @Expose
    public String name;

    @Expose
    public boolean selected;

    @Expose
    public float relevance;

    @Expose
    public float numeric_sort_key;

    @Expose
    public int count;

    @Expose
    public int position;

    public static final Parcelable.Creator<FilterValue> CREATOR = new Parcelable.Creator<FilterValue>() {
        @Override
        public FilterValue createFromParcel(Parcel source) {
            FilterValue target = new FilterValue();
            FilterValueParcelablePlease.readFromParcel(target, source);
            return target;
        }

        @Override
        public FilterValue[] newArray(int size) {
            return new FilterValue[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        FilterValueParcelablePlease.writeToParcel(this, dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Yields the display label, or null when name was never set.
     */
    public String toString() {
        return name;
    }

}
