/*
 * Registers EfficiencyLabel with ObjectBox: its entity name, model id, class, id getter, key
 * property, full property list and cursor factory. The static fields initialise from top to
 * bottom. So instance is built before the static block creates the Property objects that point to
 * it, and cursors later read each property's id from here. The override property is held in the
 * entity as a List but stored as a String through ListLongConverter.
 */
package de.mellatec.android.userdata.model;

import de.mellatec.android.data.helpers.ListLongConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * A helper that supplies ObjectBox with type information of your entity class
 * {@link EfficiencyLabel}.
 * Also gives you access to Properties for use in queries.
 */
public final class EfficiencyLabelEntityInfo implements EntityInfo {
    public static final Class entityClass = EfficiencyLabel.class;
    public static final CursorFactory cursorFactory = new EfficiencyLabelCursor.Factory();
    /**
     * Order matters here: idGetter and instance must come before the static block that uses
     * instance.
     */
    static final EfficiencyLabelIdGetter idGetter = new EfficiencyLabelIdGetter();
    public static final EfficiencyLabelEntityInfo instance = new EfficiencyLabelEntityInfo();

    public static final Property<EfficiencyLabel> idProperty;
    public static final Property<EfficiencyLabel> labelIdProperty;
    public static final Property<EfficiencyLabel> ownerTypeOwnerIdLabelIdProperty;
    public static final Property<EfficiencyLabel> colorProperty;
    public static final Property<EfficiencyLabel> colorNameProperty;
    public static final Property<EfficiencyLabel> nameProperty;
    public static final Property<EfficiencyLabel> overrideProperty;
    public static final Property<EfficiencyLabel> valueProperty;
    public static final Property[] allProperties;
    public static final Property<EfficiencyLabel> primaryKeyProperty;

    static {
        Class<Long> longType = long.class;
        // Ordinal 0 with property id 1. The true flag makes id the key column that
        // primaryKeyProperty refers to.
        idProperty = new Property(instance, 0, 1, longType, "id", true, "id");
        labelIdProperty = new Property(instance, 1, 2, longType, "labelId");
        ownerTypeOwnerIdLabelIdProperty = new Property(instance, 2, 3, String.class, "ownerTypeOwnerIdLabelId");
        colorProperty = new Property(instance, 3, 4, String.class, "color");
        colorNameProperty = new Property(instance, 4, 5, String.class, "colorName");
        nameProperty = new Property(instance, 5, 6, String.class, "name");
        // The two extra trailing arguments name the converter class and the entity-side type. So
        // override is a List in the entity but a String column in the database.
        overrideProperty = new Property(instance, 6, 7, String.class, "override", false, "override", ListLongConverter.class,
                List.class);
        valueProperty = new Property(instance, 7, 8, String.class, "value");
        // Listed in the same order as the ordinals 0 to 7 given above. getAllProperties returns
        // this same array.
        allProperties = new Property[]{idProperty, labelIdProperty, ownerTypeOwnerIdLabelIdProperty, colorProperty, colorNameProperty, nameProperty, overrideProperty, valueProperty};
        primaryKeyProperty = idProperty;
    }

    @Override
    public String getEntityName() {
        return "EfficiencyLabel";
    }

    @Override
    public int getEntityId() {
        return 2;
    }

    @Override
    public Class getEntityClass() {
        return entityClass;
    }

    @Override
    public String getDbName() {
        return "EfficiencyLabel";
    }

    @Override
    public IdGetter getIdGetter() {
        return idGetter;
    }

    @Override
    public Property getIdProperty() {
        return primaryKeyProperty;
    }

    @Override
    public CursorFactory getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public Property[] getAllProperties() {
        return allProperties;
    }

    /**
     * getId casts the untyped entity to EfficiencyLabel and delegates to getIdOf, so any other
     * type throws ClassCastException.
     */
    static final class EfficiencyLabelIdGetter implements IdGetter {
        @Override
        public long getId(Object entity) {
            return getIdOf((EfficiencyLabel) entity);
        }

        public long getIdOf(EfficiencyLabel label) {
            return label.getId();
        }
    }
}
