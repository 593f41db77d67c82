package de.mellatec.android.cachedata.model;

import de.mellatec.android.cachedata.model.search.SearchFilterInfo;

import io.objectbox.Property;

import java.util.List;

// ObjectBox entity metadata for OfferResult.
public final class OfferResultInfo implements ph.c_2 {

    public static final Class entityClass = OfferResult.class;
    public static final th.b_2 cursorFactory = new OfferResultCursor.Factory();
    static final OfferResultIdGetter idGetter = new OfferResultIdGetter();
    /**
     * Must precede the Property and relation fields, which all pass instance into their
     * constructors during static initialisation.
     */
    public static final OfferResultInfo instance = new OfferResultInfo();

    public static final Property idProperty =
            new Property(instance, 0, 1, long.class, "id", true, "id");
    public static final Property totalHitsProperty =
            new Property(instance, 1, 2, int.class, "totalHits");

    /**
     * Only two scalar properties; hits and filters are reached through the relations below, not
     * through this array.
     */
    public static final Property[] allProperties = {
            idProperty,
            totalHitsProperty
    };

    public static final Property primaryKey = idProperty;

    // To-many relation to the result's offers (relation id 15).
    public static final yh.a_2 offersRelation =
            new yh.a_2(instance,
                    OfferInfo.instance,
                    new th.g_2() {

                        // The relation targets OfferInfo.instance, so this list is expected to
                        // hold Offer objects.
                        public List getToMany(OfferResult result) {
                            return result.getHits();
                        }

                        @Override
                        public List j(Object o) {
                            // Unchecked cast; a non-OfferResult argument throws
                            // ClassCastException.
                            return getToMany((OfferResult) o);
                        }
                    }, 15
            );

    // To-many relation to the result's filters (relation id 16).
    public static final yh.a_2 searchRelation =
            new yh.a_2(instance,
                    SearchFilterInfo.INSTANCE,
                    new th.g_2() {

                        // Uses relation id 16, next to 15 above; the relation ids across these
                        // classes (12 to 16, and 44) are all distinct.
                        public List getToMany(OfferResult result) {
                            return result.getFilters();
                        }

                        @Override
                        public List j(Object o) {
                            return getToMany((OfferResult) o);
                        }
                    }, 16
            );

    @Override
    public th.b_2 A() {
        return cursorFactory;
    }

    @Override
    public String H() {
        return "OfferResult";
    }

    @Override
    public int I() {
        return 10;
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
        return "OfferResult";
    }

    static final class OfferResultIdGetter implements th.c_2 {
        @Override
        public long a(Object o) {
            return getId((OfferResult) o);
        }

        public long getId(OfferResult result) {
            return result.getId();
        }
    }
}
