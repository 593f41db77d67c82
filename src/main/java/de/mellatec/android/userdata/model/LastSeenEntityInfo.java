/*
 * Describes how LastSeenEntity is stored by ObjectBox, as static constants reached through the
 * single INSTANCE: one Property per persisted field, the id getter, the cursor factory and the
 * to-many link to EfficiencyLabel. The property ids and the entity id 3 repeat those in
 * ModelSchema.registerLastSeenEntity. A field added or renamed here must therefore change there
 * too, with the same id and uid. The EntityInfo methods at the end only return the constants built
 * above.
 */
package de.mellatec.android.userdata.model;

import de.mellatec.android.data.helpers.ListStringConverter;
import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

public final class LastSeenEntityInfo implements EntityInfo {

    public static final Class<LastSeenEntity> __ENTITY_CLASS = LastSeenEntity.class;
    public static final CursorFactory __CURSOR_FACTORY = new LastSeenEntityCursor.Factory();
    static final LastSeenEntityIdGetter __ID_GETTER = new LastSeenEntityIdGetter();


    /**
     * Each Property below is constructed with INSTANCE, so INSTANCE must already be set when they
     * are built. That is why it is declared ahead of them, since Java runs static initializers in
     * source order.
     */
    public static final LastSeenEntityInfo INSTANCE = new LastSeenEntityInfo();

    /**
     * order is a boxed Integer and may hold null, unlike offerCount further down, which is a
     * primitive int, yet both use type code 5 in the schema.
     */
    public static final Property<LastSeenEntity> orderProperty = new Property<>(INSTANCE, 0, 1, Integer.class, "order");

    public static final Property<LastSeenEntity> createdProperty = new Property<>(INSTANCE, 1, 2, long.class, "created");

    public static final Property<LastSeenEntity> updatedProperty = new Property<>(INSTANCE, 2, 3, long.class, "updated");

    /**
     * The second number is the position in __ALL_PROPERTIES and the third is the id paired with a
     * uid in the schema. For example, brand sits at position 3 with id 19, matching .id(19, ...) in
     * registerLastSeenEntity.
     */
    public static final Property<LastSeenEntity> brandProperty = new Property<>(INSTANCE, 3, 19, String.class, "brand");

    public static final Property<LastSeenEntity> brandIdProperty = new Property<>(INSTANCE, 4, 20, Long.class, "brandId");

    public static final Property<LastSeenEntity> categoryProperty = new Property<>(INSTANCE, 5, 7, String.class, "category");

    public static final Property<LastSeenEntity> categoryIdProperty = new Property<>(INSTANCE, 6, 21, Long.class, "categoryId");

    /**
     * In the entity, categoryTags is a List, but it is stored as a String. The trailing arguments
     * name ListStringConverter and List.class, so reads and writes pass through that converter,
     * and the schema gives the property type 9 to match.
     */
    public static final Property<LastSeenEntity> categoryTagsProperty = new Property<>(INSTANCE, 7, 8, String.class, "categoryTags", false, "categoryTags", ListStringConverter.class, List.class);

    public static final Property<LastSeenEntity> nameProperty = new Property<>(INSTANCE, 8, 22, String.class, "name");

    public static final Property<LastSeenEntity> typeProperty = new Property<>(INSTANCE, 9, 23, String.class, "type");

    /**
     * The true argument makes objectId the id property, which __ID_PROPERTY and
     * LastSeenEntityIdGetter also use, so the entity has no separate id field. In the schema,
     * objectId carries flags 129, while plain id fields elsewhere carry 1.
     */
    public static final Property<LastSeenEntity> objectIdProperty = new Property<>(INSTANCE, 10, 4, long.class, "objectId", true, "objectId");

    public static final Property<LastSeenEntity> objectTypeProperty = new Property<>(INSTANCE, 11, 5, String.class, "objectType");

    public static final Property<LastSeenEntity> imageUrlProperty = new Property<>(INSTANCE, 12, 9, String.class, "imageUrl");

    public static final Property<LastSeenEntity> lastSeenProperty = new Property<>(INSTANCE, 13, 10, long.class, "lastSeen");

    public static final Property<LastSeenEntity> minPriceProperty = new Property<>(INSTANCE, 14, 11, Float.class, "minPrice");

    public static final Property<LastSeenEntity> offerCountProperty = new Property<>(INSTANCE, 15, 12, int.class, "offerCount");

    public static final Property<LastSeenEntity> combinedGradeProperty = new Property<>(INSTANCE, 16, 13, Float.class, "combinedGrade");

    public static final Property<LastSeenEntity> efficiencyLabelImageUrlProperty = new Property<>(INSTANCE, 17, 24, String.class, "efficiencyLabelImageUrl");

    public static final Property<LastSeenEntity> ratingCountProperty = new Property<>(INSTANCE, 18, 14, Integer.class, "ratingCount");

    public static final Property<LastSeenEntity> dealDiscountProperty = new Property<>(INSTANCE, 19, 15, Integer.class, "dealDiscount");

    public static final Property<LastSeenEntity> dealDiscountAbsoluteProperty = new Property<>(INSTANCE, 20, 16, Float.class, "dealDiscountAbsolute");

    public static final Property<LastSeenEntity> dealDiscountHotMarkerProperty = new Property<>(INSTANCE, 21, 17, boolean.class, "dealDiscountHotMarker");

    public static final Property<LastSeenEntity> dealDiscountTopMarkerProperty = new Property<>(INSTANCE, 22, 18, boolean.class, "dealDiscountTopMarker");

    /**
     * Entries must stay in ordinal order (the second Property argument), so index i holds the
     * property built with ordinal i. The 23 entries run from order at 0 to dealDiscountTopMarker
     * at 22, and a new property is appended with the next ordinal.
     */
    @SuppressWarnings("unchecked")
    public static final Property<LastSeenEntity>[] __ALL_PROPERTIES = new Property[]{
        orderProperty,
        createdProperty,
        updatedProperty,
        brandProperty,
        brandIdProperty,
        categoryProperty,
        categoryIdProperty,
        categoryTagsProperty,
        nameProperty,
        typeProperty,
        objectIdProperty,
        objectTypeProperty,
        imageUrlProperty,
        lastSeenProperty,
        minPriceProperty,
        offerCountProperty,
        combinedGradeProperty,
        efficiencyLabelImageUrlProperty,
        ratingCountProperty,
        dealDiscountProperty,
        dealDiscountAbsoluteProperty,
        dealDiscountHotMarkerProperty,
        dealDiscountTopMarkerProperty
    };

    public static final Property<LastSeenEntity> __ID_PROPERTY = objectIdProperty;

    /**
     * Casts the untyped argument and reads getObjectId, so the id returned for an entity is its
     * objectId. An object that is not a LastSeenEntity fails with ClassCastException.
     */
    static final class LastSeenEntityIdGetter implements IdGetter {
        @Override
        public long getId(Object o) {
            return getId((LastSeenEntity) o);
        }

        public long getId(LastSeenEntity object) {
            return object.getObjectId();
        }
    }

    /**
     * To-many relation "efficiencyLabels" to target entity EfficiencyLabel
     */
    public static final RelationInfo<LastSeenEntity, EfficiencyLabel> efficiencyLabelsRelation =
            new RelationInfo(
                    INSTANCE,
                    EfficiencyLabelEntityInfo.instance,
                    new ToManyGetter() {
                        // Returns the entity's own efficiencyLabels field, not a copy, and the
                        // Object overload below casts and delegates here. The final 1 passed to
                        // RelationInfo is the relation id from entity.relation("efficiencyLabels",
                        // 1, ...) in registerLastSeenEntity.
                        public List getToMany(LastSeenEntity entity) {
                            return entity.efficiencyLabels;
                        }

                        @Override
                        public List getToMany(Object o) {
                            return getToMany((LastSeenEntity) o);
                        }
                    },
                    1
            );

    @Override
    public Property[] getAllProperties() {
        // Returns the shared static array itself, whose order defines the mapping from ordinal to
        // property.
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<LastSeenEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * getEntityName and getDbName return the same text, which must equal the name
     * registerLastSeenEntity passes to objectBuilder.entity.
     */
    @Override
    public String getEntityName() {
        return "LastSeenEntity";
    }

    @Override
    public String getDbName() {
        return "LastSeenEntity";
    }

    @Override
    public CursorFactory getCursorFactory() {
        // The factory comes from LastSeenEntityCursor; one instance is created when the class
        // loads and is returned on every call.
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * 3 is the entity id from id(3, ...) in registerLastSeenEntity.
     */
    @Override
    public int getEntityId() {
        return 3;
    }
}
