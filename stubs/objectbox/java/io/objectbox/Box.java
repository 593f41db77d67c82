// A plain stand-in for ObjectBox's Java API (io.objectbox:objectbox-java), built only where ObjectBox's
// native library is not served (Linux Arm64, or -Dobjectbox.standin); see README.md.
package io.objectbox;

import io.objectbox.query.QueryBuilder;
import io.objectbox.query.QueryCondition;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/** The entities of one class in a store: put through the entity's Cursor, read as new objects. */
public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> entityInfo;
    private final Class<T> entityClass;

    Box(BoxStore store, EntityInfo<T> entityInfo) {
        this.store = store;
        this.entityInfo = entityInfo;
        this.entityClass = entityInfo.getEntityClass();
    }

    public BoxStore getStore() {
        return store;
    }

    public EntityInfo<T> getEntityInfo() {
        return entityInfo;
    }

    /** Puts the entity (a new one gets its id set) and returns its id. */
    public long put(T entity) {
        return store.call(() -> {
            Cursor<T> cursor = store.cursor(entityInfo);
            try {
                return cursor.put(entity);
            } finally {
                cursor.close();
            }
        });
    }

    public void put(Collection<T> entities) {
        if (entities == null || entities.isEmpty()) return; // as objectbox-java: null or empty puts nothing
        store.runInTx(() -> entities.forEach(this::put));
    }

    public T get(long id) {
        Map<Integer, Object> row = store.row(entityClass, id);
        return row == null ? null : store.read(entityInfo, row);
    }

    public List<T> getAll() {
        List<T> all = new ArrayList<>();
        for (Map<Integer, Object> row : store.rows(entityClass).values()) {
            all.add(store.read(entityInfo, row));
        }
        return all;
    }

    public long count() {
        return store.rows(entityClass).size();
    }

    public boolean remove(long id) {
        return store.call(() -> store.delete(entityClass, id));
    }

    public boolean remove(T entity) {
        return remove(entityInfo.getIdGetter().getId(entity));
    }

    public void remove(Collection<T> entities) {
        store.runInTx(() -> entities.forEach(this::remove));
    }

    public void removeByIds(Collection<Long> ids) {
        store.runInTx(() -> ids.forEach(this::remove));
    }

    public void removeAll() {
        store.runInTx(() -> store.rows(entityClass).keySet().forEach(this::remove));
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this, null);
    }

    public QueryBuilder<T> query(QueryCondition<T> condition) {
        return new QueryBuilder<>(this, condition);
    }
}
