/*
 * Holds one user review of a product: headline, comment, rating, helpful and unhelpful votes, an
 * additional comment with its type, and the author's identity. @Expose marks the fields Gson maps
 * when it is built to honor that annotation. Parceling goes through
 * ProductUserReviewParcelablePlease.
 */
package de.mellatec.android.syndication.product.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ProductUserReview implements Parcelable {

    @Expose
    public String headline;
    @Expose
    public String comment;
    @Expose
    public String creation_date;
    @Expose
    public String type;
    /**
     * The review id and identity id are ints while product_id is a long, and the parcel helper
     * writes each one with its matching width.
     */
    @Expose
    public int userreview_id;
    @Expose
    public long product_id;
    @Expose
    public int rating;
    @Expose
    public int helpful;
    @Expose
    public int unhelpful;
    @Expose
    public String additional_comment_type;
    @Expose
    public String additional_comment;
    @Expose
    public String identity_username;
    @Expose
    public int identity_id;

    /**
     * Makes an empty review and lets the helper fill all thirteen fields from the Parcel.
     */
    public static final Creator<ProductUserReview> CREATOR = new Creator<ProductUserReview>() {
        public ProductUserReview createFromParcel(Parcel source) {
            ProductUserReview target = new ProductUserReview();
            ProductUserReviewParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public ProductUserReview[] newArray(int size) {
            return new ProductUserReview[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ProductUserReviewParcelablePlease.writeToParcel(this, dest, flags);
    }
}
