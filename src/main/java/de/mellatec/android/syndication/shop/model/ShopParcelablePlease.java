/*
 * Flattens a Shop into a Parcel and rebuilds it, reading every field in exactly the order it was
 * written: strings, ints, a float, one byte per boolean, and three lists each guarded by a
 * presence byte. Any field added to Shop must go at the same position in both methods. Otherwise
 * every later read is shifted and yields wrong values, or the read fails.
 */
package de.mellatec.android.syndication.shop.model;

import android.os.Parcel;

import java.util.ArrayList;

public class ShopParcelablePlease {
    public static void readFromParcel(Shop object, Parcel in) {
        object.shop_id = in.readInt();
        object.name = in.readString();
        object.description = in.readString();

        // A leading byte of 0x01 marks a non-null list, 0x00 a null one
        byte certificatesNotEmpty = in.readByte();
        if(certificatesNotEmpty == 0x01) {
            ArrayList<Certificate> certificates = new ArrayList<>();
            // readList appends into the fresh list and uses Certificate's class loader to find the
            // CREATOR for each element.
            in.readList(certificates, Certificate.class.getClassLoader());
            object.certificates = certificates;
        } else {
            object.certificates = null;
        }

        object.company_name = in.readString();
        object.company_zip_code = in.readString();
        object.company_city = in.readString();
        object.company_country= in.readString();
        object.company_street = in.readString();
        object.company_url = in.readString();
        // A boolean is one byte, and only 0x01 counts as true, so any other byte reads as false.
        object.has_mellatec_cert = in.readByte() == 0x01;
        object.is_online = in.readByte() == 0x01;
        object.logo_url = in.readString();

        byte paymentMethodsNotEmpty = in.readByte();
        if(paymentMethodsNotEmpty == 0x01) {
            ArrayList<PaymentMethod> paymentMethods = new ArrayList<>();
            in.readList(paymentMethods, PaymentMethod.class.getClassLoader());
            object.payment_methods = paymentMethods;
        } else {
            object.payment_methods = null;
        }

        byte shippingMethodsNotEmpty = in.readByte();
        if(shippingMethodsNotEmpty == 0x01) {
            ArrayList<ShippingMethod> shippingMethods = new ArrayList<>();
            in.readList(shippingMethods, ShippingMethod.class.getClassLoader());
            object.shipping_methods = shippingMethods;
        } else {
            object.shipping_methods = null;
        }

        object.support_fax = in.readString();
        object.support_mail = in.readString();
        object.support_phone = in.readString();
        object.userreview_count = in.readInt();
        object.userreview_rating = in.readFloat();
        object.mobile_optimized = in.readByte() == 0x01;
    }

    public static void writeToParcel(Shop object, Parcel dest, int flags) {
        dest.writeInt(object.shop_id);
        dest.writeString(object.name);
        dest.writeString(object.description);

        // The check is against null, not emptiness: an empty certificate list writes 0x01 followed
        // by a zero-length list and is read back as an empty list, while null writes just 0x00 and
        // nothing else.
        byte certificatesNotEmpty = object.certificates != null ? (byte)0x01 : 0x00;
        dest.writeByte(certificatesNotEmpty);
        if(certificatesNotEmpty == 0x01) {
            dest.writeList(object.certificates);
        }

        dest.writeString(object.company_name);
        dest.writeString(object.company_zip_code);
        dest.writeString(object.company_city);
        dest.writeString(object.company_country);
        dest.writeString(object.company_street);
        dest.writeString(object.company_url);
        dest.writeByte((byte)(object.has_mellatec_cert ? 0x01 : 0x00));
        dest.writeByte((byte)(object.is_online ? 0x01 : 0x00));
        dest.writeString(object.logo_url);

        // This uses the same null marker as the certificates. It must be written immediately after
        // logo_url, because the reader expects it there.
        byte paymentMethodsNotEmpty = object.payment_methods != null ? (byte)0x01 : 0x00;
        dest.writeByte(paymentMethodsNotEmpty);
        if(paymentMethodsNotEmpty == 0x01) {
            dest.writeList(object.payment_methods);
        }

        byte shippingMethodsNotEmpty = object.shipping_methods != null ? (byte)0x01 : 0x00;
        dest.writeByte(shippingMethodsNotEmpty);
        if(shippingMethodsNotEmpty == 0x01) {
            dest.writeList(object.shipping_methods);
        }

        dest.writeString(object.support_fax);
        dest.writeString(object.support_mail);
        dest.writeString(object.support_phone);
        dest.writeInt(object.userreview_count);
        dest.writeFloat(object.userreview_rating);
        // Boolean flags are stored as 0x01 or 0x00, which the reader compares against 0x01.
        dest.writeByte((byte)(object.mobile_optimized ? 0x01 : 0x00));
    }
}
