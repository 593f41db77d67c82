package de.mellatec.android.cachedata.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * ObjectBox cursor that writes {@link Differentiator} entities.
 */
public final class DifferentiatorCursor extends Cursor<Differentiator> {
    private static final DifferentiatorInfo.DifferentiatorIdGetter entityInfo = DifferentiatorInfo.idGetter;
    private static final int integerValueId = DifferentiatorInfo.orderProperty.id;
    private static final int longValueId = DifferentiatorInfo.createdProperty.id;
    private static final int secondLongValueId = DifferentiatorInfo.updatedProperty.id;
    private static final int thirdLongValueId = DifferentiatorInfo.differentiatorIdProperty.id;
    private static final int floatId = DifferentiatorInfo.displayPositionProperty.id;
    private static final int nameId = DifferentiatorInfo.displayTypeProperty.id;
    private static final int codeId = DifferentiatorInfo.displayGroupProperty.id;
    private static final int labelId = DifferentiatorInfo.displayTooltipProperty.id;
    private static final int booleanId = DifferentiatorInfo.higherIsBetterProperty.id;
    private static final int extraId = DifferentiatorInfo.nameProperty.id;

    /**
     * Builds a cursor for the given transaction and native cursor handle.
     */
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

    private void attachBoxStore(Differentiator entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Writes the entity's properties in batches and returns the id assigned by the store.
     */
    @Override
    public long put(Differentiator entity) {
        String gridType = entity.getDisplayType();
        int __id1 = gridType != null ? nameId : 0;
        String gridGroup = entity.getDisplayGroup();
        int __id2 = gridGroup != null ? codeId : 0;
        String tooltip = entity.getDisplayTooltip();
        int propertyId = tooltip != null ? labelId : 0;
        String title = entity.getName();
        int propertyId1 = title != null ? extraId : 0;
        // First call (flag 1, key 0) with the four nullable strings. Each one is skipped through
        // id 0 when it is null.
        collect400000(cursor, 0L, 1, __id1, gridType, __id2, gridGroup, propertyId, tooltip, propertyId1, title);
        Integer order = entity.getOrder();
        int valueId2 = order != null ? integerValueId : 0;
        Float gridPosition = entity.getDisplayPosition();
        int propertyId3 = gridPosition != null ? floatId : 0;
        // Final call (flag 2) with the scalars only. Its string slots stay empty because the
        // strings went in the first call. higherIsBetter is stored as 1 or 0 in an int slot.
        // created, updated and differentiatorId have no null check, while order and display
        // position are skipped when null.
        long collect313311 = collect313311(cursor, entity.getId(), 2, 0, null, 0, null, 0, null, 0, null,
                longValueId, entity.getCreated(), secondLongValueId, entity.getUpdated(), thirdLongValueId,
                entity.getDifferentiatorId(), valueId2, valueId2 != 0 ? order.intValue() : 0, booleanId,
                entity.getHigherIsBetter() ? 1 : 0, 0, 0, propertyId3,
                propertyId3 != 0 ? gridPosition.floatValue() : 0.0F, 0, 0.0);
        // The id must be set and the store attached before the values to-many is written, because
        // its links point at this entity's id.
        entity.setId(collect313311);
        attachBoxStore(entity);
        checkApplyToManyToDb(entity.values, DifferentiatorValue.class);
        return collect313311;
    }
}
