/*
 * Stores a PriceAlert in ObjectBox with one collect call that both opens and completes the record
 * (flag 3), keyed by the entity's objectId. put places objectType in the first string slot and
 * created, updated and alertId in the long slots. order and hasTriggered go to int slots, and
 * thresholdPrice to the float slot. Null values are skipped by passing property id 0, and the
 * assigned key is written back to objectId.
 */
package de.mellatec.android.userdata.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

public final class PriceAlertCursor extends Cursor<PriceAlert> {

    static final class Factory implements CursorFactory {
        @Override
        public Cursor<PriceAlert> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PriceAlertCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Shared id getter that getId delegates to.
     */
    private static final PriceAlertEntityInfo.PriceAlertIdGetter ID_GETTER = PriceAlertEntityInfo.idGetter;

    /**
     * Property ids cached when the class loads. They tell the native call which column each value
     * belongs to.
     */
    private static final int __ID_order = PriceAlertEntityInfo.orderProperty.id;
    private static final int __ID_created = PriceAlertEntityInfo.createdProperty.id;
    private static final int __ID_updated = PriceAlertEntityInfo.updatedProperty.id;
    private static final int __ID_objectType = PriceAlertEntityInfo.objectTypeProperty.id;
    private static final int __ID_alertId = PriceAlertEntityInfo.alertIdProperty.id;
    private static final int __ID_thresholdPrice = PriceAlertEntityInfo.thresholdPriceProperty.id;
    private static final int __ID_hasTriggered = PriceAlertEntityInfo.hasTriggeredProperty.id;

    public PriceAlertCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PriceAlertEntityInfo.instance, boxStore);
    }

    @Override
    protected long getId(PriceAlert entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(PriceAlert entity) {
        String objectType = entity.getObjectType();
        int objectTypeIndex = objectType != null ? __ID_objectType : 0;
        Long alertId = entity.getAlertId();
        int alertIdIndex = alertId != null ? __ID_alertId : 0;
        Integer order = entity.getOrder();
        int orderIndex = order != null ? __ID_order : 0;
        Float thresholdPrice = entity.getThresholdPrice();
        int thresholdPriceIndex = thresholdPrice != null ? __ID_thresholdPrice : 0;
        // A key of 0 makes the store assign a new id. The third int slot and the double slot are
        // unused. For example, a null thresholdPrice gives index 0 and value 0, so that column is
        // not written.
        long insertedId = collect313311(this.cursor, entity.getObjectId(), 3, objectTypeIndex, objectType, 0,
                null, 0, null, 0, null,
                __ID_created, entity.getCreated(), __ID_updated, entity.getUpdated(),
                alertIdIndex, alertIdIndex != 0 ? alertId : 0, orderIndex,
                orderIndex != 0 ? order : 0, __ID_hasTriggered, entity.getHasTriggered() ? 1 : 0,
                0, 0, thresholdPriceIndex, thresholdPriceIndex != 0 ? thresholdPrice : 0, 0, 0);
        // Writing the key back makes the next put of the same object an update.
        entity.setObjectId(insertedId);
        return insertedId;
    }
}
