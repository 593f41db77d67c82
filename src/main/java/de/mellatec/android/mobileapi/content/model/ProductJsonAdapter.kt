/*
 * Converts a Product to and from JSON with Moshi, one adapter per property type taken from the
 * Moshi instance it is built with. fromJson matches each JSON key to an index in a fixed name
 * table and reads the value with the adapter for that type. It records which constructor arguments
 * were present in two bit masks. It then builds the Product either through the plain constructor
 * or through a cached reflective defaults constructor, and afterwards assigns seven mutable
 * properties only if their keys appeared. toJson writes all 45 keys in the same order as the name
 * table.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds no per-call state except the cached constructor, so one instance can serve any number of
 * fromJson and toJson calls; every sub-adapter is looked up once, when the instance is created.
 */
class ProductJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Product>() {
  @Volatile
  private var constructorRef: Constructor<Product>? = null

  /**
   * The position of each name is the index selectName returns, and the when branches in fromJson
   * depend on that order: index 0 to 31 map to bits of mask0, 32 to 37 to bits of mask1, and 38 to
   * 44 are the properties set after construction. Inserting a name means renumbering those
   * branches and bits. Note that image_url_large is read into the image property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("baseproduct_name",
      "cheapest_offer_id", "combined_grade", "deal", "differentiator_data", "differentiators",
      "efficiency_labels", "efficiency_label_image_url", "has_image", "image_url_large", "images",
      "lowest_total_price_offer_ids", "max_price", "min_price", "offer_count", "offers", "pricehistory",
      "price_info", "price_per_unit", "product_id", "product_url", "product_variant_ids", 
      "product_variants", "properties", "related_products", "relevance", "shipping_costs", 
      "short_name", "test_count", "test_rating", "testreports", "userreview_count", 
      "userreview_histogram", "userreview_rating", "userreviews", "userreviews_trustami", 
      "userreviews_combined", "videos", "brand", "brand_id", "category", "category_id", 
      "category_tags", "name", "type")

  /**
   * Shared by every String? property: baseProductName, efficiencyLabelImageUrl, image,
   * pricePerUnit, productUrl, shortName, brand, category, name and type. The third argument only
   * names the field in Moshi's error messages if the lookup fails.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "baseProductName")

  /**
   * Used for both cheapestOfferId and brandId; the boxed Java type lets a JSON null come back as
   * null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "cheapestOfferId")

  /**
   * Shared by combinedGrade, maxPrice, minPrice, relevance, shippingCosts, testRating and
   * userReviewRating.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "combinedGrade")

  private val nullableDealAdapter: JsonAdapter<Deal?> = moshi.adapter(Deal::class.java, emptySet(),
      "deal")

  /**
   * Reads a two-level object whose keys at both levels become Long map keys, so non-numeric keys
   * there make the read fail.
   */
  private val nullableMapOfLongNullableMapOfLongNullableDifferentiatorAdapter:
      JsonAdapter<Map<Long, Map<Long, Differentiator>>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, Long::class.javaObjectType,
      Types.newParameterizedType(Map::class.java, Long::class.javaObjectType,
      Differentiator::class.java)), emptySet(), "differentiatorData")

  /**
   * One List<Long> adapter serves differentiators, lowestTotalPriceOfferIds and productVariantIds.
   */
  private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "differentiators")

  private val nullableListOfEfficiencyLabelAdapter: JsonAdapter<List<EfficiencyLabel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EfficiencyLabel::class.java),
      emptySet(), "efficiencyLabels")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasImage")

  private val nullableListOfImageSpecAdapter: JsonAdapter<List<ImageSpec>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ImageSpec::class.java), 
      emptySet(), "images")

  /**
   * Shared by offerCount, testCount, userReviewCount and categoryId.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "offerCount")

  private val nullableListOfOfferAdapter: JsonAdapter<List<Offer>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Offer::class.java), emptySet(),
      "offers")

  private val nullableListOfPriceHistoryEntryAdapter: JsonAdapter<List<PriceHistoryEntry>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PriceHistoryEntry::class.java),
      emptySet(), "priceHistory")

  /**
   * priceInfo is a two-level object whose innermost values are all Strings.
   */
  private val nullableMapOfStringNullableMapOfStringStringAdapter:
      JsonAdapter<Map<String, Map<String, String>>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.javaObjectType,
      Types.newParameterizedType(Map::class.java, String::class.javaObjectType,
      String::class.java)), emptySet(), "priceInfo")

  /**
   * The only non-nullable adapter, built for the primitive long type and used just for productId,
   * the one property fromJson insists on.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "productId")

  /**
   * Product lists nest the same model, so productVariants and relatedProducts are read through
   * whatever adapter Moshi returns for Product, recursing one level per nesting.
   */
  private val nullableListOfProductAdapter: JsonAdapter<List<Product>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java), emptySet(),
      "productVariants")

  private val nullableMapOfStringPropertyAdapter: JsonAdapter<Map<String, Property>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.javaObjectType,
      Property::class.java), emptySet(), "properties")

  private val nullableListOfTestReportAdapter: JsonAdapter<List<TestReport>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TestReport::class.java),
      emptySet(), "testReports")

  private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "userReviewHistogram")

  /**
   * Used for all three review lists: userReviews, userReviewsTrustami and userReviewsCombined.
   */
  private val nullableListOfUserReviewAdapter: JsonAdapter<List<UserReview>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserReview::class.java),
      emptySet(), "userReviews")

  private val nullableListOfVideoSpecAdapter: JsonAdapter<List<VideoSpec>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VideoSpec::class.java),
      emptySet(), "videos")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "categoryTags")

  /**
   * This fixed text is what shows when the adapter itself is printed, for example in Moshi's
   * adapter-chain diagnostics.
   */
  override fun toString(): String {
    return "GeneratedJsonAdapter(Product)"
  }

  /**
   * Reads exactly one JSON object and fails with Moshi's errors if product_id is missing or null.
   * Absent optional keys fall back to the constructor defaults, unknown keys are skipped, and a
   * repeated key keeps the last value read.
   */
  override fun fromJson(reader: JsonReader): Product? {
    // A null local cannot by itself tell an absent key from an explicit JSON null, so presence is
    // tracked separately in the masks and the _set flags.
    var baseProductName: String? = null
    var cheapestOfferId: Long? = null
    var combinedGrade: Float? = null
    var deal: Deal? = null
    var differentiatorData: Map<Long, Map<Long, Differentiator>>? = null
    var differentiators: List<Long>? = null
    var efficiencyLabels: List<EfficiencyLabel>? = null
    var efficiencyLabelImageUrl: String? = null
    var hasImage: Boolean? = null
    var image: String? = null
    var images: List<ImageSpec>? = null
    var lowestTotalPriceOfferIds: List<Long>? = null
    var maxPrice: Float? = null
    var minPrice: Float? = null
    var offerCount: Int? = null
    var offers: List<Offer>? = null
    var priceHistory: List<PriceHistoryEntry>? = null
    var priceInfo: Map<String, Map<String, String>>? = null
    var pricePerUnit: String? = null
    var productId: Long? = null
    var productUrl: String? = null
    var productVariantIds: List<Long>? = null
    var productVariants: List<Product>? = null
    var properties: Map<String, Property>? = null
    var relatedProducts: List<Product>? = null
    var relevance: Float? = null
    var shippingCosts: Float? = null
    var shortName: String? = null
    var testCount: Int? = null
    var testRating: Float? = null
    var testReports: List<TestReport>? = null
    var userReviewCount: Int? = null
    var userReviewHistogram: List<Int>? = null
    var userReviewRating: Float? = null
    var userReviews: List<UserReview>? = null
    var userReviewsTrustami: List<UserReview>? = null
    var userReviewsCombined: List<UserReview>? = null
    var videos: List<VideoSpec>? = null
    var brand: String? = null
    // Each _set flag becomes 1 once its key has been read, even when the value is null, so a JSON
    // null still overwrites the property after construction.
    var brand_set: Int = 0
    var brandId: Long? = null
    var brandId_set: Int = 0
    var category: String? = null
    var category_set: Int = 0
    var categoryId: Int? = null
    var categoryId_set: Int = 0
    var categoryTags: List<String>? = null
    var categoryTags_set: Int = 0
    var name: String? = null
    var name_set: Int = 0
    var type: String? = null
    var type_set: Int = 0
    // Both masks start with every bit set, meaning nothing was seen; reading key index n clears
    // bit n of mask0 (n below 32) or bit n minus 32 of mask1. A bit still set later tells the
    // defaults constructor to use that parameter's default value.
    var mask0 = -1
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key not in the name table, which routes it to the skip branch.
      when (reader.selectName(options)) {
        0 -> {
          baseProductName = nullableStringAdapter.fromJson(reader)
          // For index 0 the mask becomes -1 and 0xFFFFFFFE, which is 0xFFFFFFFE; for index 5,
          // clearing 0x20 from a full mask gives 0xFFFFFFDF.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          cheapestOfferId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          combinedGrade = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          deal = nullableDealAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          differentiatorData =
              nullableMapOfLongNullableMapOfLongNullableDifferentiatorAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          differentiators = nullableListOfLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          efficiencyLabels = nullableListOfEfficiencyLabelAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          efficiencyLabelImageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          hasImage = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          image = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          images = nullableListOfImageSpecAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          lowestTotalPriceOfferIds = nullableListOfLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000800.inv()
        }
        12 -> {
          maxPrice = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x00001000.inv()
        }
        13 -> {
          minPrice = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x00002000.inv()
        }
        14 -> {
          offerCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00004000.inv()
        }
        15 -> {
          offers = nullableListOfOfferAdapter.fromJson(reader)
          mask0 = mask0 and 0x00008000.inv()
        }
        16 -> {
          priceHistory = nullableListOfPriceHistoryEntryAdapter.fromJson(reader)
          mask0 = mask0 and 0x00010000.inv()
        }
        17 -> {
          priceInfo = nullableMapOfStringNullableMapOfStringStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00020000.inv()
        }
        18 -> {
          pricePerUnit = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00040000.inv()
        }
        19 -> {
          // productId clears no mask bit, so bit 0x00080000 stays set in mask0 in every case; the
          // check after the loop takes this into account.
          productId = longAdapter.fromJson(reader)
          // Turns a null result into an error that names both the Kotlin property and the JSON
          // key.
          if (productId == null) {
            throw Util.unexpectedNull("productId", "product_id", reader)
          }
        }
        20 -> {
          productUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00100000.inv()
        }
        21 -> {
          productVariantIds = nullableListOfLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00200000.inv()
        }
        22 -> {
          productVariants = nullableListOfProductAdapter.fromJson(reader)
          mask0 = mask0 and 0x00400000.inv()
        }
        23 -> {
          properties = nullableMapOfStringPropertyAdapter.fromJson(reader)
          mask0 = mask0 and 0x00800000.inv()
        }
        24 -> {
          relatedProducts = nullableListOfProductAdapter.fromJson(reader)
          mask0 = mask0 and 0x01000000.inv()
        }
        25 -> {
          relevance = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x02000000.inv()
        }
        26 -> {
          shippingCosts = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x04000000.inv()
        }
        27 -> {
          shortName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x08000000.inv()
        }
        28 -> {
          testCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000000.inv()
        }
        29 -> {
          testRating = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000000.inv()
        }
        30 -> {
          testReports = nullableListOfTestReportAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000000.inv()
        }
        31 -> {
          userReviewCount = nullableIntAdapter.fromJson(reader)
          // The literal 0x80000000 does not fit an Int, so it is converted first: toInt gives
          // Int.MIN_VALUE, and inv gives 0x7FFFFFFF, clearing only the sign bit for
          // userreview_count.
          mask0 = mask0 and 0x80000000.toInt().inv()
        }
        32 -> {
          userReviewHistogram = nullableListOfIntAdapter.fromJson(reader)
          // mask1 carries on the bit numbering for indices 32 to 37; only its low six bits ever
          // get cleared.
          mask1 = mask1 and 0x00000001.inv()
        }
        33 -> {
          userReviewRating = nullableFloatAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000002.inv()
        }
        34 -> {
          userReviews = nullableListOfUserReviewAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000004.inv()
        }
        35 -> {
          userReviewsTrustami = nullableListOfUserReviewAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000008.inv()
        }
        36 -> {
          userReviewsCombined = nullableListOfUserReviewAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000010.inv()
        }
        37 -> {
          videos = nullableListOfVideoSpecAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000020.inv()
        }
        38 -> {
          brand = nullableStringAdapter.fromJson(reader)
          // Indices 38 to 44 are not constructor arguments, so only the value and a presence flag
          // are kept, and they are applied after construction.
          brand_set = 0x1
        }
        39 -> {
          brandId = nullableLongAdapter.fromJson(reader)
          brandId_set = 0x1
        }
        40 -> {
          category = nullableStringAdapter.fromJson(reader)
          category_set = 0x1
        }
        41 -> {
          categoryId = nullableIntAdapter.fromJson(reader)
          categoryId_set = 0x1
        }
        42 -> {
          categoryTags = nullableListOfStringAdapter.fromJson(reader)
          categoryTags_set = 0x1
        }
        43 -> {
          name = nullableStringAdapter.fromJson(reader)
          name_set = 0x1
        }
        44 -> {
          type = nullableStringAdapter.fromJson(reader)
          type_set = 0x1
        }
        -1 -> {
          // Both the unknown name and its whole value, including any nested object or array, are
          // consumed so the reader stays positioned at the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Fails if anything other than the end of the object follows, so only one complete Product
    // object is consumed.
    reader.endObject()
    val _result: Product
    // This branch is taken only when every key from index 0 to 37 except product_id was read. Then
    // mask0 is just the product_id bit, 0x00080000, and mask1 is 0xFFFFFFC0, which is -64. For
    // example, a JSON object with only product_id and name leaves both masks at -1 and goes to the
    // else branch.
    if (mask0 == 0x00080000 && mask1 == 0xffffffc0.toInt()) {
      // With every argument present no defaults are needed, so the ordinary constructor is called
      // directly without reflection; productId is still checked for absence here.
      _result = Product(
      	baseProductName,
      	cheapestOfferId,
      	combinedGrade,
      	deal,
      	differentiatorData,
      	differentiators,
      	efficiencyLabels,
      	efficiencyLabelImageUrl,
      	hasImage,
      	image,
      	images,
      	lowestTotalPriceOfferIds,
      	maxPrice,
      	minPrice,
      	offerCount,
      	offers,
      	priceHistory,
      	priceInfo,
      	pricePerUnit,
      	productId ?: throw Util.missingProperty("productId", "product_id", reader),
      	productUrl,
      	productVariantIds,
      	productVariants,
      	properties,
      	relatedProducts,
      	relevance,
      	shippingCosts,
      	shortName,
      	testCount,
      	testRating,
      	testReports,
      	userReviewCount,
      	userReviewHistogram,
      	userReviewRating,
      	userReviews,
      	userReviewsTrustami,
      	userReviewsCombined,
      	videos)
    } else {
      // Some optional properties were absent: use the synthetic defaults constructor with the masks
      val localConstructor: Constructor<Product> = this.constructorRef ?:
          Product::class.java.getDeclaredConstructor(String::class.java,
          Long::class.javaObjectType, Float::class.javaObjectType, Deal::class.java,
          Map::class.java, List::class.java, List::class.java, String::class.java,
          Boolean::class.javaObjectType, String::class.java, List::class.java, List::class.java,
          Float::class.javaObjectType, Float::class.javaObjectType, Int::class.javaObjectType,
          List::class.java, List::class.java, Map::class.java, String::class.java,
          Long::class.javaPrimitiveType, String::class.java, List::class.java, List::class.java,
          Map::class.java, List::class.java, Float::class.javaObjectType,
          Float::class.javaObjectType, String::class.java, Int::class.javaObjectType,
          Float::class.javaObjectType, List::class.java, Int::class.javaObjectType,
          List::class.java, Float::class.javaObjectType, List::class.java, List::class.java,
          List::class.java, List::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The defaults constructor takes the 38 normal arguments, then mask0, mask1 and a null
      // marker; its parameter types are listed in Product's declared order, and a mismatch would
      // make the lookup fail at runtime. Null arguments in positions whose mask bit is set are
      // replaced by the defaults.
      _result = localConstructor.newInstance(
      	baseProductName,
      	cheapestOfferId,
      	combinedGrade,
      	deal,
      	differentiatorData,
      	differentiators,
      	efficiencyLabels,
      	efficiencyLabelImageUrl,
      	hasImage,
      	image,
      	images,
      	lowestTotalPriceOfferIds,
      	maxPrice,
      	minPrice,
      	offerCount,
      	offers,
      	priceHistory,
      	priceInfo,
      	pricePerUnit,
      	productId ?: throw Util.missingProperty("productId", "product_id", reader),
      	productUrl,
      	productVariantIds,
      	productVariants,
      	properties,
      	relatedProducts,
      	relevance,
      	shippingCosts,
      	shortName,
      	testCount,
      	testRating,
      	testReports,
      	userReviewCount,
      	userReviewHistogram,
      	userReviewRating,
      	userReviews,
      	userReviewsTrustami,
      	userReviewsCombined,
      	videos,
      	mask0,
      	mask1,
      	null)
    }
    // Applied after construction in both branches; an absent key leaves whatever the constructor
    // assigned, while a present key, even one with a null value, overwrites it.
    if (brand_set == 0x1) {
      _result.brand = brand
    }
    if (brandId_set == 0x1) {
      _result.brandId = brandId
    }
    if (category_set == 0x1) {
      _result.category = category
    }
    if (categoryId_set == 0x1) {
      _result.categoryId = categoryId
    }
    if (categoryTags_set == 0x1) {
      _result.categoryTags = categoryTags
    }
    if (name_set == 0x1) {
      _result.name = name
    }
    if (type_set == 0x1) {
      _result.type = type
    }
    // The same Product instance built above, after any of the seven late assignments.
    return _result
  }

  /**
   * Writes every property, including nulls, in the same key order as the name table. Whether null
   * members actually appear in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: Product?): Unit {
    // This adapter does not write a JSON null itself; callers that need one must wrap it with
    // nullSafe, as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each name is written immediately before its value; JsonWriter requires this pairing inside
    // an object.
    writer.name("baseproduct_name")
    nullableStringAdapter.toJson(writer, value_.baseProductName)
    writer.name("cheapest_offer_id")
    nullableLongAdapter.toJson(writer, value_.cheapestOfferId)
    writer.name("combined_grade")
    nullableFloatAdapter.toJson(writer, value_.combinedGrade)
    writer.name("deal")
    nullableDealAdapter.toJson(writer, value_.deal)
    writer.name("differentiator_data")
    nullableMapOfLongNullableMapOfLongNullableDifferentiatorAdapter.toJson(writer,
        value_.differentiatorData)
    writer.name("differentiators")
    nullableListOfLongAdapter.toJson(writer, value_.differentiators)
    writer.name("efficiency_labels")
    nullableListOfEfficiencyLabelAdapter.toJson(writer, value_.efficiencyLabels)
    writer.name("efficiency_label_image_url")
    nullableStringAdapter.toJson(writer, value_.efficiencyLabelImageUrl)
    writer.name("has_image")
    nullableBooleanAdapter.toJson(writer, value_.hasImage)
    writer.name("image_url_large")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("images")
    nullableListOfImageSpecAdapter.toJson(writer, value_.images)
    writer.name("lowest_total_price_offer_ids")
    nullableListOfLongAdapter.toJson(writer, value_.lowestTotalPriceOfferIds)
    writer.name("max_price")
    nullableFloatAdapter.toJson(writer, value_.maxPrice)
    writer.name("min_price")
    nullableFloatAdapter.toJson(writer, value_.minPrice)
    writer.name("offer_count")
    nullableIntAdapter.toJson(writer, value_.offerCount)
    writer.name("offers")
    nullableListOfOfferAdapter.toJson(writer, value_.offers)
    writer.name("pricehistory")
    nullableListOfPriceHistoryEntryAdapter.toJson(writer, value_.priceHistory)
    writer.name("price_info")
    nullableMapOfStringNullableMapOfStringStringAdapter.toJson(writer, value_.priceInfo)
    writer.name("price_per_unit")
    nullableStringAdapter.toJson(writer, value_.pricePerUnit)
    writer.name("product_id")
    // productId is non-nullable, so product_id always gets a number.
    longAdapter.toJson(writer, value_.productId)
    writer.name("product_url")
    nullableStringAdapter.toJson(writer, value_.productUrl)
    writer.name("product_variant_ids")
    nullableListOfLongAdapter.toJson(writer, value_.productVariantIds)
    writer.name("product_variants")
    // Nested Products are written through Moshi's Product adapter, so deeply nested variants
    // produce deeply nested output.
    nullableListOfProductAdapter.toJson(writer, value_.productVariants)
    writer.name("properties")
    nullableMapOfStringPropertyAdapter.toJson(writer, value_.properties)
    writer.name("related_products")
    nullableListOfProductAdapter.toJson(writer, value_.relatedProducts)
    writer.name("relevance")
    nullableFloatAdapter.toJson(writer, value_.relevance)
    writer.name("shipping_costs")
    nullableFloatAdapter.toJson(writer, value_.shippingCosts)
    writer.name("short_name")
    nullableStringAdapter.toJson(writer, value_.shortName)
    writer.name("test_count")
    nullableIntAdapter.toJson(writer, value_.testCount)
    writer.name("test_rating")
    nullableFloatAdapter.toJson(writer, value_.testRating)
    writer.name("testreports")
    nullableListOfTestReportAdapter.toJson(writer, value_.testReports)
    writer.name("userreview_count")
    nullableIntAdapter.toJson(writer, value_.userReviewCount)
    writer.name("userreview_histogram")
    nullableListOfIntAdapter.toJson(writer, value_.userReviewHistogram)
    writer.name("userreview_rating")
    nullableFloatAdapter.toJson(writer, value_.userReviewRating)
    writer.name("userreviews")
    nullableListOfUserReviewAdapter.toJson(writer, value_.userReviews)
    writer.name("userreviews_trustami")
    nullableListOfUserReviewAdapter.toJson(writer, value_.userReviewsTrustami)
    writer.name("userreviews_combined")
    nullableListOfUserReviewAdapter.toJson(writer, value_.userReviewsCombined)
    writer.name("videos")
    nullableListOfVideoSpecAdapter.toJson(writer, value_.videos)
    // The seven properties that fromJson sets after construction are written with the rest and can
    // be read back through the same keys.
    writer.name("brand")
    nullableStringAdapter.toJson(writer, value_.brand)
    writer.name("brand_id")
    nullableLongAdapter.toJson(writer, value_.brandId)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value_.category)
    writer.name("category_id")
    nullableIntAdapter.toJson(writer, value_.categoryId)
    writer.name("category_tags")
    nullableListOfStringAdapter.toJson(writer, value_.categoryTags)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    // Closes the object opened at the start; an exception partway through leaves the writer with
    // an unfinished object.
    writer.endObject()
  }
}
