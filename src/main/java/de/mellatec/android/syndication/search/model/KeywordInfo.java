/*
 * Plain holder for keyword metadata mapped from JSON through its exposed fields, including a list
 * of Top4Item entries. It is parcelled through KeywordInfoParcelablePlease, which fixes the field
 * order.
 */
package de.mellatec.android.syndication.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class KeywordInfo implements Parcelable {
    @Expose
    public String box;

    @Expose
    public boolean index;

    @Expose
    public String keyword;

    @Expose
    public String redirect;

    @Expose
    public boolean deleted;

    @Expose
    public int count;

    @Expose
    public String plural_form;

    @Expose
    public String url_part;

    @Expose
    public boolean exclude_brand;

    @Expose
    public float relevance;

    @Expose
    public String query;

    @Expose
    public boolean catfilter;

    /**
     * Unlike the lists in the other models, this one has no initializer, so it stays null when
     * absent, and the Parcel round trip keeps that null.
     */
    @Expose
    public ArrayList<Top4Item> top_4;

    /**
     * Stays 0 when the JSON omits it.
     */
    @Expose
    public int category_id;

    public static final Creator<KeywordInfo> CREATOR = new Creator<KeywordInfo>() {
        @Override
        public KeywordInfo createFromParcel(Parcel source) {
            KeywordInfo target = new KeywordInfo();
            KeywordInfoParcelablePlease.readFromParcel(target, source);
            return target;
        }

        @Override
        public KeywordInfo[] newArray(int size) {
            return new KeywordInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        KeywordInfoParcelablePlease.writeToParcel(this, dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
