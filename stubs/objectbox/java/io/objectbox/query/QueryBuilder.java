// A plain stand-in for ObjectBox's Java API (io.objectbox:objectbox-java), built only where ObjectBox's
// native library is not served (Linux Arm64, or -Dobjectbox.standin); see README.md.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.relation.RelationInfo;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Collects the conditions (all must hold), the orders, a filter and links to related entities of
 * a query. The conditions are checked against the stored values: numbers (booleans as 1 or 0),
 * strings, or none for null.
 */
public class QueryBuilder<T> {
    public enum StringOrder { CASE_INSENSITIVE, CASE_SENSITIVE }

    /** One condition on one property: '=' equal, 'i' one of, 'n' null, 'N' not null. */
    public static final class Condition<T> implements PropertyQueryCondition<T> {
        final Property<?> property;
        final char op;
        Object value;
        final boolean caseSensitive;

        public Condition(Property<?> property, char op, Object value, boolean caseSensitive) {
            this.property = property;
            this.op = op;
            this.value = value;
            this.caseSensitive = caseSensitive;
        }

        boolean holds(Object stored) {
            switch (op) {
                case 'n':
                    return stored == null;
                case 'N':
                    return stored != null;
                case 'i':
                    return stored instanceof Number
                            && Arrays.stream((long[]) value).anyMatch(v -> v == ((Number) stored).longValue());
                default:
                    if (value instanceof String) {
                        return stored instanceof String && (caseSensitive ? value.equals(stored)
                                : ((String) value).equalsIgnoreCase((String) stored));
                    }
                    return stored instanceof Number && ((Number) stored).longValue() == (Long) value;
            }
        }
    }

    final Box<T> box;
    final List<Condition<?>> conditions = new ArrayList<>();
    final List<Object[]> links = new ArrayList<>();
    Comparator<Map<Integer, Object>> order;
    QueryFilter<T> filter;

    public QueryBuilder(Box<T> box, QueryCondition<T> condition) {
        this.box = box;
        if (condition != null) {
            conditions.add((Condition<?>) condition);
        }
    }

    private QueryBuilder<T> add(Property<T> property, char op, Object value, boolean caseSensitive) {
        conditions.add(new Condition<T>(property, op, value, caseSensitive));
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        return add(property, '=', value, false);
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        return add(property, '=', value ? 1L : 0L, false);
    }

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder order) {
        return add(property, '=', value, order == StringOrder.CASE_SENSITIVE);
    }

    public QueryBuilder<T> in(Property<T> property, long[] values) {
        return add(property, 'i', values, false);
    }

    public QueryBuilder<T> isNull(Property<T> property) {
        return add(property, 'n', null, false);
    }

    public QueryBuilder<T> notNull(Property<T> property) {
        return add(property, 'N', null, false);
    }

    /** Ascending; nulls first; strings ignoring case. Later orders break ties of earlier ones. */
    public QueryBuilder<T> order(Property<T> property) {
        return order(property, Comparator.nullsFirst(QueryBuilder::compare));
    }

    public QueryBuilder<T> orderDesc(Property<T> property) {
        return order(property, Comparator.nullsFirst(QueryBuilder::compare).reversed());
    }

    private QueryBuilder<T> order(Property<T> property, Comparator<Object> values) {
        Comparator<Map<Integer, Object>> next = Comparator.comparing(row -> row.get(property.id), values);
        order = order == null ? next : order.thenComparing(next);
        return this;
    }

    private static int compare(Object a, Object b) {
        if (a instanceof String) {
            return ((String) a).compareToIgnoreCase((String) b);
        }
        if (a instanceof Float || a instanceof Double || b instanceof Float || b instanceof Double) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
    }

    public QueryBuilder<T> filter(QueryFilter<T> filter) {
        // A second call replaces the filter here, while ObjectBox's QueryBuilder throws
        // IllegalStateException once a filter is already set.
        this.filter = filter;
        return this;
    }

    /** Conditions on the target of a to-one relation: the source matches when its target does. */
    public <TARGET> QueryBuilder<TARGET> link(RelationInfo<?, TARGET> relation) {
        // Only a to-one link is followed here, by the source's targetIdProperty when rows are
        // matched, while ObjectBox's link also takes to-many relations and backlinks.
        QueryBuilder<TARGET> target = new QueryBuilder<>(box.getStore().boxFor(relation.targetInfo.getEntityClass()), null);
        links.add(new Object[] {relation, target});
        return target;
    }

    boolean matches(Map<Integer, Object> row) {
        for (Condition<?> condition : conditions) {
            if (!condition.holds(row.get(condition.property.id))) {
                return false;
            }
        }
        for (Object[] link : links) {
            RelationInfo<?, ?> relation = (RelationInfo<?, ?>) link[0];
            QueryBuilder<?> target = (QueryBuilder<?>) link[1];
            Object targetId = row.get(relation.targetIdProperty.id);
            Map<Integer, Object> targetRow = targetId == null ? null
                    : box.getStore().row(relation.targetInfo.getEntityClass(), ((Number) targetId).longValue());
            if (targetRow == null || !target.matches(targetRow)) {
                return false;
            }
        }
        return true;
    }

    public Query<T> build() {
        // The builder stays open and the Query reads its condition and link lists, so conditions
        // added after build() change the built query; ObjectBox's build() closes the builder, and
        // its methods throw IllegalStateException afterwards.
        return new Query<>(this);
    }
}
