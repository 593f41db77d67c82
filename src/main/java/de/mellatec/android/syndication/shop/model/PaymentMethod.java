/*
 * A payment option with sort key, id and description, exposed to Gson and made Parcelable through
 * PaymentMethodParcelablePlease.
 */
package de.mellatec.android.syndication.shop.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class PaymentMethod implements Parcelable {
    @Expose public int sort_key;
    @Expose public int paymentmethod_id;
    @Expose public String description;

    public PaymentMethod() {

    }

    /**
     * Lets Parcel.readList rebuild the payment_methods entries of a Shop, with each element a new
     * instance filled by the helper.
     */
    public static final Creator<PaymentMethod> CREATOR = new Creator<PaymentMethod>() {
        public PaymentMethod createFromParcel(Parcel source) {
            PaymentMethod object = new PaymentMethod();
            PaymentMethodParcelablePlease.readFromParcel(object, source);
            return object;
        }

        public PaymentMethod[] newArray(int size) {
            return new PaymentMethod[size];
        }
    };

    /**
     * Zero, since no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        PaymentMethodParcelablePlease.writeToParcel(this, dest, flags);
    }
}
