/*
 * Maps OfferResult for ObjectBox as a row with just an id and totalHits, with two to-many
 * relations carrying its content: offers via OfferInfo and search filters via SearchFilterInfo.
 * Unlike the relation getters in the other Info classes here, both of these call accessor methods,
 * getHits() and getFilters(), instead of reading fields. As in the other Info classes, instance is
 * created before the properties and relations that reference it.
 */
package de.mellatec.android.cachedata.model;

import de.mellatec.android.cachedata.model.search.SearchFilter;
import de.mellatec.android.cachedata.model.search.SearchFilterInfo;

import io.objectbox.Property;

import java.util.List;

// ObjectBox entity metadata for OfferResult.
public final class OfferResultInfo implements io.objectbox.EntityInfo {

    public static final Class entityClass = OfferResult.class;
    public static final io.objectbox.internal.CursorFactory cursorFactory = new OfferResultCursor.Factory();
    static final OfferResultIdGetter idGetter = new OfferResultIdGetter();
    /**
     * Declared before idProperty, totalHitsProperty and both relations, each of which takes
     * instance during static initialization.
     */
    public static final OfferResultInfo instance = new OfferResultInfo();

    /**
     * Index 0 and id 1; totalHits follows at index 1 with id 2.
     */
    public static final Property<OfferResult> idProperty =
            new Property<>(instance, 0, 1, long.class, "id", true, "id");
    public static final Property<OfferResult> totalHitsProperty =
            new Property<>(instance, 1, 2, int.class, "totalHits");

    /**
     * Two entries, ordered to match their first constructor numbers.
     */
    public static final Property[] allProperties = {
            idProperty,
            totalHitsProperty
    };

    public static final Property primaryKey = idProperty;

    // To-many relation to the result's offers (relation id 15).
    public static final io.objectbox.relation.RelationInfo<OfferResult, Offer> offersRelation =
            new io.objectbox.relation.RelationInfo(instance,
                    OfferInfo.instance,
                    new io.objectbox.internal.ToManyGetter() {

                        // Whatever list getHits() returns is the one the offers relation sees.
                        public List getToMany(OfferResult result) {
                            return result.getHits();
                        }

                        @Override
                        public List getToMany(Object o) {
                            // Casts and delegates; an object that is not an OfferResult throws
                            // ClassCastException.
                            return getToMany((OfferResult) o);
                        }
                    }, 15
            );

    // To-many relation to the result's filters (relation id 16).
    public static final io.objectbox.relation.RelationInfo<OfferResult, SearchFilter> searchRelation =
            new io.objectbox.relation.RelationInfo(instance,
                    SearchFilterInfo.__INSTANCE,
                    new io.objectbox.internal.ToManyGetter() {

                        // Filters come from getFilters(); their element type is SearchFilter from
                        // the search subpackage.
                        public List getToMany(OfferResult result) {
                            return result.getFilters();
                        }

                        @Override
                        public List getToMany(Object o) {
                            return getToMany((OfferResult) o);
                        }
                    }, 16
            );

    @Override
    public io.objectbox.internal.CursorFactory getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public String getEntityName() {
        return "OfferResult";
    }

    @Override
    public int getEntityId() {
        // Entity id 10, one above Offer's 9.
        return 10;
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
        return "OfferResult";
    }

    static final class OfferResultIdGetter implements io.objectbox.internal.IdGetter {
        @Override
        public long getId(Object o) {
            // Casts and delegates to the typed getId; null fails with NullPointerException there.
            return getId((OfferResult) o);
        }

        public long getId(OfferResult result) {
            return result.getId();
        }
    }
}
