/*
 * A ProductVideoInfo list whose subList returns a separate ListProductVideoInfo copy of the range
 * instead of a view, so adding or removing in one list does not touch the other.
 */
package de.mellatec.android.products.model;

import java.util.ArrayList;
import java.util.List;
import de.mellatec.android.syndication.product.model.ProductVideoInfo;

public class ListProductVideoInfo extends ArrayList<ProductVideoInfo>
{
	private static final long serialVersionUID = 1L;

	@Override
	public List<ProductVideoInfo> subList(int start, int end)
	{
		List<ProductVideoInfo> result = new ListProductVideoInfo();
		result.addAll(super.subList(start, end));
		return result;
	}
}
