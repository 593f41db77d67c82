// A plain stand-in for ObjectBox's Java API (io.objectbox:objectbox-java), built only where ObjectBox's
// native library is not served (Linux Arm64, or -Dobjectbox.standin); see README.md.
package io.objectbox;

import io.objectbox.relation.ToMany;
import java.io.Closeable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Writes entities of one class. The entity's own subclass hands its values to the collect calls
 * as (property id, value) pairs; id 0 skips a slot (a null value is stored as absent). The first
 * flag starts an entity, the complete flag ends it under the key given then (0: a new id), which is returned.
 */
public abstract class Cursor<T> implements Closeable {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 2;
    private static final Map<Long, Cursor<?>> OPEN = new ConcurrentHashMap<>();
    private static final AtomicLong HANDLES = new AtomicLong();

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;
    private Map<Integer, Object> row;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
        OPEN.put(cursor, this);
    }

    static long newHandle() {
        return HANDLES.incrementAndGet();
    }

    protected abstract long getId(T entity);

    public abstract long put(T entity);

    /**
     * Here close only forgets the handle in OPEN, whereas objectbox-java's close frees the native
     * cursor.
     */
    @Override
    public void close() {
        OPEN.remove(cursor);
    }

    protected <TARGET> Cursor<TARGET> getRelationTargetCursor(Class<TARGET> targetClass) {
        return boxStoreForEntities.cursor(boxStoreForEntities.info(targetClass));
    }

    /** After the entity is put: a ToMany's changes are written (see ToMany.internalApplyToDb). */
    protected <TARGET> void checkApplyToManyToDb(List<TARGET> toMany, Class<TARGET> targetClass) {
        if (toMany instanceof ToMany) {
            Cursor<TARGET> targetCursor = getRelationTargetCursor(targetClass);
            try {
                ((ToMany<TARGET>) toMany).internalApplyToDb(boxStoreForEntities, targetCursor);
            } finally {
                targetCursor.close();
            }
        }
    }

    /**
     * Unlike objectbox-java, whose collect calls are native and write into the database, this stub
     * gathers the pairs into a Java map. It hands the finished row to BoxStore.write only when the
     * complete flag comes. A call after a completed entity starts a fresh row even without the
     * first flag.
     */
    private long collect(long key, int flags, Object... idsAndValues) {
        if ((flags & PUT_FLAG_FIRST) != 0 || row == null) {
            row = new HashMap<>();
        }
        for (int i = 0; i < idsAndValues.length; i += 2) {
            int id = (Integer) idsAndValues[i];
            if (id != 0) {
                row.put(id, idsAndValues[i + 1]);
            }
        }
        if ((flags & PUT_FLAG_COMPLETE) == 0) {
            return 0;
        }
        Map<Integer, Object> complete = row;
        row = null;
        return boxStoreForEntities.write(entityInfo, key, complete);
    }

    protected static long collect400000(long cursor, long keyIfComplete, int flags, int idStr1, String valueStr1,
            int idStr2, String valueStr2, int idStr3, String valueStr3, int idStr4, String valueStr4) {
        return OPEN.get(cursor).collect(keyIfComplete, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3,
                idStr4, valueStr4);
    }

    protected static long collect313311(long cursor, long keyIfComplete, int flags, int idStr1, String valueStr1,
            int idStr2, String valueStr2, int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
            int idLong1, long valueLong1, int idLong2, long valueLong2, int idLong3, long valueLong3,
            int idInt1, int valueInt1, int idInt2, int valueInt2, int idInt3, int valueInt3,
            int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        return OPEN.get(cursor).collect(keyIfComplete, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3,
                idBA1, valueBA1, idLong1, valueLong1, idLong2, valueLong2, idLong3, valueLong3, idInt1, valueInt1,
                idInt2, valueInt2, idInt3, valueInt3, idFloat1, valueFloat1, idDouble1, valueDouble1);
    }

    protected static long collect002033(long cursor, long keyIfComplete, int flags, int idLong1, long valueLong1,
            int idLong2, long valueLong2, int idFloat1, float valueFloat1, int idFloat2, float valueFloat2,
            int idFloat3, float valueFloat3, int idDouble1, double valueDouble1, int idDouble2, double valueDouble2,
            int idDouble3, double valueDouble3) {
        return OPEN.get(cursor).collect(keyIfComplete, flags, idLong1, valueLong1, idLong2, valueLong2, idFloat1,
                valueFloat1, idFloat2, valueFloat2, idFloat3, valueFloat3, idDouble1, valueDouble1, idDouble2,
                valueDouble2, idDouble3, valueDouble3);
    }

    protected static long collect004000(long cursor, long keyIfComplete, int flags, int idLong1, long valueLong1,
            int idLong2, long valueLong2, int idLong3, long valueLong3, int idLong4, long valueLong4) {
        return OPEN.get(cursor).collect(keyIfComplete, flags, idLong1, valueLong1, idLong2, valueLong2, idLong3,
                valueLong3, idLong4, valueLong4);
    }
}
