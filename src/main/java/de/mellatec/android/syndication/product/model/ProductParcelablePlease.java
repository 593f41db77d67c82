/*
 * Flattens a Product into a Parcel and restores it field by field, in one fixed sequence that
 * readFromParcel must mirror exactly. Scalars are written directly and booleans as a 0x01/0x00
 * byte. Nullable lists and the date are preceded by a presence byte, so null survives the round
 * trip. Offers, images, videos, reviews and user reviews go through Parcel list handling with
 * their own class loaders, while properties and legal fields are nested Parcelables. Adding a
 * field means inserting matching calls at the same position in both methods.
 */
package de.mellatec.android.syndication.product.model;

import android.os.Parcel;

import de.mellatec.android.syndication.legal.model.LegalFields;
import de.mellatec.android.syndication.offer.model.Offer;

import java.util.ArrayList;
import java.util.Date;

public class ProductParcelablePlease {
    /**
     * Reads in exactly the order writeToParcel writes; any mismatch shifts every later read onto
     * the wrong bytes, so values come back garbled or the read may fail.
     */
    public static void readFromParcel(Product object, Parcel in) {
        object.brand = in.readString();
        object.brand_id = in.readInt();
        object.category = in.readString();
        object.category_id = in.readInt();
        object.description = in.readString();
        object.ean = in.readString();
        object.image_url_large = in.readString();
        object.image_url_small = in.readString();
        object.max_price = in.readString();
        object.min_price = in.readString();
        object.name = in.readString();
        object.offer_count = in.readInt();
        object.product_id = in.readLong();
        object.product_url = in.readString();
        object.relevance = in.readFloat();
        object.test_count = in.readInt();
        object.test_rating = in.readFloat();
        object.type = in.readString();
        object.prosandcons_count = in.readInt();
        object.userreview_count = in.readInt();
        object.userreview_rating = in.readFloat();
        object.video_count_small = in.readInt();
        object.video_count_large = in.readInt();
        // A boolean is stored as one byte, and only 0x01 reads back as true.
        object.datasheet_available = in.readByte() == 0x01;
        // payment_methods travels as one Java-serialized object and is cast back to a raw
        // ArrayList without element checks; a null written comes back as null.
        object.payment_methods = (ArrayList) in.readSerializable();
        object.buyersguide = in.readString();
        // Reset before the presence byte is tested, so a missing list leaves the field null rather
        // than whatever the object held before.
        object.offers = null;
        // 0x01 marks a list that was non-null when written; its entries follow, and readList
        // appends them to the fresh list, using Offer's class loader to resolve their classes.
        if (in.readByte() == 0x01) {
            object.offers = new ArrayList<Offer>();
            in.readList(object.offers, Offer.class.getClassLoader());
        }
        object.has_image = in.readByte() == 0x01;
        object.energy_efficiency_scale = in.readString();
        object.energy_efficiency_class = in.readString();
        object.images = null;
        if (in.readByte() == 0x01) {
            object.images = new ArrayList<ProductImageInfo>();
            in.readList(object.images, ProductImageInfo.class.getClassLoader());
        }
        // writeParcelable stores the class name with the object, so readParcelable restores the
        // concrete instance, or null if null was written.
        object.properties = (ProductProperties) in.readParcelable(ProductProperties.class.getClassLoader());
        object.legal_fields = (LegalFields) in.readParcelable(LegalFields.class.getClassLoader());
        // createStringArrayList returns null when writeStringList was given null, so these four
        // lists need no separate presence byte.
        object.asin = in.createStringArrayList();
        object.gtin = in.createStringArrayList();
        object.mpnr = in.createStringArrayList();
        object.pzn = in.createStringArrayList();
        object.videos = null;
        if (in.readByte() == 0x01) {
            object.videos = new ArrayList<ProductVideoInfo>();
            in.readList(object.videos, ProductVideoInfo.class.getClassLoader());
        }
        // The date is stored as epoch milliseconds from getTime. For example, a Date holding 1000
        // ms is written as byte 0x01 then long 1000, and it is rebuilt as new Date(1000).
        object.date = null;
        if (in.readByte() == 0x01) {
            object.date = new Date(in.readLong());
        }
        object.reviews = null;
        if (in.readByte() == 0x01) {
            object.reviews = new ArrayList<Review>();
            in.readList(object.reviews, Review.class.getClassLoader());
        }
        object.productUserReviews = null;
        if (in.readByte() == 0x01) {
            object.productUserReviews = new ArrayList<ProductUserReview>();
            in.readList(object.productUserReviews, ProductUserReview.class.getClassLoader());
        }
        object.isRegisteredForPriceTrend = in.readByte() == 0x01;
        object.pendingPriceTrendAction = in.readByte() == 0x01;
        object.isRegisteredForPriceAlarm = in.readByte() == 0x01;
        object.pendingPriceAlarmAction = in.readByte() == 0x01;
        object.isPriceAlarmWithShipping = in.readByte() == 0x01;
        // bestPrice and priceThreshold are the last values in the stream, so anything appended
        // after them must also be read last.
        object.bestPrice = in.readFloat();
        object.priceThreshold = in.readFloat();
    }

    /**
     * Writes in the sequence readFromParcel expects; flags is only passed on to the nested
     * Parcelables.
     */
    public static void writeToParcel(Product object, Parcel dest, int flags) {
        dest.writeString(object.brand);
        dest.writeInt(object.brand_id);
        dest.writeString(object.category);
        dest.writeInt(object.category_id);
        dest.writeString(object.description);
        dest.writeString(object.ean);
        dest.writeString(object.image_url_large);
        dest.writeString(object.image_url_small);
        dest.writeString(object.max_price);
        dest.writeString(object.min_price);
        dest.writeString(object.name);
        dest.writeInt(object.offer_count);
        dest.writeLong(object.product_id);
        dest.writeString(object.product_url);
        dest.writeFloat(object.relevance);
        dest.writeInt(object.test_count);
        dest.writeFloat(object.test_rating);
        dest.writeString(object.type);
        dest.writeInt(object.prosandcons_count);
        dest.writeInt(object.userreview_count);
        dest.writeFloat(object.userreview_rating);
        dest.writeInt(object.video_count_small);
        dest.writeInt(object.video_count_large);
        // true becomes 0x01, false 0x00.
        dest.writeByte((byte) (object.datasheet_available ? 0x01 : 0x00));
        dest.writeSerializable(object.payment_methods);
        dest.writeString(object.buyersguide);
        // The presence byte is written even for a null list, so the reader always has one byte to
        // test before deciding whether entries follow.
        dest.writeByte((byte) (object.offers != null ? 0x01 : 0x00));
        if (object.offers != null) {
            dest.writeList(object.offers);
        }
        dest.writeByte((byte) (object.has_image ? 0x01 : 0x00));
        dest.writeString(object.energy_efficiency_scale);
        dest.writeString(object.energy_efficiency_class);
        dest.writeByte((byte) (object.images != null ? 0x01 : 0x00));
        if (object.images != null) {
            dest.writeList(object.images);
        }
        dest.writeParcelable(object.properties, flags);
        dest.writeParcelable(object.legal_fields, flags);
        dest.writeStringList(object.asin);
        dest.writeStringList(object.gtin);
        dest.writeStringList(object.mpnr);
        dest.writeStringList(object.pzn);
        dest.writeByte((byte) (object.videos != null ? 0x01 : 0x00));
        if (object.videos != null) {
            dest.writeList(object.videos);
        }
        dest.writeByte((byte) (object.date != null ? 0x01 : 0x00));
        if (object.date != null) {
            // Only the millisecond value is kept, and the reader rebuilds an equal Date from it.
            dest.writeLong(object.date.getTime());
        }
        dest.writeByte((byte) (object.reviews != null ? 0x01 : 0x00));
        if (object.reviews != null) {
            dest.writeList(object.reviews);
        }
        dest.writeByte((byte) (object.productUserReviews != null ? 0x01 : 0x00));
        if (object.productUserReviews != null) {
            dest.writeList(object.productUserReviews);
        }
        dest.writeByte((byte) (object.isRegisteredForPriceTrend ? 0x01 : 0x00));
        dest.writeByte((byte) (object.pendingPriceTrendAction ? 0x01 : 0x00));
        dest.writeByte((byte) (object.isRegisteredForPriceAlarm ? 0x01 : 0x00));
        dest.writeByte((byte) (object.pendingPriceAlarmAction ? 0x01 : 0x00));
        dest.writeByte((byte) (object.isPriceAlarmWithShipping ? 0x01 : 0x00));
        dest.writeFloat(object.bestPrice);
        dest.writeFloat(object.priceThreshold);
    }
}
