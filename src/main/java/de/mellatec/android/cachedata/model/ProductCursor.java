/*
 * Writes a Product entity into an ObjectBox store across seven native collect calls that share one
 * open put. The first four carry the strings and the converted lists and map; the rest carry the
 * Long, Integer, Float and boolean values. The last call passes the key and returns the id. The
 * entity then gets that id and the store reference, and each of its twelve to-many relations is
 * applied.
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
 * ObjectBox Java Cursor: Product
 */
public final class ProductCursor extends Cursor<Product> {
	private final static ProductEntityInfo.ProductIdGetter idProperty = ProductEntityInfo.__ID_GETTER;

	/**
	 * Each static holds a property id from ProductEntityInfo, and put pairs values with columns by
	 * these ids. The field names do not follow the properties: ratingColumn is the id of order,
	 * titleColumn the id of name. Always match by the property on the right-hand side.
	 */
	private final static int ratingColumn = ProductEntityInfo.order.id;
	private final static int ownerIdColumn = ProductEntityInfo.created.id;
	private final static int versionColumn = ProductEntityInfo.updated.id;
	private final static int titleColumn = ProductEntityInfo.name.id;
	private final static int groupIdColumn = ProductEntityInfo.brandId.id;
	private final static int subtitleColumn = ProductEntityInfo.category.id;
	private final static int minPriceIdColumn = ProductEntityInfo.categoryId.id;
	private final static int offerIdsColumn = ProductEntityInfo.categoryTags.id;
	private final static int urlColumn = ProductEntityInfo.type.id;
	private final static int imageUrlColumn = ProductEntityInfo.brand.id;
	private final static int baseProductIdColumn = ProductEntityInfo.baseProductId.id;
	private final static int descriptionColumn = ProductEntityInfo.baseProductName.id;
	private final static int shopIdColumn = ProductEntityInfo.cheapestOfferId.id;
	private final static int priceColumn = ProductEntityInfo.combinedGrade.id;
	private final static int stockColumn = ProductEntityInfo.dealDiscount.id;
	private final static int weightColumn = ProductEntityInfo.dealDiscountAbsolute.id;
	private final static int enabledColumn = ProductEntityInfo.dealDiscountHotMarker.id;
	private final static int visibleColumn = ProductEntityInfo.dealDiscountTopMarker.id;
	private final static int variantsColumn = ProductEntityInfo.differentiators.id;
	private final static int sortKeyColumn = ProductEntityInfo.efficiencyLabelImageUrl.id;
	private final static int manufacturerColumn = ProductEntityInfo.lowestTotalPriceOfferIds.id;
	private final static int propertyListColumn = ProductEntityInfo.maxPrice.id;
	private final static int lowestPriceColumn = ProductEntityInfo.minPrice.id;
	private final static int highestPriceColumn = ProductEntityInfo.totalOfferCount.id;
	private final static int rankColumn = ProductEntityInfo.newOfferCount.id;
	private final static int reviewCountColumn = ProductEntityInfo.usedOfferCount.id;
	private final static int offerCountColumn = ProductEntityInfo.pricePerUnit.id;
	private final static int eanColumn = ProductEntityInfo.productVariants.id;
	private final static int attributesColumn = ProductEntityInfo.relevance.id;
	private final static int scoreColumn = ProductEntityInfo.ratingCount.id;
	private final static int orderColumn = ProductEntityInfo.shortName.id;
	private final static int modelColumn = ProductEntityInfo.testCount.id;
	private final static int viewCountColumn = ProductEntityInfo.testRating.id;
	private final static int ratingAverageColumn = ProductEntityInfo.url.id;
	private final static int brandColumn = ProductEntityInfo.userReviewCount.id;
	private final static int clickCountColumn = ProductEntityInfo.userReviewHistogram.id;
	private final static int categoriesColumn = ProductEntityInfo.userReviewRating.id;
	private final static int reliabilityColumn = ProductEntityInfo.imageUrl.id;

	/**
	 * Converter fields belong to this cursor instance, one per collection property. Each turns its
	 * list or map into the value written in that property's string slot.
	 */
	private final ListStringConverter categoryTagsConverter = new ListStringConverter();
	private final ListLongConverter differentiatorsConverter = new ListLongConverter();
	private final ListLongConverter lowestTotalPriceOfferIdsConverter = new ListLongConverter();
	private final MapStringStringConverter productVariantsConverter = new MapStringStringConverter();
	private final ListIntConverter userReviewHistogramConverter = new ListIntConverter();

	public ProductCursor(Transaction tx, long dbCursor, BoxStore boxStore) {
		super(tx, dbCursor, ProductEntityInfo.__INSTANCE, boxStore);
	}

	@Override
	public long getId(Product entity) {
		return idProperty.getId(entity);
	}

	/**
	 * Copies the cursor's store into the entity's __boxStore field. put does this before applying
	 * the to-many lists.
	 */
	private void attachBoxStore(Product object) {
		object.__boxStore = boxStoreForEntities;
	}

	@Override
	public long put(Product entity) {
		// The opening call passes key 0; the entity id is only given to the completing call
		// further down.
		String title = entity.getName();
		// Null strings and collections get column id 0 and a null value, so the native side skips
		// them. A converter only runs when its collection is non-null.
		int titleIndex = title != null ? titleColumn : 0;
		String subtitle = entity.getCategory();
		int subtitleIndex = subtitle != null ? subtitleColumn : 0;
		List<String> props = entity.getCategoryTags();
		int propsIndex = props != null ? offerIdsColumn : 0;
		String url = entity.getType();
		int urlIndex = url != null ? urlColumn : 0;
		// Values are written in several native calls: flag 1 starts the put, flag 2 completes it
		Cursor.collect400000(this.cursor, 0, 1,
				titleIndex, title, subtitleIndex, subtitle, propsIndex, propsIndex != 0 ? categoryTagsConverter.convertToDatabaseValue(props) : null,
				urlIndex, url);
		String imageUrl = entity.getBrand();
		int imageUrlIndex = imageUrl != null ? imageUrlColumn : 0;
		String description = entity.getBaseProductName();
		int descriptionIndex = description != null ? descriptionColumn : 0;
		List<Long> variants = entity.getDifferentiators();
		int variantsIndex = variants != null ? variantsColumn : 0;
		String sortKey = entity.getEfficiencyLabelImageUrl();
		int sortKeyIndex = sortKey != null ? sortKeyColumn : 0;
		// Flag 0 marks a middle call: it adds values to the already opened put without starting or
		// finishing it.
		collect400000(this.cursor, 0, 0,
				imageUrlIndex, imageUrl, descriptionIndex, description, variantsIndex,
				variantsIndex != 0 ? differentiatorsConverter.convertToDatabaseValue(variants) : null, sortKeyIndex, sortKey);
		List<Long> manufacturer = entity.getLowestTotalPriceOfferIds();
		int manufacturerIndex = manufacturer != null ? manufacturerColumn : 0;
		String pricePerUnit = entity.getPricePerUnit();
		int pricePerUnitIndex = pricePerUnit != null ? offerCountColumn : 0;
		Map<String, String> eanNumbers = entity.getProductVariants();
		int eanNumbersIndex = eanNumbers != null ? eanColumn : 0;
		String shortName = entity.getShortName();
		int shortNameIndex = shortName != null ? orderColumn : 0;
		// If productVariants is null, eanNumbersIndex is 0 and null is passed, so the map
		// converter is never called. The same holds for lowestTotalPriceOfferIds.
		collect400000(this.cursor, 0, 0,
				manufacturerIndex, manufacturerIndex != 0 ? lowestTotalPriceOfferIdsConverter.convertToDatabaseValue(manufacturer) : null,
				pricePerUnitIndex, pricePerUnit, eanNumbersIndex,
				eanNumbersIndex != 0 ? productVariantsConverter.convertToDatabaseValue(eanNumbers) : null, shortNameIndex, shortName);
		String productUrl = entity.getUrl();
		int urlIndex2 = productUrl != null ? ratingAverageColumn : 0;
		String imageUrl2 = entity.getImageUrl();
		int imageUrl2Index = imageUrl2 != null ? reliabilityColumn : 0;
		List<Integer> clickCount = entity.getUserReviewHistogram();
		int clickCountIndex = clickCount != null ? clickCountColumn : 0;
		Long groupId = entity.getBrandId();
		int groupIdIndex = groupId != null ? groupIdColumn : 0;
		// order, dealDiscount and newOfferCount fill the three int slots of the next call. Each is
		// passed only when its index is non-zero, so a null Integer sends 0 instead of throwing on
		// unboxing.
		Integer order = entity.getOrder();
		int orderIndex = order != null ? ratingColumn : 0;
		Integer stock = entity.getDealDiscount();
		int stockIndex = stock != null ? stockColumn : 0;
		Integer reviewCount = entity.getNewOfferCount();
		int reviewCountIndex = reviewCount != null ? rankColumn : 0;
		Float price = entity.getCombinedGrade();
		int priceIndex = price != null ? priceColumn : 0;
		// Created and updated are written without a null check. Every other value here uses column
		// id 0 when absent.
		collect313311(this.cursor, 0, 0,
				urlIndex2, productUrl, imageUrl2Index, imageUrl2, clickCountIndex,
				clickCountIndex != 0 ? userReviewHistogramConverter.convertToDatabaseValue(clickCount) : null, 0, null, ownerIdColumn,
				entity.getCreated(), versionColumn, entity.getUpdated(), groupIdIndex, groupIdIndex != 0 ? groupId : 0, orderIndex,
				orderIndex != 0 ? order : 0, stockIndex, stockIndex != 0 ? stock : 0, reviewCountIndex,
				reviewCountIndex != 0 ? reviewCount : 0, priceIndex, priceIndex != 0 ? price : 0, 0, 0);
		// Two nullable Longs and three nullable Floats fill every long and float slot of this
		// collect002033 call. longValue is only called when the matching index is non-zero.
		Long propClickCount = entity.getCategoryId();
		int propClickCountIndex = propClickCount != null ? minPriceIdColumn : 0;
		Long propManufacturer = entity.getBaseProductId();
		int propManufacturerIndex = propManufacturer != null ? baseProductIdColumn : 0;
		Float propListSize = entity.getDealDiscountAbsolute();
		int propListSizeIndex = propListSize != null ? weightColumn : 0;
		Float propListCount = entity.getMinPrice();
		int propListCountIndex = propListCount != null ? lowestPriceColumn : 0;
		Float propListIndex = entity.getMaxPrice();
		int propListIndexIndex = propListIndex != null ? propertyListColumn : 0;
		collect002033(this.cursor, 0, 0,
				propClickCountIndex, propClickCountIndex != 0 ? propClickCount.longValue() : 0, propManufacturerIndex,
				propManufacturerIndex != 0 ? propManufacturer.longValue() : 0, propListSizeIndex, propListSizeIndex != 0 ? propListSize : 0, propListCountIndex,
				propListCountIndex != 0 ? propListCount : 0, propListIndexIndex, propListIndexIndex != 0 ? propListIndex : 0, 0, 0, 0, 0, 0,
				0);
		// The next call leaves all string and byte-array slots at id 0. cheapestOfferId,
		// usedOfferCount and totalOfferCount take the three long slots; ratingCount, testCount and
		// userReviewCount take the int slots; relevance takes the float slot.
		Long orderId = entity.getCheapestOfferId();
		int orderIdIndex = orderId != null ? shopIdColumn : 0;
		Integer orderCount = entity.getUsedOfferCount();
		int orderCountIndex = orderCount != null ? reviewCountColumn : 0;
		Integer orderValueIndex = entity.getTotalOfferCount();
		int orderValueIndexIndex = orderValueIndex != null ? highestPriceColumn : 0;
		Integer shippingPrice = entity.getRatingCount();
		int shippingPriceIndex = shippingPrice != null ? scoreColumn : 0;
		Integer totalPrice = entity.getTestCount();
		int totalPriceIndex = totalPrice != null ? modelColumn : 0;
		Integer propInfo = entity.getUserReviewCount();
		int propInfoIndex = propInfo != null ? brandColumn : 0;
		Float items = entity.getRelevance();
		int itemsIndex = items != null ? attributesColumn : 0;
		collect313311(this.cursor, 0, 0,
				0, null, 0, null, 0, null, 0, null, orderIdIndex,
				orderIdIndex != 0 ? orderId.longValue() : 0, orderCountIndex, orderCountIndex != 0 ? orderCount : 0, orderValueIndexIndex,
				orderValueIndexIndex != 0 ? orderValueIndex : 0, shippingPriceIndex, shippingPriceIndex != 0 ? shippingPrice : 0,
				totalPriceIndex, totalPriceIndex != 0 ? totalPrice : 0, propInfoIndex, propInfoIndex != 0 ? propInfo : 0, itemsIndex,
				itemsIndex != 0 ? items : 0, 0, 0);
		Float gradeCount = entity.getTestRating();
		int gradeCountIndex = gradeCount != null ? viewCountColumn : 0;
		Float comparisonCount = entity.getUserReviewRating();
		int comparisonCountIndex = comparisonCount != null ? categoriesColumn : 0;
		// Flag 2 with the entity id completes the put. The two deal markers go into the long slots
		// as 1 or 0, so a true hot marker stores 1. The id this call returns is what the entity
		// keeps and put returns.
		long productId = collect002033(this.cursor, entity.getId(), 2,
				enabledColumn, entity.getDealDiscountHotMarker() ? 1 : 0, visibleColumn, entity.getDealDiscountTopMarker() ? 1 : 0, gradeCountIndex, gradeCountIndex != 0 ? gradeCount : 0,
				comparisonCountIndex, comparisonCountIndex != 0 ? comparisonCount : 0, 0, 0, 0, 0, 0, 0, 0, 0);
		// The to-many lists are applied only after the entity carries its id and store reference.
		entity.setId(productId);
		attachBoxStore(entity);
		// offers and usedOffers both target Offer, and allVariants, variants and relatedProducts
		// target Product itself.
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
		checkApplyToManyToDb(entity.relatedProducts, Product.class);
		return productId;
	}

	/**
	 * Lets the store create a ProductCursor for a given transaction and native cursor handle.
	 */
	static final class Factory implements CursorFactory {
		@Override
		public Cursor createCursor(Transaction tx, long dbCursor, BoxStore boxStore) {
			return new ProductCursor(tx, dbCursor, boxStore);
		}
	}
}
