package de.mellatec.android.userdata.model;

import de.mellatec.android.data.helpers.ListLongConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor class for {@link EfficiencyLabel}.
 */
public final class EfficiencyLabelCursor extends Cursor<EfficiencyLabel> {
    /**
     * Builds an EfficiencyLabelCursor for a given transaction and native cursor handle.
     */
    static final class Factory implements CursorFactory {
        @Override
        public Cursor createCursor(Transaction transaction, long cursor, BoxStore boxStore) {
            return new EfficiencyLabelCursor(transaction, cursor, boxStore);
        }
    }
    private static final EfficiencyLabelEntityInfo.EfficiencyLabelIdGetter ID_GETTER =
            EfficiencyLabelEntityInfo.idGetter;

    /**
     * Per-cursor converter. It is only called with a non-null list.
     */
    private final ListLongConverter listConverter = new ListLongConverter();


    private static final int ID_LABEL_ID =
            EfficiencyLabelEntityInfo.labelIdProperty.id;

    private static final int ID_OWNER_TYPE_OWNER_ID_LABEL_ID =
            EfficiencyLabelEntityInfo.ownerTypeOwnerIdLabelIdProperty.id;

    private static final int ID_COLOR =
            EfficiencyLabelEntityInfo.colorProperty.id;

    private static final int ID_COLOR_NAME =
            EfficiencyLabelEntityInfo.colorNameProperty.id;

    private static final int ID_NAME =
            EfficiencyLabelEntityInfo.nameProperty.id;

    private static final int ID_OVERRIDE =
            EfficiencyLabelEntityInfo.overrideProperty.id;

    private static final int ID_VALUE =
            EfficiencyLabelEntityInfo.valueProperty.id;

    public EfficiencyLabelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, EfficiencyLabelEntityInfo.instance, boxStore);
    }

    @Override
    protected long getId(EfficiencyLabel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @param entity The Entity for which to assign the ID
     */
    @Override
    public long put(EfficiencyLabel entity) {
        // ownerTypeOwnerIdLabelId, color, colorName, name
        String ownerTypeOwnerIdLabelId = entity.getOwnerTypeOwnerIdLabelId();
        // Each null string gets property ID 0, which leaves its slot unused.
        int idOwnerTypeOwnerIdLabelId =
                ownerTypeOwnerIdLabelId != null ? ID_OWNER_TYPE_OWNER_ID_LABEL_ID : 0;
        String color = entity.getColor();
        int idColor = color != null ? ID_COLOR : 0;
        String colorName = entity.getColorName();
        int idColorName = colorName != null ? ID_COLOR_NAME : 0;
        String name = entity.getName();
        int idName = name != null ? ID_NAME : 0;

        // Flag 1: first call of a put that is split over several calls
        Cursor.collect400000(
                cursor, 0L, 1,
                idOwnerTypeOwnerIdLabelId, ownerTypeOwnerIdLabelId,
                idColor, color,
                idColorName, colorName,
                idName, name
                );

        // The four strings above fill the first call. The override list, value and labelId go in
        // the final call, together with the real entity ID.
        List override = entity.getOverride();
        // The list is converted only when it is non-null. Otherwise null is passed with ID 0.
        int idOverride = override != null ? ID_OVERRIDE : 0;
        String value = entity.getValue();
        int idValue = value != null ? ID_VALUE : 0;

        // Flag 2: last call, returns the object ID
        long rowId = Cursor.collect313311(
                cursor, entity.getId(), 2,
                idOverride, idOverride != 0 ? listConverter.convertToDatabaseValue(override) : null,
                idValue, value,
                0, null,
                0, null,
                ID_LABEL_ID, entity.getLabelId(),
                0, 0L,
                0, 0L,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);

        // Hand the now available object ID back to the entity.
        entity.setId(rowId);
        // This is the object ID returned by the final call, the same value now set on the entity.
        return rowId;
    }
}
