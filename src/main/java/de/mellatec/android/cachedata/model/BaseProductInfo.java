/*
 * Describes the BaseProduct entity to ObjectBox through an id getter, a cursor factory, one
 * Property descriptor per stored field and a set of standalone to-many relation descriptors. The
 * shared __INSTANCE is passed into every Property and RelationInfo, and Java runs static
 * initializers from top to bottom, so each field may only use fields declared above it. ObjectBox
 * reads everything back through the EntityInfo getters, and each getter only returns a static
 * field or a constant. In every Property, the ordinal gives the position in allProperties, while
 * the second number is the model property id, which does not depend on that position.
 */
package de.mellatec.android.cachedata.model;

import io.objectbox.EntityInfo;
import de.mellatec.android.data.helpers.ListIntConverter;
import de.mellatec.android.data.helpers.ListLongConverter;
import de.mellatec.android.data.helpers.ListStringConverter;
import de.mellatec.android.data.helpers.MapStringStringConverter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;
import java.util.Map;

/**
 * Holds no instance state, so the single __INSTANCE can be shared by every Property and
 * RelationInfo that names this entity.
 */
public final class BaseProductInfo implements EntityInfo {

	// Leave initializers in this order

	/** Internal utility class. */
	static final class BaseProductIdGetter implements IdGetter {
		/**
		 * Untyped entry point, which delegates to readId after a cast. Passing an object that is
		 * not a BaseProduct fails with ClassCastException.
		 */
		@Override
		public long getId(Object object) {
			return readId((BaseProduct) object);
		}

		/**
		 * Typed variant that returns the id the entity itself holds through getId(). The getter
		 * keeps no copy of the id.
		 */
		public long readId(BaseProduct object) {
			return object.getId();
		}
	}

	public final static Class entityClass = BaseProduct.class;

	/**
	 * One shared IdGetter is enough because the getter has no fields.
	 */
	static final BaseProductIdGetter idGetter = new BaseProductIdGetter();

	/**
	 * Built once and returned unchanged by getCursorFactory.
	 */
	public final static CursorFactory cursorFactory = new BaseProductCursor.Factory();

	/**
	 * Must be created before any Property below. Java runs static initializers in textual order,
	 * so a Property declared above this line would receive null as its entity info.
	 */
	public static final BaseProductInfo __INSTANCE = new BaseProductInfo();

	/**
	 * Arguments are the entity info, the ordinal, the model property id, the Java type and the
	 * name. order uses boxed Integer, so the value may be null, while created and updated below
	 * use primitive long.
	 */
	public final static io.objectbox.Property<BaseProduct> orderProperty = new io.objectbox.Property<>(__INSTANCE, 0, 1, Integer.class, "order");

	public final static io.objectbox.Property<BaseProduct> createdProperty = new io.objectbox.Property<>(__INSTANCE, 1, 2, long.class, "created");

	public final static io.objectbox.Property<BaseProduct> updatedProperty = new io.objectbox.Property<>(__INSTANCE, 2, 3, long.class, "updated");

	public final static io.objectbox.Property<BaseProduct> brandProperty = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "brand");

	public final static io.objectbox.Property<BaseProduct> brandIdProperty = new io.objectbox.Property<>(__INSTANCE, 4, 5, Long.class, "brandId");

	public final static io.objectbox.Property<BaseProduct> categoryProperty = new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "category");

	public final static io.objectbox.Property<BaseProduct> categoryIdProperty = new io.objectbox.Property<>(__INSTANCE, 6, 7, Long.class, "categoryId");

	/**
	 * Longer form of the constructor: false marks a property that is not the id, followed by the
	 * database name, a converter class and the entity-side type. The List is stored as a String
	 * through ListStringConverter. categoryTags has ordinal 7 but model id 11, so the id cannot be
	 * computed from the position.
	 */
	public final static io.objectbox.Property<BaseProduct> categoryTagsProperty = new io.objectbox.Property<>(__INSTANCE, 7, 11, String.class, "categoryTags", false, "categoryTags", ListStringConverter.class, List.class);

	public final static io.objectbox.Property<BaseProduct> nameProperty = new io.objectbox.Property<>(__INSTANCE, 8, 8, String.class, "name");

	public final static io.objectbox.Property<BaseProduct> typeProperty = new io.objectbox.Property<>(__INSTANCE, 9, 9, String.class, "type");

	/**
	 * The true flag marks this as the id property. It is the property __ID_PROPERTY points to, and
	 * its value is the one BaseProductIdGetter reads.
	 */
	public final static io.objectbox.Property<BaseProduct> idProperty = new io.objectbox.Property<>(__INSTANCE, 10, 10, long.class, "id", true, "id");

	public final static io.objectbox.Property<BaseProduct> cheapestOfferIdProperty = new io.objectbox.Property<>(__INSTANCE, 11, 12, Long.class, "cheapestOfferId");

	public final static io.objectbox.Property<BaseProduct> cheapestProductIdProperty = new io.objectbox.Property<>(__INSTANCE, 12, 13, Long.class, "cheapestProductId");

	public final static io.objectbox.Property<BaseProduct> combinedGradeProperty = new io.objectbox.Property<>(__INSTANCE, 13, 14, Float.class, "combinedGrade");

	/**
	 * A List stored as a String via ListLongConverter. Its model id 39 sits far above its ordinal
	 * 14.
	 */
	public final static io.objectbox.Property<BaseProduct> differentiatorsProperty = new io.objectbox.Property<>(__INSTANCE, 14, 39, String.class, "differentiators", false, "differentiators", ListLongConverter.class, List.class);

	public final static io.objectbox.Property<BaseProduct> efficiencyLabelImageUrlProperty = new io.objectbox.Property<>(__INSTANCE, 15, 40, String.class, "efficiencyLabelImageUrl");

	/**
	 * A Map converted to a single String by MapStringStringConverter.
	 */
	public final static io.objectbox.Property<BaseProduct> filtersProperty = new io.objectbox.Property<>(__INSTANCE, 16, 15, String.class, "filters", false, "filters", MapStringStringConverter.class, Map.class);

	public final static io.objectbox.Property<BaseProduct> imageUrlProperty = new io.objectbox.Property<>(__INSTANCE, 17, 16, String.class, "imageUrl");

	public final static io.objectbox.Property<BaseProduct> lowestTotalPriceOfferIdsProperty = new io.objectbox.Property<>(__INSTANCE, 18, 18, String.class, "lowestTotalPriceOfferIds", false, "lowestTotalPriceOfferIds", ListLongConverter.class, List.class);

	public final static io.objectbox.Property<BaseProduct> maxPriceProperty = new io.objectbox.Property<>(__INSTANCE, 19, 19, Float.class, "maxPrice");

	public final static io.objectbox.Property<BaseProduct> minPriceProperty = new io.objectbox.Property<>(__INSTANCE, 20, 20, Float.class, "minPrice");

	/**
	 * The three offer counts use model ids 41 to 43, yet their ordinals 21 to 23 keep them between
	 * minPrice and pricePerUnit.
	 */
	public final static io.objectbox.Property<BaseProduct> totalOfferCountProperty = new io.objectbox.Property<>(__INSTANCE, 21, 41, Integer.class, "totalOfferCount");

	public final static io.objectbox.Property<BaseProduct> newOfferCountProperty = new io.objectbox.Property<>(__INSTANCE, 22, 42, Integer.class, "newOfferCount");

	public final static io.objectbox.Property<BaseProduct> usedOfferCountProperty = new io.objectbox.Property<>(__INSTANCE, 23, 43, Integer.class, "usedOfferCount");

	public final static io.objectbox.Property<BaseProduct> pricePerUnitProperty = new io.objectbox.Property<>(__INSTANCE, 24, 23, String.class, "pricePerUnit");

	public final static io.objectbox.Property<BaseProduct> productCountProperty = new io.objectbox.Property<>(__INSTANCE, 25, 24, Integer.class, "productCount");

	public final static io.objectbox.Property<BaseProduct> productIdsProperty = new io.objectbox.Property<>(__INSTANCE, 26, 25, String.class, "productIds", false, "productIds", ListLongConverter.class, List.class);

	public final static io.objectbox.Property<BaseProduct> productVariantsProperty = new io.objectbox.Property<>(__INSTANCE, 27, 26, String.class, "productVariants", false, "productVariants", MapStringStringConverter.class, Map.class);

	public final static io.objectbox.Property<BaseProduct> relevanceProperty = new io.objectbox.Property<>(__INSTANCE, 28, 27, Float.class, "relevance");

	public final static io.objectbox.Property<BaseProduct> ratingCountProperty = new io.objectbox.Property<>(__INSTANCE, 29, 28, Integer.class, "ratingCount");

	public final static io.objectbox.Property<BaseProduct> shippingCostsProperty = new io.objectbox.Property<>(__INSTANCE, 30, 30, Float.class, "shippingCosts");

	public final static io.objectbox.Property<BaseProduct> showBrandProperty = new io.objectbox.Property<>(__INSTANCE, 31, 31, Boolean.class, "showBrand");

	public final static io.objectbox.Property<BaseProduct> testCountProperty = new io.objectbox.Property<>(__INSTANCE, 32, 32, Integer.class, "testCount");

	public final static io.objectbox.Property<BaseProduct> testRatingProperty = new io.objectbox.Property<>(__INSTANCE, 33, 33, Float.class, "testRating");

	public final static io.objectbox.Property<BaseProduct> urlProperty = new io.objectbox.Property<>(__INSTANCE, 34, 35, String.class, "url");

	public final static io.objectbox.Property<BaseProduct> userReviewCountProperty = new io.objectbox.Property<>(__INSTANCE, 35, 36, Integer.class, "userReviewCount");

	/**
	 * The histogram is a List converted with ListIntConverter, unlike the Long lists above, which
	 * use ListLongConverter.
	 */
	public final static io.objectbox.Property<BaseProduct> userReviewHistogramProperty = new io.objectbox.Property<>(__INSTANCE, 36, 37, String.class, "userReviewHistogram", false, "userReviewHistogram", ListIntConverter.class, List.class);

	public final static io.objectbox.Property<BaseProduct> userReviewRatingProperty = new io.objectbox.Property<>(__INSTANCE, 37, 38, Float.class, "userReviewRating");

	/**
	 * Element order must match the ordinals: element i is the Property built with ordinal i, so
	 * allProperties[7] is categoryTagsProperty. Model ids need not be contiguous; 17, 21, 22, 29
	 * and 34 appear in no declaration here. The array comes after every Property field, so none of
	 * its elements is null.
	 */
	public final static io.objectbox.Property[] allProperties = {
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
		idProperty,
		cheapestOfferIdProperty,
		cheapestProductIdProperty,
		combinedGradeProperty,
		differentiatorsProperty,
		efficiencyLabelImageUrlProperty,
		filtersProperty,
		imageUrlProperty,
		lowestTotalPriceOfferIdsProperty,
		maxPriceProperty,
		minPriceProperty,
		totalOfferCountProperty,
		newOfferCountProperty,
		usedOfferCountProperty,
		pricePerUnitProperty,
		productCountProperty,
		productIdsProperty,
		productVariantsProperty,
		relevanceProperty,
		ratingCountProperty,
		shippingCostsProperty,
		showBrandProperty,
		testCountProperty,
		testRatingProperty,
		urlProperty,
		userReviewCountProperty,
		userReviewHistogramProperty,
		userReviewRatingProperty
	};

	/**
	 * Must come after idProperty. If declared earlier, it would capture null.
	 */
	public final static io.objectbox.Property __ID_PROPERTY = idProperty;

	/**
	 * Returns the shared array itself, not a copy, so a change made through one caller is visible
	 * to all callers.
	 */
	@Override
	public io.objectbox.Property[] getAllProperties() {
		return allProperties;
	}

	@Override
	public io.objectbox.Property getIdProperty() {
		return __ID_PROPERTY;
	}

	@Override
	public IdGetter getIdGetter() {
		return idGetter;
	}

	@Override
	public CursorFactory getCursorFactory() {
		return cursorFactory;
	}

	@Override
	public Class getEntityClass() {
		return entityClass;
	}

	/**
	 * Returns the same string as getDbName, so the entity name and the stored name agree.
	 */
	@Override
	public String getEntityName() {
		return "BaseProduct";
	}

	/**
	 * Model entity id 1. Category uses 2, CategoryTopItem 3, Certificate 4 and DifferentiatorValue
	 * 6, so each descriptor here has its own id.
	 */
	@Override
	public int getEntityId() {
		return 1;
	}

	@Override
	public String getDbName() {
		return "BaseProduct";
	}


	/* ToMany relation definitions. */

	public final static RelationInfo<BaseProduct, Differentiator> differentiatorDataRelation = new RelationInfo(__INSTANCE, DifferentiatorInfo.instance, new ToManyGetter() { public List toManyOf(BaseProduct entity) { return entity.differentiatorData; } @Override public List getToMany(Object entity) { return toManyOf((BaseProduct) entity); } }, 1);
	/**
	 * Each relation pairs this entity with a target EntityInfo, a getter that returns the matching
	 * list field, and a relation id. This one reads efficiencyLabels with id 2, after
	 * differentiatorData with id 1 on the line above.
	 */
	public final static RelationInfo<BaseProduct, EfficiencyLabel> efficiencyLabelsRelation = new RelationInfo(__INSTANCE, EfficiencyLabelInfo.instance, new ToManyGetter() { public List toManyOf(BaseProduct entity) { return entity.efficiencyLabels; } @Override public List getToMany(Object entity) { return toManyOf((BaseProduct) entity); } }, 2);
	public final static RelationInfo<BaseProduct, GalleryItem> galleryItemsRelation = new RelationInfo(__INSTANCE, GalleryItemInfo.instance, new ToManyGetter() { public List toManyOf(BaseProduct entity) { return entity.galleryItems; } @Override public List getToMany(Object entity) { return toManyOf((BaseProduct) entity); } }, 3);
	public final static RelationInfo<BaseProduct, Offer> offersRelation = new RelationInfo(__INSTANCE, OfferInfo.instance, new ToManyGetter() { public List toManyOf(BaseProduct entity) { return entity.offers; } @Override public List getToMany(Object entity) { return toManyOf((BaseProduct) entity); } }, 4);
	/**
	 * Targets the same Offer info as offers but uses relation id 45, so the two lists stay
	 * separate. The other relations here use ids 1 to 10, and CategoryTopItemInfo uses 11.
	 */
	public final static RelationInfo<BaseProduct, Offer> usedOffersRelation = new RelationInfo(__INSTANCE, OfferInfo.instance, new ToManyGetter() { public List toManyOf(BaseProduct entity) { return entity.usedOffers; } @Override public List getToMany(Object entity) { return toManyOf((BaseProduct) entity); } }, 45);
	/**
	 * Both variant relations target ProductEntityInfo.__INSTANCE: allVariants uses id 5 and
	 * variants uses id 6.
	 */
	public final static RelationInfo<BaseProduct, Product> allVariantsRelation = new RelationInfo(__INSTANCE, ProductEntityInfo.__INSTANCE, new ToManyGetter() { public List toManyOf(BaseProduct entity) { return entity.allVariants; } @Override public List getToMany(Object entity) { return toManyOf((BaseProduct) entity); } }, 5);
	public final static RelationInfo<BaseProduct, Product> variantsRelation = new RelationInfo(__INSTANCE, ProductEntityInfo.__INSTANCE, new ToManyGetter() { public List toManyOf(BaseProduct entity) { return entity.variants; } @Override public List getToMany(Object entity) { return toManyOf((BaseProduct) entity); } }, 6);
	public final static RelationInfo<BaseProduct, Property> propertiesRelation = new RelationInfo(__INSTANCE, PropertyEntityInfo.__INSTANCE, new ToManyGetter() { public List toManyOf(BaseProduct entity) { return entity.properties; } @Override public List getToMany(Object entity) { return toManyOf((BaseProduct) entity); } }, 7);
	public final static RelationInfo<BaseProduct, PriceHistoryEntry> priceHistoryRelation = new RelationInfo(__INSTANCE, PriceHistoryEntryInfo.instance, new ToManyGetter() { public List toManyOf(BaseProduct entity) { return entity.priceHistory; } @Override public List getToMany(Object entity) { return toManyOf((BaseProduct) entity); } }, 8);
	public final static RelationInfo<BaseProduct, UserReview> userReviewsRelation = new RelationInfo(__INSTANCE, UserReviewEntityInfo.instance, new ToManyGetter() { public List toManyOf(BaseProduct entity) { return entity.userReviews; } @Override public List getToMany(Object entity) { return toManyOf((BaseProduct) entity); } }, 9);
	/**
	 * Last relation, id 10. As in each getter above, getToMany casts its argument to BaseProduct,
	 * so passing another entity type fails at the cast.
	 */
	public final static RelationInfo<BaseProduct, TestReport> testReportsRelation = new RelationInfo(__INSTANCE, TestReportEntityInfo.__INSTANCE, new ToManyGetter() { public List toManyOf(BaseProduct entity) { return entity.testReports; } @Override public List getToMany(Object entity) { return toManyOf((BaseProduct) entity); } }, 10);

}
