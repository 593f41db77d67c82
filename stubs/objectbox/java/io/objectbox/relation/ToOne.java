// A plain stand-in for ObjectBox's Java API (io.objectbox:objectbox-java), built only where ObjectBox's
// native library is not served (Linux Arm64, or -Dobjectbox.standin); see README.md.
package io.objectbox.relation;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;

/**
 * A to-one relation: the target's id (stored in the source's targetIdProperty when the source is
 * put) and the target, read from the source's store when asked for.
 */
public class ToOne<TARGET> implements java.io.Serializable {
    private final Object entity;
    /** Read by the stand-in's BoxStore to give the to-one its stored target id. */
    public final RelationInfo<Object, TARGET> relationInfo;
    private TARGET target;
    private long targetId;

    @SuppressWarnings("unchecked")
    public ToOne(Object sourceEntity, RelationInfo<?, TARGET> relationInfo) {
        this.entity = sourceEntity;
        this.relationInfo = (RelationInfo<Object, TARGET>) relationInfo;
    }

    private long idOf(TARGET object) {
        return relationInfo.targetInfo.getIdGetter().getId(object);
    }

    public TARGET getTarget() {
        if (target != null && (targetId == 0 || idOf(target) == targetId)) {
            return target;
        }
        BoxStore store = targetId == 0 ? null : BoxStore.storeOf(entity);
        target = store == null ? null : store.boxFor(relationInfo.targetInfo.getEntityClass()).get(targetId);
        return target;
    }

    public void setTarget(TARGET target) {
        this.target = target;
        this.targetId = target == null ? 0 : idOf(target);
    }

    public long getTargetId() {
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
        if (target != null && idOf(target) != targetId) {
            target = null;
        }
    }

    /** A target set that has no id yet is put before the source. */
    public boolean internalRequiresPutTarget() {
        return target != null && targetId == 0;
    }

    public void internalPutTarget(Cursor<TARGET> targetCursor) {
        targetId = targetCursor.put(target);
    }
}
