/*
 * Writes a DifferentiatorValue to ObjectBox in two chained collect calls within one put, then sets
 * the returned id on the entity. Each nullable field is paired with its property id or with 0, and
 * a 0 id makes the store skip that slot. The productIds set is stored through a converter in a
 * string slot.
 */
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
    private static final int __ID_order = DifferentiatorValueInfo.orderProperty.id;
    private static final int __ID_created = DifferentiatorValueInfo.createdProperty.id;
    private static final int __ID_updated = DifferentiatorValueInfo.updatedProperty.id;
    private static final int __ID_differentiatorValueId = DifferentiatorValueInfo.differentiatorValueIdProperty.id;
    private static final int __ID_differentiatorId = DifferentiatorValueInfo.differentiatorIdProperty.id;
    private static final int __ID_name = DifferentiatorValueInfo.nameProperty.id;
    private static final int __ID_numericSortKey = DifferentiatorValueInfo.numericSortKeyProperty.id;
    private static final int __ID_sortKey = DifferentiatorValueInfo.sortKeyProperty.id;
    private static final int __ID_productIds = DifferentiatorValueInfo.productIdsProperty.id;
    private static final int __ID_enabled = DifferentiatorValueInfo.enabledProperty.id;
    private static final int __ID_selected = DifferentiatorValueInfo.selectedProperty.id;

    static final class Factory implements io.objectbox.internal.CursorFactory {
        @Override
        public Cursor<DifferentiatorValue> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DifferentiatorValueCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Converts the productIds set into the value placed in a string slot; it is called only when
     * the set is non-null.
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
        String differentiatorValueId = entity.getDifferentiatorValueId();
        int __id_differentiatorValueId = differentiatorValueId != null ? __ID_differentiatorValueId : 0;
        String name = entity.getName();
        int __id_name = name != null ? __ID_name : 0;
        String sortKey = entity.getSortKey();
        int __id0 = sortKey != null ? __ID_sortKey : 0;
        Set productIds = entity.getProductIds();
        int __id = productIds != null ? __ID_productIds : 0;
        // Flag 1 opens the put; differentiatorValueId, name, sortKey and the converted productIds
        // take the four string slots. A null productIds gives __id = 0 with a null value, so that
        // slot is skipped.
        collect400000(cursor, 0L, 1, __id_differentiatorValueId, differentiatorValueId, __id_name, name, __id0, sortKey, __id,
                __id != 0 ? setConverter.convertToDatabaseValue(productIds) : null);
        Integer order = entity.getOrder();
        int __id1 = order != null ? __ID_order : 0;
        Float numericSortKey = entity.getNumericSortKey();
        int propertyId = numericSortKey != null ? __ID_numericSortKey : 0;
        // Flag 2 completes the put keyed by the entity's id. created, updated and differentiatorId
        // take the long slots unconditionally; order, enabled and selected take the three int
        // slots, with booleans sent as 1 or 0; numericSortKey takes the float. Example: enabled
        // true and selected false send 1 and 0.
        long collect313311 = collect313311(cursor, entity.getId(), 2, 0, null, 0, null, 0, null, 0, null,
                __ID_created, entity.getCreated(), __ID_updated, entity.getUpdated(), __ID_differentiatorId,
                entity.getDifferentiatorId(), __id1, __id1 != 0 ? order.intValue() : 0, __ID_enabled,
                entity.getEnabled() ? 1 : 0, __ID_selected, entity.getSelected() ? 1 : 0, propertyId,
                propertyId != 0 ? numericSortKey.floatValue() : 0.0F, 0, 0.0);
        // The returned id is the one the store used, so a new value receives its assigned id here.
        entity.setId(collect313311);
        return collect313311;
    }
}
