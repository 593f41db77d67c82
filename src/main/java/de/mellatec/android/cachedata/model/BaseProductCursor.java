/*
 * Persists BaseProduct rows for ObjectBox. put reads each property, drops nulls by giving them
 * column 0, and writes the row through a chain of collect calls: the first call opens the row with
 * PUT_FLAG_FIRST, and the last passes the entity id with PUT_FLAG_COMPLETE, which returns the
 * stored id. After that the id and the store are set on the entity, and each ToMany relation list
 * is applied. Lists and maps go through one converter per property, each created per cursor. The
 * nested Factory is how the store builds a cursor for a transaction.
 */
package de.mellatec.android.cachedata.model;

import de.mellatec.android.data.helpers.ListIntConverter;
import de.mellatec.android.data.helpers.ListLongConverter;
import de.mellatec.android.data.helpers.ListStringConverter;
import de.mellatec.android.data.helpers.MapStringStringConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;
import java.util.Map;

/**
 * ObjectBox Java Cursor: BaseProduct
 */
public final class BaseProductCursor extends Cursor<BaseProduct> {
	/**
	 * Reads the id from an entity; the base Cursor uses this when it needs an object's id.
	 */
	private final static BaseProductInfo.BaseProductIdGetter idGetter = BaseProductInfo.idGetter;

	/**
	 * Property ids taken once from BaseProductInfo; each value is paired with its id in the
	 * collect calls, so a wrong pairing writes data into another column.
	 */
	private final static int orderColumn = BaseProductInfo.orderProperty.id;
	private final static int createdColumn = BaseProductInfo.createdProperty.id;
	private final static int updatedColumn = BaseProductInfo.updatedProperty.id;
	private final static int brandColumn = BaseProductInfo.brandProperty.id;
	private final static int brandIdColumn = BaseProductInfo.brandIdProperty.id;
	private final static int categoryColumn = BaseProductInfo.categoryProperty.id;
	private final static int categoryIdColumn = BaseProductInfo.categoryIdProperty.id;
	private final static int categoryTagsColumn = BaseProductInfo.categoryTagsProperty.id;
	private final static int nameColumn = BaseProductInfo.nameProperty.id;
	private final static int typeColumn = BaseProductInfo.typeProperty.id;
	private final static int cheapestOfferIdColumn = BaseProductInfo.cheapestOfferIdProperty.id;
	private final static int cheapestProductIdColumn = BaseProductInfo.cheapestProductIdProperty.id;
	private final static int combinedGradeColumn = BaseProductInfo.combinedGradeProperty.id;
	private final static int differentiatorsColumn = BaseProductInfo.differentiatorsProperty.id;
	private final static int efficiencyLabelImageUrlColumn = BaseProductInfo.efficiencyLabelImageUrlProperty.id;
	private final static int filtersColumn = BaseProductInfo.filtersProperty.id;
	private final static int imageUrlColumn = BaseProductInfo.imageUrlProperty.id;
	private final static int lowestTotalPriceOfferIdsColumn = BaseProductInfo.lowestTotalPriceOfferIdsProperty.id;
	private final static int maxPriceColumn = BaseProductInfo.maxPriceProperty.id;
	private final static int minPriceColumn = BaseProductInfo.minPriceProperty.id;
	private final static int totalOfferCountColumn = BaseProductInfo.totalOfferCountProperty.id;
	private final static int newOfferCountColumn = BaseProductInfo.newOfferCountProperty.id;
	private final static int usedOfferCountColumn = BaseProductInfo.usedOfferCountProperty.id;
	private final static int pricePerUnitColumn = BaseProductInfo.pricePerUnitProperty.id;
	private final static int productCountColumn = BaseProductInfo.productCountProperty.id;
	private final static int productIdsColumn = BaseProductInfo.productIdsProperty.id;
	private final static int productVariantsColumn = BaseProductInfo.productVariantsProperty.id;
	private final static int relevanceColumn = BaseProductInfo.relevanceProperty.id;
	private final static int ratingCountColumn = BaseProductInfo.ratingCountProperty.id;
	private final static int shippingCostsColumn = BaseProductInfo.shippingCostsProperty.id;
	private final static int showBrandColumn = BaseProductInfo.showBrandProperty.id;
	private final static int testCountColumn = BaseProductInfo.testCountProperty.id;
	private final static int testRatingColumn = BaseProductInfo.testRatingProperty.id;
	private final static int urlColumn = BaseProductInfo.urlProperty.id;
	private final static int userReviewCountColumn = BaseProductInfo.userReviewCountProperty.id;
	private final static int userReviewHistogramColumn = BaseProductInfo.userReviewHistogramProperty.id;
	private final static int userReviewRatingColumn = BaseProductInfo.userReviewRatingProperty.id;

	/**
	 * One converter per collection property, instance fields so each cursor owns its own; each is
	 * only called when its property is non-null.
	 */
	private final ListStringConverter categoryTagsConverter = new ListStringConverter();
	private final ListLongConverter differentiatorsConverter = new ListLongConverter();
	private final MapStringStringConverter filtersConverter = new MapStringStringConverter();
	private final ListLongConverter lowestTotalPriceOfferIdsConverter = new ListLongConverter();
	private final ListLongConverter productIdsConverter = new ListLongConverter();
	private final MapStringStringConverter productVariantsConverter = new MapStringStringConverter();
	private final ListIntConverter userReviewHistogramConverter = new ListIntConverter();

	/**
	 * The transaction and native cursor handle come from the store through Factory;
	 * BaseProductInfo.__INSTANCE tells the base Cursor which entity it serves.
	 */
	public BaseProductCursor(Transaction tx, long dbCursor, BoxStore boxStore) {
		super(tx, dbCursor, BaseProductInfo.__INSTANCE, boxStore);
	}

	@Override
	public long getId(BaseProduct entity) {
		return idGetter.getId(entity);
	}

	/**
	 * Returns the id the row was stored under and writes it back into the entity. For an entity
	 * whose id is 0, ObjectBox assigns a new id, so after put the same object can be put again as
	 * an update.
	 */
	@Override
	public long put(BaseProduct entity) {
		String brand = entity.getBrand();
		// The column-or-0 pattern used for every nullable property: brand "Acme" gives
		// brandColumn, while a null brand gives 0, and the store skips a slot whose column is 0.
		// The property is then left out of the written row rather than stored as a default.
		int brandIndex = brand != null ? brandColumn : 0;
		String category = entity.getCategory();
		int categoryIndex = category != null ? categoryColumn : 0;
		List<String> categoryTags = entity.getCategoryTags();
		int categoryTagsIndex = categoryTags != null ? categoryTagsColumn : 0;
		String name = entity.getName();
		int nameIndex = name != null ? nameColumn : 0;
		// PUT_FLAG_FIRST opens the row, and every later call adds to it until the one with
		// PUT_FLAG_COMPLETE; the id argument 0 in the earlier calls is ignored.
		collect400000(this.cursor, 0, PUT_FLAG_FIRST,
				brandIndex, brand, categoryIndex, category,
				categoryTagsIndex, categoryTagsIndex != 0 ? categoryTagsConverter.convertToDatabaseValue(categoryTags) : null,
				nameIndex, name);
		String type = entity.getType();
		int typeIndex = type != null ? typeColumn : 0;
		List<Long> differentiators = entity.getDifferentiators();
		int differentiatorsIndex = differentiators != null ? differentiatorsColumn : 0;
		String efficiencyLabelImageUrl = entity.getEfficiencyLabelImageUrl();
		int efficiencyLabelImageUrlIndex = efficiencyLabelImageUrl != null ? efficiencyLabelImageUrlColumn : 0;
		Map<String, String> filters = entity.getFilters();
		int filtersIndex = filters != null ? filtersColumn : 0;
		// Four object slots per call: strings and converted lists or maps share the same kind of
		// slot, so they are grouped four at a time, each converted only when its index is
		// non-zero.
		collect400000(this.cursor, 0, 0,
				typeIndex, type,
				differentiatorsIndex, differentiatorsIndex != 0 ? differentiatorsConverter.convertToDatabaseValue(differentiators) : null,
				efficiencyLabelImageUrlIndex, efficiencyLabelImageUrl,
				filtersIndex, filtersIndex != 0 ? filtersConverter.convertToDatabaseValue(filters) : null);
		String imageUrl = entity.getImageUrl();
		int imageUrlIndex = imageUrl != null ? imageUrlColumn : 0;
		List<Long> lowestTotalPriceOfferIds = entity.getLowestTotalPriceOfferIds();
		int lowestTotalPriceOfferIdsIndex = lowestTotalPriceOfferIds != null ? lowestTotalPriceOfferIdsColumn : 0;
		String pricePerUnit = entity.getPricePerUnit();
		int pricePerUnitIndex = pricePerUnit != null ? pricePerUnitColumn : 0;
		List<Long> productIds = entity.getProductIds();
		int productIdsIndex = productIds != null ? productIdsColumn : 0;
		collect400000(this.cursor, 0, 0,
				imageUrlIndex, imageUrl,
				lowestTotalPriceOfferIdsIndex, lowestTotalPriceOfferIdsIndex != 0 ? lowestTotalPriceOfferIdsConverter.convertToDatabaseValue(lowestTotalPriceOfferIds) : null,
				pricePerUnitIndex, pricePerUnit,
				productIdsIndex, productIdsIndex != 0 ? productIdsConverter.convertToDatabaseValue(productIds) : null);
		Map<String, String> productVariants = entity.getProductVariants();
		int productVariantsIndex = productVariants != null ? productVariantsColumn : 0;
		String url = entity.getUrl();
		int urlIndex = url != null ? urlColumn : 0;
		List<Integer> userReviewHistogram = entity.getUserReviewHistogram();
		int userReviewHistogramIndex = userReviewHistogram != null ? userReviewHistogramColumn : 0;
		Long brandId = entity.getBrandId();
		int brandIdIndex = brandId != null ? brandIdColumn : 0;
		Integer order = entity.getOrder();
		int orderIndex = order != null ? orderColumn : 0;
		Integer totalOfferCount = entity.getTotalOfferCount();
		int totalOfferCountIndex = totalOfferCount != null ? totalOfferCountColumn : 0;
		Integer newOfferCount = entity.getNewOfferCount();
		int newOfferCountIndex = newOfferCount != null ? newOfferCountColumn : 0;
		Float combinedGrade = entity.getCombinedGrade();
		int combinedGradeIndex = combinedGrade != null ? combinedGradeColumn : 0;
		// In this call the fourth object slot is unused (0, null). created and updated are passed
		// with their columns unconditionally, so they are always written, then brandId, three
		// integer counts and combinedGrade; the trailing pair is an unused slot.
		collect313311(this.cursor, 0, 0,
				productVariantsIndex, productVariantsIndex != 0 ? productVariantsConverter.convertToDatabaseValue(productVariants) : null,
				urlIndex, url,
				userReviewHistogramIndex, userReviewHistogramIndex != 0 ? userReviewHistogramConverter.convertToDatabaseValue(userReviewHistogram) : null,
				0, null,
				createdColumn, entity.getCreated(), updatedColumn, entity.getUpdated(),
				brandIdIndex, brandIdIndex != 0 ? brandId : 0,
				orderIndex, orderIndex != 0 ? order : 0, totalOfferCountIndex, totalOfferCountIndex != 0 ? totalOfferCount : 0,
				newOfferCountIndex, newOfferCountIndex != 0 ? newOfferCount : 0,
				combinedGradeIndex, combinedGradeIndex != 0 ? combinedGrade : 0, 0, 0);
		Long categoryId = entity.getCategoryId();
		int categoryIdIndex = categoryId != null ? categoryIdColumn : 0;
		Long cheapestOfferId = entity.getCheapestOfferId();
		int cheapestOfferIdIndex = cheapestOfferId != null ? cheapestOfferIdColumn : 0;
		Long cheapestProductId = entity.getCheapestProductId();
		int cheapestProductIdIndex = cheapestProductId != null ? cheapestProductIdColumn : 0;
		Integer usedOfferCount = entity.getUsedOfferCount();
		int usedOfferCountIndex = usedOfferCount != null ? usedOfferCountColumn : 0;
		Integer productCount = entity.getProductCount();
		int productCountIndex = productCount != null ? productCountColumn : 0;
		Integer ratingCount = entity.getRatingCount();
		int ratingCountIndex = ratingCount != null ? ratingCountColumn : 0;
		Float maxPrice = entity.getMaxPrice();
		int maxPriceIndex = maxPrice != null ? maxPriceColumn : 0;
		// Same slot layout with all object slots empty; the long slots take the three id
		// properties and the integer slots take usedOfferCount, productCount and ratingCount.
		collect313311(this.cursor, 0, 0,
				0, null, 0, null, 0, null, 0, null,
				categoryIdIndex, categoryIdIndex != 0 ? categoryId : 0,
				cheapestOfferIdIndex, cheapestOfferIdIndex != 0 ? cheapestOfferId : 0,
				cheapestProductIdIndex, cheapestProductIdIndex != 0 ? cheapestProductId : 0,
				usedOfferCountIndex, usedOfferCountIndex != 0 ? usedOfferCount : 0, productCountIndex, productCountIndex != 0 ? productCount : 0,
				ratingCountIndex, ratingCountIndex != 0 ? ratingCount : 0,
				maxPriceIndex, maxPriceIndex != 0 ? maxPrice : 0, 0, 0);
		Boolean showBrand = entity.getShowBrand();
		int showBrandIndex = showBrand != null ? showBrandColumn : 0;
		Integer testCount = entity.getTestCount();
		int testCountIndex = testCount != null ? testCountColumn : 0;
		Integer userReviewCount = entity.getUserReviewCount();
		int userReviewCountIndex = userReviewCount != null ? userReviewCountColumn : 0;
		Float minPrice = entity.getMinPrice();
		int minPriceIndex = minPrice != null ? minPriceColumn : 0;
		// A Boolean is stored as a number: showBrand true gives 1, while false gives 0 with its
		// column still set, so false stays distinct from null, which has column 0.
		collect313311(this.cursor, 0, 0,
				0, null, 0, null, 0, null, 0, null,
				0, 0, 0, 0, 0, 0,
				showBrandIndex, showBrandIndex != 0 && showBrand ? 1 : 0, testCountIndex, testCountIndex != 0 ? testCount : 0,
				userReviewCountIndex, userReviewCountIndex != 0 ? userReviewCount : 0,
				minPriceIndex, minPriceIndex != 0 ? minPrice : 0, 0, 0);
		Float relevance = entity.getRelevance();
		int relevanceIndex = relevance != null ? relevanceColumn : 0;
		Float shippingCosts = entity.getShippingCosts();
		int shippingCostsIndex = shippingCosts != null ? shippingCostsColumn : 0;
		Float testRating = entity.getTestRating();
		int testRatingIndex = testRating != null ? testRatingColumn : 0;
		// This call has two unused long slots and three float slots, used here for relevance,
		// shippingCosts and testRating; the remaining slots are padded with 0.
		collect002033(this.cursor, 0, 0,
				0, 0, 0, 0,
				relevanceIndex, relevanceIndex != 0 ? relevance : 0, shippingCostsIndex, shippingCostsIndex != 0 ? shippingCosts : 0,
				testRatingIndex, testRatingIndex != 0 ? testRating : 0, 0, 0, 0, 0, 0, 0);
		Float userReviewRating = entity.getUserReviewRating();
		int userReviewRatingIndex = userReviewRating != null ? userReviewRatingColumn : 0;
		// Only this closing call carries the entity's current id and PUT_FLAG_COMPLETE, and its
		// return value is the id the whole row was stored under.
		long id = collect002033(this.cursor, entity.getId(), PUT_FLAG_COMPLETE,
				0, 0, 0, 0,
				userReviewRatingIndex, userReviewRatingIndex != 0 ? userReviewRating : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
		// The id is set before the ToMany lists are applied so that new relation rows point at it.
		entity.setId(id);
		// The ToMany lists and any later relation access on this entity need its store reference,
		// so it is set before they are applied.
		entity.__boxStore = boxStoreForEntities;
		// Each ToMany list is written only if it holds pending changes; offers and usedOffers both
		// target Offer, and allVariants and variants both target Product, as separate relations.
		checkApplyToManyToDb(entity.differentiatorData, Differentiator.class);
		checkApplyToManyToDb(entity.efficiencyLabels, EfficiencyLabel.class);
		checkApplyToManyToDb(entity.galleryItems, GalleryItem.class);
		checkApplyToManyToDb(entity.offers, Offer.class);
		checkApplyToManyToDb(entity.usedOffers, Offer.class);
		checkApplyToManyToDb(entity.allVariants, Product.class);
		checkApplyToManyToDb(entity.variants, Product.class);
		checkApplyToManyToDb(entity.properties, Property.class);
		checkApplyToManyToDb(entity.priceHistory, PriceHistoryEntry.class);
		checkApplyToManyToDb(entity.userReviews, UserReview.class);
		checkApplyToManyToDb(entity.testReports, TestReport.class);
		return id;
	}

	/**
	 * Lets the store create a BaseProductCursor for each transaction that reads or writes this
	 * entity.
	 */
	static final class Factory implements CursorFactory<BaseProduct> {
		@Override
		public Cursor<BaseProduct> createCursor(Transaction tx, long dbCursor, BoxStore boxStore) {
			return new BaseProductCursor(tx, dbCursor, boxStore);
		}
	}
}
