/*
 * Describes the PropertyValue entity to the ObjectBox store as eight properties with no relations,
 * plus the cursor factory and id getter. The EntityInfo getters only hand back static fields set
 * up once, top to bottom. The singleton is created before the properties that reference it, and
 * the properties are created before the array that collects them.
 */
package de.mellatec.android.cachedata.model;

/**
 * Database metadata for {@link PropertyValue}: its properties, cursor factory and id getter.
 */
public final class PropertyValueEntityInfo implements io.objectbox.EntityInfo {

    public static final Class<PropertyValue> __ENTITY_CLASS = PropertyValue.class;

    public static final io.objectbox.internal.CursorFactory __CURSOR_FACTORY = new PropertyValueCursor.Factory();

    static final PropertyValueIdGetter __ID_GETTER = new PropertyValueIdGetter();

    /**
     * Created before the Property fields, which pass it to their constructors; placing it lower
     * would leave them holding null.
     */
    public final static PropertyValueEntityInfo __INSTANCE = new PropertyValueEntityInfo();

    public static final io.objectbox.Property<PropertyValue> order = new io.objectbox.Property<>(__INSTANCE, 0, 1, Integer.class, "order");

    public static final io.objectbox.Property<PropertyValue> created = new io.objectbox.Property<>(__INSTANCE, 1, 2, long.class, "created");

    public static final io.objectbox.Property<PropertyValue> updated = new io.objectbox.Property<>(__INSTANCE, 2, 3, long.class, "updated");

    /**
     * The id property, marked by true; it is ordinal 3, not 0, because order, created and updated
     * come first.
     */
    public static final io.objectbox.Property<PropertyValue> id = new io.objectbox.Property<>(__INSTANCE, 3, 4, long.class, "id", true, "id");

    public static final io.objectbox.Property<PropertyValue> propertyValueId = new io.objectbox.Property<>(__INSTANCE, 4, 5, long.class, "propertyValueId");

    public static final io.objectbox.Property<PropertyValue> value = new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "value");

    /**
     * A nullable Float kept next to the String sortKey below. The two are independent columns, and
     * nothing here links them.
     */
    public static final io.objectbox.Property<PropertyValue> numericSortKey = new io.objectbox.Property<>(__INSTANCE, 6, 7, Float.class, "numericSortKey");

    public static final io.objectbox.Property<PropertyValue> sortKey = new io.objectbox.Property<>(__INSTANCE, 7, 8, String.class, "sortKey");

    /**
     * Listed in ordinal order: id is at index 3 with ordinal 3, and sortKey at index 7 with
     * ordinal 7. Model ids run one higher, 4 and 8.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<PropertyValue>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            order,
            created,
            updated,
            id,
            propertyValueId,
            value,
            numericSortKey,
            sortKey
    };

    public static final io.objectbox.Property<PropertyValue> __ID_PROPERTY = id;

    @Override
    public Class getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "PropertyValue";
    }

    @Override
    public String getEntityName() {
        return "PropertyValue";
    }

    @Override
    public int getEntityId() {
        // Entity id 15 in the model, distinct from Product's 13 and Property's 14.
        return 15;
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
     * Casts to PropertyValue and reads getId. A wrong type throws ClassCastException, and null
     * throws NullPointerException.
     */
    static final class PropertyValueIdGetter implements io.objectbox.internal.IdGetter {
        @Override
        public long getId(Object object) {
            return getId((PropertyValue) object);
        }

        public long getId(PropertyValue object) {
            return object.getId();
        }
    }
}
