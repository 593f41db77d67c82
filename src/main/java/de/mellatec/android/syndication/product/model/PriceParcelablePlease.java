/*
 * Sends average price, minimum price and date in that order, which differs from the field order in
 * Price. Reading must keep this same order.
 */
package de.mellatec.android.syndication.product.model;

import android.os.Parcel;

public class PriceParcelablePlease {

    public static void readFromParcel(Price price, Parcel parcel){
        price.avg_price = parcel.readString();
        price.min_price = parcel.readString();
        price.date = parcel.readString();
    }

    public static void writeToParcel(Price price, Parcel parcel, int flags) {
        parcel.writeString(price.avg_price);
        parcel.writeString(price.min_price);
        parcel.writeString(price.date);
    }
}
