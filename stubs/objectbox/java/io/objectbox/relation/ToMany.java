// A plain stand-in for ObjectBox's Java API (io.objectbox:objectbox-java), built only where ObjectBox's
// native library is not served (Linux Arm64, or -Dobjectbox.standin); see README.md.
package io.objectbox.relation;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.internal.IdGetter;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A to-many relation as a list: read from the source's store on first use, and changed in memory
 * until the source is put again, when its Cursor writes the changes (internalApplyToDb).
 */
public class ToMany<TARGET> extends AbstractList<TARGET> implements java.io.Serializable {
    private final Object entity;
    private final RelationInfo<Object, TARGET> relationInfo;
    private List<TARGET> entities;
    private final List<TARGET> added = new ArrayList<>();
    private final List<TARGET> removed = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public ToMany(Object sourceEntity, RelationInfo<?, TARGET> relationInfo) {
        this.entity = sourceEntity;
        this.relationInfo = (RelationInfo<Object, TARGET>) relationInfo;
    }

    private synchronized List<TARGET> entities() {
        if (entities == null) {
            entities = new ArrayList<>();
            BoxStore store = BoxStore.storeOf(entity);
            long sourceId = relationInfo.sourceInfo.getIdGetter().getId(entity);
            if (store != null && sourceId != 0) {
                Class<TARGET> targetClass = relationInfo.targetInfo.getEntityClass();
                if (relationInfo.backlinkToOneGetter != null) {
                    // the targets whose to-one points at this source
                    for (Map<Integer, Object> row : store.rows(targetClass).values()) {
                        Object id = row.get(relationInfo.targetIdProperty.id);
                        if (id != null && ((Number) id).longValue() == sourceId) {
                            entities.add(store.read(relationInfo.targetInfo, row));
                        }
                    }
                } else {
                    Box<TARGET> box = store.boxFor(targetClass);
                    for (long id : store.links(relationInfo, sourceId)) {
                        TARGET target = box.get(id);
                        if (target != null) {
                            entities.add(target);
                        }
                    }
                }
            }
        }
        return entities;
    }

    @Override
    public TARGET get(int index) {
        return entities().get(index);
    }

    @Override
    public int size() {
        return entities().size();
    }

    @Override
    public synchronized void add(int index, TARGET target) {
        entities().add(index, target);
        if (!removed.remove(target)) {
            added.add(target);
        }
        modCount++;
    }

    @Override
    public synchronized TARGET remove(int index) {
        TARGET target = entities().remove(index);
        if (!added.remove(target)) {
            removed.add(target);
        }
        modCount++;
        return target;
    }

    /**
     * Writes the changes since the source was read or put: a backlink's added targets get their
     * to-one set to the source, removed ones cleared, and both are put; a stand-alone relation
     * puts its new targets and stores the target ids.
     */
    public synchronized void internalApplyToDb(BoxStore store, Cursor<TARGET> targetCursor) {
        if (added.isEmpty() && removed.isEmpty()) {
            return;
        }
        if (relationInfo.backlinkToOneGetter != null) {
            for (TARGET target : removed) {
                relationInfo.backlinkToOneGetter.getToOne(target).setTarget(null);
                targetCursor.put(target);
            }
            for (TARGET target : added) {
                relationInfo.backlinkToOneGetter.getToOne(target).setTarget(entity);
                targetCursor.put(target);
            }
        } else {
            IdGetter<TARGET> ids = relationInfo.targetInfo.getIdGetter();
            List<Long> targetIds = new ArrayList<>();
            for (TARGET target : entities) {
                targetIds.add(ids.getId(target) != 0 ? ids.getId(target) : targetCursor.put(target));
            }
            store.setLinks(relationInfo, relationInfo.sourceInfo.getIdGetter().getId(entity), targetIds);
        }
        added.clear();
        removed.clear();
    }
}
