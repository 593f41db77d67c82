/*
 * Holds an image URL with its purpose string and makes it Parcelable by handing both directions to
 * ProductImageInfoParcelablePlease. The CREATOR builds an empty instance and lets the helper fill
 * it from the Parcel.
 */
package de.mellatec.android.syndication.product.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ProductImageInfo implements Parcelable {

    @Expose
    public String purpose;
    @Expose
    public String image_url;

    /**
     * Rebuilds instances through the no-argument constructor, so adding a constructor with
     * parameters means declaring an explicit no-argument one as well.
     */
    public static final Creator<ProductImageInfo> CREATOR = new Creator<ProductImageInfo>() {
        public ProductImageInfo createFromParcel(Parcel source) {
            ProductImageInfo target = new ProductImageInfo();
            ProductImageInfoParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public ProductImageInfo[] newArray(int size) {
            return new ProductImageInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because only strings are written, never file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ProductImageInfoParcelablePlease.writeToParcel(this, dest, flags);
    }
}
