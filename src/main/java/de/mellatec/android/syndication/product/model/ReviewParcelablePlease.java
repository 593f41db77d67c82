/*
 * Copies every Review field into and out of a Parcel, in a fixed order that differs from the
 * declaration order in Review. The two methods must list the fields in the same sequence and with
 * the same types, because a Parcel is read back by position. A field added to one method and not
 * the other, or moved, shifts every later read.
 */
package de.mellatec.android.syndication.product.model;

import android.os.Parcel;

public class ReviewParcelablePlease {

    public static void readFromParcel(Review x, Parcel parcel) {
        x.title = parcel.readString();
        x.locale = parcel.readString();
        x.verdict = parcel.readString();
        x.creation_date = parcel.readString();
        x.type = parcel.readString();
        // The two ints and the long sit between the strings, at the same position as in
        // writeToParcel: review_id, product_id, score.
        x.review_id = parcel.readInt();
        x.product_id = parcel.readLong();
        x.score = parcel.readInt();
        x.score_image_small = parcel.readString();
        x.score_image_large = parcel.readString();
        x.summary = parcel.readString();
        x.cons = parcel.readString();
        x.pros = parcel.readString();
        x.url = parcel.readString();
        x.award_img_small = parcel.readString();
        x.award_img_big = parcel.readString();
        x.award_desc = parcel.readString();
        // author comes late, after award_desc, not beside title as in Review; both methods keep it
        // at this position.
        x.author = parcel.readString();
        x.reviewer_img = parcel.readString();
        x.reviewer_name = parcel.readString();
        x.reviewer_url = parcel.readString();
    }

    public static void writeToParcel(Review x, Parcel dest, int flags) {
        dest.writeString(x.title);
        dest.writeString(x.locale);
        dest.writeString(x.verdict);
        dest.writeString(x.creation_date);
        dest.writeString(x.type);
        dest.writeInt(x.review_id);
        dest.writeLong(x.product_id);
        dest.writeInt(x.score);
        dest.writeString(x.score_image_small);
        dest.writeString(x.score_image_large);
        dest.writeString(x.summary);
        dest.writeString(x.cons);
        dest.writeString(x.pros);
        dest.writeString(x.url);
        dest.writeString(x.award_img_small);
        dest.writeString(x.award_img_big);
        dest.writeString(x.award_desc);
        dest.writeString(x.author);
        dest.writeString(x.reviewer_img);
        dest.writeString(x.reviewer_name);
        dest.writeString(x.reviewer_url);
    }
}
