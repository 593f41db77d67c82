/*
 * One search filter from the server, with its values and display hints, plus a cached one-line
 * summary of those values. initFilterValuesString builds the summary as a price range for
 * two-valued price keys and as first-to-last for range keys. For other keys it is a comma list of
 * names, limited to selected values when the key is selected. getFilterValuesString builds the
 * summary lazily, and it is capped at 80 characters. FilterKeyParcelablePlease parcels every
 * field, the transient ones included.
 */
package de.mellatec.android.syndication.search.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import de.mellatec.android.syndication.search.SearchQuery;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class FilterKey implements Comparable<FilterKey>, Parcelable {

    /**
     * initFilterValuesString compares display_type ignoring case against the same literals as the
     * range and range-dropdown constants.
     */
    public static final String DISPLAY_TYPE_RANGE = "rangeslider";
    public static final String DISPLAY_TYPE_LIST = "multilist";
    public static final String DISPLAY_TYPE_RANGE_DROPDOWN = "rangedropdown";

    public static final String SORTING_NAME = "name_asc";
    public static final String SORTING_NUMERIC = "numeric_asc";

    @Expose
    public String id;

    @Expose
    public String name;

    @Expose
    public boolean selected;

    @Expose
    public ArrayList<FilterValue> values = new ArrayList<FilterValue>();

    @Expose
    public float relevance;

    @Expose
    public String higher_is_better;

    @Expose
    public String display_group;

    @Expose
    public String display_sorting;

    @Expose
    public String display_type;

    public transient boolean hasFilterPrefix = true;

    /**
     * Empty means not built yet. A key whose summary comes out empty, such as one with no values,
     * is rebuilt on every getFilterValuesString call.
     */
    private transient StringBuffer filterValueListString = new StringBuffer();

    public transient float numeric_sort_key_selected_min, numeric_sort_key_selected_max;

    /**
     * Starts from a fresh buffer, so calling this again replaces the previous summary instead of
     * appending to it.
     */
    public void initFilterValuesString(Context context, SearchQuery query) {
        filterValueListString = new StringBuffer();
        // The id is matched ignoring case, and exactly two values are required, taken as minimum
        // and maximum.
        if (id.equalsIgnoreCase("price") && values.size() == 2) {
            if (selected) {
                // A selected price key shows the query's chosen bounds; for example, 10.5 and 99
                // give "10,50 € - 99,00 €".
                String priceMinString = SearchHit.convertFloatToGermanCurrencyString(query.selectedMinPrice);
                String priceMaxString = SearchHit.convertFloatToGermanCurrencyString(query.selectedMaxPrice);
                filterValueListString.append(priceMinString).append(" - ").append(priceMaxString);
            } else {
                // An unselected price key parses the value names as floats; a name that is not a
                // number is shown unchanged.
                String priceMinString = SearchHit.convertFloatStringToGermanCurrencyString(values.get(0).name);
                String priceMaxString = SearchHit.convertFloatStringToGermanCurrencyString(values.get(1).name);
                filterValueListString.append(priceMinString).append(" - ").append(priceMaxString);
            }
        } else if (values.size() > 0 && display_type != null && (display_type.equalsIgnoreCase("rangeslider") || display_type.equalsIgnoreCase("rangedropdown"))) {
            /*
             * Filter für Spannewerte: "display_type":"rangeslider" rangedropdown
             */
            filterValueListString.append(getStringForRangeKey(selected));
        } else if (values.size() > 0) {
            if (selected) {
                filterValueListString.append(getSelectedValues());
            } else {
                filterValueListString.append(getAllValues());
            }
        }

        if (!TextUtils.isEmpty(filterValueListString.toString())) {
            // The text is cut to the first 80 characters, with no ellipsis added.
            if (filterValueListString.length() > MAX_FILTERVALUELIST_LENGTH) {
                filterValueListString = new StringBuffer(filterValueListString.substring(0, MAX_FILTERVALUELIST_LENGTH));
            }
        }
    }

    /**
     * Defaults to the first and last value. When asked for selected values only, it scans forward
     * for the first selected value and backward for the last one, keeping the ends if none are
     * selected. Example: values 1, 2, 3, 4 with 2 and 3 selected give "2 - 3". A single selected
     * value gives just its name, because min and max are then the same object.
     */
    private String getStringForRangeKey(boolean useOnlySelectedValues) {
        FilterValue minValue = values.get(0);
        FilterValue maxValue = values.get(values.size() - 1);
        if (useOnlySelectedValues) {
            for (FilterValue eachFilterValue : values) {
                if (eachFilterValue.selected) {
                    minValue = eachFilterValue;
                    break;
                }
            }
            for (int v = values.size() - 1; v >= 0; v--) {
                FilterValue eachFilterValue = values.get(v);
                if (eachFilterValue.selected) {
                    maxValue = eachFilterValue;
                    break;
                }
            }
        }
        // FilterValue does not override equals, so this is an identity check on the two picked
        // values.
        if (minValue.equals(maxValue)) {
            return minValue.name;
        } else {
            StringBuffer filterValueHeadline = new StringBuffer();
            filterValueHeadline.append(minValue.name).append(" ");
            filterValueHeadline.append("-").append(" ");
            filterValueHeadline.append(maxValue.name);
            return filterValueHeadline.toString();
        }
    }

    private static final int MAX_FILTERVALUELIST_LENGTH = 80;

    public String getFilterValuesString(Context context, SearchQuery query) {
        if (TextUtils.isEmpty(filterValueListString)) {
            initFilterValuesString(context, query);
        }
        return filterValueListString.toString();
    }

    public String getSelectedValues() {
        return getValues(", ", true);
    }

    public String getAllValues() {
        return getValues(", ", false);
    }

    /**
     * Joins the ids of selected values, then trims and cuts at the last occurrence of the trimmed
     * separator to drop the trailing one. Example: ids a and b with ", " give "a, b, ", then "a,
     * b,", then "a, b". With no selected values the result is "".
     */
    public String getSelectedValueIDs(String separatorStr) {
        StringBuffer values1 = new StringBuffer();
        for (FilterValue filterValue : values) {
            if (filterValue.selected) {
                values1.append(filterValue.id).append(separatorStr);
            }
        }
        String valuesString = values1.toString().trim();
        int lastEmptyChar = valuesString.lastIndexOf(separatorStr.trim());
        if (lastEmptyChar != -1) {
            valuesString = valuesString.substring(0, lastEmptyChar);
        }
        return valuesString;
    }

    /**
     * Works like getSelectedValueIDs but on names. When useSelectedValues is false, every value is
     * included whatever its selected flag.
     */
    public String getValues(String separatorStr, boolean useSelectedValues) {
        StringBuffer values1 = new StringBuffer();
        for (FilterValue eachFilterValue : values) {
            if (!useSelectedValues || eachFilterValue.selected) {
                values1.append(eachFilterValue.name).append(separatorStr);
            }
        }
        String valuesString = values1.toString().trim();
        int lastEmptyChar = valuesString.lastIndexOf(separatorStr.trim());
        if (lastEmptyChar != -1) {
            valuesString = valuesString.substring(0, lastEmptyChar);
        }
        return valuesString;
    }

    public static final Parcelable.Creator<FilterKey> CREATOR = new Parcelable.Creator<FilterKey>() {
        @Override
        public FilterKey createFromParcel(Parcel source) {
            FilterKey target = new FilterKey();
            FilterKeyParcelablePlease.readFromParcel(target, source);
            return target;
        }

        @Override
        public FilterKey[] newArray(int size) {
            return new FilterKey[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        FilterKeyParcelablePlease.writeToParcel(this, dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int compareTo(FilterKey another) {
        // Sorts ascending by name ignoring case, the same way FilterGroup does.
        return -another.name.compareToIgnoreCase(name);
    }

}
