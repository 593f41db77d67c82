/*
 * Offer is a search hit that holds one offer's ids, price and shipping texts, shop and review
 * data, product codes and legal fields. Instances are filled field by field. Parcelling is handed
 * to OfferParcelablePlease, which decides the byte layout. Identity rests only on offer_id: equals
 * and hashCode ignore every other field, so two copies of the same offer collapse to one in sets
 * and maps. Display text comes from inherited helpers that format the price strings and join brand
 * and name.
 */
package de.mellatec.android.syndication.offer.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.mellatec.android.syndication.legal.model.LegalFields;
import de.mellatec.android.syndication.offer.OfferConstants;
import de.mellatec.android.syndication.search.ForSearchResult;
import de.mellatec.android.syndication.search.model.SearchHit;

import i.b.b.x.a;
import i.d.f.b;
import i.d.f.g;

import java.util.ArrayList;

public class Offer extends SearchHit implements OfferConstants, Parcelable {
    @g
    @ForSearchResult
    @a
    public long offer_id;

    @a
    public long product_id;

    @ForSearchResult
    @a
    public int shop_id;

    @a
    public int category_id;

    @a
    public int brand_id;

    @ForSearchResult
    @a
    public String brand;

    @a
    public String cpc;
    @a
    public String category;
    @a
    public String type;
    @a
    public String description;
    @a
    public String promo_text;
    @a
    public String voucher_text;
    @a
    public String total_price;
    @a
    public String price_per_unit;
    @a
    public String old_price;
    @a
    public String availability_code;
    @a
    public String availability_text;
    @a
    public float relevance;
    @a
    public boolean has_image;
    @a
    public boolean mobile_optimized;

    @a
    @b
    public LegalFields legal_fields;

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


    @ForSearchResult
    @a
    public String name;

    @ForSearchResult
    @a
    public String image_url;

    @ForSearchResult
    @a
    public String image_url_large;

    @ForSearchResult
    @a
    public String price;

    @ForSearchResult
    @a
    public String shipping_costs;

    @ForSearchResult
    @a
    public String shop;

    @a
    public String shop_logo_url;

    @a
    public int shop_userreview_count;

    @a
    public float shop_userreview_rating;

    @ForSearchResult
    @a
    public String clickout_link;


    /**
     * Leaves every field at its default value; CREATOR relies on this before it fills the fields
     * from the parcel.
     */
    public Offer() {

    }

    public static final Parcelable.Creator<Offer> CREATOR =
            new Parcelable.Creator<Offer>() {
                @Override
                public Offer createFromParcel(Parcel source) {
                    Offer data = new Offer();
                    OfferParcelablePlease.readFromParcel(data, source);
                    return data;
                }

                @Override
                public Offer[] newArray(int size) {
                    return new Offer[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        OfferParcelablePlease.writeToParcel(this, dest, flags);
    }

    /**
     * Two offers are equal when their offer_id values match, whatever their prices or texts. Any
     * other type, and null, is unequal.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof  Offer && this.offer_id == ((Offer)o).offer_id;
    }

    /**
     * Folds the 64-bit id into 32 bits by XOR of its high and low halves, the same value
     * Long.hashCode gives, so equal ids give equal hashes. For example, an id of 2^32 + 5 hashes
     * to 1 ^ 5 = 4.
     */
    @Override
    public int hashCode() {
        return (int) (offer_id ^ (offer_id >>> 32));
    }

    /**
     * The raw price string is passed through the inherited
     * convertFloatStringToGermanCurrencyString; the shipping-cost method below uses the same
     * helper on shipping_costs.
     */
    @Override
    public String getFormattedPrice() {
        return convertFloatStringToGermanCurrencyString(price);
    }

    public String getFormattedShippingCosts() {
        return convertFloatStringToGermanCurrencyString(shipping_costs);
    }

    /**
     * Joins brand and name through the inherited fullName helper; toString-style display of offers
     * goes through this.
     */
    @Override
    public String getFullName() {
        return fullName(brand, name);
    }

}
