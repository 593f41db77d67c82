/*
 * Writes a ProductUserReview's thirteen fields into a Parcel and reads them back in the same
 * sequence, which differs from the order the fields are declared in. helpful and unhelpful come
 * last on both sides, after the identity fields. The two methods must keep the same order as each
 * other, not the class's order.
 */
package de.mellatec.android.syndication.product.model;

import android.os.Parcel;

public class ProductUserReviewParcelablePlease {
    public static void readFromParcel(ProductUserReview object, Parcel in) {
        object.headline = in.readString();
        object.comment = in.readString();
        object.creation_date = in.readString();
        object.type = in.readString();
        object.userreview_id = in.readInt();
        object.product_id = in.readLong();
        object.rating = in.readInt();
        object.additional_comment_type = in.readString();
        object.additional_comment = in.readString();
        object.identity_username = in.readString();
        object.identity_id = in.readInt();
        // helpful and unhelpful are both ints, so reversing them in only one method raises no
        // error and silently swaps the two counts.
        object.helpful = in.readInt();
        object.unhelpful = in.readInt();
    }

    public static void writeToParcel(ProductUserReview object, Parcel dest, int flags) {
        dest.writeString(object.headline);
        dest.writeString(object.comment);
        dest.writeString(object.creation_date);
        dest.writeString(object.type);
        dest.writeInt(object.userreview_id);
        // product_id is the only long here: it is written with writeLong and must be read with
        // readLong, or every later field shifts.
        dest.writeLong(object.product_id);
        dest.writeInt(object.rating);
        dest.writeString(object.additional_comment_type);
        dest.writeString(object.additional_comment);
        dest.writeString(object.identity_username);
        dest.writeInt(object.identity_id);
        dest.writeInt(object.helpful);
        dest.writeInt(object.unhelpful);
    }
}
