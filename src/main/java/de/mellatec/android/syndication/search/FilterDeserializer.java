/*
 * Builds one FilterKey from the named entries of its input, matching names without regard to case
 * and ignoring names it does not know. Scalar entries set fields directly. The values entry is
 * converted item by item into FilterValue objects appended to key.values, and meanwhile the
 * smallest and largest positive numeric_sort_key among selected values are kept on the key.
 */
package de.mellatec.android.syndication.search;

import de.mellatec.android.syndication.search.model.FilterKey;
import de.mellatec.android.syndication.search.model.FilterValue;

import i.b.b.f;
import i.b.b.j_2;
import i.b.b.k_2;
import i.b.b.l_2;
import i.b.b.o;
import i.b.b.p;

import java.lang.reflect.Type;
import java.util.Map;

public class FilterDeserializer implements k_2<FilterKey>
{

	@Override
	public FilterKey deserialize(l_2 json, Type typeOfT, j_2 context) throws p
	{
		o object = json.p();
		f gson = new f();
		FilterKey key = new FilterKey();
		for(Map.Entry<String, l_2> entry : object.y())
		{
			String entryKey = entry.getKey();
			l_2 value = entry.getValue();
			// Entries whose value returns true from t() are skipped before any name is compared,
			// so none of them changes the key.
			if(value.t())
			{
				continue;
			}
			if(entryKey.equalsIgnoreCase("values"))
			{
				// Two shapes of values are read: the items from m() when s() is true, or, when u()
				// is true, the values of the entries of p() with their names dropped; any other
				// shape adds nothing.
				if(entry.getValue().s())
				{
					for(l_2 current : entry.getValue().m())
					{
						FilterValue filter = gson.f(current, FilterValue.class);
						key.values.add(filter);
						if(filter.selected)
						{
							float numValue = filter.numeric_sort_key;
							if(numValue > 0)
							{
								// Zero stands for not yet set, and only positive keys count. For
								// selected keys 3, 7, 5: 3 sets both bounds, 7 raises max to 7,
								// and 5 changes neither, leaving 3 and 7.
								if(key.numeric_sort_key_selected_min == 0 || numValue < key.numeric_sort_key_selected_min)
									key.numeric_sort_key_selected_min = numValue;
								if(key.numeric_sort_key_selected_max == 0 || numValue > key.numeric_sort_key_selected_max)
									key.numeric_sort_key_selected_max = numValue;
							}
						}
					}
				}
				else if(entry.getValue().u())
				{
					o valueO = entry.getValue().p();
					for(Map.Entry<String, l_2> entryValue : valueO.y())
					{
						FilterValue filter = gson.f(entryValue.getValue(), FilterValue.class);
						key.values.add(filter);

						if(filter.selected)
						{
							float numValue = filter.numeric_sort_key;
							if(numValue > 0)
							{
								if(key.numeric_sort_key_selected_min == 0 || numValue < key.numeric_sort_key_selected_min)
									key.numeric_sort_key_selected_min = numValue;
								if(key.numeric_sort_key_selected_max == 0 || numValue > key.numeric_sort_key_selected_max)
									key.numeric_sort_key_selected_max = numValue;
							}
						}
					}
				}
			}
			else if(entryKey.equalsIgnoreCase("selected"))
				key.selected = entry.getValue().g(); // Boolean
			else if(entryKey.equalsIgnoreCase("name"))
				key.name = entry.getValue().r(); // String
			else if(entryKey.equalsIgnoreCase("id"))
				key.id = entry.getValue().r(); // String
			else if(entryKey.equalsIgnoreCase("display_group"))
				key.display_group = entry.getValue().r(); // String
			else if(entryKey.equalsIgnoreCase("display_type"))
				key.display_type = entry.getValue().r(); // String
			else if(entryKey.equalsIgnoreCase("display_sorting"))
				key.display_sorting = entry.getValue().r(); // String
			else if(entryKey.equalsIgnoreCase("relevance"))
				key.relevance = entry.getValue().j();
		}
		return key;
	}

}
