/*
 * Saves a RecentSearch by writing its query string and timestamp in one completing collect call
 * keyed by getId(). It then stores the returned key back through setId.
 */
package de.mellatec.android.userdata.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

public final class RecentSearchCursor extends Cursor<RecentSearch> {

    static final class Factory implements CursorFactory {
        @Override
        public Cursor<RecentSearch> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new RecentSearchCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Shared id getter that getId delegates to.
     */
    private static final RecentSearchEntityInfo.RecentSearchIdGetter ID_GETTER = RecentSearchEntityInfo.idGetter;

    private static final int __ID_query = RecentSearchEntityInfo.queryProperty.id;
    private static final int __ID_timestamp = RecentSearchEntityInfo.timestampProperty.id;

    public RecentSearchCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RecentSearchEntityInfo.instance, boxStore);
    }

    @Override
    protected long getId(RecentSearch entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(RecentSearch entity) {
        String query = entity.getQuery();
        int queryIndex = query != null ? __ID_query : 0;
        // A null query gives index 0, leaving that column empty. timestamp is always written in
        // the first long slot, and every other slot is unused. A key of 0 makes the store assign a
        // new id.
        long insertedId = collect313311(this.cursor, entity.getId(), 3, queryIndex, query, 0,
                null, 0, null, 0, null,
                __ID_timestamp, entity.getTimestamp(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Keeps the entity's id in step with its stored key.
        entity.setId(insertedId);
        return insertedId;
    }
}
