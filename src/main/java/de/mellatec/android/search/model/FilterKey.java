package de.mellatec.android.search.model;

import java.io.Serializable;
import java.util.ArrayList;
import de.mellatec.android.syndication.search.model.FilterValue;

/**
 * A filter key, usually a question like: What kind of printer do you want?
 * Possible filter values are laser printer, inkjet printer, ...
 */
public class FilterKey implements Cloneable, Serializable {
    /**
     * Kept fixed so serialized instances stay readable; change it when the fields change in an
     * incompatible way.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Possible value of display_type, presenting the filter values as a list.
     */
    public static final String DISPLAY_TYPE_LIST  = "multilist";

    /**
     * Possible value of display_type; the bounds the user picks are kept in
     * numeric_sort_key_selected_min and numeric_sort_key_selected_max.
     */
    public static final String DISPLAY_TYPE_RANGE = "rangeslider";

    /**
     * Possible value of display_type, named "rangedropdown".
     */
    public static final String DISPLAY_TYPE_RANGE_DROPDOWN = "rangedropdown";

    /** The maximum length of the filter list, shown in one line. */
    private static final int MAX_FILTERVALUELIST_LENGTH = 80;

    /**
     * The sorting by name when presented to the user.
     */
    public static final String SORTING_NAME = "name_asc";

    /**
     * The sorting by numeric values when presented to the user.
     */
    public static final String SORTING_NUMERIC = "numeric_asc";

    /** The question for the user in selecting a filter option. */
    public String name;

    /**
     * The id of the filter key.
     */
    public String id;

    /**
     * The display group of the filter key.
     */
    public String display_group;

    /**
     * The sorting of the filter values, e.g. {@link #SORTING_NAME} or
     * {@link #SORTING_NUMERIC}.
     */
    public String display_sorting;

    /**
     * The UI type to present the filter value list to the user, e.g.
     * {@link #DISPLAY_TYPE_LIST} or {@link #DISPLAY_TYPE_RANGE}.
     */
    public String display_type;

    /**
     * The relevance of this filter key.
     */
    public float relevance;

    /**
     * The possible filter values.
     */
    public ArrayList<FilterValue> values = new ArrayList<FilterValue>();

    /** True, if this filter key is currently selected by the user. */
    public boolean selected;

    /**
     * True, if this filter key has a valid prefix.
     */
    public boolean hasFilterPrefix = true;    
    
    /**
     * Contains the maximum value for {@link #DISPLAY_TYPE_RANGE} that is selected by user.
     */
    public float numeric_sort_key_selected_max;
    
    /**
     * Contains the minimum value for {@link #DISPLAY_TYPE_RANGE} that is selected by user.
     */
    public float numeric_sort_key_selected_min;

    /**
     * The text for presentation in the filter list view and the filter view.
     */
    private StringBuffer filterValueListString = new StringBuffer();

}
