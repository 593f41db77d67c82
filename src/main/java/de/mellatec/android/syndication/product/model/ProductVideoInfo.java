/*
 * Holds a product video's id, type, product id, small and large video strings, and two thumbnail
 * strings. The thumbnails are transient, so Java serialization skips them and Gson skips them by
 * default. The Parcel helper still carries them.
 */
package de.mellatec.android.syndication.product.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ProductVideoInfo implements Parcelable {

    @Expose
    public String video_small;

    @Expose
    public int video_id;

    @Expose
    public String type;

    @Expose
    public long product_id;

    @Expose
    public String video_big;

    public transient String video_thumbnail_small;
    public transient String video_thumbnail_big;

    /**
     * Creates an empty instance, after which the helper sets all seven fields, including the
     * transient thumbnails.
     */
    public static final Creator<ProductVideoInfo> CREATOR = new Creator<ProductVideoInfo>() {
        public ProductVideoInfo createFromParcel(Parcel source) {
            ProductVideoInfo target = new ProductVideoInfo();
            ProductVideoInfoParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public ProductVideoInfo[] newArray(int size) {
            return new ProductVideoInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ProductVideoInfoParcelablePlease.writeToParcel(this, dest, flags);
    }
}
