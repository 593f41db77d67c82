/*
 * Holds the state of one product search: request parameters, filter strings, the list of all
 * filter keys and groups, the display name, query type and selected price bounds. Factory methods
 * seed params for text, EAN or PZN searches. Selection flags on the FilterKey objects in allFilter
 * are folded into params and filter by addSelectedKeys and cleared by clearSelectedFilters. The
 * two copy methods differ in whether the filter lists go along, and parceling is delegated to
 * SearchQueryParcelablePlease.
 */
package de.mellatec.android.syndication.search;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import de.mellatec.android.syndication.search.model.FilterGroup;
import de.mellatec.android.syndication.search.model.FilterKey;
import de.mellatec.android.syndication.search.model.FilterValue;
import de.mellatec.android.syndication.search.model.SearchResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class SearchQuery implements SearchQueryConstants, Parcelable
{

	public static SearchQuery lastSearchQuery;

	public boolean shouldSave              = true;
	public boolean hasBeenExecuted         = false;
	public boolean isCategorySet           = false;
	public boolean isOffline;
	public boolean isCategoryQuery;

	public int     currentPage             = 0;

	// THIS IS USED TO GENERATE THE URL
	public HashMap<String, String> params; // LOT OF STRINGS
	/**
	 * Maps a filter id to its value string: comma-joined ids, or min..max for price; filled by
	 * addSelectedKeys and setAdditionalFiltersByQueryString.
	 */
	public HashMap<String, String> filter; // LOT OF STRINGS

	// THIS HOLDS ALL POSSIBLE FILTER
	public ArrayList<FilterKey>   allFilter; // LOT OF FILTERKEYS
	public ArrayList<FilterGroup> allFilterGroups;

	public String queryString;
	public String name;                    // this is what is displayed, the queryString is what is sent to the server
	public int    type;                    // query type (TYPE_TEXT, TYPE_EAN, TYPE_CODE_SCAN)

	// HELPER
	public Date      timestamp;

	public FilterKey sortKey;
	public float     minPrice;
	public float     maxPrice;
	/**
	 * The selected bounds become the price filter as min..max, so 10 and 50 give "10.0..50.0";
	 * minPrice and maxPrice are only carried through parcels here.
	 */
	public float     selectedMinPrice;
	public float     selectedMaxPrice;

	public static final int TYPE_TEXT      = 887;
	public static final int TYPE_EAN       = 888;
	public static final int TYPE_CODE_SCAN = 889;

	public static final String PAGE_SIZE_VALUE = "30";
	public static final String CATEGORY_KEY    = "cat";

	public SearchResult searchResult;

	public SearchQuery()
	{
		// init must run first, because params is still null until it creates the map.
		init();
		params.put("page_size", PAGE_SIZE_VALUE);
		params.put("sort", "clickout_relevance");
		timestamp = new Date();
	}

	/**
	 * Generate a SearchQuery object from an EAN (scan)
	 *
	 * @param queryString
	 *            The GTIN/EAN to search for.
	 * @return The generated SearchQuery object.
	 */
	public static SearchQuery getQueryWithScannedEAN(String queryString)
	{
		SearchQuery query = new SearchQuery();
		// Scan queries put the code only into params; queryString stays null, and both EAN and PZN
		// scans get type TYPE_CODE_SCAN.
		query.params.put("gtin", queryString);
		query.type = TYPE_CODE_SCAN;
		query.name = queryString;
		return query;
	}

	/**
	 * Generate a SearchQuery object from a PZN (scan)
	 *
	 * @param queryString
	 *            The PZN to search for.
	 * @return The generated SearchQuery object.
	 */
	public static SearchQuery getQueryWithScannedPZN(String queryString)
	{
		SearchQuery query = new SearchQuery();
		query.params.put("pzn", queryString);
		query.type = TYPE_CODE_SCAN;
		query.name = queryString;
		return query;
	}

	/**
	 * Generate a SearchQuery object from a standardSearchRequest
	 *
	 * @param queryString
	 *            The query to search for.
	 * @return The generated SearchQuery object.
	 */
	public static SearchQuery getQueryWithString(String queryString)
	{
		SearchQuery query = new SearchQuery();
		query.name = queryString;
		query.queryString = queryString;
		query.params.put("page_size", PAGE_SIZE_VALUE);
		query.params.put("sort", "clickout_relevance");
		query.params.put("query", queryString);
		query.type = TYPE_TEXT;

		return query;
	}

	/**
	 * Creates only the collections that are still null, so calling it never discards existing
	 * contents.
	 */
	private void init()
	{
		if(filter == null)
			filter = new HashMap<>();
		if(allFilter == null)
			allFilter = new ArrayList<>();
		if(allFilterGroups == null)
			allFilterGroups = new ArrayList<>();
		if(params == null)
			params = new HashMap<>();
	}

	/**
	 * Form-encodes queryString as UTF-8, so "red shoes" becomes "red+shoes"; if UTF-8 is reported
	 * unsupported the result is an empty string.
	 */
	public String encoded()
	{
		try
		{
			return URLEncoder.encode(queryString, "UTF-8");
		}
		catch(UnsupportedEncodingException e)
		{
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Joins the ids of selected values with commas and trims the last comma: selected ids 12 and
	 * 34 give "12,34," and then "12,34"; with none selected it returns an empty string.
	 */
	private String getStringFromValues(ArrayList<FilterValue> values)
	{
		String value = "";

		for(FilterValue filterValue : values)
		{
			if(filterValue.selected)
				value += filterValue.id + ",";
		}

		if(value.length() > 1)
			value = value.substring(0, value.length() - 1);

		return value;
	}

	public FilterKey getCategoryFilter()
	{
		for(FilterKey key : allFilter)
		{
			if(key.id.equalsIgnoreCase("category"))
			{
				return key;
			}
		}
		return null;
	}

	public ArrayList<FilterKey> getSelectedKeys()
	{
		ArrayList<FilterKey> keys = new ArrayList<>();
		for(FilterKey key : allFilter)
		{
			if(key.selected)
				keys.add(key);
		}
		return keys;
	}

	public ArrayList<FilterKey> getUnselectedKeys()
	{
		ArrayList<FilterKey> keys = new ArrayList<>();
		for(FilterKey key : allFilter)
		{
			if(!key.selected)
				keys.add(key);
		}
		return keys;
	}

	/**
	 * Three sources count as a selection: any selected key except, in a category query, the key
	 * whose id is exactly "category"; a cat param when this is not a category query; or any entry
	 * in filter.
	 */
	public boolean hasSelectedKeys()
	{
		boolean hasSelectedKeys = false;
		for(FilterKey key : allFilter)
		{
			if(isCategoryQuery && key.id.equals("category"))
			{
				continue;
			}
			if(key.selected)
			{
				hasSelectedKeys = true;
				break;
			}
		}

		if(!isCategoryQuery && params.get("cat") != null)
		{
			hasSelectedKeys = true;
		}

		if(filter.size() > 0 && filter.values().size() > 0)
		{
			hasSelectedKeys = true;
		}
		return hasSelectedKeys;
	}

	/**
	 * Deselects every key and empties filter; outside a category query it also drops cat and
	 * doctype from params and clears isCategorySet, while a category query keeps those params.
	 */
	public void clearSelectedFilters()
	{
		for(FilterKey key : allFilter)
		{
			if(key.selected)
			{
				key.selected = false;
			}
		}

		if(params != null)
		{
			if(isCategoryQuery == false)
			{
				params.remove("cat");
				params.remove("doctype");
				isCategorySet = false;
			}

		}
		if(filter != null)
		{
			filter.clear();
		}

	}

	public void setDoctype(String type)
	{
		// Empty input and any type other than offer, product or product_offer leave params
		// unchanged.
		if(TextUtils.isEmpty(type))
		{
			return;
		}
		if("offer".equals(type) || "product".equals(type) || "product_offer".equals(type))
		{
			params.put("doctype", type);
		}
	}

	/**
	 * Sets the type when none is stored; otherwise appends it after a comma only for offer paired
	 * with product or product_offer in either order. Stored product plus offer gives
	 * "product,offer", while product_offer plus product, or an already combined value, stays
	 * unchanged.
	 */
	public void addDoctype(String newType)
	{
		String current = params.get("doctype");
		if(TextUtils.isEmpty(current))
		{
			setDoctype(newType);
		}
		else
		{

			if("product".equals(current) && "offer".equals(newType) || "offer".equals(current) && "product".equals(newType)
					|| "product_offer".equals(current) && "offer".equals(newType)
					|| "offer".equals(current) && "product_offer".equals(newType))
			{
				params.put("doctype", current + "," + newType);
			}
		}
	}

	public void setLoadOnlyFilters()
	{
		params.put("page_size", "1");
		params.remove("filter_flags");
	}

	/**
	 * Routes each selected key by id, ignoring case: price goes to filter as
	 * selectedMinPrice..selectedMaxPrice, sort overwrites the default sort param, category becomes
	 * the cat param, and any other id goes to filter as comma-joined selected value ids.
	 * Unselected keys leave existing entries in place; clearSelectedFilters empties them.
	 */
	public void addSelectedKeys()
	{
		for(FilterKey key : allFilter)
		{
			if(key.selected)
			{
				if(key.id.equalsIgnoreCase("price"))
				{
					filter.put(key.id, selectedMinPrice + ".." + selectedMaxPrice);
				}
				else if(key.id.equalsIgnoreCase("sort"))
				{
					params.put(key.id, getStringFromValues(key.values));
				}
				else if(key.id.equalsIgnoreCase("category"))
				{
					params.put(CATEGORY_KEY, getStringFromValues(key.values));
				}
				else
				{
					filter.put(key.id, getStringFromValues(key.values));
				}
			}
		}
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		SearchQueryParcelablePlease.writeToParcel(this, dest, flags);
	}

	/**
	 * Copies the maps and lists themselves, but the FilterKey and FilterGroup objects inside,
	 * sortKey and timestamp are shared, so changing a key's selected flag on the clone also
	 * changes it here. searchResult, shouldSave, hasBeenExecuted, currentPage, minPrice and
	 * maxPrice are not copied and keep the constructor's values.
	 */
	@Override
	public SearchQuery clone()
	{
		SearchQuery clone = new SearchQuery();
		clone.params      = (HashMap<String, String>)params.clone();
		clone.queryString = queryString;
		clone.timestamp   = timestamp;
		clone.isOffline   = isOffline;
		clone.isCategorySet      = this.isCategorySet;
		clone.isCategoryQuery    = this.isCategoryQuery;
		clone.name               = this.name;
		clone.filter             = (HashMap<String, String>)filter.clone();
		clone.type               = this.type;
		clone.sortKey            = this.sortKey;
		clone.timestamp          = this.timestamp;
		clone.allFilter          = (ArrayList<FilterKey>)this.allFilter.clone();
		clone.allFilterGroups    = (ArrayList<FilterGroup>)this.allFilterGroups.clone();
		clone.selectedMaxPrice   = this.selectedMaxPrice;
		clone.selectedMinPrice   = this.selectedMinPrice;

		return clone;
	}

	public void setAdditionalFiltersByQueryString(String queryString)
	{
		// "pKEY=..._VALUE" pairs separated by '&' become filter entries KEY -> VALUE

		if(TextUtils.isEmpty(queryString))
		{
			return;
		}

		// For "pbrand=a_12|34&pprice=10x50": brand keeps the text after the last underscore with |
		// turned into commas, giving "12,34"; price has no underscore but holds digits, so x
		// becomes "..", giving "10..50".
		String[] split = queryString.split("&");
		for(String current : split)
		{
			String[] keyValue = current.split("=");
			// Parts without an = sign are skipped, and with several = signs only the text between
			// the first and second is used as the value.
			if(keyValue.length < 2)
			{
				continue;
			}

			String key = keyValue[0];
			if(key.startsWith("p"))
			{
				key = key.substring(1);
			}
			String value = keyValue[1];
			if(value.contains("_"))
			{
				value = value.substring(value.lastIndexOf("_") + 1);
				value = value.replace("|", ",");
				value = value.replace("%7C", ",");
			}
			if(value.matches(".*\\d+.*"))
			{
				value = value.replace("x", "..");
			}
			filter.put(key, value);
		}
	}

	public static boolean isBasicFilter(FilterKey key)
	{
		if(key == null || TextUtils.isEmpty(key.id))
		{
			return false;
		}
		return isBasicFilter(key.id);
	}

	/**
	 * Keeps keys with a non-empty name that are basic (category, price, brand, shop) or selected,
	 * and installs the same new list in searchResult so both refer to one list.
	 */
	public void resetFiltersToBasicFilterOrSelectedFilterList()
	{
		ArrayList<FilterKey> newAllFilters = new ArrayList<FilterKey>();
		for(FilterKey current : allFilter)
		{
			if(current != null && !TextUtils.isEmpty(current.name) && (isBasicFilter(current) || current.selected))
			{
				newAllFilters.add(current);
			}
		}

		allFilter = newAllFilters;

		if(searchResult != null)
		{
			searchResult.filters = newAllFilters;
		}
	}

	public static boolean isBasicFilter(String key)
	{
		return "category".equals(key) || "price".equals(key) || "brand".equals(key) || "shop".equals(key);
	}

	public void clearPayloadData()
	{
		allFilter.clear();
		allFilterGroups.clear();
		searchResult = null;
	}

	public void removeFaultyCertificateFilter()
	{
		FilterKey certificateKey = null;
		for(FilterKey current : allFilter)
		{
			// Removal waits until after the loop, since removing from an ArrayList while iterating
			// it throws ConcurrentModificationException; only the first match is removed.
			if(current.id.equalsIgnoreCase("certificate"))
			{
				certificateKey = current;
				break;
			}
		}
		if(certificateKey != null)
		{
			allFilter.remove(certificateKey);
		}
	}

	/**
	 * Like clone, but allFilter and allFilterGroups stay the empty lists made by the constructor
	 * and searchResult stays null.
	 */
	public SearchQuery cloneWithoutPayload()
	{
		SearchQuery clone = new SearchQuery();
		clone.params      = (HashMap<String, String>) params.clone();
		clone.queryString = queryString;
		clone.timestamp   = timestamp;
		clone.isOffline   = isOffline;
		clone.isCategorySet      = this.isCategorySet;
		clone.isCategoryQuery    = this.isCategoryQuery;
		clone.name               = this.name;
		clone.filter             = (HashMap<String, String>) filter.clone();
		clone.type               = this.type;
		clone.sortKey            = this.sortKey;
		clone.timestamp			 = this.timestamp;
		clone.selectedMaxPrice   = this.selectedMaxPrice;
		clone.selectedMinPrice   = this.selectedMinPrice;
		return clone;

	}

	public static final Parcelable.Creator<SearchQuery> CREATOR = new Parcelable.Creator<SearchQuery>()
	{
		@Override
		public SearchQuery createFromParcel(Parcel source)
		{
			SearchQuery target = new SearchQuery();
			SearchQueryParcelablePlease.readFromParcel(target, source);
			return target;
		}

		@Override
		public SearchQuery[] newArray(int size)
		{
			return new SearchQuery[size];
		}
	};
}
