// A plain stand-in for ObjectBox's Java API (io.objectbox:objectbox-java), built only where ObjectBox's
// native library is not served (Linux Arm64, or -Dobjectbox.standin); see README.md.
package io.objectbox.query;

import io.objectbox.Property;
import java.util.Map;

/** One property's values over a query's result. */
public class PropertyQuery {
    private final Query<?> query;
    private final Property<?> property;

    PropertyQuery(Query<?> query, Property<?> property) {
        this.query = query;
        this.property = property;
    }

    /** The largest non-null value, or Long.MIN_VALUE when there is none. */
    public long max() {
        long max = Long.MIN_VALUE;
        for (Map<Integer, Object> row : query.rows()) {
            Object value = row.get(property.id);
            if (value != null) {
                max = Math.max(max, ((Number) value).longValue());
            }
        }
        return max;
    }
}
