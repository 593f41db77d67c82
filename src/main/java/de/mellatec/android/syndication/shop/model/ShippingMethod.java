/*
 * A shipping option with sort key, description and id, exposed to Gson and made Parcelable through
 * ShippingMethodParcelablePlease.
 */
package de.mellatec.android.syndication.shop.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ShippingMethod implements Parcelable {
    @Expose public int sort_key;
    @Expose public String description;
    @Expose public int shippingmethod_id;

    public ShippingMethod() {

    }

    /**
     * Used by Parcel.readList when a Shop's shipping_methods list is read back, with each element
     * a new instance filled by the helper.
     */
    public static final Creator<ShippingMethod> CREATOR = new Creator<ShippingMethod>() {
        public ShippingMethod createFromParcel(Parcel source) {
            ShippingMethod object = new ShippingMethod();
            ShippingMethodParcelablePlease.readFromParcel(object, source);
            return object;
        }

        public ShippingMethod[] newArray(int size) {
            return new ShippingMethod[size];
        }
    };

    /**
     * Zero, since no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        ShippingMethodParcelablePlease.writeToParcel(this, dest, flags);
    }
}
