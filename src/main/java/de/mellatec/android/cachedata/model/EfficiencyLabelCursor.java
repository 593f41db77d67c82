/*
 * Writes an EfficiencyLabel to ObjectBox in two collect calls. The first opens the put with four
 * strings, and the second adds the rest and completes it with the entity id. Nullable fields are
 * sent with property id 0 when null, so the store skips them. The returned id is written back onto
 * the entity.
 */
package de.mellatec.android.cachedata.model;

import de.mellatec.android.data.helpers.ListLongConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.List;

/**
 * ObjectBox cursor that writes {@link EfficiencyLabel} entities.
 */
public final class EfficiencyLabelCursor extends Cursor<EfficiencyLabel> {
    private static final EfficiencyLabelInfo.EfficiencyLabelIdGetter entityInfo = EfficiencyLabelInfo.idGetter;
    private static final int __ID_labelId = EfficiencyLabelInfo.labelIdProperty.id;
    private static final int __ID_productLabelId = EfficiencyLabelInfo.productLabelIdProperty.id;
    private static final int __ID_color = EfficiencyLabelInfo.colorProperty.id;
    private static final int __ID_colorName = EfficiencyLabelInfo.colorNameProperty.id;
    private static final int __ID_name = EfficiencyLabelInfo.nameProperty.id;
    private static final int __ID_override = EfficiencyLabelInfo.overrideProperty.id;
    private static final int __ID_value = EfficiencyLabelInfo.valueProperty.id;

    static final class Factory implements io.objectbox.internal.CursorFactory {
        @Override
        public Cursor<EfficiencyLabel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new EfficiencyLabelCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Converts the override list into the value written in the first string slot of the completing
     * call; it is skipped when the list is null.
     */
    private final ListLongConverter listConverter = new de.mellatec.android.data.helpers.ListLongConverter();

    public EfficiencyLabelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, EfficiencyLabelInfo.instance, boxStore);
    }

    @Override
    public long getId(EfficiencyLabel entity) {
        return entityInfo.getId(entity);
    }

    /**
     * Writes the entity's properties in batches and returns the id assigned by the store.
     */
    @Override
    public long put(EfficiencyLabel entity) {
        String productLabelId = entity.getProductLabelId();
        int __id = productLabelId != null ? __ID_productLabelId : 0;
        String color = entity.getColor();
        int __id1 = color != null ? __ID_color : 0;
        String colorName = entity.getColorName();
        int __id2 = colorName != null ? __ID_colorName : 0;
        String name = entity.getName();
        int __id3 = name != null ? __ID_name : 0;
        // Flag 1 opens the put; productLabelId, color, colorName and name fill the four string
        // slots.
        collect400000(cursor, 0L, 1, __id, productLabelId, __id1, color, __id2, colorName, __id3, name);
        List override = entity.getOverride();
        int __id4 = override != null ? __ID_override : 0;
        String value = entity.getValue();
        int __id5 = value != null ? __ID_value : 0;
        // Flag 2 completes it keyed by the entity id. The converted override and value take two
        // string slots, and labelId takes the first long slot with no null check. The int, float
        // and double slots stay unused.
        long collect313311 = collect313311(cursor, entity.getId(), 2, __id4,
                __id4 != 0 ? listConverter.convertToDatabaseValue(override) : null, __id5, value, 0, null, 0, null,
                __ID_labelId, entity.getLabelId(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Stores the id the store used, which is newly assigned when the entity had none.
        entity.setId(collect313311);
        return collect313311;
    }
}
