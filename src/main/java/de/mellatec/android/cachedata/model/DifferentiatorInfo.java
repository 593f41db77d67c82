package de.mellatec.android.cachedata.model;

import io.objectbox.Property;

import java.util.List;

// ObjectBox entity metadata for Differentiator.
public final class DifferentiatorInfo implements ph.c_2 {

    public static final Class entityClass = Differentiator.class;
    public static final th.b_2 cursorFactory = new DifferentiatorCursor.Factory();
    static final DifferentiatorIdGetter idGetter = new DifferentiatorIdGetter();
    /**
     * Declared after the factory and getter but before every Property, because each Property
     * constructor receives instance and static fields initialise in textual order. If it were
     * moved below them, the properties would capture null.
     */
    public static final DifferentiatorInfo instance = new DifferentiatorInfo();

    /**
     * The second argument is the ordinal and matches the index in allProperties; the third is the
     * property id. Here ordinals run 0 to 10 and ids 1 to 11.
     */
    public static final Property orderProperty =
            new Property(instance, 0, 1, Integer.class, "order");
    public static final Property createdProperty =
            new Property(instance, 1, 2, long.class, "created");
    public static final Property updatedProperty =
            new Property(instance, 2, 3, long.class, "updated");
    public static final Property idProperty =
            new Property(instance, 3, 4, long.class, "id", true, "id");
    public static final Property differentiatorIdProperty =
            new Property(instance, 4, 5, long.class, "differentiatorId");
    public static final Property displayPositionProperty =
            new Property(instance, 5, 6, Float.class, "displayPosition");
    public static final Property displayTypeProperty =
            new Property(instance, 6, 7, String.class, "displayType");
    public static final Property displayGroupProperty =
            new Property(instance, 7, 8, String.class, "displayGroup");
    public static final Property displayTooltipProperty =
            new Property(instance, 8, 9, String.class, "displayTooltip");
    public static final Property higherIsBetterProperty =
            new Property(instance, 9, 10, boolean.class, "higherIsBetter");
    public static final Property nameProperty =
            new Property(instance, 10, 11, String.class, "name");

    /**
     * The order must follow the ordinals: idProperty, ordinal 3, sits at index 3.
     */
    public static final Property[] allProperties = {
            orderProperty,
            createdProperty,
            updatedProperty,
            idProperty,
            differentiatorIdProperty,
            displayPositionProperty,
            displayTypeProperty,
            displayGroupProperty,
            displayTooltipProperty,
            higherIsBetterProperty,
            nameProperty
    };

    public static final Property primaryKey = idProperty;

    // To-many relation to the differentiator's values (relation id 12).
    public static final yh.a_2 valuesRelation =
            new yh.a_2(instance,
                    DifferentiatorValueInfo.instance,
                    new th.g_2() {

                        // Returns the values field itself, not a copy.
                        public List getToMany(Differentiator differentiator) {
                            return differentiator.values;
                        }

                        @Override
                        public List j(Object o) {
                            return getToMany((Differentiator) o);
                        }
                    }, 12
            );

    @Override
    public th.b_2 A() {
        return cursorFactory;
    }

    @Override
    public String H() {
        return "Differentiator";
    }

    @Override
    public int I() {
        return 5;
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

    /**
     * Same literal as H(). Neither is derived from entityClass, so renaming Differentiator leaves
     * them unchanged.
     */
    @Override
    public String z() {
        return "Differentiator";
    }

    static final class DifferentiatorIdGetter implements th.c_2 {
        @Override
        public long a(Object o) {
            return getId((Differentiator) o);
        }

        public long getId(Differentiator differentiator) {
            return differentiator.getId();
        }
    }
}
