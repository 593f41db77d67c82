package de.mellatec.android.cachedata.model;

import de.mellatec.android.data.helpers.SetLongConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.Set;

/**
 * ObjectBox cursor that writes {@link DifferentiatorValue} entities.
 */
public final class DifferentiatorValueCursor extends Cursor<DifferentiatorValue> {
    private static final DifferentiatorValueInfo.DifferentiatorValueIdGetter entityInfo = DifferentiatorValueInfo.idGetter;
    private static final int integerValueId = DifferentiatorValueInfo.orderProperty.id;
    private static final int longValueId = DifferentiatorValueInfo.createdProperty.id;
    private static final int secondLongValueId = DifferentiatorValueInfo.updatedProperty.id;
    private static final int nameId = DifferentiatorValueInfo.differentiatorValueIdProperty.id;
    private static final int thirdLongValueId = DifferentiatorValueInfo.differentiatorIdProperty.id;
    private static final int valueId = DifferentiatorValueInfo.nameProperty.id;
    private static final int floatId = DifferentiatorValueInfo.numericSortKeyProperty.id;
    private static final int codeId = DifferentiatorValueInfo.sortKeyProperty.id;
    private static final int setId = DifferentiatorValueInfo.productIdsProperty.id;
    private static final int booleanId = DifferentiatorValueInfo.enabledProperty.id;
    private static final int extraBooleanId = DifferentiatorValueInfo.selectedProperty.id;

    static final class Factory implements io.objectbox.internal.CursorFactory {
        @Override
        public Cursor<DifferentiatorValue> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DifferentiatorValueCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Converts the product id set for storage. It is called only when the set is non-null.
     */
    private final SetLongConverter setConverter = new de.mellatec.android.data.helpers.SetLongConverter();

    public DifferentiatorValueCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DifferentiatorValueInfo.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DifferentiatorValue entity) {
        return entityInfo.getId(entity);
    }

    /**
     * Writes the entity's properties in batches and returns the id assigned by the store.
     */
    @Override
    public long put(DifferentiatorValue entity) {
        String differentiatorValue = entity.getDifferentiatorValueId();
        // A null string gets id 0, so its slot is skipped and nothing is stored for that property.
        int valueId2 = differentiatorValue != null ? nameId : 0;
        String name = entity.getName();
        int valueId1 = name != null ? valueId : 0;
        String sortKey = entity.getSortKey();
        int __id0 = sortKey != null ? codeId : 0;
        Set productIds = entity.getProductIds();
        int __id = productIds != null ? setId : 0;
        // First call (flag 1, key 0). It carries the three strings and the converted product ids.
        collect400000(cursor, 0L, 1, valueId2, differentiatorValue, valueId1, name, __id0, sortKey, __id,
                __id != 0 ? setConverter.convertToDatabaseValue(productIds) : null);
        Integer order = entity.getOrder();
        int __id1 = order != null ? integerValueId : 0;
        Float numericSortKey = entity.getNumericSortKey();
        int propertyId = numericSortKey != null ? floatId : 0;
        // Final call (flag 2). enabled and selected are stored as 1 or 0 in int slots.
        // differentiatorId, created and updated are written with no null check, and order and
        // numeric sort key are skipped when null. The call returns the id the store assigned.
        long collect313311 = collect313311(cursor, entity.getId(), 2, 0, null, 0, null, 0, null, 0, null,
                longValueId, entity.getCreated(), secondLongValueId, entity.getUpdated(), thirdLongValueId,
                entity.getDifferentiatorId(), __id1, __id1 != 0 ? order.intValue() : 0, booleanId,
                entity.getEnabled() ? 1 : 0, extraBooleanId, entity.getSelected() ? 1 : 0, propertyId,
                propertyId != 0 ? numericSortKey.floatValue() : 0.0F, 0, 0.0);
        // Keeping the assigned id on the entity makes a second put update the same record.
        entity.setId(collect313311);
        return collect313311;
    }
}
