/*
 * Describes the Differentiator entity to ObjectBox: its class, cursor factory, id getter, eleven
 * column descriptors and one to-many relation to DifferentiatorValue. Every member is static and
 * built once when the class initializes, and the EntityInfo getters only return those fields or
 * fixed literals. Each Property pairs its position in allProperties with a separate numeric id and
 * the field name. The relation reads the entity's values list through a small getter object.
 */
package de.mellatec.android.cachedata.model;

import io.objectbox.Property;

import java.util.List;

// ObjectBox entity metadata for Differentiator.
public final class DifferentiatorInfo implements io.objectbox.EntityInfo {

    public static final Class entityClass = Differentiator.class;
    public static final io.objectbox.internal.CursorFactory cursorFactory = new DifferentiatorCursor.Factory();
    static final DifferentiatorIdGetter idGetter = new DifferentiatorIdGetter();
    /**
     * Declared before every Property and RelationInfo field because static fields initialize in
     * textual order; if it came after them, each would capture a null entity.
     */
    public static final DifferentiatorInfo instance = new DifferentiatorInfo();

    /**
     * The first number is the index in allProperties (0) and the second is the property id (1); in
     * this class each id is the index plus one, up to name at 10 and 11.
     */
    public static final Property<Differentiator> orderProperty =
            new Property<>(instance, 0, 1, Integer.class, "order");
    public static final Property<Differentiator> createdProperty =
            new Property<>(instance, 1, 2, long.class, "created");
    public static final Property<Differentiator> updatedProperty =
            new Property<>(instance, 2, 3, long.class, "updated");
    public static final Property<Differentiator> idProperty =
            new Property<>(instance, 3, 4, long.class, "id", true, "id");
    public static final Property<Differentiator> differentiatorIdProperty =
            new Property<>(instance, 4, 5, long.class, "differentiatorId");
    public static final Property<Differentiator> displayPositionProperty =
            new Property<>(instance, 5, 6, Float.class, "displayPosition");
    public static final Property<Differentiator> displayTypeProperty =
            new Property<>(instance, 6, 7, String.class, "displayType");
    public static final Property<Differentiator> displayGroupProperty =
            new Property<>(instance, 7, 8, String.class, "displayGroup");
    public static final Property<Differentiator> displayTooltipProperty =
            new Property<>(instance, 8, 9, String.class, "displayTooltip");
    public static final Property<Differentiator> higherIsBetterProperty =
            new Property<>(instance, 9, 10, boolean.class, "higherIsBetter");
    public static final Property<Differentiator> nameProperty =
            new Property<>(instance, 10, 11, String.class, "name");

    /**
     * Order matches the first constructor number of each Property, 0 to 10; a new column keeps
     * that pairing by going last with index 11.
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
    public static final io.objectbox.relation.RelationInfo<Differentiator, DifferentiatorValue> valuesRelation =
            new io.objectbox.relation.RelationInfo(instance,
                    DifferentiatorValueInfo.__INSTANCE,
                    new io.objectbox.internal.ToManyGetter() {

                        // Returns the entity's own values field, so the relation works on that
                        // same list reference.
                        public List getToMany(Differentiator differentiator) {
                            return differentiator.values;
                        }

                        // Untyped entry point; an argument that is not a Differentiator fails with
                        // ClassCastException at the cast.
                        @Override
                        public List getToMany(Object o) {
                            return getToMany((Differentiator) o);
                        }
                    }, 12
            );

    @Override
    public io.objectbox.internal.CursorFactory getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public String getEntityName() {
        return "Differentiator";
    }

    @Override
    public int getEntityId() {
        // Entity id 5; the other Info classes here use 7 to 12, so no two of these entities share
        // one.
        return 5;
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

    /**
     * Same literal as getEntityName(). Neither is derived from entityClass, so renaming
     * Differentiator leaves them unchanged.
     */
    @Override
    public String getDbName() {
        return "Differentiator";
    }

    static final class DifferentiatorIdGetter implements io.objectbox.internal.IdGetter {
        @Override
        public long getId(Object o) {
            // Casts and delegates to the typed overload; a wrong type throws ClassCastException,
            // and null fails with NullPointerException at differentiator.getId().
            return getId((Differentiator) o);
        }

        public long getId(Differentiator differentiator) {
            return differentiator.getId();
        }
    }
}
