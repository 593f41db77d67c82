/*
 * Writes a Differentiator to ObjectBox in two collect calls. The first opens the put with four
 * strings, and the second adds the numeric fields and completes it with the entity id. Nullable
 * values are sent with property id 0 when null, which makes the store skip them. After the id is
 * set on the entity, the cursor attaches its store and applies the values to-many relation.
 */
package de.mellatec.android.cachedata.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * ObjectBox cursor that writes {@link Differentiator} entities.
 */
public final class DifferentiatorCursor extends Cursor<Differentiator> {
    private static final DifferentiatorInfo.DifferentiatorIdGetter entityInfo = DifferentiatorInfo.idGetter;
    private static final int __ID_order = DifferentiatorInfo.orderProperty.id;
    private static final int __ID_created = DifferentiatorInfo.createdProperty.id;
    private static final int __ID_updated = DifferentiatorInfo.updatedProperty.id;
    private static final int __ID_differentiatorId = DifferentiatorInfo.differentiatorIdProperty.id;
    private static final int __ID_displayPosition = DifferentiatorInfo.displayPositionProperty.id;
    private static final int __ID_displayType = DifferentiatorInfo.displayTypeProperty.id;
    private static final int __ID_displayGroup = DifferentiatorInfo.displayGroupProperty.id;
    private static final int __ID_displayTooltip = DifferentiatorInfo.displayTooltipProperty.id;
    private static final int __ID_higherIsBetter = DifferentiatorInfo.higherIsBetterProperty.id;
    private static final int __ID_name = DifferentiatorInfo.nameProperty.id;

    static final class Factory implements io.objectbox.internal.CursorFactory {
        @Override
        public Cursor<Differentiator> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DifferentiatorCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public DifferentiatorCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DifferentiatorInfo.instance, boxStore);
    }

    @Override
    public long getId(Differentiator entity) {
        return entityInfo.getId(entity);
    }

    /**
     * Gives the entity's __boxStore this cursor's store so its relations can reach the store.
     */
    private void attachBoxStore(Differentiator entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Writes the entity's properties in batches and returns the id assigned by the store.
     */
    @Override
    public long put(Differentiator entity) {
        String displayType = entity.getDisplayType();
        int __id1 = displayType != null ? __ID_displayType : 0;
        String displayGroup = entity.getDisplayGroup();
        int __id2 = displayGroup != null ? __ID_displayGroup : 0;
        String displayTooltip = entity.getDisplayTooltip();
        int propertyId = displayTooltip != null ? __ID_displayTooltip : 0;
        String name = entity.getName();
        int propertyId1 = name != null ? __ID_name : 0;
        // Flag 1 opens the put; displayType, displayGroup, displayTooltip and name fill the four
        // string slots, and the 0L key is unused until the put completes.
        collect400000(cursor, 0L, 1, __id1, displayType, __id2, displayGroup, propertyId, displayTooltip, propertyId1, name);
        Integer order = entity.getOrder();
        int __id_order = order != null ? __ID_order : 0;
        Float displayPosition = entity.getDisplayPosition();
        int propertyId3 = displayPosition != null ? __ID_displayPosition : 0;
        // Flag 2 completes the put with the entity's id as key. All string slots are 0. created,
        // updated and differentiatorId fill the long slots without null checks, order and
        // higherIsBetter (as 1 or 0) take two int slots, and displayPosition takes the float.
        // Example: a null displayPosition gives propertyId3 = 0, so its 0.0F is ignored.
        long collect313311 = collect313311(cursor, entity.getId(), 2, 0, null, 0, null, 0, null, 0, null,
                __ID_created, entity.getCreated(), __ID_updated, entity.getUpdated(), __ID_differentiatorId,
                entity.getDifferentiatorId(), __id_order, __id_order != 0 ? order.intValue() : 0, __ID_higherIsBetter,
                entity.getHigherIsBetter() ? 1 : 0, 0, 0, propertyId3,
                propertyId3 != 0 ? displayPosition.floatValue() : 0.0F, 0, 0.0);
        entity.setId(collect313311);
        attachBoxStore(entity);
        // Runs after setId because the values relation is stored against this id.
        checkApplyToManyToDb(entity.values, DifferentiatorValue.class);
        return collect313311;
    }
}
