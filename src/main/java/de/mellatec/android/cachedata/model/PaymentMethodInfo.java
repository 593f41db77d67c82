/*
 * Describes PaymentMethod to ObjectBox with three columns, id, description and sortKey, plus a
 * cursor factory and an id getter, and declares no relations of its own. OfferInfo uses its
 * instance field as the target of the payment methods relation, so code outside this class relies
 * on that field name.
 */
package de.mellatec.android.cachedata.model;

import io.objectbox.Property;

// ObjectBox entity metadata for PaymentMethod.
public final class PaymentMethodInfo implements io.objectbox.EntityInfo {

    public static final Class entityClass = PaymentMethod.class;
    public static final io.objectbox.internal.CursorFactory cursorFactory = new PaymentMethodCursor.Factory();
    static final PaymentMethodIdGetter idGetter = new PaymentMethodIdGetter();
    /**
     * Created before the three Property fields, which read it during class initialization.
     */
    public static final PaymentMethodInfo instance = new PaymentMethodInfo();

    public static final Property<PaymentMethod> idProperty =
            new Property<>(instance, 0, 1, long.class, "id", true, "id");
    public static final Property<PaymentMethod> descriptionProperty =
            new Property<>(instance, 1, 2, String.class, "description");
    /**
     * Index 2 and id 3, the last of the three entries in allProperties.
     */
    public static final Property<PaymentMethod> sortKeyProperty =
            new Property<>(instance, 2, 3, int.class, "sortKey");

    public static final Property[] allProperties = {
            idProperty,
            descriptionProperty,
            sortKeyProperty
    };

    public static final Property primaryKey = idProperty;

    @Override
    public io.objectbox.internal.CursorFactory getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public String getEntityName() {
        return "PaymentMethod";
    }

    @Override
    public int getEntityId() {
        // Entity id 11, distinct from the other Info classes here.
        return 11;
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
        // Same literal as getEntityName(), not taken from entityClass.
        return "PaymentMethod";
    }

    static final class PaymentMethodIdGetter implements io.objectbox.internal.IdGetter {
        @Override
        public long getId(Object o) {
            // Casts and delegates; passing anything but a PaymentMethod throws ClassCastException.
            return getId((PaymentMethod) o);
        }

        public long getId(PaymentMethod method) {
            return method.getId();
        }
    }
}
