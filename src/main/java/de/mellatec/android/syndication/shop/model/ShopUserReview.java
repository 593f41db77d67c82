/*
 * A single user review of a shop, linked to the shop through shop_id. It holds a headline, a
 * comment, an additional comment and its type, a creation date kept as a plain string, an int
 * rating, and the reviewer's username and id. All fields are exposed to Gson, and parcelling is
 * delegated to ShopUserReviewParcelablePlease.
 */
package de.mellatec.android.syndication.shop.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ShopUserReview implements Parcelable {
    @Expose public String headline;
    @Expose public String comment;
    @Expose public String creation_date;
    @Expose public String type;
    @Expose public int userreview_id;
    @Expose public int shop_id;
    @Expose public int rating;
    @Expose public String additional_comment_type;
    @Expose public String additional_comment;
    @Expose public String identity_username;
    @Expose public int identity_id;

    public ShopUserReview() {
    }

    /**
     * Builds an empty review and lets the helper fill it from the parcel.
     */
    public static final Creator<ShopUserReview> CREATOR = new Creator<ShopUserReview>() {
        public ShopUserReview createFromParcel(Parcel source) {
            ShopUserReview object = new ShopUserReview();
            ShopUserReviewParcelablePlease.readFromParcel(object, source);
            return object;
        }

        public ShopUserReview[] newArray(int size) {
            return new ShopUserReview[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        ShopUserReviewParcelablePlease.writeToParcel(this, dest, flags);
    }
}
