/*
 * The outcome of one search: the hits, the filter keys and the counts and titles from the server,
 * plus filterGroups, which SearchResultDeserializer derives from the filter keys. It is parcelled
 * through SearchResultParcelablePlease.
 */
package de.mellatec.android.syndication.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class SearchResult implements Parcelable {

    @Expose
    public ArrayList<SearchHit> hits = new ArrayList<SearchHit>();

    @Expose
    public ArrayList<FilterKey> filters = new ArrayList<FilterKey>();

    @Expose
    public int total_hits;

    @Expose
    public boolean fuzzy;

    /**
     * Boxed so that an absent value stays null, which is distinct from false.
     */
    @Expose
    public Boolean category_indexable;

    @Expose
    public String result_title;

    /**
     * SearchResultDeserializer does not fill this list, so it stays empty after that parsing path.
     */
    @Expose
    public ArrayList<String> didyoumean = new ArrayList<String>();

    /**
     * Derived from filters during deserialization and marked transient, so it is not part of the
     * JSON model.
     */
    public transient ArrayList<FilterGroup> filterGroups = new ArrayList<FilterGroup>();

    @Expose
    public String result_url;

    public static final Parcelable.Creator<SearchResult> CREATOR = new Parcelable.Creator<SearchResult>() {
        @Override
        public SearchResult createFromParcel(Parcel source) {
            SearchResult target = new SearchResult();
            SearchResultParcelablePlease.readFromParcel(target, source);
            return target;
        }

        @Override
        public SearchResult[] newArray(int size) {
            return new SearchResult[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SearchResultParcelablePlease.writeToParcel(this, dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
