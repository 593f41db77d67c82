/*
 * Describes the DeviceToken entity to ObjectBox: its name, model id, class, key property, full
 * property list and the factory that creates DeviceTokenCursor. The static fields initialise in
 * textual order. As a result, instance exists before the static block builds Property objects that
 * refer to it, and the properties exist before any cursor reads their ids.
 */
package de.mellatec.android.userdata.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * A helper that supplies ObjectBox with type information of your entity class
 * {@link DeviceToken}.
 * Also gives you access to Properties for use in queries.
 */
public final class DeviceTokenEntityInfo implements EntityInfo {
    public static final Class entityClass = DeviceToken.class;
    public static final CursorFactory cursorFactory = new DeviceTokenCursor.Factory();
    static final DeviceTokenIdGetter idGetter = new DeviceTokenIdGetter();
    /**
     * Must be declared before the static block, because each Property constructor receives this
     * instance. Moving it below the block would pass null to them.
     */
    public static final DeviceTokenEntityInfo instance = new DeviceTokenEntityInfo();

    public static final Property<DeviceToken> idProperty;
    public static final Property<DeviceToken> deviceTokenIdProperty;
    public static final Property<DeviceToken> pushTokenProperty;
    public static final Property[] allProperties;
    public static final Property<DeviceToken> primaryKeyProperty;

    static {
        Class<Long> longType = long.class;
        // Ordinal 0 with property id 1. The true flag marks id as the key column, and
        // primaryKeyProperty then points to it.
        idProperty = new Property(instance, 0, 1, longType, "id", true, "id");
        deviceTokenIdProperty = new Property(instance, 1, 2, longType, "deviceTokenId");
        pushTokenProperty = new Property(instance, 2, 3, String.class, "pushToken");
        // Listed in the same order as the ordinals 0 to 2 given above.
        allProperties = new Property[]{idProperty, deviceTokenIdProperty, pushTokenProperty};
        primaryKeyProperty = idProperty;
    }

    @Override
    public String getEntityName() {
        return "DeviceToken";
    }

    @Override
    public int getEntityId() {
        return 1;
    }

    @Override
    public Class getEntityClass() {
        return entityClass;
    }

    @Override
    public String getDbName() {
        return "DeviceToken";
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
     * Reads the key for the store. getId casts the untyped entity and delegates to getIdOf, so
     * passing any other type throws ClassCastException.
     */
    static final class DeviceTokenIdGetter implements IdGetter {
        @Override
        public long getId(Object entity) {
            return getIdOf((DeviceToken) entity);
        }

        public long getIdOf(DeviceToken token) {
            return token.getId();
        }
    }
}
