/*
 * Describes the Product entity to the ObjectBox store as 39 properties, twelve to-many relations,
 * a cursor factory and an id getter. All of it is built once in static fields. The store reads
 * these through the EntityInfo getters at the bottom, which only hand back the shared static
 * objects. Static fields initialise top to bottom, so their order matters. The singleton must
 * exist before the Property and RelationInfo fields that take it, and every property must exist
 * before it is placed in __ALL_PROPERTIES. Other entities' metadata, such as OfferInfo and
 * PropertyEntityInfo, is reached through their static instances when the relations are built.
 */
package de.mellatec.android.cachedata.model;

import de.mellatec.android.data.helpers.ListIntConverter;
import de.mellatec.android.data.helpers.ListLongConverter;
import de.mellatec.android.data.helpers.ListStringConverter;
import de.mellatec.android.data.helpers.MapStringStringConverter;

import java.util.List;
import java.util.Map;

/**
 * Database metadata for {@link Product}: its properties, to-many relations, cursor factory and id getter.
 */
public final class ProductEntityInfo implements io.objectbox.EntityInfo {

    /**
     * Class handed back by getEntityClass; the cursor and id getter below cast incoming objects to
     * this type.
     */
    public static final Class<Product> __ENTITY_CLASS = Product.class;

    /**
     * One cursor factory shared by all callers of getCursorFactory, so no new factory is made per
     * request.
     */
    public static final io.objectbox.internal.CursorFactory __CURSOR_FACTORY = new ProductCursor.Factory();

    /**
     * Stateless id reader shared across calls; it is package-private, and callers reach it through
     * getIdGetter.
     */
    static final ProductIdGetter __ID_GETTER = new ProductIdGetter();

    /**
     * Must stay above every Property and RelationInfo field. Those constructors receive
     * __INSTANCE, and static fields initialise in textual order, so moving this line lower would
     * pass them null.
     */
    public final static ProductEntityInfo __INSTANCE = new ProductEntityInfo();

    /**
     * The first number is the property's ordinal, its index in __ALL_PROPERTIES; the second is its
     * id in the ObjectBox model. For Product the two drift apart: categoryTags has ordinal 7 but
     * id 13, and differentiators has ordinal 19 but id 41. So neither can be derived from the
     * other. Boxed types such as Integer allow a null value, while primitive types such as long
     * here do not.
     */
    public static final io.objectbox.Property<Product> order = new io.objectbox.Property<>(__INSTANCE, 0, 1, Integer.class, "order");

    public static final io.objectbox.Property<Product> created = new io.objectbox.Property<>(__INSTANCE, 1, 2, long.class, "created");

    public static final io.objectbox.Property<Product> updated = new io.objectbox.Property<>(__INSTANCE, 2, 3, long.class, "updated");

    public static final io.objectbox.Property<Product> brand = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "brand");

    /**
     * Holds the brand's id as a nullable Long next to the brand name string; no relation object is
     * declared for it here.
     */
    public static final io.objectbox.Property<Product> brandId = new io.objectbox.Property<>(__INSTANCE, 4, 5, Long.class, "brandId");

    public static final io.objectbox.Property<Product> category = new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "category");

    public static final io.objectbox.Property<Product> categoryId = new io.objectbox.Property<>(__INSTANCE, 6, 7, Long.class, "categoryId");

    /**
     * Stored in the database as a String, while the entity field is a List. ListStringConverter
     * translates between the two. The same longer constructor form, with a converter class and a
     * custom type, is used for every List or Map field below.
     */
    public static final io.objectbox.Property<Product> categoryTags = new io.objectbox.Property<>(__INSTANCE, 7, 13, String.class, "categoryTags", false, "categoryTags", ListStringConverter.class, List.class);

    public static final io.objectbox.Property<Product> name = new io.objectbox.Property<>(__INSTANCE, 8, 8, String.class, "name");

    public static final io.objectbox.Property<Product> type = new io.objectbox.Property<>(__INSTANCE, 9, 9, String.class, "type");

    /**
     * The true flag marks this as the entity's id property. It is a primitive long, and the same
     * object is exposed as __ID_PROPERTY and read back by ProductIdGetter.
     */
    public static final io.objectbox.Property<Product> id = new io.objectbox.Property<>(__INSTANCE, 10, 10, long.class, "id", true, "id");

    public static final io.objectbox.Property<Product> baseProductId = new io.objectbox.Property<>(__INSTANCE, 11, 11, Long.class, "baseProductId");

    public static final io.objectbox.Property<Product> baseProductName = new io.objectbox.Property<>(__INSTANCE, 12, 12, String.class, "baseProductName");

    public static final io.objectbox.Property<Product> cheapestOfferId = new io.objectbox.Property<>(__INSTANCE, 13, 14, Long.class, "cheapestOfferId");

    public static final io.objectbox.Property<Product> combinedGrade = new io.objectbox.Property<>(__INSTANCE, 14, 15, Float.class, "combinedGrade");

    public static final io.objectbox.Property<Product> dealDiscount = new io.objectbox.Property<>(__INSTANCE, 15, 16, Integer.class, "dealDiscount");

    public static final io.objectbox.Property<Product> dealDiscountAbsolute = new io.objectbox.Property<>(__INSTANCE, 16, 17, Float.class, "dealDiscountAbsolute");

    /**
     * Primitive boolean, so unlike the boxed numeric fields around it this flag cannot be null;
     * the same goes for dealDiscountTopMarker.
     */
    public static final io.objectbox.Property<Product> dealDiscountHotMarker = new io.objectbox.Property<>(__INSTANCE, 17, 18, boolean.class, "dealDiscountHotMarker");

    public static final io.objectbox.Property<Product> dealDiscountTopMarker = new io.objectbox.Property<>(__INSTANCE, 18, 19, boolean.class, "dealDiscountTopMarker");

    /**
     * A list of Long values stored as a String column through ListLongConverter;
     * lowestTotalPriceOfferIds uses the same converter.
     */
    public static final io.objectbox.Property<Product> differentiators = new io.objectbox.Property<>(__INSTANCE, 19, 41, String.class, "differentiators", false, "differentiators", ListLongConverter.class, List.class);

    public static final io.objectbox.Property<Product> efficiencyLabelImageUrl = new io.objectbox.Property<>(__INSTANCE, 20, 42, String.class, "efficiencyLabelImageUrl");

    public static final io.objectbox.Property<Product> imageUrl = new io.objectbox.Property<>(__INSTANCE, 21, 21, String.class, "imageUrl");

    public static final io.objectbox.Property<Product> lowestTotalPriceOfferIds = new io.objectbox.Property<>(__INSTANCE, 22, 24, String.class, "lowestTotalPriceOfferIds", false, "lowestTotalPriceOfferIds", ListLongConverter.class, List.class);

    public static final io.objectbox.Property<Product> maxPrice = new io.objectbox.Property<>(__INSTANCE, 23, 25, Float.class, "maxPrice");

    public static final io.objectbox.Property<Product> minPrice = new io.objectbox.Property<>(__INSTANCE, 24, 26, Float.class, "minPrice");

    public static final io.objectbox.Property<Product> totalOfferCount = new io.objectbox.Property<>(__INSTANCE, 25, 43, Integer.class, "totalOfferCount");

    public static final io.objectbox.Property<Product> newOfferCount = new io.objectbox.Property<>(__INSTANCE, 26, 44, Integer.class, "newOfferCount");

    public static final io.objectbox.Property<Product> usedOfferCount = new io.objectbox.Property<>(__INSTANCE, 27, 45, Integer.class, "usedOfferCount");

    public static final io.objectbox.Property<Product> pricePerUnit = new io.objectbox.Property<>(__INSTANCE, 28, 29, String.class, "pricePerUnit");

    /**
     * The only Map-typed field: a String-to-String map packed into one String column by
     * MapStringStringConverter.
     */
    public static final io.objectbox.Property<Product> productVariants = new io.objectbox.Property<>(__INSTANCE, 29, 30, String.class, "productVariants", false, "productVariants", MapStringStringConverter.class, Map.class);

    public static final io.objectbox.Property<Product> relevance = new io.objectbox.Property<>(__INSTANCE, 30, 31, Float.class, "relevance");

    public static final io.objectbox.Property<Product> ratingCount = new io.objectbox.Property<>(__INSTANCE, 31, 32, Integer.class, "ratingCount");

    public static final io.objectbox.Property<Product> shortName = new io.objectbox.Property<>(__INSTANCE, 32, 33, String.class, "shortName");

    public static final io.objectbox.Property<Product> testCount = new io.objectbox.Property<>(__INSTANCE, 33, 34, Integer.class, "testCount");

    public static final io.objectbox.Property<Product> testRating = new io.objectbox.Property<>(__INSTANCE, 34, 35, Float.class, "testRating");

    public static final io.objectbox.Property<Product> url = new io.objectbox.Property<>(__INSTANCE, 35, 37, String.class, "url");

    public static final io.objectbox.Property<Product> userReviewCount = new io.objectbox.Property<>(__INSTANCE, 36, 38, Integer.class, "userReviewCount");

    /**
     * A list of integers stored as one String column through ListIntConverter.
     */
    public static final io.objectbox.Property<Product> userReviewHistogram = new io.objectbox.Property<>(__INSTANCE, 37, 39, String.class, "userReviewHistogram", false, "userReviewHistogram", ListIntConverter.class, List.class);

    public static final io.objectbox.Property<Product> userReviewRating = new io.objectbox.Property<>(__INSTANCE, 38, 40, Float.class, "userReviewRating");

    /**
     * The order here must match each property's ordinal: order sits at index 0 with ordinal 0 and
     * userReviewRating at index 38 with ordinal 38. A new property needs the next ordinal, a
     * unique model id, and an entry at that index. The unchecked warning is suppressed because a
     * generic array is created from the raw Property type.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<Product>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            order,
            created,
            updated,
            brand,
            brandId,
            category,
            categoryId,
            categoryTags,
            name,
            type,
            id,
            baseProductId,
            baseProductName,
            cheapestOfferId,
            combinedGrade,
            dealDiscount,
            dealDiscountAbsolute,
            dealDiscountHotMarker,
            dealDiscountTopMarker,
            differentiators,
            efficiencyLabelImageUrl,
            imageUrl,
            lowestTotalPriceOfferIds,
            maxPrice,
            minPrice,
            totalOfferCount,
            newOfferCount,
            usedOfferCount,
            pricePerUnit,
            productVariants,
            relevance,
            ratingCount,
            shortName,
            testCount,
            testRating,
            url,
            userReviewCount,
            userReviewHistogram,
            userReviewRating
    };

    /**
     * An alias of id, not a copy, so getIdProperty and __ALL_PROPERTIES refer to the same Property
     * object.
     */
    public static final io.objectbox.Property<Product> __ID_PROPERTY = id;

    /**
     * Each RelationInfo links Product to a target entity's metadata. Its ToManyGetter reads the
     * entity's list field directly, and the trailing number is the relation's id in the model: 17
     * here, and 17 to 27 plus 46 across this class.
     */
    public static final io.objectbox.relation.RelationInfo<Product, Differentiator> differentiatorData = new io.objectbox.relation.RelationInfo(__INSTANCE, DifferentiatorInfo.instance, new io.objectbox.internal.ToManyGetter() {
        public List getToMany(Product entity) {
            return entity.differentiatorData;
        }

        // The untyped overload the store calls. It casts and delegates to the Product version, so
        // any other object type fails with ClassCastException.
        @Override
        public List getToMany(Object entity) {
            return getToMany((Product) entity);
        }
    }, 17);

    public static final io.objectbox.relation.RelationInfo<Product, EfficiencyLabel> efficiencyLabels = new io.objectbox.relation.RelationInfo(__INSTANCE, EfficiencyLabelInfo.instance, new io.objectbox.internal.ToManyGetter() {
        public List getToMany(Product entity) {
            return entity.efficiencyLabels;
        }

        @Override
        public List getToMany(Object entity) {
            return getToMany((Product) entity);
        }
    }, 18);

    public static final io.objectbox.relation.RelationInfo<Product, GalleryItem> galleryItems = new io.objectbox.relation.RelationInfo(__INSTANCE, GalleryItemInfo.instance, new io.objectbox.internal.ToManyGetter() {
        public List getToMany(Product entity) {
            return entity.galleryItems;
        }

        @Override
        public List getToMany(Object entity) {
            return getToMany((Product) entity);
        }
    }, 19);

    public static final io.objectbox.relation.RelationInfo<Product, Offer> offers = new io.objectbox.relation.RelationInfo(__INSTANCE, OfferInfo.instance, new io.objectbox.internal.ToManyGetter() {
        public List getToMany(Product entity) {
            return entity.offers;
        }

        @Override
        public List getToMany(Object entity) {
            return getToMany((Product) entity);
        }
    }, 20);

    /**
     * A second relation to the same Offer target as offers. The two are told apart only by their
     * getter field and relation id, 20 versus 46.
     */
    public static final io.objectbox.relation.RelationInfo<Product, Offer> usedOffers = new io.objectbox.relation.RelationInfo(__INSTANCE, OfferInfo.instance, new io.objectbox.internal.ToManyGetter() {
        public List getToMany(Product entity) {
            return entity.usedOffers;
        }

        @Override
        public List getToMany(Object entity) {
            return getToMany((Product) entity);
        }
    }, 46);

    /**
     * A self-relation: __INSTANCE is both source and target, so the linked objects are Products.
     * variants (22) and relatedProducts (27) follow the same pattern.
     */
    public static final io.objectbox.relation.RelationInfo<Product, Product> allVariants = new io.objectbox.relation.RelationInfo(__INSTANCE, __INSTANCE, new io.objectbox.internal.ToManyGetter() {
        public List getToMany(Product entity) {
            return entity.allVariants;
        }

        @Override
        public List getToMany(Object entity) {
            return getToMany((Product) entity);
        }
    }, 21);

    public static final io.objectbox.relation.RelationInfo<Product, Product> variants = new io.objectbox.relation.RelationInfo(__INSTANCE, __INSTANCE, new io.objectbox.internal.ToManyGetter() {
        public List getToMany(Product entity) {
            return entity.variants;
        }

        @Override
        public List getToMany(Object entity) {
            return getToMany((Product) entity);
        }
    }, 22);

    /**
     * The target is the Property entity of this package, not io.objectbox.Property. That is why
     * the library type is always written with its full name in this class.
     */
    public static final io.objectbox.relation.RelationInfo<Product, Property> properties = new io.objectbox.relation.RelationInfo(__INSTANCE, PropertyEntityInfo.__INSTANCE, new io.objectbox.internal.ToManyGetter() {
        public List getToMany(Product entity) {
            return entity.properties;
        }

        @Override
        public List getToMany(Object entity) {
            return getToMany((Product) entity);
        }
    }, 23);

    public static final io.objectbox.relation.RelationInfo<Product, PriceHistoryEntry> priceHistory = new io.objectbox.relation.RelationInfo(__INSTANCE, PriceHistoryEntryInfo.instance, new io.objectbox.internal.ToManyGetter() {
        public List getToMany(Product entity) {
            return entity.priceHistory;
        }

        @Override
        public List getToMany(Object entity) {
            return getToMany((Product) entity);
        }
    }, 24);

    public static final io.objectbox.relation.RelationInfo<Product, UserReview> userReviews = new io.objectbox.relation.RelationInfo(__INSTANCE, UserReviewEntityInfo.instance, new io.objectbox.internal.ToManyGetter() {
        public List getToMany(Product entity) {
            return entity.userReviews;
        }

        @Override
        public List getToMany(Object entity) {
            return getToMany((Product) entity);
        }
    }, 25);

    public static final io.objectbox.relation.RelationInfo<Product, TestReport> testReports = new io.objectbox.relation.RelationInfo(__INSTANCE, TestReportEntityInfo.__INSTANCE, new io.objectbox.internal.ToManyGetter() {
        public List getToMany(Product entity) {
            return entity.testReports;
        }

        @Override
        public List getToMany(Object entity) {
            return getToMany((Product) entity);
        }
    }, 26);

    public static final io.objectbox.relation.RelationInfo<Product, Product> relatedProducts = new io.objectbox.relation.RelationInfo(__INSTANCE, __INSTANCE, new io.objectbox.internal.ToManyGetter() {
        public List getToMany(Product entity) {
            return entity.relatedProducts;
        }

        @Override
        public List getToMany(Object entity) {
            return getToMany((Product) entity);
        }
    }, 27);

    @Override
    public Class getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        // Both the database name and the entity name are the literal "Product"; changing one
        // without the other would make them disagree.
        return "Product";
    }

    @Override
    public String getEntityName() {
        return "Product";
    }

    @Override
    public int getEntityId() {
        // Entity id 13 in the model, matching the ids used by the other EntityInfo classes:
        // Property 14, PropertyValue 15, ShippingMethod 20, ShopReview 22.
        return 13;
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
        // Hands back the shared array itself, so a caller that writes into it changes what every
        // later caller sees.
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * Turns an untyped object into its long id for the store.
     */
    static final class ProductIdGetter implements io.objectbox.internal.IdGetter {
        @Override
        public long getId(Object object) {
            // Casts and delegates; a non-Product fails with ClassCastException, and null fails
            // once getId is called on it.
            return getId((Product) object);
        }

        public long getId(Product object) {
            return object.getId();
        }
    }
}
