/*
 * Writes a SearchQuery into a Parcel and reads it back field by field; the reader must take values
 * in exactly the order and types the writer puts them, since the Parcel holds no field names.
 * Booleans travel as bytes 1 or 0 and the two maps as Serializable. allFilter, allFilterGroups and
 * timestamp are each preceded by a presence byte so that null can be told apart from a value.
 */
package de.mellatec.android.syndication.search;

import android.os.Parcel;

import de.mellatec.android.syndication.search.model.FilterGroup;
import de.mellatec.android.syndication.search.model.FilterKey;
import de.mellatec.android.syndication.search.model.SearchResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class SearchQueryParcelablePlease
{

	public static void readFromParcel(SearchQuery x, Parcel parcel)
	{
		// Only a byte equal to 1 reads as true.
		x.shouldSave       = parcel.readByte()  == 1;
		x.hasBeenExecuted  = parcel.readByte()  == 1;
		x.isCategorySet    = parcel.readByte()  == 1;
		x.isOffline        = parcel.readByte()  == 1;
		x.isCategoryQuery  = parcel.readByte()  == 1;
		x.currentPage      = parcel.readInt();

		x.params		   = (HashMap<String, String>)parcel.readSerializable();
		x.filter		   = (HashMap<String, String>)parcel.readSerializable();

	    boolean isAllFilterWritten = parcel.readByte() == 1;
	    if(isAllFilterWritten)
	    {
	    	x.allFilter = new ArrayList<de.mellatec.android.syndication.search.model.FilterKey>();
	    	parcel.readList(x.allFilter, FilterKey.class.getClassLoader());
	    }
	    else
	    {
	    	// A list written as absent comes back null, replacing the empty list the target's
	    	// constructor made.
	    	x.allFilter = null;
	    }

	    boolean isAllFilterGroupsWritten = parcel.readByte() == 1;
	    if(isAllFilterGroupsWritten)
	    {
	    	x.allFilterGroups = new ArrayList<de.mellatec.android.syndication.search.model.FilterGroup>();
	    	parcel.readList(x.allFilterGroups, FilterGroup.class.getClassLoader());
	    }
	    else
	    {
	    	x.allFilterGroups = null;
	    }

		x.queryString      = parcel.readString();
		x.name             = parcel.readString();
		x.type			   = parcel.readInt();

		boolean isTimestampWritten = parcel.readByte() == 1;
		if(isTimestampWritten)
		{
			// The Date travels as its millisecond time, so it comes back equal to the written one.
			long timestamp     = parcel.readLong();
			x.timestamp        = new Date(timestamp);
		}
		else
		{
			x.timestamp = null;
		}

		// The selected bounds come before minPrice and maxPrice, mirroring writeToParcel.
		x.selectedMinPrice = parcel.readFloat();
		x.selectedMaxPrice = parcel.readFloat();
		x.minPrice         = parcel.readFloat();
		x.maxPrice         = parcel.readFloat();

		x.sortKey = parcel.readParcelable(FilterKey.class.getClassLoader());
		x.searchResult = parcel.readParcelable(SearchResult.class.getClassLoader());

	}

	public static void writeToParcel(SearchQuery x, Parcel dest, int flags)
	{
		dest.writeByte((byte) (x.shouldSave ? 1 : 0));
		dest.writeByte((byte) (x.hasBeenExecuted ? 1 : 0));
		dest.writeByte((byte) (x.isCategorySet ? 1 : 0));
		dest.writeByte((byte) (x.isOffline ? 1 : 0));
		dest.writeByte((byte) (x.isCategoryQuery ? 1 : 0));
		dest.writeInt(x.currentPage);
		dest.writeSerializable(x.params);
		dest.writeSerializable(x.filter);
		// Presence byte first, then the list only when it is not null; readFromParcel checks the
		// byte before reading a list.
		dest.writeByte((byte)(x.allFilter != null ? 1 : 0));
		if(x.allFilter != null)
		{
			dest.writeList(x.allFilter);
		}

		dest.writeByte((byte)(x.allFilterGroups != null ? 1 : 0));
		if(x.allFilterGroups != null)
		{
			dest.writeList(x.allFilterGroups);
		}
		dest.writeString(x.queryString);
		dest.writeString(x.name);
		dest.writeInt(x.type);
		// 0 marks a null timestamp; 1 is followed by a long of milliseconds.
		dest.writeByte((byte)(x.timestamp == null ? 0 : 1));
		if(x.timestamp != null)
		{
			dest.writeLong(x.timestamp.getTime());
		}
		dest.writeFloat(x.selectedMinPrice);
		dest.writeFloat(x.selectedMaxPrice);
		dest.writeFloat(x.minPrice);
		dest.writeFloat(x.maxPrice);
		dest.writeParcelable(x.sortKey, flags);
		dest.writeParcelable(x.searchResult, flags);
	}
}
