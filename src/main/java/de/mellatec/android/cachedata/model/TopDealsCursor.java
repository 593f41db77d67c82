/*
 * Writes TopDeals rows into an ObjectBox store. All its values fit in one native call, so put uses
 * flag 3, which both starts and completes the put. After that call it stores the returned id on
 * the entity, links the entity to the store, and applies the hits to-many relation to
 * TopDealProduct.
 */
package de.mellatec.android.cachedata.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class TopDealsCursor extends Cursor<TopDeals> {
    private static final TopDealsEntityInfo.TopDealsIdGetter idGetter = TopDealsEntityInfo.idGetter;

    /**
     * Property ids are taken from TopDealsEntityInfo so that put pairs each value with the id the
     * schema defines.
     */
    private static final int orderId = TopDealsEntityInfo.orderProperty.id;
    private static final int createdId = TopDealsEntityInfo.createdProperty.id;
    private static final int updatedId = TopDealsEntityInfo.updatedProperty.id;
    private static final int totalHitsId = TopDealsEntityInfo.totalHitsProperty.id;
    private static final int totalDealsApproximateCountId = TopDealsEntityInfo.totalDealsApproximateCountProperty.id;

    public TopDealsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TopDealsEntityInfo.instance, boxStore);
    }

    @Override
    public long getId(TopDeals entity) {
        return idGetter.getId(entity);
    }

    private void attachBoxStore(TopDeals entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Override
    public long put(TopDeals entity) {
        String totalDealsApproximateCount = entity.getTotalDealsApproximateCount();
        // A null value maps to id 0, which tells the native call to skip that property. order and
        // totalHits follow the same pattern.
        int __id1 = totalDealsApproximateCount != null ? totalDealsApproximateCountId : 0;
        Integer order = entity.getOrder();
        int __id2 = order != null ? orderId : 0;
        Integer totalHits = entity.getTotalHits();
        int __id3 = totalHits != null ? totalHitsId : 0;
        // order sits in a long slot here, so a present value is widened from int. created and
        // updated are always sent.
        long id = Cursor.collect313311(this.cursor, entity.getId(), 3, __id1, totalDealsApproximateCount, 0, (String) null, 0, (String) null, 0, null, createdId, entity.getCreated(), updatedId, entity.getUpdated(), __id2, __id2 != 0 ? order.intValue() : 0L, __id3, __id3 != 0 ? totalHits.intValue() : 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        entity.setId(id);
        attachBoxStore(entity);
        // Applied after setId so the hits relation is stored against this row's id.
        checkApplyToManyToDb(entity.getHits(), TopDealProduct.class);
        return id;
    }

    static final class TopDealsCursorFactory implements io.objectbox.internal.CursorFactory {
        @Override
        public Cursor createCursor(Transaction transaction, long cursor, BoxStore boxStore) {
            return new TopDealsCursor(transaction, cursor, boxStore);
        }
    }
}
