package de.mellatec.android.syndication.product.model;

import android.os.Parcel;
import android.os.Parcelable;

import i.b.b.x.a;

/**
 * In the Parcel, helpful and unhelpful are written last, after identity_id, not where they are
 * declared.
 */
public class ProductUserReview implements Parcelable {

    @a
    public String headline;
    @a
    public String comment;
    @a
    public String creation_date;
    @a
    public String type;
    @a
    public int userreview_id;
    @a
    public long product_id;
    @a
    public int rating;
    @a
    public int helpful;
    @a
    public int unhelpful;
    @a
    public String additional_comment_type;
    @a
    public String additional_comment;
    @a
    public String identity_username;
    /**
     * identity_id is an int here, unlike the long identity_id in ProductProAndCon; the Parcel
     * helper uses readInt and writeInt to match.
     */
    @a
    public int identity_id;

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
