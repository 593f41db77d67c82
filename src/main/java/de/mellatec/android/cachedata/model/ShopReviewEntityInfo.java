/*
 * Describes the ShopReview entity to the ObjectBox store as thirteen properties with no relations,
 * plus its cursor factory and id getter. Static fields initialise in order: the singleton first,
 * then the properties that reference it, then the array and id alias built from them. The getters
 * at the bottom return only these shared objects.
 */
package de.mellatec.android.cachedata.model;

import java.util.Date;

/**
 * Database metadata for {@link ShopReview}: its properties, cursor factory and id getter.
 */
public final class ShopReviewEntityInfo implements io.objectbox.EntityInfo {

    public static final Class<ShopReview> __ENTITY_CLASS = ShopReview.class;

    public static final io.objectbox.internal.CursorFactory __CURSOR_FACTORY = new ShopReviewCursor.Factory();

    static final ShopReviewIdGetter __ID_GETTER = new ShopReviewIdGetter();

    /**
     * Must stay above the property fields, which receive it at static initialisation.
     */
    public final static ShopReviewEntityInfo __INSTANCE = new ShopReviewEntityInfo();

    public static final io.objectbox.Property<ShopReview> order = new io.objectbox.Property<>(__INSTANCE, 0, 1, Integer.class, "order");

    public static final io.objectbox.Property<ShopReview> created = new io.objectbox.Property<>(__INSTANCE, 1, 2, long.class, "created");

    public static final io.objectbox.Property<ShopReview> updated = new io.objectbox.Property<>(__INSTANCE, 2, 3, long.class, "updated");

    /**
     * The id property, marked by true. It sits at ordinal 3 with model id 4, following the shared
     * order, created and updated columns.
     */
    public static final io.objectbox.Property<ShopReview> id = new io.objectbox.Property<>(__INSTANCE, 3, 4, long.class, "id", true, "id");

    /**
     * A nullable Long holding a shop id; no relation object to a shop entity is declared here.
     */
    public static final io.objectbox.Property<ShopReview> shopId = new io.objectbox.Property<>(__INSTANCE, 4, 5, Long.class, "shopId");

    public static final io.objectbox.Property<ShopReview> headline = new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "headline");

    public static final io.objectbox.Property<ShopReview> comment = new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "comment");

    public static final io.objectbox.Property<ShopReview> additionalComment = new io.objectbox.Property<>(__INSTANCE, 7, 8, String.class, "additionalComment");

    public static final io.objectbox.Property<ShopReview> additionalCommentType = new io.objectbox.Property<>(__INSTANCE, 8, 9, String.class, "additionalCommentType");

    /**
     * A java.util.Date property; ObjectBox stores Date values as epoch milliseconds. The string
     * creationDateDisplay next to it is a separate column, so the two must be kept consistent by
     * whoever writes them.
     */
    public static final io.objectbox.Property<ShopReview> creationDate = new io.objectbox.Property<>(__INSTANCE, 9, 10, Date.class, "creationDate");

    public static final io.objectbox.Property<ShopReview> creationDateDisplay = new io.objectbox.Property<>(__INSTANCE, 10, 11, String.class, "creationDateDisplay");

    /**
     * A boxed Float, so a review may have no rating stored.
     */
    public static final io.objectbox.Property<ShopReview> rating = new io.objectbox.Property<>(__INSTANCE, 11, 12, Float.class, "rating");

    public static final io.objectbox.Property<ShopReview> userName = new io.objectbox.Property<>(__INSTANCE, 12, 13, String.class, "userName");

    /**
     * Thirteen entries in ordinal order from 0 to 12, each with a model id one higher, for example
     * userName at index 12 with id 13.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<ShopReview>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            order,
            created,
            updated,
            id,
            shopId,
            headline,
            comment,
            additionalComment,
            additionalCommentType,
            creationDate,
            creationDateDisplay,
            rating,
            userName
    };

    public static final io.objectbox.Property<ShopReview> __ID_PROPERTY = id;

    @Override
    public Class getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "ShopReview";
    }

    @Override
    public String getEntityName() {
        return "ShopReview";
    }

    @Override
    public int getEntityId() {
        // Entity id 22 in the model; the database and entity names are both "ShopReview".
        return 22;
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
     * Casts to ShopReview and reads getId; any other type throws ClassCastException, and null
     * throws NullPointerException.
     */
    static final class ShopReviewIdGetter implements io.objectbox.internal.IdGetter {
        @Override
        public long getId(Object object) {
            return getId((ShopReview) object);
        }

        public long getId(ShopReview object) {
            return object.getId();
        }
    }
}
