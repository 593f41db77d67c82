/*
 * Holds one review's text, image links, ids and score as public fields, each marked with Gson's
 * @Expose. Parceling is delegated both ways to ReviewParcelablePlease: CREATOR builds an empty
 * Review and lets readFromParcel fill it, and writeToParcel hands this object to the matching
 * writer.
 */
package de.mellatec.android.syndication.product.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class Review implements Parcelable
{

	@Expose
	public String title;
	@Expose
	public String locale;
	@Expose
	public String author;
	@Expose
	public String verdict;
	@Expose
	public String creation_date;
	@Expose
	public String type;
	@Expose
	public String summary;
	@Expose
	public String cons;
	@Expose
	public String pros;
	@Expose
	public String url;
	@Expose
	public String award_img_small;
	@Expose
	public String award_img_big;
	@Expose
	public String award_desc;
	@Expose
	public String reviewer_img;
	@Expose
	public String reviewer_name;
	@Expose
	public String reviewer_url;
	@Expose
	public String score_image_small;
	@Expose
	public String score_image_large;

	@Expose
	public int review_id;
	@Expose
	public int score;

	@Expose
	public long product_id;

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Parcel rebuilding needs this static CREATOR; the no-argument constructor leaves every field
	 * at its default until readFromParcel sets them.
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
