package de.mellatec.android.cachedata.model;

import io.objectbox.Property;

// ObjectBox entity metadata for PaymentMethod.
public final class PaymentMethodInfo implements ph.c_2 {

    public static final Class entityClass = PaymentMethod.class;
    public static final th.b_2 cursorFactory = new PaymentMethodCursor.Factory();
    static final PaymentMethodIdGetter idGetter = new PaymentMethodIdGetter();
    /**
     * Placed before the properties so that they receive a non-null instance during static
     * initialisation.
     */
    public static final PaymentMethodInfo instance = new PaymentMethodInfo();

    public static final Property idProperty =
            new Property(instance, 0, 1, long.class, "id", true, "id");
    public static final Property descriptionProperty =
            new Property(instance, 1, 2, String.class, "description");
    /**
     * Primitive int, so a sort key is always typed as present; ordinal 2 matches its index in
     * allProperties.
     */
    public static final Property sortKeyProperty =
            new Property(instance, 2, 3, int.class, "sortKey");

    public static final Property[] allProperties = {
            idProperty,
            descriptionProperty,
            sortKeyProperty
    };

    public static final Property primaryKey = idProperty;

    @Override
    public th.b_2 A() {
        return cursorFactory;
    }

    @Override
    public String H() {
        return "PaymentMethod";
    }

    @Override
    public int I() {
        return 11;
    }

    @Override
    public th.c_2 k() {
        return idGetter;
    }

    @Override
    public Property[] u() {
        return allProperties;
    }

    @Override
    public Class w() {
        return entityClass;
    }

    @Override
    public String z() {
        // Same literal as H(), not taken from entityClass.
        return "PaymentMethod";
    }

    static final class PaymentMethodIdGetter implements th.c_2 {
        @Override
        public long a(Object o) {
            // Unchecked cast; a non-PaymentMethod argument throws ClassCastException.
            return getId((PaymentMethod) o);
        }

        public long getId(PaymentMethod method) {
            return method.getId();
        }
    }
}
