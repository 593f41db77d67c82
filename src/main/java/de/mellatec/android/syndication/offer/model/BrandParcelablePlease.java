/*
 * Writes a Brand's fields to a Parcel and reads them back in the fixed order id, name, link. The
 * reader must consume exactly what the writer produced, field by field.
 */
package de.mellatec.android.syndication.offer.model;

import android.os.Parcel;

public class BrandParcelablePlease {
    public static void readFromParcel(Brand brand, Parcel parcel) {
        brand.brand_id = parcel.readLong();
        brand.name = parcel.readString();
        brand.url = parcel.readString();
    }

    public static void writeToParcel(Brand brand, Parcel parcel, int flags) {
        parcel.writeLong(brand.brand_id);
        parcel.writeString(brand.name);
        parcel.writeString(brand.url);
    }
}
