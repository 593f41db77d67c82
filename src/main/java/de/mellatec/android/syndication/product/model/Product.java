/*
 * Product is a search hit with ids, prices as strings, ratings, media counts and nested offers,
 * reviews and images, plus local price-alarm state. The alarm methods compare bestPrice with
 * priceThreshold, and getTestRating averages the scores in reviews. Parcelling is handed to
 * ProductParcelablePlease, and display text uses inherited helpers on min_price, brand and name.
 */
package de.mellatec.android.syndication.product.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.mellatec.android.syndication.legal.model.LegalFields;
import de.mellatec.android.syndication.offer.model.Offer;
import de.mellatec.android.syndication.product.ProductConstants;
import de.mellatec.android.syndication.search.ForSearchResult;
import de.mellatec.android.syndication.search.model.SearchHit;

import i.b.b.x.a;
import i.d.f.b;
import i.d.f.g;

import java.util.ArrayList;
import java.util.Date;

public class Product extends SearchHit implements ProductConstants, Parcelable {

    @ForSearchResult
    @a
    @g
    public long product_id;

    @ForSearchResult
    @a
    public String name;

    @ForSearchResult
    @a
    public String type;

    @a
    public int brand_id;

    @ForSearchResult
    @a
    public String brand;

    @a
    public String max_price;

    @ForSearchResult
    @a
    public String min_price;

    @ForSearchResult
    @a
    public int offer_count;

    @a
    public boolean datasheet_available;

    @ForSearchResult
    @a
    public boolean has_image;

    @ForSearchResult
    @a
    public String image_url_small;

    @ForSearchResult
    @a
    public String image_url_large;

    @ForSearchResult
    @a
    public String product_url;

    @ForSearchResult
    @a
    public int test_count;

    @ForSearchResult
    @a
    public float test_rating;

    @ForSearchResult
    @a
    public int userreview_count;

    @ForSearchResult
    @a
    public float userreview_rating;

    @ForSearchResult
    @a
    public String ean;

    @ForSearchResult
    @a
    public int category_id;

    @ForSearchResult
    @a
    public String category;

    @a
    public float relevance;

    @a
    public String description;

    @a
    @b
    public LegalFields legal_fields;

    @a
    public String energy_efficiency_class;

    @a
    public String energy_efficiency_scale;

    @a
    public int prosandcons_count;

    @a
    public int video_count_small;

    @a
    public int video_count_large;

    @a
    public String buyersguide;

    @a
    public ProductProperties properties;

    @a
    @b
    public ArrayList<String> asin;

    @a
    @b
    public ArrayList<Integer> payment_methods;
    @a
    @b
    public ArrayList<String> gtin;
    @a
    @b
    public ArrayList<String> mpnr;
    @a
    @b
    public ArrayList<String> pzn;

    @a
    @b
    public ArrayList<ProductImageInfo> images;

    @ForSearchResult
    @a
    public ArrayList<Offer> offers;

    /**
     * Both review lists start empty rather than null, so getTestRating can loop over reviews on a
     * fresh instance without a null check.
     */
    @b
    public ArrayList<ProductUserReview> productUserReviews = new ArrayList<ProductUserReview>();

    @b
    public ArrayList<Review> reviews = new ArrayList<Review>();

    @b
    public ArrayList<ProductVideoInfo> videos;

    /**
     * These alarm and trend fields carry no annotation, unlike the fields above. Of them, only the
     * alarm fields are read by the methods in this class.
     */
    public boolean isRegisteredForPriceAlarm;
    public float priceThreshold;
    public float bestPrice;

    public boolean pendingPriceAlarmAction;

    public boolean isRegisteredForPriceTrend;

    public boolean pendingPriceTrendAction;

    public Date date;

    // for PriceAlarm feature
    public boolean isPriceAlarmWithShipping;


    public Product() {  }

    /**
     * A null offer list and an empty one both count as no offers.
     */
    public boolean hasOffers() {
        return this.offers != null && offers.size() > 0 ;
    }

    /**
     * Delegates to getFullName, so lists and logs show brand and name.
     */
    public String toString() {
        return getFullName();
    }

    /**
     *
     * @return a percent representation of the currently set threshold
     */
    public int getPercentForPriceAlarm() {
        // When registered, the threshold's distance below the best price is given as a percent: a
        // best price of 100 and a threshold of 90 give 10. Without a registration a fixed 5 is
        // returned.
        if (isRegisteredForPriceAlarm) {
            return getPercentForPriceAlarm(priceThreshold);
        } else {
            return 5;
        }
    }

    /**
     * The alarm counts as reached once bestPrice is at or below the threshold. With a threshold of
     * 90, a best price of 90 or 89 reaches it and 91 doesn't. Products that aren't registered
     * never reach it.
     */
    public boolean isPriceAlarmReached() {
        if (!isRegisteredForPriceAlarm) {
            return false;
        }
        return bestPrice - priceThreshold <= 0;
    }

    /**
     *
     * @param price The price to calculate the percentage with.
     * @return A percent representation of the price relative to the best price.
     */
    public int getPercentForPriceAlarm(float price) {
        // The cast to int cuts toward zero: a best price of 100 and a price of 92.5 give 7.5,
        // which returns 7. A price above the best price gives a negative percent. With bestPrice 0
        // the float division yields infinity or NaN, which the cast turns into Integer.MAX_VALUE,
        // Integer.MIN_VALUE or 0.
        float percentage = bestPrice - price;
        percentage = percentage / bestPrice * 100;
        return (int)percentage;
    }

    public int getTestRating() {
        // Every score is added to the sum, but only scores above zero are counted, and the
        // division truncates: scores 4, 0 and 3 give 7 / 2 = 3. When no score is above zero, the
        // result is 0.
        int sumRating = 0;
        int ratedCount = 0;
        for (Review review : reviews) {
            sumRating += review.score;
            if (review.score > 0) ratedCount++;
        }
        if (ratedCount == 0) return 0;
        else return sumRating/ratedCount;
    }

    /**
     * CREATOR starts from the no-argument constructor, so both review lists exist before
     * ProductParcelablePlease fills the fields.
     */
    public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel source) {
            Product data = new Product();
            ProductParcelablePlease.readFromParcel(data, source);
            return data;
        }
        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ProductParcelablePlease.writeToParcel(this, dest, flags);
    }

    /**
     * The displayed price is min_price, formatted by the inherited
     * convertFloatStringToGermanCurrencyString.
     */
    @Override
    public String getFormattedPrice() {
        return convertFloatStringToGermanCurrencyString(min_price);
    }

    @Override
    public String getFullName() {
        return fullName(brand, name);
    }
}
