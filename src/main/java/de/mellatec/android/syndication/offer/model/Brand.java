/*
 * Brand record with an id, a name and a link, passed between Android components as a Parcel. The
 * Expose annotations mark the fields for Gson. Packing and unpacking go through
 * BrandParcelablePlease, so the field order is kept in one place.
 */
package de.mellatec.android.syndication.offer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class Brand implements Parcelable {
    @Expose
    public long brand_id;
    @Expose
    public String name;
    @Expose
    public String url;

    public static final Parcelable.Creator<Brand> CREATOR =
            new Parcelable.Creator<Brand>() {
                @Override
                public Brand createFromParcel(Parcel source) {
                    Brand data = new Brand();
                    // Fields are filled in place on a fresh instance, so the helper's read order
                    // must match its write order.
                    BrandParcelablePlease.readFromParcel(data, source);
                    return data;
                }

                @Override
                public Brand[] newArray(int size) {
                    return new Brand[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        BrandParcelablePlease.writeToParcel(this, dest, flags);
    }

}
