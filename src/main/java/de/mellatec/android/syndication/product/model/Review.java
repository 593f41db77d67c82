package de.mellatec.android.syndication.product.model;

import android.os.Parcel;
import android.os.Parcelable;

import i.b.b.x.a;

/**
 * Parcelable value object. ReviewParcelablePlease does the parceling, and its field order differs
 * from the declaration order here.
 */
public class Review implements Parcelable
{

	@a
	public String title;
	@a
	public String locale;
	@a
	public String author;
	@a
	public String verdict;
	@a
	public String creation_date;
	@a
	public String type;
	@a
	public String summary;
	@a
	public String cons;
	@a
	public String pros;
	@a
	public String url;
	@a
	public String award_img_small;
	@a
	public String award_img_big;
	@a
	public String award_desc;
	@a
	public String reviewer_img;
	@a
	public String reviewer_name;
	@a
	public String reviewer_url;
	@a
	public String score_image_small;
	@a
	public String score_image_large;

	@a
	public int review_id;
	@a
	public int score;

	@a
	public long product_id;

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Android looks this up by the exact name CREATOR, so it must stay public, static and final.
	 */
	public static final Creator<Review> CREATOR = new Creator<Review>()
	{
		@Override
		public Review createFromParcel(Parcel source)
		{
			Review target = new Review();
			ReviewParcelablePlease.readFromParcel(target, source);
			return target;
		}

		@Override
		public Review[] newArray(int size)
		{
			return new Review[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		ReviewParcelablePlease.writeToParcel(this, dest, flags);
	}
}
