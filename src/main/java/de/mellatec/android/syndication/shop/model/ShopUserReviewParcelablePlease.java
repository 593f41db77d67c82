/*
 * Copies a ShopUserReview's eleven fields, seven strings and four ints, to and from a Parcel in
 * declaration order. Null strings pass through writeString and readString as null, and no presence
 * markers are needed because there are no lists.
 */
package de.mellatec.android.syndication.shop.model;

import android.os.Parcel;

public class ShopUserReviewParcelablePlease {
    public static void readFromParcel(ShopUserReview object, Parcel in) {
        object.headline = in.readString();
        object.comment = in.readString();
        object.creation_date = in.readString();
        object.type = in.readString();
        // These three ints must stay in this order; swapping them would not fail, but would
        // silently exchange the ids and the rating.
        object.userreview_id = in.readInt();
        object.shop_id = in.readInt();
        object.rating = in.readInt();
        object.additional_comment_type = in.readString();
        object.additional_comment = in.readString();
        object.identity_username = in.readString();
        object.identity_id = in.readInt();
    }

    public static void writeToParcel(ShopUserReview object, Parcel dest, int flags) {
        dest.writeString(object.headline);
        dest.writeString(object.comment);
        dest.writeString(object.creation_date);
        dest.writeString(object.type);
        dest.writeInt(object.userreview_id);
        dest.writeInt(object.shop_id);
        dest.writeInt(object.rating);
        dest.writeString(object.additional_comment_type);
        dest.writeString(object.additional_comment);
        dest.writeString(object.identity_username);
        dest.writeInt(object.identity_id);
    }
}
