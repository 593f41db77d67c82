/*
 * Describes the Property entity to the ObjectBox store as eleven properties and one to-many
 * relation to PropertyValue. It also holds the cursor factory and id getter used when reading and
 * writing Property objects. Fields initialise top to bottom, so the singleton precedes the
 * properties and the properties precede the array that lists them.
 */
package de.mellatec.android.cachedata.model;

import java.util.List;

/**
 * Database metadata for {@link Property}: its properties, to-many relation, cursor factory and id getter.
 */
public final class PropertyEntityInfo implements io.objectbox.EntityInfo {

    public static final Class<Property> __ENTITY_CLASS = Property.class;

    public static final io.objectbox.internal.CursorFactory __CURSOR_FACTORY = new PropertyCursor.Factory();

    static final PropertyIdGetter __ID_GETTER = new PropertyIdGetter();

    /**
     * Must come before the Property fields and the values relation, which all receive it at static
     * initialisation.
     */
    public final static PropertyEntityInfo __INSTANCE = new PropertyEntityInfo();

    /**
     * Here every model id is its ordinal plus one: order is 0 to 1, id is 3 to 4, and name is 10
     * to 11. The ordinal must still equal the index in __ALL_PROPERTIES.
     */
    public static final io.objectbox.Property<Property> order = new io.objectbox.Property<>(__INSTANCE, 0, 1, Integer.class, "order");

    public static final io.objectbox.Property<Property> created = new io.objectbox.Property<>(__INSTANCE, 1, 2, long.class, "created");

    public static final io.objectbox.Property<Property> updated = new io.objectbox.Property<>(__INSTANCE, 2, 3, long.class, "updated");

    /**
     * Flagged with true as the id property. It is distinct from propertyId just below, which is a
     * separate primitive long stored as a plain column.
     */
    public static final io.objectbox.Property<Property> id = new io.objectbox.Property<>(__INSTANCE, 3, 4, long.class, "id", true, "id");

    public static final io.objectbox.Property<Property> propertyId = new io.objectbox.Property<>(__INSTANCE, 4, 5, long.class, "propertyId");

    public static final io.objectbox.Property<Property> displayPosition = new io.objectbox.Property<>(__INSTANCE, 5, 6, Float.class, "displayPosition");

    public static final io.objectbox.Property<Property> displayType = new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "displayType");

    public static final io.objectbox.Property<Property> displayGroup = new io.objectbox.Property<>(__INSTANCE, 7, 8, String.class, "displayGroup");

    public static final io.objectbox.Property<Property> displayTooltip = new io.objectbox.Property<>(__INSTANCE, 8, 9, String.class, "displayTooltip");

    /**
     * Primitive boolean, so it always holds a value; displayPosition above is a boxed Float and
     * may be null.
     */
    public static final io.objectbox.Property<Property> higherIsBetter = new io.objectbox.Property<>(__INSTANCE, 9, 10, boolean.class, "higherIsBetter");

    public static final io.objectbox.Property<Property> name = new io.objectbox.Property<>(__INSTANCE, 10, 11, String.class, "name");

    /**
     * The entries are in ordinal order from 0 to 10, so each property's position matches its first
     * constructor number.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<Property>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            order,
            created,
            updated,
            id,
            propertyId,
            displayPosition,
            displayType,
            displayGroup,
            displayTooltip,
            higherIsBetter,
            name
    };

    public static final io.objectbox.Property<Property> __ID_PROPERTY = id;

    /**
     * A to-many relation with id 28 from Property to PropertyValue. Its getter reads the entity's
     * values list directly, and the Object overload casts and delegates.
     */
    public static final io.objectbox.relation.RelationInfo<Property, PropertyValue> values = new io.objectbox.relation.RelationInfo(__INSTANCE, PropertyValueEntityInfo.__INSTANCE, new io.objectbox.internal.ToManyGetter() {
        public List getToMany(Property entity) {
            return entity.values;
        }

        @Override
        public List getToMany(Object entity) {
            return getToMany((Property) entity);
        }
    }, 28);

    @Override
    public Class getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "Property";
    }

    @Override
    public String getEntityName() {
        return "Property";
    }

    @Override
    public int getEntityId() {
        // Entity id 14 in the model; getDbName and getEntityName both give "Property".
        return 14;
    }

    @Override
    public io.objectbox.internal.CursorFactory getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public io.objectbox.internal.IdGetter getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * Reads the long id from a Property. The untyped overload casts first, so other types throw
     * ClassCastException.
     */
    static final class PropertyIdGetter implements io.objectbox.internal.IdGetter {
        @Override
        public long getId(Object object) {
            return getId((Property) object);
        }

        public long getId(Property object) {
            return object.getId();
        }
    }
}
