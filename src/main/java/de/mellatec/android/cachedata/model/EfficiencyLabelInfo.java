/*
 * Supplies ObjectBox with the metadata for EfficiencyLabel: eight column descriptors, the id
 * property, a cursor factory and an id getter, all static and set up once at class load. It
 * declares no relations. The id is the first column at index 0, and override is its only column
 * routed through a converter.
 */
package de.mellatec.android.cachedata.model;

import de.mellatec.android.data.helpers.ListLongConverter;

import io.objectbox.Property;

import java.util.List;

// ObjectBox entity metadata for EfficiencyLabel.
public final class EfficiencyLabelInfo implements io.objectbox.EntityInfo {

    public static final Class entityClass = EfficiencyLabel.class;
    public static final io.objectbox.internal.CursorFactory cursorFactory = new EfficiencyLabelCursor.Factory();
    static final EfficiencyLabelIdGetter idGetter = new EfficiencyLabelIdGetter();
    /**
     * Must stay above the Property fields, which read it while the class initializes, since static
     * fields run top to bottom.
     */
    public static final EfficiencyLabelInfo instance = new EfficiencyLabelInfo();

    /**
     * Index 0 with id 1; every column here keeps the id equal to the index plus one, ending with
     * value at 7 and 8.
     */
    public static final Property<EfficiencyLabel> idProperty =
            new Property<>(instance, 0, 1, long.class, "id", true, "id");
    public static final Property<EfficiencyLabel> labelIdProperty =
            new Property<>(instance, 1, 2, long.class, "labelId");
    public static final Property<EfficiencyLabel> productLabelIdProperty =
            new Property<>(instance, 2, 3, String.class, "productLabelId");
    public static final Property<EfficiencyLabel> colorProperty =
            new Property<>(instance, 3, 4, String.class, "color");
    public static final Property<EfficiencyLabel> colorNameProperty =
            new Property<>(instance, 4, 5, String.class, "colorName");
    public static final Property<EfficiencyLabel> nameProperty =
            new Property<>(instance, 5, 6, String.class, "name");
    // Stored as a string and converted to a list of longs.
    public static final Property<EfficiencyLabel> overrideProperty =
            new Property<>(instance, 6, 7, String.class, "override", false, "override", ListLongConverter.class,
                    List.class);
    public static final Property<EfficiencyLabel> valueProperty =
            new Property<>(instance, 7, 8, String.class, "value");

    /**
     * Eight entries, in the same order as the first constructor numbers 0 to 7.
     */
    public static final Property[] allProperties = {
            idProperty,
            labelIdProperty,
            productLabelIdProperty,
            colorProperty,
            colorNameProperty,
            nameProperty,
            overrideProperty,
            valueProperty
    };

    public static final Property primaryKey = idProperty;

    @Override
    public io.objectbox.internal.CursorFactory getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public String getEntityName() {
        return "EfficiencyLabel";
    }

    @Override
    public int getEntityId() {
        // Entity id 7, distinct from the entity ids of the other Info classes here.
        return 7;
    }

    @Override
    public io.objectbox.internal.IdGetter getIdGetter() {
        return idGetter;
    }

    @Override
    public Property[] getAllProperties() {
        return allProperties;
    }

    @Override
    public io.objectbox.Property getIdProperty() {
        return primaryKey;
    }

    @Override
    public Class getEntityClass() {
        return entityClass;
    }

    @Override
    public String getDbName() {
        // Same literal as getEntityName(); neither is tied to entityClass, so renaming
        // EfficiencyLabel leaves both as they are.
        return "EfficiencyLabel";
    }

    static final class EfficiencyLabelIdGetter implements io.objectbox.internal.IdGetter {
        @Override
        public long getId(Object o) {
            // The cast means only EfficiencyLabel instances are accepted; anything else throws
            // ClassCastException.
            return getId((EfficiencyLabel) o);
        }

        public long getId(EfficiencyLabel label) {
            return label.getId();
        }
    }
}
