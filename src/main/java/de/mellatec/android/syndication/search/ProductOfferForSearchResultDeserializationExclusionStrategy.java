/*
 * Skips each field for which f.a(ForSearchResult.class) returns null and keeps the rest;
 * shouldSkipClass never skips a class.
 */
package de.mellatec.android.syndication.search;

import i.b.b.b;
import i.b.b.c;

public class ProductOfferForSearchResultDeserializationExclusionStrategy implements b
{

	@Override
	public boolean shouldSkipField(c f)
	{
		if(f.a(ForSearchResult.class) == null)
			return true;
		return false;
	}

	@Override
	public boolean shouldSkipClass(Class<?> clazz)
	{
		return false;
	}

}
