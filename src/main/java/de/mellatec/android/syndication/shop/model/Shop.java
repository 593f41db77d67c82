/*
 * A shop's profile: identity, company address, support contacts, review count and average rating,
 * status flags, and nested lists of certificates, payment methods and shipping methods, all
 * exposed to Gson. Parcelling is handed to ShopParcelablePlease. The nested element types are
 * Parcelable themselves, so they can travel inside the shop's parcel.
 */
package de.mellatec.android.syndication.shop.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class Shop implements Parcelable {
    @Expose public int shop_id;
    @Expose public String name;
    @Expose public String description;
    /**
     * May be null; the parcel helper keeps null distinct from an empty list, and the same holds
     * for payment_methods and shipping_methods.
     */
    @Expose public ArrayList<Certificate> certificates;
    @Expose public String company_name;
    @Expose public String company_zip_code;
    @Expose public String company_city;
    @Expose public String company_country;
    @Expose public String company_street;
    @Expose public String company_url;
    @Expose public boolean has_mellatec_cert;
    @Expose public boolean is_online;
    @Expose public String logo_url;
    @Expose public ArrayList<PaymentMethod> payment_methods;
    @Expose public ArrayList<ShippingMethod> shipping_methods;
    @Expose public String support_fax;
    @Expose public String support_mail;
    @Expose public String support_phone;
    @Expose public int userreview_count;
    @Expose public float userreview_rating;
    @Expose public boolean mobile_optimized;

    public Shop() {

    }

    public static final Creator<Shop> CREATOR = new Creator<Shop>() {
        public Shop createFromParcel(Parcel source) {
            Shop object = new Shop();
            ShopParcelablePlease.readFromParcel(object, source);
            return object;
        }

        public Shop[] newArray(int size) {
            return new Shop[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        ShopParcelablePlease.writeToParcel(this, dest, flags);
    }
}
