/*
 * Provides ObjectBox metadata for PriceHistoryEntry: eight columns that combine the order, created
 * and updated fields with a date and three Float price values, plus the cursor factory and id
 * getter. Static state is built once at class load with instance first, and the getters return it
 * unchanged. The entity declares no relations.
 */
package de.mellatec.android.cachedata.model;

import io.objectbox.Property;

import java.util.Date;

// ObjectBox entity metadata for PriceHistoryEntry.
public final class PriceHistoryEntryInfo implements io.objectbox.EntityInfo {

    public static final Class entityClass = PriceHistoryEntry.class;
    public static final io.objectbox.internal.CursorFactory cursorFactory = new PriceHistoryEntryCursor.Factory();
    static final PriceHistoryEntryIdGetter idGetter = new PriceHistoryEntryIdGetter();
    /**
     * Must precede the Property fields below, which capture it as their entity during static
     * initialization.
     */
    public static final PriceHistoryEntryInfo instance = new PriceHistoryEntryInfo();

    public static final Property<PriceHistoryEntry> orderProperty =
            new Property<>(instance, 0, 1, Integer.class, "order");
    public static final Property<PriceHistoryEntry> createdProperty =
            new Property<>(instance, 1, 2, long.class, "created");
    public static final Property<PriceHistoryEntry> updatedProperty =
            new Property<>(instance, 2, 3, long.class, "updated");
    /**
     * The id is at index 3, after order, created and updated, matching the layout of
     * DifferentiatorInfo and GalleryItemInfo.
     */
    public static final Property<PriceHistoryEntry> idProperty =
            new Property<>(instance, 3, 4, long.class, "id", true, "id");
    /**
     * The only Date.class column among these Info classes.
     */
    public static final Property<PriceHistoryEntry> dateProperty =
            new Property<>(instance, 4, 5, Date.class, "date");
    /**
     * minPrice, avgPrice and minAmazonPrice all use Float.class, at indexes 5 to 7 with ids 6 to
     * 8.
     */
    public static final Property<PriceHistoryEntry> minPriceProperty =
            new Property<>(instance, 5, 6, Float.class, "minPrice");
    public static final Property<PriceHistoryEntry> avgPriceProperty =
            new Property<>(instance, 6, 7, Float.class, "avgPrice");
    public static final Property<PriceHistoryEntry> minAmazonPriceProperty =
            new Property<>(instance, 7, 8, Float.class, "minAmazonPrice");

    /**
     * Eight entries, positions 0 to 7, matching each Property's first constructor number.
     */
    public static final Property[] allProperties = {
            orderProperty,
            createdProperty,
            updatedProperty,
            idProperty,
            dateProperty,
            minPriceProperty,
            avgPriceProperty,
            minAmazonPriceProperty
    };

    public static final Property primaryKey = idProperty;

    @Override
    public io.objectbox.internal.CursorFactory getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public String getEntityName() {
        return "PriceHistoryEntry";
    }

    @Override
    public int getEntityId() {
        // Entity id 12, the highest of the Info classes here.
        return 12;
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
        return "PriceHistoryEntry";
    }

    static final class PriceHistoryEntryIdGetter implements io.objectbox.internal.IdGetter {
        @Override
        public long getId(Object o) {
            // Casts and delegates; an argument that is not a PriceHistoryEntry throws
            // ClassCastException.
            return getId((PriceHistoryEntry) o);
        }

        public long getId(PriceHistoryEntry entry) {
            return entry.getId();
        }
    }
}
