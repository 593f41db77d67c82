/*
 * A UserReview list whose subList returns a separate ListUserReviews copy of the range instead of
 * a view, so adding or removing in one list does not touch the other.
 */
package de.mellatec.android.products.model;

import java.util.ArrayList;
import java.util.List;
import de.mellatec.android.mobileapi.content.model.UserReview;

public class ListUserReviews extends ArrayList<UserReview>
{
	private static final long serialVersionUID = 1L;

	@Override
	public List<UserReview> subList(int start, int end)
	{
		List<UserReview> result = new ListUserReviews();
		result.addAll(super.subList(start, end));
		return result;
	}
}
