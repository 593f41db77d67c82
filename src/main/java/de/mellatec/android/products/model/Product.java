/*
 * Data holder for a product that adds to SearchHit public fields for prices, ratings, reviews,
 * offers, media and price-alert settings; getFullName joins brand and name through
 * AppUtils.buildFullName.
 */
package de.mellatec.android.products.model;

import de.mellatec.android.util.AppUtils;
import de.mellatec.android.offers.model.Offer;
import de.mellatec.android.search.model.SearchHit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class Product extends SearchHit implements Serializable, Cloneable
{
	private static final long serialVersionUID = 1L;

	public String product_url;
	public int brand_id;
	public String brand;
	public int category_id;
	public String category;
	/**
	 * Numeric best price, kept apart from min_price, which is held as text.
	 */
	public float bestPrice;
	public String min_price;
	public float userreview_rating;
	public int userreview_count;
	/**
	 * userReviews and reviews start as empty lists, while offers, images and videos stay null
	 * until assigned, so readers must check those three for null.
	 */
	public ArrayList<UserReview> userReviews = new ArrayList<UserReview>();
	public float test_rating;
	public int test_count;
	public int prosandcons_count;
	public ProductProperties properties;
	public ArrayList<Review> reviews = new ArrayList<Review>();
	public ArrayList<Offer> offers;
	public boolean has_image;
	public int offer_count;
	public boolean datasheet_available;
	public String type;
	public String ean;
	public String image_url_small;
	public String image_url_large;

	public int product_id;
	public String name;
	public Date date;

	public ArrayList<ProductImageInfo> images;

	public ArrayList<ProductVideoInfo> videos;

	public boolean isRegisteredForPriceAlarm;
	public boolean isRegisteredForPriceTrend;
	public boolean isPriceAlarmWithShipping;
	public float priceThreshold;

	@Override
	public String getFullName()
	{
		return AppUtils.buildFullName(brand, name);
	}
}
