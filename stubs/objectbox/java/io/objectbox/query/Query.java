// A plain stand-in for ObjectBox's Java API (io.objectbox:objectbox-java), built only where ObjectBox's
// native library is not served (Linux Arm64, or -Dobjectbox.standin); see README.md.
package io.objectbox.query;

import io.objectbox.Property;
import io.objectbox.reactive.SubscriptionBuilder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A built query: finds the entities whose stored values meet the conditions, in the order asked
 * (else by id), then keeps those the filter keeps. Parameters change a condition's value.
 */
public class Query<T> {
    private final QueryBuilder<T> builder;

    Query(QueryBuilder<T> builder) {
        this.builder = builder;
    }

    /** The stored rows that meet the conditions, in the query's order. */
    synchronized List<Map<Integer, Object>> rows() {
        List<Map<Integer, Object>> rows = new ArrayList<>();
        for (Map<Integer, Object> row : builder.box.getStore().rows(builder.box.getEntityInfo().getEntityClass()).values()) {
            if (builder.matches(row)) {
                rows.add(row);
            }
        }
        if (builder.order != null) {
            rows.sort(builder.order);
        }
        return rows;
    }

    public List<T> find() {
        List<T> found = new ArrayList<>();
        for (Map<Integer, Object> row : rows()) {
            T entity = builder.box.getStore().read(builder.box.getEntityInfo(), row);
            if (builder.filter == null || builder.filter.keep(entity)) {
                found.add(entity);
            }
        }
        return found;
    }

    public List<T> find(long offset, long limit) {
        List<T> all = find();
        int from = (int) Math.min(offset, all.size());
        return new ArrayList<>(all.subList(from, limit == 0 ? all.size() : (int) Math.min(all.size(), from + limit)));
    }

    public T findFirst() {
        List<T> found = find();
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        return find().size();
    }

    public PropertyQuery property(Property<T> property) {
        return new PropertyQuery(this, property);
    }

    private synchronized Query<T> set(Property<?> property, Object value) {
        for (QueryBuilder.Condition<?> condition : builder.conditions) {
            if (condition.property == property) {
                condition.value = value;
            }
        }
        return this;
    }

    public Query<T> setParameter(Property<?> property, long value) {
        return set(property, value);
    }

    public Query<T> setParameter(Property<?> property, boolean value) {
        return set(property, value ? 1L : 0L);
    }

    public Query<T> setParameter(Property<?> property, String value) {
        return set(property, value);
    }

    public Query<T> setParameters(Property<?> property, long[] values) {
        return set(property, values);
    }

    /** Delivers find()'s result to observers, again after each change of the entity's box. */
    public SubscriptionBuilder<List<T>> subscribe() {
        return new SubscriptionBuilder<>(builder.box.getStore(), builder.box.getEntityInfo().getEntityClass(), this::find);
    }
}
