/*
 * Parcel adapter for the parcelableplease library that stores a nullable list of search hits as a
 * presence byte followed by the list. This lets a null list come back as null.
 */
package de.mellatec.android.syndication.search.model;

import android.os.Parcel;

import com.hannesdorfmann.parcelableplease.ParcelBagger;

import java.util.ArrayList;

public class SearchHitListBagger implements ParcelBagger<ArrayList<SearchHit>> {
    @Override
    public ArrayList<SearchHit> read(Parcel source) {
        // The class loader of SearchHit is used to recreate the list elements.
        ArrayList<SearchHit> searchHits = (source.readByte() == 1) ? source.readArrayList(SearchHit.class.getClassLoader()) : null;
        return searchHits;
    }

    @Override
    public void write(ArrayList<SearchHit> object, Parcel dest, int flags) {
        dest.writeByte((byte)(object != null ? 1 : 0));
        if (object != null) dest.writeList(object);
    }
}
