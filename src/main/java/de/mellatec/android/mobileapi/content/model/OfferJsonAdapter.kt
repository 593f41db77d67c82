/*
 * Converts Offer objects to and from JSON objects for Moshi, mapping each snake_case key to a
 * property by its position in a fixed table of 41 names. One adapter per value type is resolved
 * when the adapter is created and shared by every property of that type. Writing emits every key
 * in table order. Reading collects values into locals and tracks which optional keys appeared,
 * using two bitmasks and seven flags. It then builds the Offer by a direct constructor call or
 * through a cached reflective constructor that fills absent parameters with their defaults, and
 * finally assigns the remaining properties whose keys appeared.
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
 * The Moshi instance is used only while the fields below are initialised; after that the adapter
 * keeps no state between reads except the cached constructor.
 */
class OfferJsonAdapter(moshi: Moshi) : JsonAdapter<Offer>() {

    /**
     * The position of each name here is the index selectName returns in fromJson, so the when
     * branches 0 to 40 depend on this exact order. Inserting or moving a name shifts every later
     * branch and the mask bit that branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "availability_code", "availability_text", "clickout_link", "condition",
        "description", "has_image", "image_url", "image_url_large", "listed_price",
        "mp_feedback_url", "mp_seller_name", "mp_seller_userreview_count",
        "mp_seller_userreview_rating", "offer_id", "old_price", "payment_methods", "price",
        "price_per_unit", "product_id", "promo_text", "properties", "shipping_costs",
        "shipping_methods", "shop", "shop_data", "shop_group_size", "shop_id", "shop_logo_url",
        "shop_tags", "shop_userreview_count", "shop_userreview_rating", "starting_prizes",
        "total_price", "voucher_text", "brand", "brand_id", "category", "category_id",
        "category_tags", "name", "type")

    /**
     * Each adapter below is resolved once and reused for every property of its value type, so the
     * property name passed in only labels the lookup. Non-null and nullable variants are looked up
     * separately, and fromJson checks the results of the non-null ones for null itself.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "availabilityCode")

    /**
     * Serves every nullable String property, not only availabilityText, both when writing and when
     * reading.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "availabilityText")

    /**
     * Shared by has_image and starting_prizes, the two required booleans.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "hasImage")

    /**
     * javaObjectType asks for the boxed java.lang.Float so that a JSON null can become a Kotlin
     * null, whereas floatAdapter below uses the primitive type for the non-null price.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "listedPrice")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "marketplaceSellerUserReviewCount")

    /**
     * Shared by the two required Long keys, offer_id and shop_id.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "offerId")

    /**
     * Types.newParameterizedType keeps the element type, so each list entry is decoded by whatever
     * adapter this Moshi instance has for PaymentMethod.
     */
    private val nullableListOfPaymentMethodAdapter: JsonAdapter<List<PaymentMethod>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PaymentMethod::class.java),
            emptySet(), "paymentMethods")

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, emptySet(), "price")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "productId")

    /**
     * A JSON object under properties becomes this map, with its member names as String keys and
     * each member value decoded as a Property.
     */
    private val nullableMapOfStringPropertyAdapter: JsonAdapter<Map<String, Property>?> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, Property::class.java),
            emptySet(), "properties")

    private val nullableListOfShippingMethodAdapter: JsonAdapter<List<ShippingMethod>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ShippingMethod::class.java),
            emptySet(), "shippingMethods")

    /**
     * Decodes the nested shop_data object; the plain shop key is read separately as a string.
     */
    private val nullableShopAdapter: JsonAdapter<Shop?> =
        moshi.adapter(Shop::class.java, emptySet(), "shopData")

    /**
     * Shared by shop_tags and category_tags.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "shopTags")

    /**
     * Only shop_userreview_count uses the non-null Int adapter; the other Int keys go through
     * nullableIntAdapter.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "shopUserReviewCount")

    @Volatile
    private var constructorRef: Constructor<Offer>? = null

    override fun toJson(writer: JsonWriter, obj: Offer?) {
        // A null Offer is rejected instead of being written as JSON null; callers that need null
        // output wrap this adapter with nullSafe().
        if (obj == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in table order, including keys whose value is null. Each null is
        // handed to its adapter, and whether the key then appears in the output depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("availability_code")
        stringAdapter.toJson(writer, obj.availabilityCode)
        writer.name("availability_text")
        nullableStringAdapter.toJson(writer, obj.availabilityText)
        writer.name("clickout_link")
        nullableStringAdapter.toJson(writer, obj.clickoutLink)
        writer.name("condition")
        nullableStringAdapter.toJson(writer, obj.condition)
        writer.name("description")
        nullableStringAdapter.toJson(writer, obj.description)
        writer.name("has_image")
        booleanAdapter.toJson(writer, obj.hasImage)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, obj.imageUrl)
        writer.name("image_url_large")
        nullableStringAdapter.toJson(writer, obj.imageUrlLarge)
        writer.name("listed_price")
        nullableFloatAdapter.toJson(writer, obj.listedPrice)
        writer.name("mp_feedback_url")
        nullableStringAdapter.toJson(writer, obj.marketplaceFeedbackUrl)
        writer.name("mp_seller_name")
        nullableStringAdapter.toJson(writer, obj.marketplaceSellerName)
        writer.name("mp_seller_userreview_count")
        nullableIntAdapter.toJson(writer, obj.marketplaceSellerUserReviewCount)
        writer.name("mp_seller_userreview_rating")
        nullableFloatAdapter.toJson(writer, obj.marketplaceSellerUserReviewRating)
        writer.name("offer_id")
        longAdapter.toJson(writer, obj.offerId)
        writer.name("old_price")
        nullableFloatAdapter.toJson(writer, obj.oldPrice)
        writer.name("payment_methods")
        nullableListOfPaymentMethodAdapter.toJson(writer, obj.paymentMethods)
        writer.name("price")
        floatAdapter.toJson(writer, obj.price)
        writer.name("price_per_unit")
        nullableStringAdapter.toJson(writer, obj.pricePerUnit)
        writer.name("product_id")
        nullableLongAdapter.toJson(writer, obj.productId)
        writer.name("promo_text")
        nullableStringAdapter.toJson(writer, obj.promoText)
        writer.name("properties")
        nullableMapOfStringPropertyAdapter.toJson(writer, obj.properties)
        writer.name("shipping_costs")
        nullableFloatAdapter.toJson(writer, obj.shippingCosts)
        writer.name("shipping_methods")
        nullableListOfShippingMethodAdapter.toJson(writer, obj.shippingMethods)
        writer.name("shop")
        nullableStringAdapter.toJson(writer, obj.shop)
        writer.name("shop_data")
        nullableShopAdapter.toJson(writer, obj.shopData)
        writer.name("shop_group_size")
        nullableIntAdapter.toJson(writer, obj.shopGroupSize)
        writer.name("shop_id")
        longAdapter.toJson(writer, obj.shopId)
        writer.name("shop_logo_url")
        nullableStringAdapter.toJson(writer, obj.shopLogoUrl)
        writer.name("shop_tags")
        nullableListOfStringAdapter.toJson(writer, obj.shopTags)
        writer.name("shop_userreview_count")
        intAdapter.toJson(writer, obj.shopUserReviewCount)
        writer.name("shop_userreview_rating")
        nullableFloatAdapter.toJson(writer, obj.shopUserReviewRating)
        writer.name("starting_prizes")
        booleanAdapter.toJson(writer, obj.startingPrizes)
        writer.name("total_price")
        nullableFloatAdapter.toJson(writer, obj.totalPrice)
        writer.name("voucher_text")
        nullableStringAdapter.toJson(writer, obj.voucherText)
        writer.name("brand")
        nullableStringAdapter.toJson(writer, obj.brand)
        writer.name("brand_id")
        nullableLongAdapter.toJson(writer, obj.brandId)
        writer.name("category")
        nullableStringAdapter.toJson(writer, obj.category)
        writer.name("category_id")
        nullableIntAdapter.toJson(writer, obj.categoryId)
        writer.name("category_tags")
        nullableListOfStringAdapter.toJson(writer, obj.categoryTags)
        writer.name("name")
        nullableStringAdapter.toJson(writer, obj.name)
        writer.name("type")
        nullableStringAdapter.toJson(writer, obj.type)
        writer.endObject()
    }

    /**
     * Keys may arrive in any order, and a repeated key keeps its last value. The seven required
     * keys (availability_code, has_image, offer_id, price, shop_id, shop_userreview_count and
     * starting_prizes) must appear with non-null values. Otherwise a JsonDataException built by
     * Util is thrown, naming the Kotlin property and the JSON key.
     */
    override fun fromJson(reader: JsonReader): Offer {
        reader.beginObject()
        // Every value starts as null so that absence can be detected later. For a required value,
        // null at the end can only mean the key was missing, because a present null is rejected as
        // soon as it is read.
        var availabilityCode: String? = null
        var availabilityText: String? = null
        var clickoutLink: String? = null
        var condition: String? = null
        var description: String? = null
        var hasImage: Boolean? = null
        var imageUrl: String? = null
        var imageUrlLarge: String? = null
        var listedPrice: Float? = null
        var marketplaceFeedbackUrl: String? = null
        var marketplaceSellerName: String? = null
        var marketplaceSellerUserReviewCount: Int? = null
        var marketplaceSellerUserReviewRating: Float? = null
        var offerId: Long? = null
        var oldPrice: Float? = null
        var paymentMethods: List<PaymentMethod>? = null
        var price: Float? = null
        var pricePerUnit: String? = null
        var productId: Long? = null
        var promoText: String? = null
        var properties: Map<String, Property>? = null
        var shippingCosts: Float? = null
        var shippingMethods: List<ShippingMethod>? = null
        var shop: String? = null
        var shopData: Shop? = null
        var shopGroupSize: Int? = null
        var shopId: Long? = null
        var shopLogoUrl: String? = null
        var shopTags: List<String>? = null
        var shopUserReviewCount: Int? = null
        var shopUserReviewRating: Float? = null
        var startingPrizes: Boolean? = null
        var totalPrice: Float? = null
        var voucherText: String? = null
        var brand: String? = null
        var brandId: Long? = null
        var category: String? = null
        var categoryId: Int? = null
        var categoryTags: List<String>? = null
        var name: String? = null
        var type: String? = null
        // Both masks start with every bit set. Reading the optional constructor parameter at key
        // index i clears bit i of mask0 when i is below 32, or bit i-32 of mask1 otherwise, so a
        // bit still set later means the parameter was absent. Required keys never clear their bit.
        // Example: a document holding only the required keys plus availability_text leaves mask0
        // at -1 and ~0x2, which is 0xfffffffd.
        var mask0 = -1
        var mask1 = -1
        // brand through type are not passed to the constructor but assigned afterwards. These
        // flags record only whether the key appeared, so an explicit JSON null still overwrites
        // the Offer's own value, while an absent key leaves that value untouched.
        var brand_set = 0
        var brandId_set = 0
        var category_set = 0
        var categoryId_set = 0
        var categoryTags_set = 0
        var name_set = 0
        var type_set = 0

        // Members are processed in document order; selectName matches the next key against options
        // and returns its index, or -1 if the key is not in the table.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be skipped to keep the reader positioned at
                    // the next member, so unknown keys are ignored rather than failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    availabilityCode = stringAdapter.fromJson(reader)
                    // For required keys a present JSON null fails at once, with the reader's
                    // current path in the message, instead of waiting until the whole object has
                    // been read.
                    if (availabilityCode == null) {
                        throw Util.unexpectedNull("availabilityCode",
                            "availability_code", reader)
                    }
                }
                1 -> {
                    availabilityText = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 1 records that availability_text was present even when its
                    // value was null, so the constructor later receives that null instead of its
                    // default.
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    clickoutLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    condition = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    hasImage = booleanAdapter.fromJson(reader)
                    if (hasImage == null) {
                        throw Util.unexpectedNull("hasImage", "has_image", reader)
                    }
                }
                6 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    imageUrlLarge = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    listedPrice = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    marketplaceFeedbackUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    marketplaceSellerName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    marketplaceSellerUserReviewCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    marketplaceSellerUserReviewRating = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    offerId = longAdapter.fromJson(reader)
                    if (offerId == null) {
                        // offer_id maps to a non-null Long, so the same immediate null rejection
                        // applies as for the other required keys.
                        throw Util.unexpectedNull("offerId", "offer_id", reader)
                    }
                }
                14 -> {
                    oldPrice = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    paymentMethods = nullableListOfPaymentMethodAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    price = floatAdapter.fromJson(reader)
                    if (price == null) {
                        throw Util.unexpectedNull("price", "price", reader)
                    }
                }
                17 -> {
                    pricePerUnit = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00020000.inv()
                }
                18 -> {
                    productId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00040000.inv()
                }
                19 -> {
                    promoText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00080000.inv()
                }
                20 -> {
                    properties = nullableMapOfStringPropertyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00100000.inv()
                }
                21 -> {
                    shippingCosts = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00200000.inv()
                }
                22 -> {
                    shippingMethods = nullableListOfShippingMethodAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00400000.inv()
                }
                23 -> {
                    shop = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00800000.inv()
                }
                24 -> {
                    shopData = nullableShopAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01000000.inv()
                }
                25 -> {
                    shopGroupSize = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02000000.inv()
                }
                26 -> {
                    shopId = longAdapter.fromJson(reader)
                    if (shopId == null) {
                        throw Util.unexpectedNull("shopId", "shop_id", reader)
                    }
                }
                27 -> {
                    shopLogoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08000000.inv()
                }
                28 -> {
                    shopTags = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000000.inv()
                }
                29 -> {
                    shopUserReviewCount = intAdapter.fromJson(reader)
                    if (shopUserReviewCount == null) {
                        throw Util.unexpectedNull("shopUserReviewCount",
                            "shop_userreview_count", reader)
                    }
                }
                30 -> {
                    shopUserReviewRating = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000000.inv()
                }
                31 -> {
                    startingPrizes = booleanAdapter.fromJson(reader)
                    if (startingPrizes == null) {
                        throw Util.unexpectedNull("startingPrizes", "starting_prizes", reader)
                    }
                }
                32 -> {
                    totalPrice = nullableFloatAdapter.fromJson(reader)
                    // Key indices 32 and 33 do not fit in the 32 bits of mask0, so total_price and
                    // voucher_text use bits 0 and 1 of mask1.
                    mask1 = mask1 and 0x00000001.inv()
                }
                33 -> {
                    voucherText = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000002.inv()
                }
                34 -> {
                    brand = nullableStringAdapter.fromJson(reader)
                    // The flag is set whether the decoded value is null or not; only the key's
                    // presence matters.
                    brand_set = 1
                }
                35 -> {
                    brandId = nullableLongAdapter.fromJson(reader)
                    brandId_set = 1
                }
                36 -> {
                    category = nullableStringAdapter.fromJson(reader)
                    category_set = 1
                }
                37 -> {
                    categoryId = nullableIntAdapter.fromJson(reader)
                    categoryId_set = 1
                }
                38 -> {
                    categoryTags = nullableListOfStringAdapter.fromJson(reader)
                    categoryTags_set = 1
                }
                39 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    name_set = 1
                }
                40 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    type_set = 1
                }
            }
        }
        // endObject consumes the closing brace before any Offer is built, leaving the reader
        // positioned after this object.
        reader.endObject()
        // 0xa4012021 has exactly bits 0, 5, 13, 16, 26, 29 and 31 set, the positions of the seven
        // required parameters, and 0xfffffffc has only bits 0 and 1 cleared. So this branch runs
        // only when every optional constructor key appeared, and the Offer can then be built by a
        // direct call without reflection.
        if (mask0 == 0xa4012021.toInt() && mask1 == 0xfffffffc.toInt()) {
            // Required values still need their own checks here because the masks never track them:
            // a required key that was absent leaves its local null even when the masks match.
            val availabilityCode_rcvr = availabilityCode ?: throw Util.missingProperty(
                "availabilityCode", "availability_code", reader)
            val hasImage_rcvr = hasImage ?: throw Util.missingProperty(
                "hasImage", "has_image", reader)
            val offerId_rcvr = offerId ?: throw Util.missingProperty(
                "offerId", "offer_id", reader)
            val price_rcvr = price ?: throw Util.missingProperty("price", "price", reader)
            val shopId_rcvr = shopId ?: throw Util.missingProperty("shopId", "shop_id", reader)
            val shopUserReviewCount_rcvr = shopUserReviewCount
                ?: throw Util.missingProperty("shopUserReviewCount", "shop_userreview_count", reader)
            val startingPrizes_rcvr = startingPrizes
                ?: throw Util.missingProperty("startingPrizes", "starting_prizes", reader)
            // All 34 constructor arguments are supplied explicitly, so this path uses none of the
            // constructor's declared defaults.
            val onlyThere = Offer(availabilityCode_rcvr, availabilityText, clickoutLink, condition,
                description, hasImage_rcvr, imageUrl, imageUrlLarge, listedPrice,
                marketplaceFeedbackUrl, marketplaceSellerName, marketplaceSellerUserReviewCount,
                marketplaceSellerUserReviewRating, offerId_rcvr, oldPrice, paymentMethods,
                price_rcvr, pricePerUnit, productId, promoText, properties, shippingCosts,
                shippingMethods, shop, shopData, shopGroupSize, shopId_rcvr, shopLogoUrl,
                shopTags, shopUserReviewCount_rcvr, shopUserReviewRating, startingPrizes_rcvr,
                totalPrice, voucherText)
            // The properties after the constructor are assigned only when their key appeared; the
            // reflective path below repeats the same block.
            if (brand_set != 0) onlyThere.brand = brand
            if (brandId_set != 0) onlyThere.brandId = brandId
            if (category_set != 0) onlyThere.category = category
            if (categoryId_set != 0) onlyThere.categoryId = categoryId
            if (categoryTags_set != 0) onlyThere.categoryTags = categoryTags
            if (name_set != 0) onlyThere.name = name
            if (type_set != 0) onlyThere.type = type
            return onlyThere
        }
        // Otherwise at least one optional parameter must take its default. That requires the
        // Kotlin-generated constructor, which takes the 34 parameter types, one Int mask per 32
        // parameters and a DefaultConstructorMarker. This type list must mirror the constructor's
        // parameters exactly, with primitive classes for non-null numbers and booleans and boxed
        // classes for nullable ones; any mismatch makes getDeclaredConstructor throw
        // NoSuchMethodException.
        val localConstructor: Constructor<Offer> =
            constructorRef ?: Offer::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                String::class.java, Float::class.javaObjectType, String::class.java,
                String::class.java,
                Int::class.javaObjectType, Float::class.javaObjectType,
                Long::class.javaPrimitiveType,
                Float::class.javaObjectType, List::class.java, Float::class.javaPrimitiveType,
                String::class.java, Long::class.javaObjectType, String::class.java, Map::class.java,
                Float::class.javaObjectType, List::class.java, String::class.java, Shop::class.java,
                Int::class.javaObjectType, Long::class.javaPrimitiveType, String::class.java,
                List::class.java, Int::class.javaPrimitiveType, Float::class.javaObjectType,
                Boolean::class.javaPrimitiveType, Float::class.javaObjectType, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }

        // These checks come before newInstance so that a missing required key fails with an error
        // naming the property, instead of a null reaching a primitive parameter through
        // reflection.
        if (availabilityCode == null) {
            throw Util.missingProperty("availabilityCode", "availability_code", reader)
        }
        if (hasImage == null) {
            throw Util.missingProperty("hasImage", "has_image", reader)
        }
        if (offerId == null) {
            throw Util.missingProperty("offerId", "offer_id", reader)
        }
        if (price == null) {
            throw Util.missingProperty("price", "price", reader)
        }
        if (shopId == null) {
            throw Util.missingProperty("shopId", "shop_id", reader)
        }
        if (shopUserReviewCount == null) {
            throw Util.missingProperty("shopUserReviewCount", "shop_userreview_count", reader)
        }
        if (startingPrizes == null) {
            throw Util.missingProperty("startingPrizes", "starting_prizes", reader)
        }
        // mask0 and mask1 are passed as the default-selection masks, and null fills the marker
        // slot. Continuing the earlier example, mask0 0xfffffffd gives availabilityText the value
        // read and asks for defaults for the other optional parameters among the first 32. mask1
        // left at -1 asks for defaults for totalPrice and voucherText, and its bits from 2 upward
        // match no parameter.
        val result = localConstructor.newInstance(availabilityCode, availabilityText, clickoutLink,
            condition, description, hasImage, imageUrl, imageUrlLarge, listedPrice,
            marketplaceFeedbackUrl, marketplaceSellerName, marketplaceSellerUserReviewCount,
            marketplaceSellerUserReviewRating, offerId, oldPrice, paymentMethods,
            price, pricePerUnit, productId, promoText, properties, shippingCosts,
            shippingMethods, shop, shopData, shopGroupSize, shopId, shopLogoUrl, shopTags,
            shopUserReviewCount, shopUserReviewRating, startingPrizes, totalPrice,
            voucherText, mask0, mask1, null)
        // Same conditional assignment as on the direct path, so both paths handle brand through
        // type identically.
        if (brand_set != 0) result.brand = brand
        if (brandId_set != 0) result.brandId = brandId
        if (category_set != 0) result.category = category
        if (categoryId_set != 0) result.categoryId = categoryId
        if (categoryTags_set != 0) result.categoryTags = categoryTags
        if (name_set != 0) result.name = name
        if (type_set != 0) result.type = type
        return result
    }

    /**
     * The capacity 27 is the exact length of the result, GeneratedJsonAdapter(Offer): 21
     * characters of prefix, 5 for Offer and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        StringBuilder(27).apply { append("GeneratedJsonAdapter(").append("Offer").append(')') }.toString()
}
