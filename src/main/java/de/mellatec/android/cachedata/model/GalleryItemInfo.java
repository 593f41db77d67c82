/*
 * Holds the ObjectBox metadata for GalleryItem: thirteen column descriptors for ordering and
 * timestamp fields, item type, image and video URLs, and width and height, plus the cursor factory
 * and id getter. Everything is static and built once during class initialization, with instance
 * created first so each Property can refer to it. The EntityInfo getters return these fields or
 * fixed literals, and the entity declares no relations.
 */
package de.mellatec.android.cachedata.model;

import io.objectbox.Property;

// ObjectBox entity metadata for GalleryItem.
public final class GalleryItemInfo implements io.objectbox.EntityInfo {

    public static final Class entityClass = GalleryItem.class;
    public static final io.objectbox.internal.CursorFactory cursorFactory = new GalleryItemCursor.Factory();
    static final GalleryItemIdGetter idGetter = new GalleryItemIdGetter();
    /**
     * Created ahead of the Property fields that take it as their entity; moved below them, they
     * would see null.
     */
    public static final GalleryItemInfo instance = new GalleryItemInfo();

    /**
     * Declared as Integer.class, while width and height further down use the primitive int.class.
     */
    public static final Property<GalleryItem> orderProperty =
            new Property<>(instance, 0, 1, Integer.class, "order");
    public static final Property<GalleryItem> createdProperty =
            new Property<>(instance, 1, 2, long.class, "created");
    public static final Property<GalleryItem> updatedProperty =
            new Property<>(instance, 2, 3, long.class, "updated");
    /**
     * The id sits at index 3 after order, created and updated, the same leading layout as
     * Differentiator and PriceHistoryEntry.
     */
    public static final Property<GalleryItem> idProperty =
            new Property<>(instance, 3, 4, long.class, "id", true, "id");
    public static final Property<GalleryItem> itemTypeProperty =
            new Property<>(instance, 4, 5, String.class, "itemType");
    public static final Property<GalleryItem> thumbnailUrlProperty =
            new Property<>(instance, 5, 6, String.class, "thumbnailUrl");
    public static final Property<GalleryItem> imageUrlProperty =
            new Property<>(instance, 6, 7, String.class, "imageUrl");
    public static final Property<GalleryItem> purposeProperty =
            new Property<>(instance, 7, 8, String.class, "purpose");
    public static final Property<GalleryItem> widthProperty =
            new Property<>(instance, 8, 9, int.class, "width");
    public static final Property<GalleryItem> heightProperty =
            new Property<>(instance, 9, 10, int.class, "height");
    public static final Property<GalleryItem> videoTypeProperty =
            new Property<>(instance, 10, 11, String.class, "videoType");
    public static final Property<GalleryItem> videoIdProperty =
            new Property<>(instance, 11, 12, String.class, "videoId");
    public static final Property<GalleryItem> videoUrlProperty =
            new Property<>(instance, 12, 13, String.class, "videoUrl");

    /**
     * Thirteen entries whose positions equal their first constructor numbers, from 0 for order
     * through 12 for videoUrl.
     */
    public static final Property[] allProperties = {
            orderProperty,
            createdProperty,
            updatedProperty,
            idProperty,
            itemTypeProperty,
            thumbnailUrlProperty,
            imageUrlProperty,
            purposeProperty,
            widthProperty,
            heightProperty,
            videoTypeProperty,
            videoIdProperty,
            videoUrlProperty
    };

    /**
     * Same object as idProperty, returned by getIdProperty().
     */
    public static final Property primaryKey = idProperty;

    @Override
    public io.objectbox.internal.CursorFactory getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public String getEntityName() {
        return "GalleryItem";
    }

    @Override
    public int getEntityId() {
        // Entity id 8; each Info class here returns its own number.
        return 8;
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
        // Same literal as getEntityName(). It is not derived from entityClass, so a class rename
        // does not update it.
        return "GalleryItem";
    }

    static final class GalleryItemIdGetter implements io.objectbox.internal.IdGetter {
        @Override
        public long getId(Object o) {
            // Delegates to the typed overload after a cast, so an argument that is not a
            // GalleryItem throws ClassCastException.
            return getId((GalleryItem) o);
        }

        public long getId(GalleryItem item) {
            return item.getId();
        }
    }
}
