/*
 * A Review list whose subList returns a separate ListProductReviews copy of the range instead of a
 * view, so adding or removing in one list does not touch the other.
 */
package de.mellatec.android.products.model;

import java.util.ArrayList;
import java.util.List;
import de.mellatec.android.syndication.product.model.Review;

public class ListProductReviews extends ArrayList<Review>
{
	private static final long serialVersionUID = 1L;

	@Override
	public List<Review> subList(int start, int end)
	{
		List<Review> result = new ListProductReviews();
		result.addAll(super.subList(start, end));
		return result;
	}
}
