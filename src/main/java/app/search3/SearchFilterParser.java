/*
 * Turns a comma-separated filter string into an insertion-ordered map from "filter:f_<id>" keys to
 * normalized values. Each entry is split on '_', and its second and third parts become the id and
 * the value. Values containing '|' become sorted integer lists, values containing 'x' become
 * sorted float ranges, and all other values pass through unchanged. Null or empty input returns an
 * empty map.
 */
package app.search3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public abstract class SearchFilterParser {

    public static final Map<String, String> parseFilters(String metaData) {
        // Null or empty input skips all parsing and falls through to the immutable empty map
        // below.
        if (metaData != null && metaData.length() != 0) {
            List<String> entries = StringsKt.split(metaData, new String[]{","}, false, 0);
            // Sizes the map from the entry count, with a minimum of 16. A repeated id keeps its
            // first position but takes the last value.
            int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10)), 16);
            Map<String, String> filters = new LinkedHashMap<>(capacity);
            for (String entry : entries) {
                // entry parts are separated by '_': the second is the filter id, the third its value
                List<String> parts = StringsKt.split(entry, new String[]{"_"}, false, 0);
                // An entry with fewer than three '_' parts throws IndexOutOfBoundsException, and
                // parts after the third are ignored. Example: "a_7_3|1|2" gives id 7 and value
                // "3|1|2".
                String filterId = parts.get(1);
                String filterValue = parts.get(2);
                // '|' is tested before 'x', so a value that holds both is treated as a list, and
                // its 'x' parts make Long.parseLong throw NumberFormatException.
                if (StringsKt.contains(filterValue, '|', false)) {
                    // '|'-separated numbers become a sorted, comma-separated list
                    List<String> values = StringsKt.split(filterValue, new String[]{"|"}, false, 0);
                    Collection<Long> numbers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
                    for (String value : values) {
                        numbers.add(Long.parseLong(value));
                    }
                    // Example: "3|1|2" becomes "1,2,3". A limit of -1 means the list is never
                    // truncated.
                    filterValue = CollectionsKt.joinToString(CollectionsKt.sorted(numbers), ",", "", "", -1, "...", null);
                } else if (StringsKt.contains(filterValue, 'x', false)) {
                    // 'x'-separated numbers become a sorted "min..max" range
                    List<String> values = StringsKt.split(filterValue, new String[]{"x"}, false, 0);
                    Collection<Float> bounds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
                    for (String value : values) {
                        bounds.add(Float.parseFloat(value));
                    }
                    // Example: "50x10" becomes "10.0..50.0", because each float is printed with
                    // its decimal part.
                    filterValue = CollectionsKt.joinToString(CollectionsKt.sorted(bounds), "..", "", "", -1, "...", null);
                }
                // Example: entry "a_7_3|1|2" ends up as key "filter:f_7" with value "1,2,3".
                Pair<String, String> filter = TuplesKt.to("filter:f_" + filterId, filterValue);
                filters.put(filter.getFirst(), filter.getSecond());
            }
            return filters;
        }
        return MapsKt.emptyMap();
    }
}
