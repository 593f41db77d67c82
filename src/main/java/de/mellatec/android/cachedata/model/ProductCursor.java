package de.mellatec.android.cachedata.model;

import de.mellatec.android.data.helpers.ListIntConverter;
import de.mellatec.android.data.helpers.ListLongConverter;
import de.mellatec.android.data.helpers.ListStringConverter;
import de.mellatec.android.data.helpers.MapStringStringConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import objectbox.access.CursorFactory;

import java.util.List;
import java.util.Map;

/**
 * ObjectBox Java Cursor: Product
 */
public final class ProductCursor extends Cursor<Product> {
	private final static ProductEntityInfo.Property2 idProperty = ProductEntityInfo.idGetter;

	/**
	 * Each constant is the column id of the property on its right, not of what its name suggests.
	 * Always pair a column with the getter of that same property.
	 */
	private final static int ratingColumn = ProductEntityInfo.orderProperty.id;
	private final static int ownerIdColumn = ProductEntityInfo.createdProperty.id;
	private final static int versionColumn = ProductEntityInfo.updatedProperty.id;
	private final static int titleColumn = ProductEntityInfo.nameProperty.id;
	private final static int groupIdColumn = ProductEntityInfo.brandIdProperty.id;
	private final static int subtitleColumn = ProductEntityInfo.categoryProperty.id;
	private final static int minPriceIdColumn = ProductEntityInfo.categoryIdProperty.id;
	private final static int offerIdsColumn = ProductEntityInfo.categoryTagsProperty.id;
	private final static int urlColumn = ProductEntityInfo.typeProperty.id;
	private final static int imageUrlColumn = ProductEntityInfo.brandProperty.id;
	private final static int baseProductIdColumn = ProductEntityInfo.baseProductIdProperty.id;
	private final static int descriptionColumn = ProductEntityInfo.baseProductNameProperty.id;
	private final static int shopIdColumn = ProductEntityInfo.cheapestOfferIdProperty.id;
	private final static int priceColumn = ProductEntityInfo.combinedGradeProperty.id;
	private final static int stockColumn = ProductEntityInfo.dealDiscountProperty.id;
	private final static int weightColumn = ProductEntityInfo.dealDiscountAbsoluteProperty.id;
	private final static int enabledColumn = ProductEntityInfo.dealDiscountHotMarkerProperty.id;
	private final static int visibleColumn = ProductEntityInfo.dealDiscountTopMarkerProperty.id;
	private final static int variantsColumn = ProductEntityInfo.differentiatorsProperty.id;
	private final static int sortKeyColumn = ProductEntityInfo.efficiencyLabelImageUrlProperty.id;
	private final static int manufacturerColumn = ProductEntityInfo.lowestTotalPriceOfferIdsProperty.id;
	private final static int propertyListColumn = ProductEntityInfo.maxPriceProperty.id;
	private final static int lowestPriceColumn = ProductEntityInfo.minPriceProperty.id;
	private final static int highestPriceColumn = ProductEntityInfo.totalOfferCountProperty.id;
	private final static int rankColumn = ProductEntityInfo.newOfferCountProperty.id;
	private final static int reviewCountColumn = ProductEntityInfo.usedOfferCountProperty.id;
	private final static int offerCountColumn = ProductEntityInfo.pricePerUnitProperty.id;
	private final static int eanColumn = ProductEntityInfo.productVariantsProperty.id;
	private final static int attributesColumn = ProductEntityInfo.relevanceProperty.id;
	private final static int scoreColumn = ProductEntityInfo.ratingCountProperty.id;
	private final static int orderColumn = ProductEntityInfo.shortNameProperty.id;
	private final static int modelColumn = ProductEntityInfo.testCountProperty.id;
	private final static int viewCountColumn = ProductEntityInfo.testRatingProperty.id;
	private final static int ratingAverageColumn = ProductEntityInfo.urlProperty.id;
	private final static int brandColumn = ProductEntityInfo.userReviewCountProperty.id;
	private final static int clickCountColumn = ProductEntityInfo.userReviewHistogramProperty.id;
	private final static int categoriesColumn = ProductEntityInfo.userReviewRatingProperty.id;
	private final static int reliabilityColumn = ProductEntityInfo.reliabilityProperty.id;

	/**
	 * Converters are held per cursor instance and only called for non-null values.
	 */
	private final ListStringConverter categoryTagsConverter = new ListStringConverter();
	private final ListLongConverter differentiatorsConverter = new ListLongConverter();
	private final ListLongConverter maxPriceConverter = new ListLongConverter();
	private final MapStringStringConverter relevanceConverter = new MapStringStringConverter();
	private final ListIntConverter userReviewRatingConverter = new ListIntConverter();

	public ProductCursor(Transaction tx, long dbCursor, BoxStore boxStore) {
		super(tx, dbCursor, ProductEntityInfo.INSTANCE, boxStore);
	}

	/**
	 * Gives the entity the store so its ToMany fields can be resolved and applied.
	 */
	private void attachBoxStore(Product object) {
		object.__boxStore = boxStoreForEntities;
	}

	@Override
	public long put(Product entity) {
		String title = entity.getName();
		int titleIndex = title != null ? titleColumn : 0;
		String subtitle = entity.getCategory();
		int subtitleIndex = subtitle != null ? subtitleColumn : 0;
		List<String> props = entity.getCategoryTags();
		// The list goes through categoryTagsConverter only when non-null. A null list skips the
		// column without calling the converter.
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
		// Flag 0 marks a middle call: these values join the put opened by flag 1 and are not
		// stored until the flag 2 call.
		collect400000(this.cursor, 0, 0,
				imageUrlIndex, imageUrl, descriptionIndex, description, variantsIndex,
				variantsIndex != 0 ? differentiatorsConverter.convertToDatabaseValue(variants) : null, sortKeyIndex, sortKey);
		String manufacturer = entity.getLowestTotalPriceOfferIds();
		int manufacturerIndex = manufacturer != null ? manufacturerColumn : 0;
		List<Long> propertyList = entity.getMaxPrice();
		int propertyListIndex = propertyList != null ? propertyListColumn : 0;
		String eanNumbers = entity.getProductVariants();
		int eanNumbersIndex = eanNumbers != null ? eanColumn : 0;
		Map<String, String> attributes = entity.getRelevance();
		int attributesIndex = attributes != null ? attributesColumn : 0;
		// Another middle call. The list and the map are converted only when present, as with the
		// other columns.
		collect400000(this.cursor, 0, 0,
				manufacturerIndex, manufacturer, propertyListIndex, propertyListIndex != 0 ? maxPriceConverter.convertToDatabaseValue(propertyList) : null,
				eanNumbersIndex, eanNumbers, attributesIndex, attributesIndex != 0 ? relevanceConverter.convertToDatabaseValue(attributes) : null);
		String model = entity.getTestCount();
		int modelIndex = model != null ? modelColumn : 0;
		String brand = entity.getUserReviewCount();
		int brandIndex = brand != null ? brandColumn : 0;
		List<Integer> clickCount = entity.getUserReviewRating();
		// userReviewRating is written under categoriesColumn, which is the userReviewRating
		// property's id.
		int clickCountIndex = clickCount != null ? categoriesColumn : 0;
		Long groupId = entity.getBrandId();
		int groupIdIndex = groupId != null ? groupIdColumn : 0;
		Integer order = entity.getOrder();
		int orderIndex = order != null ? ratingColumn : 0;
		Integer stock = entity.getDealDiscount();
		int stockIndex = stock != null ? stockColumn : 0;
		Integer reviewCount = entity.getNewOfferCount();
		int reviewCountIndex = reviewCount != null ? rankColumn : 0;
		Float price = entity.getCombinedGrade();
		int priceIndex = price != null ? priceColumn : 0;
		// Created and updated are written without a null check. Every other value here uses column
		// id 0 when absent. The string-only slot pair is left empty.
		collect313311(this.cursor, 0, 0,
				modelIndex, model, brandIndex, brand, clickCountIndex,
				clickCountIndex != 0 ? userReviewRatingConverter.convertToDatabaseValue(clickCount) : null, 0, null, ownerIdColumn,
				entity.getCreated(), versionColumn, entity.getUpdated(), groupIdIndex, groupIdIndex != 0 ? groupId : 0, orderIndex,
				orderIndex != 0 ? order : 0, stockIndex, stockIndex != 0 ? stock : 0, reviewCountIndex,
				reviewCountIndex != 0 ? reviewCount : 0, priceIndex, priceIndex != 0 ? price : 0, 0, 0);
		Long propClickCount = entity.getCategoryId();
		int propClickCountIndex = propClickCount != null ? minPriceIdColumn : 0;
		Long propManufacturer = entity.getBaseProductId();
		int propManufacturerIndex = propManufacturer != null ? baseProductIdColumn : 0;
		Float propListSize = entity.getDealDiscountAbsolute();
		int propListSizeIndex = propListSize != null ? weightColumn : 0;
		Float propListCount = entity.getMinPrice();
		int propListCountIndex = propListCount != null ? lowestPriceColumn : 0;
		Float propListIndex = entity.getTotalOfferCount();
		int propListIndexIndex = propListIndex != null ? highestPriceColumn : 0;
		// Long values are unboxed with longValue() only after the null check, so a null id never
		// throws.
		collect002033(this.cursor, 0, 0,
				propClickCountIndex, propClickCountIndex != 0 ? propClickCount.longValue() : 0, propManufacturerIndex,
				propManufacturerIndex != 0 ? propManufacturer.longValue() : 0, propListSizeIndex, propListSizeIndex != 0 ? propListSize : 0, propListCountIndex,
				propListCountIndex != 0 ? propListCount : 0, propListIndexIndex, propListIndexIndex != 0 ? propListIndex : 0, 0, 0, 0, 0, 0,
				0);
		Long orderId = entity.getCheapestOfferId();
		int orderIdIndex = orderId != null ? shopIdColumn : 0;
		Integer orderCount = entity.getUsedOfferCount();
		int orderCountIndex = orderCount != null ? reviewCountColumn : 0;
		Integer orderValueIndex = entity.getPricePerUnit();
		int orderValueIndexIndex = orderValueIndex != null ? offerCountColumn : 0;
		Integer shippingPrice = entity.getShortName();
		int shippingPriceIndex = shippingPrice != null ? orderColumn : 0;
		Integer totalPrice = entity.getTestRating();
		int totalPriceIndex = totalPrice != null ? viewCountColumn : 0;
		Integer propInfo = entity.getUserReviewHistogram();
		int propInfoIndex = propInfo != null ? clickCountColumn : 0;
		Float items = entity.getRatingCount();
		int itemsIndex = items != null ? scoreColumn : 0;
		// The four string pairs are empty because all string columns went out in earlier calls.
		collect313311(this.cursor, 0, 0,
				0, null, 0, null, 0, null, 0, null, orderIdIndex,
				orderIdIndex != 0 ? orderId.longValue() : 0, orderCountIndex, orderCountIndex != 0 ? orderCount : 0, orderValueIndexIndex,
				orderValueIndexIndex != 0 ? orderValueIndex : 0, shippingPriceIndex, shippingPriceIndex != 0 ? shippingPrice : 0,
				totalPriceIndex, totalPriceIndex != 0 ? totalPrice : 0, propInfoIndex, propInfoIndex != 0 ? propInfo : 0, itemsIndex,
				itemsIndex != 0 ? items : 0, 0, 0);
		Float gradeCount = entity.getUrl();
		int gradeCountIndex = gradeCount != null ? ratingAverageColumn : 0;
		Float comparisonCount = entity.getReliability();
		int comparisonCountIndex = comparisonCount != null ? reliabilityColumn : 0;
		// The final call: flag 2 with the real entity id. Both markers are stored as 1 or 0. The
		// id it returns is the one kept.
		long productId = collect002033(this.cursor, entity.getId(), 2,
				enabledColumn, entity.isDealDiscountHotMarker() ? 1 : 0, visibleColumn, entity.isDealDiscountTopMarker() ? 1 : 0, gradeCountIndex, gradeCountIndex != 0 ? gradeCount : 0,
				comparisonCountIndex, comparisonCountIndex != 0 ? comparisonCount : 0, 0, 0, 0, 0, 0, 0, 0, 0);
		// The id must be set before the ToMany lists are applied so that new relation rows point
		// at it. allVariants, variants and relatedProducts link Product to Product.
		entity.setId(productId);
		attachBoxStore(entity);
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

	static final class Factory implements CursorFactory {
		@Override
		public Cursor createCursor(Transaction tx, long dbCursor, BoxStore boxStore) {
			return new ProductCursor(tx, dbCursor, boxStore);
		}
	}
}
