/*
 * Wraps a list of FilterKey entries for a product and makes it Parcelable through
 * ProductPropertiesParcelablePlease.
 */
package de.mellatec.android.syndication.product.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.mellatec.android.syndication.search.model.FilterKey;

import i.b.b.x.a;

import java.util.ArrayList;

public class ProductProperties implements Parcelable {

    /**
     * Starts as an empty list, but a Parcel that recorded null restores it as null, so code
     * reading it after unparceling has to allow for null.
     */
    @a
    public ArrayList<FilterKey> propertiesList = new ArrayList<>();

    /**
     * Creates an instance whose default list the helper then either replaces with the parceled
     * entries or sets to null.
     */
    public static final Creator<ProductProperties> CREATOR = new Creator<ProductProperties>() {
        public ProductProperties createFromParcel(Parcel source) {
            ProductProperties target = new ProductProperties();
            ProductPropertiesParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public ProductProperties[] newArray(int size) {
            return new ProductProperties[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ProductPropertiesParcelablePlease.writeToParcel(this, dest, flags);
    }

}
