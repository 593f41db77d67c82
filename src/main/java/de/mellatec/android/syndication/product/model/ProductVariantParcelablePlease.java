/*
 * Parcels a ProductVariant in a fixed field order that differs from the declaration order.
 * readFromParcel and writeToParcel list the fields in the same sequence, so each read consumes
 * exactly the value written at that position. Scalars and strings are written directly,
 * category_ids is Java-serialized, and the two flags are single bytes. The product list comes
 * last, behind a presence byte.
 */
package de.mellatec.android.syndication.product.model;

import android.os.Parcel;

import java.util.ArrayList;

public class ProductVariantParcelablePlease {
    public static void readFromParcel(ProductVariant object, Parcel in) {
        object.id = in.readInt();
        object.brand_id = in.readInt();
        object.brand = in.readString();
        object.name = in.readString();
        object.description_short = in.readString();
        object.description_long = in.readString();
        object.image = in.readString();
        object.relevance = in.readFloat();
        object.min_price = in.readString();
        object.max_price = in.readString();
        object.userreview_count = in.readInt();
        object.userreview_rating = in.readFloat();
        object.test_count = in.readInt();
        object.test_rating = in.readInt();
        // readSerializable returns the deserialized list, which is cast without checking its
        // elements; a null written comes back as null.
        object.category_ids = (ArrayList<Integer>) in.readSerializable();
        object.product_count = in.readInt();
        // Only byte 0x01 reads as true, and 0x00 is written for false.
        object.show_brand = in.readByte() == 0x01;
        object.indexable = in.readByte() == 0x01;
        object.url = in.readString();
        // Cleared first so that a 0x00 presence byte leaves products null.
        object.products = null;
        // For example, a variant with three products writes 0x01 and then the list; reading
        // appends those three Product objects to a new ArrayList, using Product's class loader.
        if (in.readByte() == 0x01) {
            object.products = new ArrayList<Product>();
            in.readList(object.products, Product.class.getClassLoader());
        }
    }

    public static void writeToParcel(ProductVariant object, Parcel dest, int flags) {
        dest.writeInt(object.id);
        dest.writeInt(object.brand_id);
        dest.writeString(object.brand);
        dest.writeString(object.name);
        dest.writeString(object.description_short);
        dest.writeString(object.description_long);
        dest.writeString(object.image);
        dest.writeFloat(object.relevance);
        dest.writeString(object.min_price);
        dest.writeString(object.max_price);
        dest.writeInt(object.userreview_count);
        dest.writeFloat(object.userreview_rating);
        dest.writeInt(object.test_count);
        dest.writeInt(object.test_rating);
        dest.writeSerializable(object.category_ids);
        dest.writeInt(object.product_count);
        dest.writeByte((byte) (object.show_brand ? 0x01 : 0x00));
        dest.writeByte((byte) (object.indexable ? 0x01 : 0x00));
        dest.writeString(object.url);
        // This block is placed last, so any new field goes before it in both methods or after it
        // in both.
        dest.writeByte((byte) (object.products != null ? 0x01 : 0x00));
        if (object.products != null) {
            dest.writeList(object.products);
        }
    }
}
