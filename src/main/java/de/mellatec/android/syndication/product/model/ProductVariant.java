/*
 * Describes a product variant with its descriptions, image, ratings, brand, category ids, price
 * range and member products, and makes it Parcelable through ProductVariantParcelablePlease. The
 * member products are Product objects parceled with their own full layout, so the size of a
 * variant's parcel grows with every product it holds.
 */
package de.mellatec.android.syndication.product.model;

import android.os.Parcel;
import android.os.Parcelable;

import i.b.b.x.a;

import java.util.ArrayList;

public class ProductVariant implements Parcelable {

    @a
    public int id;

    @a
    public String name;

    @a
    public String description_long;

    @a
    public String description_short;

    @a
    public String image;

    @a
    public float relevance;

    @a
    public int userreview_count;

    @a
    public float userreview_rating;

    @a
    public int test_count;

    /**
     * test_rating is an int, while userreview_rating is a float; the parcel helper reads and
     * writes each with its own width.
     */
    @a
    public int test_rating;

    @a
    public int brand_id;

    @a
    public String brand;

    /**
     * The category ids are parceled as one serialized object, not element by element.
     */
    @a
    public ArrayList<Integer> category_ids;

    @a
    public String min_price;

    @a
    public String max_price;

    @a
    public int product_count;

    @a
    public ArrayList<Product> products;

    @a
    public boolean show_brand;

    @a
    public boolean indexable;

    @a
    public String url;

    /**
     * Rebuilds instances through the no-argument constructor before the helper fills them.
     */
    public static final Creator<ProductVariant> CREATOR = new Creator<ProductVariant>() {
        public ProductVariant createFromParcel(Parcel source) {
            ProductVariant target = new ProductVariant();
            ProductVariantParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public ProductVariant[] newArray(int size) {
            return new ProductVariant[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ProductVariantParcelablePlease.writeToParcel(this, dest, flags);
    }
}
