/*
 * Describes the TopDeals entity to ObjectBox. It gives the entity's name and id, its six
 * properties with their positions and model ids, the primary key, the cursor factory, and the
 * to-many relation to TopDealProduct. Static fields are set up in declaration order: instance is
 * created before the properties, because each Property refers to it.
 */
package de.mellatec.android.cachedata.model;

import io.objectbox.Property;

import java.util.List;

public final class TopDealsEntityInfo implements io.objectbox.EntityInfo {
    public static final Class entityClass = TopDeals.class;
    public static final io.objectbox.internal.CursorFactory cursorFactory = new TopDealsCursor.TopDealsCursorFactory();
    /**
     * Declared before instance so it is already set when the store asks for it through
     * getIdGetter.
     */
    static final TopDealsIdGetter idGetter = new TopDealsIdGetter();
    /**
     * Must stay above the Property fields. Moving it below them would pass null as their entity
     * during static initialisation.
     */
    public static final TopDealsEntityInfo instance = new TopDealsEntityInfo();
    /**
     * The first number is the position in allProperties and the second is the model id that
     * TopDealsCursor reads via .id. For example, createdProperty is at position 1 with id 2.
     */
    public static final Property<TopDeals> orderProperty = new Property<>(instance, 0, 1, Integer.class, "order");
    public static final Property<TopDeals> createdProperty = new Property<>(instance, 1, 2, long.class, "created");
    public static final Property<TopDeals> updatedProperty = new Property<>(instance, 2, 3, long.class, "updated");
    /**
     * The extra true marks this as the primary key, and the trailing name is its stored name.
     */
    public static final Property<TopDeals> idProperty = new Property<>(instance, 3, 4, long.class, "id", true, "id");
    public static final Property<TopDeals> totalHitsProperty = new Property<>(instance, 4, 5, Integer.class, "totalHits");
    public static final Property<TopDeals> totalDealsApproximateCountProperty = new Property<>(instance, 5, 6, String.class, "totalDealsApproximateCount");
    /**
     * Array order matches each property's first number, 0 to 5.
     */
    public static final Property[] allProperties = {orderProperty, createdProperty, updatedProperty, idProperty, totalHitsProperty, totalDealsApproximateCountProperty};
    public static final Property primaryKeyProperty = idProperty;
    /**
     * Links TopDeals as owner to TopDealProduct as target. The anonymous getter exposes the
     * entity's hits list as the to-many list that TopDealsCursor applies on put.
     */
    public static final io.objectbox.relation.RelationInfo<TopDeals, TopDealProduct> dealsRelation = new io.objectbox.relation.RelationInfo(instance, TopDealProductEntityInfo.__INSTANCE, new io.objectbox.internal.ToManyGetter() {
        public List getHits(TopDeals deals) {
            return deals.getHits();
        }

        @Override
        public List getToMany(Object object) {
            return getHits((TopDeals) object);
        }
    }, 38);

    /**
     * Casts the untyped object to TopDeals and reads its id. A different type fails with
     * ClassCastException.
     */
    static final class TopDealsIdGetter implements io.objectbox.internal.IdGetter {
        @Override
        public long getId(Object object) {
            return getId((TopDeals) object);
        }

        public long getId(TopDeals entity) {
            return entity.getId();
        }
    }

    @Override
    public io.objectbox.internal.CursorFactory getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public String getEntityName() {
        return "TopDeals";
    }

    @Override
    public int getEntityId() {
        // Entity id in the store's model, which must agree with the stored schema.
        return 27;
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
        return primaryKeyProperty;
    }

    @Override
    public Class getEntityClass() {
        return entityClass;
    }

    @Override
    public String getDbName() {
        // Stored name, identical to the entity name.
        return "TopDeals";
    }
}
