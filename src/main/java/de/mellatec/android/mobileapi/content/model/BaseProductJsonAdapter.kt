/*
 * Converts BaseProduct values to and from JSON objects with snake_case keys, handing each field's
 * value to a Moshi adapter that is built once when this adapter is created. toJson writes all
 * forty-six keys in a fixed order. fromJson accepts keys in any order, matches them by position
 * against the options table, and gathers the values in local variables. It then builds the object
 * through its thirty-nine constructor parameters and afterwards assigns brand, brandId, category,
 * categoryId, categoryTags, name and type, each only if its key was present. Two bit masks record
 * which constructor values were absent so that BaseProduct's own defaults can fill them.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonAdapterSupport
import java.util.Collections as Sets

/**
 * Needs a Moshi instance that can supply adapters for every nested type used below, such as
 * Differentiator, Offer, Product and UserReview. All field adapters are resolved once in the
 * constructor. Apart from the cached reflective constructor, the adapter keeps no state between
 * calls.
 */
@Suppress("ktlint:standard")
public class BaseProductJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BaseProduct>() {
    /**
     * Lists the JSON keys known to fromJson. selectName returns an entry's position here, and the
     * when branches in fromJson are numbered by those positions. Inserting, removing or reordering
     * an entry therefore requires renumbering those branches and the mask bits they clear. toJson
     * writes the same names as literals, so renaming a key means changing it in both places. A key
     * not in this list yields -1 and is skipped.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "baseproduct_id",
            "cheapest_offer_id",
            "cheapest_product_id",
            "combined_grade",
            "differentiator_data",
            "differentiators",
            "efficiency_labels",
            "efficiency_label_image_url",
            "filters",
            "image",
            "images",
            "indexable",
            "lowest_total_price_offer_ids",
            "max_price",
            "min_price",
            "offer_count",
            "offers",
            "pricehistory",
            "price_info",
            "price_per_unit",
            "product_count",
            "product_ids",
            "products",
            "product_variants",
            "properties",
            "relevance",
            "shipping_costs",
            "show_brand",
            "test_count",
            "test_rating",
            "testreports",
            "url",
            "userreview_count",
            "userreview_histogram",
            "userreview_rating",
            "userreviews",
            "userreviews_trustami",
            "userreviews_combined",
            "videos",
            "brand",
            "brand_id",
            "category",
            "category_id",
            "category_tags",
            "name",
            "type",
        )

    /**
     * Built for the primitive long type and used only for baseproduct_id. fromJson still guards
     * its result with an unexpectedNull check, so a missing value never turns into null. The
     * trailing string names the first property served and only makes Moshi's messages more
     * precise.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType,
            Sets.emptySet(),
            "baseProductId",
        )

    /**
     * A boxed Long adapter that accepts JSON null. It is shared by cheapest_offer_id,
     * cheapest_product_id and brand_id, so each of these can be read as null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            Sets.emptySet(),
            "cheapestOfferId",
        )

    /**
     * Shared by the seven Float fields: combined_grade, max_price, min_price, relevance,
     * shipping_costs, test_rating and userreview_rating. A JSON null here becomes a null Float.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(
            Float::class.javaObjectType,
            Sets.emptySet(),
            "combinedGrade",
        )

    /**
     * Two-level map whose outer and inner keys are typed Long and whose inner values are
     * Differentiator. JSON object names are always text, so converting them to Long is left to the
     * map adapter Moshi supplies for this parameterized type.
     */
    private val nullableMapOfLongNullableMapOfLongNullableDifferentiatorAdapter: JsonAdapter<Map<Long, Map<Long, Differentiator>>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                Long::class.javaObjectType,
                Types.newParameterizedType(
                    Map::class.java,
                    Long::class.javaObjectType,
                    Differentiator::class.java,
                ),
            ),
            Sets.emptySet(),
            "differentiatorData",
        )

    /**
     * One list adapter serves differentiators, lowest_total_price_offer_ids and product_ids,
     * because all three share the same declared type.
     */
    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Long::class.javaObjectType,
            ),
            Sets.emptySet(),
            "differentiators",
        )

    /**
     * Element conversion is delegated to whatever EfficiencyLabel adapter the Moshi instance
     * provides.
     */
    private val nullableListOfEfficiencyLabelAdapter: JsonAdapter<List<EfficiencyLabel>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                EfficiencyLabel::class.java,
            ),
            Sets.emptySet(),
            "efficiencyLabels",
        )

    /**
     * Shared by eight String fields: efficiency_label_image_url, image, price_per_unit, url,
     * brand, category, name and type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            Sets.emptySet(),
            "efficiencyLabelImageUrl",
        )

    /**
     * Serves both filters and product_variants, which are both flat maps from String to String.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java,
            ),
            Sets.emptySet(),
            "filters",
        )

    /**
     * Used only for images; each element is converted by the ImageSpec adapter from moshi.
     */
    private val nullableListOfImageSpecAdapter: JsonAdapter<List<ImageSpec>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ImageSpec::class.java,
            ),
            Sets.emptySet(),
            "images",
        )

    /**
     * Boxed so that indexable can be absent or null. This differs from show_brand, which uses the
     * primitive adapter below.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            Sets.emptySet(),
            "indexable",
        )

    /**
     * Shared by offer_count, product_count, test_count, userreview_count and category_id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            Sets.emptySet(),
            "offerCount",
        )

    /**
     * Used only for offers; each element is converted by the Offer adapter from moshi.
     */
    private val nullableListOfOfferAdapter: JsonAdapter<List<Offer>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Offer::class.java,
            ),
            Sets.emptySet(),
            "offers",
        )

    /**
     * Reads the pricehistory key, which has no underscore, into priceHistory.
     */
    private val nullableListOfPriceHistoryEntryAdapter: JsonAdapter<List<PriceHistoryEntry>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PriceHistoryEntry::class.java,
            ),
            Sets.emptySet(),
            "priceHistory",
        )

    /**
     * Outer map from String to an inner map from String to String. It is used only for price_info.
     */
    private val nullableMapOfStringNullableMapOfStringStringAdapter: JsonAdapter<Map<String, Map<String, String>>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Types.newParameterizedType(
                    Map::class.java,
                    String::class.java,
                    String::class.java,
                ),
            ),
            Sets.emptySet(),
            "priceInfo",
        )

    /**
     * Used only for products; each element is converted by the Product adapter from moshi.
     */
    private val nullableListOfProductAdapter: JsonAdapter<List<Product>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Product::class.java,
            ),
            Sets.emptySet(),
            "products",
        )

    /**
     * Used only for properties; each element is converted by the Property adapter from moshi.
     */
    private val nullableListOfPropertyAdapter: JsonAdapter<List<Property>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Property::class.java,
            ),
            Sets.emptySet(),
            "properties",
        )

    /**
     * Primitive Boolean adapter for show_brand. Apart from baseproduct_id, this is the only field
     * whose read rejects JSON null through unexpectedNull.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            Sets.emptySet(),
            "showBrand",
        )

    /**
     * Reads the testreports key, which has no underscore, into testReports.
     */
    private val nullableListOfTestReportAdapter: JsonAdapter<List<TestReport>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TestReport::class.java,
            ),
            Sets.emptySet(),
            "testReports",
        )

    /**
     * Histogram values are read as a list of boxed Int for userreview_histogram.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Int::class.javaObjectType,
            ),
            Sets.emptySet(),
            "userReviewHistogram",
        )

    /**
     * One adapter serves the three review lists: userreviews, userreviews_trustami and
     * userreviews_combined.
     */
    private val nullableListOfUserReviewAdapter: JsonAdapter<List<UserReview>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                UserReview::class.java,
            ),
            Sets.emptySet(),
            "userReviews",
        )

    /**
     * Used only for videos; each element is converted by the VideoSpec adapter from moshi.
     */
    private val nullableListOfVideoSpecAdapter: JsonAdapter<List<VideoSpec>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                VideoSpec::class.java,
            ),
            Sets.emptySet(),
            "videos",
        )

    /**
     * Used only for category_tags, which is one of the properties assigned after construction in
     * fromJson.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            Sets.emptySet(),
            "categoryTags",
        )

    /**
     * Writes a single JSON object containing every key from the options table, in the same order,
     * with each value passed through the adapter for its declared type. This method never leaves a
     * key out itself. Whether a null value and its name appear in the output depends on the
     * writer's serializeNulls setting.
     */
    public override fun toJson(
        writer: JsonWriter,
        value: BaseProduct?,
    ) {
        // A null BaseProduct cannot be written here. Callers that need to emit null must use the
        // nullSafe() wrapper named in the message, which handles null before this method is
        // reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // beginObject here and endObject at the end must enclose every name/value pair. JsonWriter
        // requires exactly one value write after each name call, so a name written without its
        // value breaks the output.
        writer.beginObject()
        writer.name("baseproduct_id")

        // baseProductId is a non-null Long and is always written as a number.
        longAdapter.toJson(writer, value.baseProductId)

        writer.name("cheapest_offer_id")

        nullableLongAdapter.toJson(writer, value.cheapestOfferId)

        writer.name("cheapest_product_id")

        nullableLongAdapter.toJson(writer, value.cheapestProductId)

        writer.name("combined_grade")

        nullableFloatAdapter.toJson(writer, value.combinedGrade)

        writer.name("differentiator_data")

        // The nested Long keys are written as JSON names by the map adapter.
        nullableMapOfLongNullableMapOfLongNullableDifferentiatorAdapter.toJson(writer, value.differentiatorData)

        writer.name("differentiators")

        nullableListOfLongAdapter.toJson(writer, value.differentiators)

        writer.name("efficiency_labels")

        nullableListOfEfficiencyLabelAdapter.toJson(writer, value.efficiencyLabels)

        writer.name("efficiency_label_image_url")

        nullableStringAdapter.toJson(writer, value.efficiencyLabelImageUrl)

        writer.name("filters")

        nullableMapOfStringStringAdapter.toJson(writer, value.filters)

        writer.name("image")

        nullableStringAdapter.toJson(writer, value.image)

        writer.name("images")

        nullableListOfImageSpecAdapter.toJson(writer, value.images)

        writer.name("indexable")

        // indexable may be null, which is why it uses the boxed adapter rather than
        // booleanAdapter.
        nullableBooleanAdapter.toJson(writer, value.indexable)

        writer.name("lowest_total_price_offer_ids")

        nullableListOfLongAdapter.toJson(writer, value.lowestTotalPriceOfferIds)

        writer.name("max_price")

        nullableFloatAdapter.toJson(writer, value.maxPrice)

        writer.name("min_price")

        nullableFloatAdapter.toJson(writer, value.minPrice)

        writer.name("offer_count")

        nullableIntAdapter.toJson(writer, value.offerCount)

        writer.name("offers")

        nullableListOfOfferAdapter.toJson(writer, value.offers)

        writer.name("pricehistory")

        // The output key is "pricehistory", matching the options table, not "price_history".
        nullableListOfPriceHistoryEntryAdapter.toJson(writer, value.priceHistory)

        writer.name("price_info")

        nullableMapOfStringNullableMapOfStringStringAdapter.toJson(writer, value.priceInfo)

        writer.name("price_per_unit")

        nullableStringAdapter.toJson(writer, value.pricePerUnit)

        writer.name("product_count")

        nullableIntAdapter.toJson(writer, value.productCount)

        writer.name("product_ids")

        nullableListOfLongAdapter.toJson(writer, value.productIds)

        writer.name("products")

        nullableListOfProductAdapter.toJson(writer, value.products)

        writer.name("product_variants")

        nullableMapOfStringStringAdapter.toJson(writer, value.productVariants)

        writer.name("properties")

        nullableListOfPropertyAdapter.toJson(writer, value.properties)

        writer.name("relevance")

        nullableFloatAdapter.toJson(writer, value.relevance)

        writer.name("shipping_costs")

        nullableFloatAdapter.toJson(writer, value.shippingCosts)

        writer.name("show_brand")

        // showBrand is a non-null Boolean, so this always writes true or false.
        booleanAdapter.toJson(writer, value.showBrand)

        writer.name("test_count")

        nullableIntAdapter.toJson(writer, value.testCount)

        writer.name("test_rating")

        nullableFloatAdapter.toJson(writer, value.testRating)

        writer.name("testreports")

        nullableListOfTestReportAdapter.toJson(writer, value.testReports)

        writer.name("url")

        nullableStringAdapter.toJson(writer, value.url)

        writer.name("userreview_count")

        nullableIntAdapter.toJson(writer, value.userReviewCount)

        writer.name("userreview_histogram")

        nullableListOfIntAdapter.toJson(writer, value.userReviewHistogram)

        writer.name("userreview_rating")

        nullableFloatAdapter.toJson(writer, value.userReviewRating)

        writer.name("userreviews")

        nullableListOfUserReviewAdapter.toJson(writer, value.userReviews)

        writer.name("userreviews_trustami")

        // Same adapter as userreviews; only the key and the source property differ.
        nullableListOfUserReviewAdapter.toJson(writer, value.userReviewsTrustami)

        writer.name("userreviews_combined")

        nullableListOfUserReviewAdapter.toJson(writer, value.userReviewsCombined)

        writer.name("videos")

        nullableListOfVideoSpecAdapter.toJson(writer, value.videos)

        // From here to the end, the values are BaseProduct's mutable properties. fromJson assigns
        // them after construction, but they are written in the same way as the constructor fields.
        writer.name("brand")

        nullableStringAdapter.toJson(writer, value.brand)

        writer.name("brand_id")

        nullableLongAdapter.toJson(writer, value.brandId)

        writer.name("category")

        nullableStringAdapter.toJson(writer, value.category)

        writer.name("category_id")

        nullableIntAdapter.toJson(writer, value.categoryId)

        writer.name("category_tags")

        nullableListOfStringAdapter.toJson(writer, value.categoryTags)

        writer.name("name")

        nullableStringAdapter.toJson(writer, value.name)

        writer.name("type")

        nullableStringAdapter.toJson(writer, value.type)

        // Closes the object opened at the start of toJson.
        writer.endObject()
    }

    /**
     * Returns a fixed label naming BaseProduct. The 33 is only the builder's initial capacity and
     * does not limit the text.
     */
    public override fun toString(): String = StringBuilder(33).append("GeneratedJsonAdapter(").append("BaseProduct").append(')').toString()

    @Volatile
    private var constructorRef: Constructor<BaseProduct>? =
        null

    /**
     * Reads one JSON object in three stages: collect values while clearing mask bits, build
     * BaseProduct directly or through the defaults constructor, then assign the seven mutable
     * properties that were present. It throws when baseproduct_id is missing or null, when
     * show_brand is null, and when a nested adapter rejects its value.
     */
    @Suppress("TYPE_MISMATCH")
    public override fun fromJson(reader: JsonReader): BaseProduct {
        // These seven values are not constructor parameters. Each has a matching Set flag below,
        // so that an absent key can be told apart from a key present with null.
        var brand: String? = null
        var brandId: Long? = null
        var category: String? = null
        var categoryId: Int? = null
        var categoryTags: List<String>? = null
        var name: String? = null
        var type: String? = null
        // Both masks start with every bit set. Bit i of mask0 stands for constructor parameter i
        // (0 to 31), and bit i of mask1 stands for parameter 32 + i. Reading a key clears its bit.
        // A bit still set when the defaults constructor runs means that parameter takes its
        // default. Example: if only show_brand is read, mask0 = -1 and 0x08000000.inv() =
        // 0xf7ffffff.
        var mask0 = -1
        var mask1 = -1
        // Boxed so that null means not seen. Bit 0 of mask0 is never cleared for it; its presence
        // is checked by the missingProperty throw at construction instead.
        var baseProductId: Long? = null
        var cheapestOfferId: Long? = null
        var cheapestProductId: Long? = null
        var combinedGrade: Float? = null
        var differentiatorData: Map<Long, Map<Long, Differentiator>>? = null
        var differentiators: List<Long>? = null
        var efficiencyLabels: List<EfficiencyLabel>? = null
        var efficiencyLabelImageUrl: String? = null
        var filters: Map<String, String>? = null
        var image: String? = null
        var images: List<ImageSpec>? = null
        var indexable: Boolean? = null
        var lowestTotalPriceOfferIds: List<Long>? = null
        var maxPrice: Float? = null
        var minPrice: Float? = null
        var offerCount: Int? = null
        var offers: List<Offer>? = null
        var priceHistory: List<PriceHistoryEntry>? = null
        var priceInfo: Map<String, Map<String, String>>? = null
        var pricePerUnit: String? = null
        var productCount: Int? = null
        var productIds: List<Long>? = null
        var products: List<Product>? = null
        var productVariants: Map<String, String>? = null
        var properties: List<Property>? = null
        var relevance: Float? = null
        var shippingCosts: Float? = null
        // Starts as false rather than null. This lets the !! on the direct path succeed and gives
        // the primitive parameter of the reflective constructor a value. If the key is absent, bit
        // 27 stays set and BaseProduct's default replaces this false.
        var showBrand: Boolean? = false
        var testCount: Int? = null
        var testRating: Float? = null
        var testReports: List<TestReport>? = null
        var url: String? = null
        var userReviewCount: Int? = null
        var userReviewHistogram: List<Int>? = null
        var userReviewRating: Float? = null
        var userReviews: List<UserReview>? = null
        var userReviewsTrustami: List<UserReview>? = null
        var userReviewsCombined: List<UserReview>? = null
        var videos: List<VideoSpec>? = null

        // Each flag becomes true when its key is read, even if the value was null. Only then is
        // the value copied onto the built object.
        var brandSet = false
        var brandIdSet = false
        var categorySet = false
        var categoryIdSet = false
        var categoryTagsSet = false
        var nameSet = false
        var typeSet = false
        // Requires the next token to be a JSON object; any other token makes the reader throw
        // before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the key's position in options, or -1 for a name not listed. The branch
            // numbers below must match those positions.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are discarded together with their whole value, including any
                    // nested arrays or objects, so the loop can continue with the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null is rejected with unexpectedNull, which reports both the Kotlin name
                // and the JSON name. No mask bit is cleared, because baseProductId is never
                // defaulted.
                0 ->
                    baseProductId =
                        longAdapter.fromJson(reader) ?: throw JsonAdapterSupport.unexpectedNull(
                            "baseProductId",
                            "baseproduct_id",
                            reader,
                        )

                1 -> {
                    // If a key appears twice, the later value wins. Clearing a bit that is already
                    // cleared changes nothing. A present null still clears the bit, so the
                    // constructor receives null rather than its default.
                    cheapestOfferId = nullableLongAdapter.fromJson(reader)
                    // Parameter 1 maps to bit 1: -1 and 0xfffffffd leaves every bit set except bit
                    // 1.
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    cheapestProductId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    combinedGrade = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    differentiatorData = nullableMapOfLongNullableMapOfLongNullableDifferentiatorAdapter.fromJson(reader)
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
                    filters = nullableMapOfStringStringAdapter.fromJson(reader)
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
                    indexable = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }

                12 -> {
                    lowestTotalPriceOfferIds = nullableListOfLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }

                13 -> {
                    maxPrice = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }

                14 -> {
                    minPrice = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }

                15 -> {
                    offerCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008000.inv()
                }

                16 -> {
                    offers = nullableListOfOfferAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00010000.inv()
                }

                17 -> {
                    priceHistory = nullableListOfPriceHistoryEntryAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00020000.inv()
                }

                18 -> {
                    priceInfo = nullableMapOfStringNullableMapOfStringStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00040000.inv()
                }

                19 -> {
                    pricePerUnit = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00080000.inv()
                }

                20 -> {
                    productCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00100000.inv()
                }

                21 -> {
                    productIds = nullableListOfLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00200000.inv()
                }

                22 -> {
                    products = nullableListOfProductAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00400000.inv()
                }

                23 -> {
                    productVariants = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00800000.inv()
                }

                24 -> {
                    properties = nullableListOfPropertyAdapter.fromJson(reader)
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
                    // Unlike the nullable fields, a JSON null for show_brand throws here instead
                    // of being stored.
                    showBrand =
                        booleanAdapter.fromJson(reader) ?: throw JsonAdapterSupport.unexpectedNull(
                            "showBrand",
                            "show_brand",
                            reader,
                        )

                    // showBrand is parameter 27, so reading it clears bit 27 (0x08000000).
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
                    url = nullableStringAdapter.fromJson(reader)
                    // url is parameter 31, which is the sign bit. And-ing with 0x7fffffff clears
                    // that one bit; for example, -1 becomes Int.MAX_VALUE.
                    mask0 = mask0 and 0x7fffffff
                }

                32 -> {
                    userReviewCount = nullableIntAdapter.fromJson(reader)
                    // userReviewCount is parameter 32, so it is the first parameter tracked by
                    // mask1, at bit 0.
                    mask1 = mask1 and 0x00000001.inv()
                }

                33 -> {
                    userReviewHistogram = nullableListOfIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000002.inv()
                }

                34 -> {
                    userReviewRating = nullableFloatAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000004.inv()
                }

                35 -> {
                    userReviews = nullableListOfUserReviewAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000008.inv()
                }

                36 -> {
                    userReviewsTrustami = nullableListOfUserReviewAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000010.inv()
                }

                37 -> {
                    userReviewsCombined = nullableListOfUserReviewAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000020.inv()
                }

                38 -> {
                    videos = nullableListOfVideoSpecAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000040.inv()
                }

                39 -> {
                    // The seven post-construction properties only set their flag; they play no
                    // part in either mask.
                    brand = nullableStringAdapter.fromJson(reader)
                    brandSet = true
                }

                40 -> {
                    brandId = nullableLongAdapter.fromJson(reader)
                    brandIdSet = true
                }

                41 -> {
                    category = nullableStringAdapter.fromJson(reader)
                    categorySet = true
                }

                42 -> {
                    categoryId = nullableIntAdapter.fromJson(reader)
                    categoryIdSet = true
                }

                43 -> {
                    categoryTags = nullableListOfStringAdapter.fromJson(reader)
                    categoryTagsSet = true
                }

                44 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    nameSet = true
                }

                45 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    typeSet = true
                }
            }
        }
        // Consumes the closing brace. It must follow the loop, and it fails if the reader is not
        // at the end of the object.
        reader.endObject()

        // mask0 equals 1 only when bits 1 to 31 have all been cleared. mask1 equals 0xffffff80
        // only when bits 0 to 6 have been cleared, which means every one of the thirty-eight
        // defaultable parameters was present. Example: if videos alone is missing, mask1 stays
        // 0xffffffc0 and the reflective branch runs.
        val result =
            if (mask0 == 0x00000001 && mask1 == 0xffffff80.toInt()) {
                // All parameters with defaults are set, invoke the constructor directly
                BaseProduct(
                    baseProductId = baseProductId ?: throw JsonAdapterSupport.missingProperty(
                        "baseProductId",
                        "baseproduct_id",
                        reader,
                    ),
                    cheapestOfferId = cheapestOfferId,
                    cheapestProductId = cheapestProductId,
                    combinedGrade = combinedGrade,
                    differentiatorData = differentiatorData,
                    differentiators = differentiators,
                    efficiencyLabels = efficiencyLabels,
                    efficiencyLabelImageUrl = efficiencyLabelImageUrl,
                    filters = filters,
                    image = image,
                    images = images,
                    indexable = indexable,
                    lowestTotalPriceOfferIds = lowestTotalPriceOfferIds,
                    maxPrice = maxPrice,
                    minPrice = minPrice,
                    offerCount = offerCount,
                    offers = offers,
                    priceHistory = priceHistory,
                    priceInfo = priceInfo,
                    pricePerUnit = pricePerUnit,
                    productCount = productCount,
                    productIds = productIds,
                    products = products,
                    productVariants = productVariants,
                    properties = properties,
                    relevance = relevance,
                    shippingCosts = shippingCosts,
                    showBrand = showBrand!!,
                    testCount = testCount,
                    testRating = testRating,
                    testReports = testReports,
                    url = url,
                    userReviewCount = userReviewCount,
                    userReviewHistogram = userReviewHistogram,
                    userReviewRating = userReviewRating,
                    userReviews = userReviews,
                    userReviewsTrustami = userReviewsTrustami,
                    userReviewsCombined = userReviewsCombined,
                    videos = videos,
                )
            } else {
                // Reflectively invoke the synthetic defaults constructor
                @Suppress("UNCHECKED_CAST")
                val constructorRef =
                    constructorRef ?: BaseProduct::class.java.getDeclaredConstructor(
                        Long::class.javaPrimitiveType,
                        Long::class.javaObjectType,
                        Long::class.javaObjectType,
                        Float::class.javaObjectType,
                        Map::class.java,
                        List::class.java,
                        List::class.java,
                        String::class.java,
                        Map::class.java,
                        String::class.java,
                        List::class.java,
                        Boolean::class.javaObjectType,
                        List::class.java,
                        Float::class.javaObjectType,
                        Float::class.javaObjectType,
                        Int::class.javaObjectType,
                        List::class.java,
                        List::class.java,
                        Map::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        List::class.java,
                        List::class.java,
                        Map::class.java,
                        List::class.java,
                        Float::class.javaObjectType,
                        Float::class.javaObjectType,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaObjectType,
                        Float::class.javaObjectType,
                        List::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        List::class.java,
                        Float::class.javaObjectType,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        JsonAdapterSupport.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
                // The lookup above lists the thirty-nine parameter types, then two Int masks, then
                // the marker type. It must match BaseProduct's constructor exactly, or
                // getDeclaredConstructor throws NoSuchMethodException. Arguments are passed in
                // that same order, followed by mask0, mask1 and null for the marker. Absent values
                // arrive as null, or false for showBrand, and the set bits tell the constructor to
                // substitute its defaults.
                constructorRef.newInstance(
                    baseProductId ?: throw JsonAdapterSupport.missingProperty(
                        "baseProductId",
                        "baseproduct_id",
                        reader,
                    ),
                    cheapestOfferId,
                    cheapestProductId,
                    combinedGrade,
                    differentiatorData,
                    differentiators,
                    efficiencyLabels,
                    efficiencyLabelImageUrl,
                    filters,
                    image,
                    images,
                    indexable,
                    lowestTotalPriceOfferIds,
                    maxPrice,
                    minPrice,
                    offerCount,
                    offers,
                    priceHistory,
                    priceInfo,
                    pricePerUnit,
                    productCount,
                    productIds,
                    products,
                    productVariants,
                    properties,
                    relevance,
                    shippingCosts,
                    showBrand,
                    testCount,
                    testRating,
                    testReports,
                    url,
                    userReviewCount,
                    userReviewHistogram,
                    userReviewRating,
                    userReviews,
                    userReviewsTrustami,
                    userReviewsCombined,
                    videos,
                    mask0,
                    mask1,
                    null,
                )
            }
        // Only properties whose key was read are overwritten. An absent key leaves whatever value
        // BaseProduct starts with, while a key present with null overwrites that value with null.
        // Example: {"baseproduct_id":1,"name":null} sets name to null and leaves brand unchanged.
        if (brandSet) {
            result.brand = brand
        }
        if (brandIdSet) {
            result.brandId = brandId
        }
        if (categorySet) {
            result.category = category
        }
        if (categoryIdSet) {
            result.categoryId = categoryId
        }
        if (categoryTagsSet) {
            result.categoryTags = categoryTags
        }
        if (nameSet) {
            result.name = name
        }
        if (typeSet) {
            result.type = type
        }
        // Returns the object after every present post-construction property has been assigned; the
        // seven checks above run in the same order on both construction paths.
        return result
    }
}
