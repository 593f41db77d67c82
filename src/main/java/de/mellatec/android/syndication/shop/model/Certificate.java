/*
 * A certificate record with id, description, sort key and URL, all @Expose fields for Gson, made
 * Parcelable by delegating to CertificateParcelablePlease.
 */
package de.mellatec.android.syndication.shop.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class Certificate implements Parcelable {
    @Expose public int cert_id;
    @Expose public String description;
    @Expose public int sort_key;
    @Expose public String url;

    public Certificate() {

    }

    /**
     * Recreates a certificate by filling a fresh instance from the parcel; Parcel.readList in
     * ShopParcelablePlease reaches this when it reads a shop's certificate list.
     */
    public static final Creator<Certificate> CREATOR = new Creator<Certificate>() {
        public Certificate createFromParcel(Parcel source) {
            Certificate object = new Certificate();
            CertificateParcelablePlease.readFromParcel(object, source);
            return object;
        }

        public Certificate[] newArray(int size) {
            return new Certificate[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        CertificateParcelablePlease.writeToParcel(this, dest, flags);
    }
}
