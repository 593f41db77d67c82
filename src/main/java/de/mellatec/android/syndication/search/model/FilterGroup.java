/*
 * A named bucket of filter keys that SearchResultDeserializer fills, holding the highest relevance
 * among its keys and whether any key is selected. It is parcelled through
 * FilterGroupParcelablePlease and ordered by name ignoring case.
 */
package de.mellatec.android.syndication.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class FilterGroup implements Comparable<FilterGroup>, Parcelable {

    @Expose
    public long id;

    @Expose
    public String name;

    @Expose
    public boolean selected;

    @Expose
    public int selectedFilterKeysCount = 0;

    @Expose
    public ArrayList<FilterKey> filterKeys = new ArrayList<FilterKey>();

    @Expose
    public float relevance;

    public static final Parcelable.Creator<FilterGroup> CREATOR = new Parcelable.Creator<FilterGroup>() {
        @Override
        public FilterGroup createFromParcel(Parcel source) {
            FilterGroup target = new FilterGroup();
            FilterGroupParcelablePlease.readFromParcel(target, source);
            return target;
        }

        @Override
        public FilterGroup[] newArray(int size) {
            return new FilterGroup[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        FilterGroupParcelablePlease.writeToParcel(this, dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int compareTo(FilterGroup another) {
        // Negating another-vs-this gives the same sign as this-vs-another, so groups sort
        // ascending by name ignoring case, for example "brand" before "Price".
        return -another.name.compareToIgnoreCase(name);
    }

}
