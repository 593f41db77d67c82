/*
 * Copies the 36 fields declared in Offer to and from a Parcel as a flat sequence with no names or
 * tags, so the reader knows each value only by its position in the stream.
 */
package de.mellatec.android.syndication.offer.model;

import android.os.Parcel;

import de.mellatec.android.syndication.legal.model.LegalFields;

import java.util.ArrayList;

public class OfferParcelablePlease {
    /**
     * Reads in exactly the order writeToParcel writes. Any field that is added, removed or moved
     * must change both methods at the same position, or every later value is read into the wrong
     * field or as the wrong type.
     */
    public static void readFromParcel(Offer offer, Parcel parcel) {
        offer.name = parcel.readString();
        offer.description = parcel.readString();
        offer.clickout_link = parcel.readString();
        offer.offer_id = parcel.readLong();
        offer.shop = parcel.readString();
        offer.shop_id = parcel.readInt();
        offer.shop_logo_url = parcel.readString();
        offer.shop_userreview_count = parcel.readInt();
        offer.shop_userreview_rating = parcel.readFloat();
        // Booleans travel as one byte, 1 for true and 0 for false; any other byte reads back as
        // false.
        offer.mobile_optimized = parcel.readByte() == 1;
        offer.product_id = parcel.readLong();
        offer.brand_id = parcel.readInt();
        offer.brand = parcel.readString();
        offer.category = parcel.readString();
        offer.category_id = parcel.readInt();
        offer.relevance = parcel.readFloat();
        offer.image_url = parcel.readString();
        offer.image_url_large = parcel.readString();
        offer.promo_text = parcel.readString();
        offer.voucher_text = parcel.readString();
        offer.price = parcel.readString();
        offer.total_price = parcel.readString();
        offer.price_per_unit = parcel.readString();
        offer.old_price = parcel.readString();
        offer.shipping_costs = parcel.readString();
        offer.availability_code = parcel.readString();
        // The payment method list goes through Java serialization as one object and comes back as
        // whatever list was written, cast unchecked to ArrayList<Integer>. A null list comes back
        // as null.
        offer.payment_methods = (ArrayList<Integer>) parcel.readSerializable();
        offer.availability_text = parcel.readString();
        offer.type = parcel.readString();
        offer.has_image = parcel.readByte() == 1;
        // The LegalFields class loader is passed so the parcel can find that class when it
        // rebuilds the nested object.
        offer.legal_fields = parcel.readParcelable(LegalFields.class.getClassLoader());
        // Each string list is rebuilt as a new ArrayList; a list that was written as null reads
        // back as null.
        offer.asin = parcel.createStringArrayList();
        offer.gtin = parcel.createStringArrayList();
        offer.mpnr = parcel.createStringArrayList();
        offer.pzn = parcel.createStringArrayList();
        offer.cpc = parcel.readString();
    }

    /**
     * Writes in the same order readFromParcel reads. The flags are passed on only to the nested
     * LegalFields parcelable.
     */
    public static void writeToParcel(Offer offer, Parcel parcel, int flags) {
        parcel.writeString(offer.name);
        parcel.writeString(offer.description);
        parcel.writeString(offer.clickout_link);
        parcel.writeLong(offer.offer_id);
        parcel.writeString(offer.shop);
        parcel.writeInt(offer.shop_id);
        parcel.writeString(offer.shop_logo_url);
        parcel.writeInt(offer.shop_userreview_count);
        parcel.writeFloat(offer.shop_userreview_rating);
        parcel.writeByte((byte) (offer.mobile_optimized ? 1 : 0));
        parcel.writeLong(offer.product_id);
        parcel.writeInt(offer.brand_id);
        parcel.writeString(offer.brand);
        parcel.writeString(offer.category);
        parcel.writeInt(offer.category_id);
        parcel.writeFloat(offer.relevance);
        parcel.writeString(offer.image_url);
        parcel.writeString(offer.image_url_large);
        parcel.writeString(offer.promo_text);
        parcel.writeString(offer.voucher_text);
        parcel.writeString(offer.price);
        parcel.writeString(offer.total_price);
        parcel.writeString(offer.price_per_unit);
        parcel.writeString(offer.old_price);
        parcel.writeString(offer.shipping_costs);
        parcel.writeString(offer.availability_code);
        parcel.writeSerializable(offer.payment_methods);
        parcel.writeString(offer.availability_text);
        parcel.writeString(offer.type);
        parcel.writeByte((byte)(offer.has_image ? 1:0));
        parcel.writeParcelable(offer.legal_fields, flags);
        parcel.writeStringList(offer.asin);
        parcel.writeStringList(offer.gtin);
        parcel.writeStringList(offer.mpnr);
        parcel.writeStringList(offer.pzn);
        parcel.writeString(offer.cpc);
    }
}
