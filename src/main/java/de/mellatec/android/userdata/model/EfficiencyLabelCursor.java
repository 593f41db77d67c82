package de.mellatec.android.userdata.model;

import de.mellatec.android.data.helpers.ListLongConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.List;

/**
 * Cursor class for {@link EfficiencyLabel}.
 */
public final class EfficiencyLabelCursor extends Cursor<EfficiencyLabel> {
    /**
     * Builds an EfficiencyLabelCursor for a given transaction and native cursor handle.
     */
    static final class Factory implements th.b_2 {
        @Override
        public Cursor a(Transaction transaction, long cursor, BoxStore boxStore) {
            return new EfficiencyLabelCursor(transaction, cursor, boxStore);
        }
    }
    private static final EfficiencyLabelEntityInfo.EntityIdGetter ID_GETTER =
            EfficiencyLabelEntityInfo.ID_GETTER;

    /**
     * Per-cursor converter. It is only called with a non-null list.
     */
    private final ListLongConverter listConverter = new ListLongConverter();


    private static final int ID_LAST_SEEN_ENTITY_ID =
            EfficiencyLabelEntityInfo.lastSeenEntityId.id;

    private static final int ID_LABEL =
            EfficiencyLabelEntityInfo.label.id;

    private static final int ID_COLOR =
            EfficiencyLabelEntityInfo.color.id;

    private static final int ID_COLOR_NAME =
            EfficiencyLabelEntityInfo.colorName.id;

    private static final int ID_NAME =
            EfficiencyLabelEntityInfo.name.id;

    private static final int ID_VALUES =
            EfficiencyLabelEntityInfo.values.id;

    private static final int ID_DESCRIPTION =
            EfficiencyLabelEntityInfo.description.id;

    public EfficiencyLabelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, EfficiencyLabelEntityInfo.INSTANCE, boxStore);
    }

    /**
     * @param entity The Entity for which to assign the ID
     */
    @Override
    public long put(EfficiencyLabel entity) {
        // label, color, colorName, name
        String label = entity.getLabel();
        // Each null string gets property ID 0, which leaves its slot unused.
        int idLabel = label != null ? ID_LABEL : 0;
        String color = entity.getColor();
        int idColor = color != null ? ID_COLOR : 0;
        String colorName = entity.getColorName();
        int idColorName = colorName != null ? ID_COLOR_NAME : 0;
        String name = entity.getName();
        int idName = name != null ? ID_NAME : 0;

        // Flag 1: first call of a put that is split over several calls
        Cursor.collect400000(
                cursor, 0L, 1,
                idLabel, label,
                idColor, color,
                idColorName, colorName,
                idName, name
                );

        // The four strings above fill the first call. The list, description and lastSeenEntityId
        // go in the final call, together with the real entity ID.
        List values = entity.getValues();
        // The list is converted only when it is non-null. Otherwise null is passed with ID 0.
        int idValues = values != null ? ID_VALUES : 0;
        String description = entity.getDescription();
        int idDescription = description != null ? ID_DESCRIPTION : 0;

        // Flag 2: last call, returns the object ID
        long rowId = Cursor.collect313311(
                cursor, entity.getId(), 2,
                idValues, idValues != 0 ? listConverter.convertToDatabaseValue(values) : null,
                idDescription, description,
                0, null,
                0, null,
                ID_LAST_SEEN_ENTITY_ID, entity.getLastSeenEntityId(),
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
