/*
 * Describes the ShippingMethod entity to the ObjectBox store as just three properties, an id, a
 * description and an int sort key, with no relations. The EntityInfo getters return the static
 * cursor factory, id getter, property array and id property set up once here.
 */
package de.mellatec.android.cachedata.model;

/**
 * Database metadata for {@link ShippingMethod}: its properties, cursor factory and id getter.
 */
public final class ShippingMethodEntityInfo implements io.objectbox.EntityInfo {

    public static final Class<ShippingMethod> __ENTITY_CLASS = ShippingMethod.class;

    public static final io.objectbox.internal.CursorFactory __CURSOR_FACTORY = new ShippingMethodCursor.Factory();

    static final ShippingMethodIdGetter __ID_GETTER = new ShippingMethodIdGetter();

    /**
     * Must precede the properties below, which take it as their owning entity.
     */
    public final static ShippingMethodEntityInfo __INSTANCE = new ShippingMethodEntityInfo();

    /**
     * The id comes first here, with ordinal 0 and model id 1. This entity has no order, created or
     * updated columns.
     */
    public static final io.objectbox.Property<ShippingMethod> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final io.objectbox.Property<ShippingMethod> description = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "description");

    /**
     * A primitive int, so unlike the boxed sort keys in other entities it cannot be null.
     */
    public static final io.objectbox.Property<ShippingMethod> sortKey = new io.objectbox.Property<>(__INSTANCE, 2, 3, int.class, "sortKey");

    /**
     * Index and ordinal match for all three entries, from 0 to 2.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<ShippingMethod>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            description,
            sortKey
    };

    public static final io.objectbox.Property<ShippingMethod> __ID_PROPERTY = id;

    @Override
    public Class getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "ShippingMethod";
    }

    @Override
    public String getEntityName() {
        return "ShippingMethod";
    }

    @Override
    public int getEntityId() {
        // Entity id 20 in the model; getDbName and getEntityName both give "ShippingMethod".
        return 20;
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
     * Casts to ShippingMethod before reading the id, so passing any other type throws
     * ClassCastException.
     */
    static final class ShippingMethodIdGetter implements io.objectbox.internal.IdGetter {
        @Override
        public long getId(Object object) {
            return getId((ShippingMethod) object);
        }

        public long getId(ShippingMethod object) {
            return object.getId();
        }
    }
}
