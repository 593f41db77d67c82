/*
 * Converts a shop's JSON object to and from the Shop model through Moshi. fromJson reads the keys
 * once in any order and matches each against a fixed name table. The matched index picks the local
 * variable, the delegate adapter and a bit in an Int mask that records which optional keys
 * appeared. If every optional key was present it calls the plain constructor; otherwise it looks
 * up, through reflection, a constructor that also takes the mask and a marker, and caches it in a
 * volatile field. toJson writes all 22 keys in the same order, and shop_id and userreview_count
 * are mandatory when decoding.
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
 * Holds one delegate adapter per distinct value type and reuses it for every field of that type,
 * so nullableStringAdapter serves all twelve string keys.
 */
class ShopJsonAdapter(moshi: Moshi) : JsonAdapter<Shop>() {
    @Volatile
    private var constructorRef: Constructor<Shop>? = null

    /**
     * selectName returns a key's position in this list, and that position is both the when branch
     * and the mask bit in fromJson, so inserting a key shifts every later index and bit; e.g.
     * "return_days" is index 11, bit value 2048.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("certificates", 
            "company_city", "company_country", "company_name", "company_street",
            "company_url", "company_zip_code", "description", "logo_url", "name",
            "payment_methods", "return_days", "shipping_methods", "shop_id",
            "support_fax", "support_mail", "support_phone", "tags",
            "userreview_count", "userreview_histogram", "userreview_rating",
            "userReviews")

    private val nullableListOfCertificateAdapter: JsonAdapter<List<Certificate>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Certificate::class.java),
                    emptySet(), "certificates")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "companyCity")

    private val nullableListOfPaymentMethodAdapter: JsonAdapter<List<PaymentMethod>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PaymentMethod::class.java),
                    emptySet(), "paymentMethods")

    /**
     * Boxed Integer, so a JSON null for return_days decodes to null; intAdapter below uses the
     * primitive type for the mandatory userreview_count.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "returnDays")

    private val nullableListOfShippingMethodAdapter: JsonAdapter<List<ShippingMethod>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ShippingMethod::class.java),
                    emptySet(), "shippingMethods")

    /**
     * Primitive long type, matching the primitive shopId parameter in the constructor lookup in
     * fromJson.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "shopId")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "tags")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "userReviewCount")

    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
                    emptySet(), "userReviewHistogram")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "userReviewRating")

    private val nullableListOfShopReviewAdapter: JsonAdapter<List<ShopReview>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ShopReview::class.java),
                    emptySet(), "userReviews")


    /**
     * Every field starts as null and is set only when its key appears; the mask check after
     * endObject picks the constructor. Unknown keys are ignored.
     */
    override fun fromJson(reader: JsonReader): Shop {
        var certificates: List<Certificate>? = null
        var companyCity: String? = null
        var companyCountry: String? = null
        var companyName: String? = null
        var companyStreet: String? = null
        var companyUrl: String? = null
        var companyZipCode: String? = null
        var description: String? = null
        var logoUrl: String? = null
        var name: String? = null
        var paymentMethods: List<PaymentMethod>? = null
        var returnDays: Int? = null
        var shippingMethods: List<ShippingMethod>? = null
        var shopId: Long? = null
        var supportFax: String? = null
        var supportMail: String? = null
        var supportPhone: String? = null
        var tags: List<String>? = null
        var userReviewCount: Int? = null
        var userReviewHistogram: List<Int>? = null
        var userReviewRating: Float? = null
        var userReviews: List<ShopReview>? = null
        // Starts at -1, with all 32 bits set; each optional key clears its own bit even when its
        // value is null, so an explicit "tags": null passes null instead of letting Shop apply its
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value and clears the same bit again, so the
            // last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested arrays and objects included,
                    // leaving the reader on the next key.
                    reader.skipValue()
                }
                0 -> {
                    certificates = nullableListOfCertificateAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    companyCity = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    companyCountry = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    companyName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    companyStreet = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    companyUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    companyZipCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    logoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    paymentMethods = nullableListOfPaymentMethodAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    returnDays = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    shippingMethods = nullableListOfShippingMethodAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                // shop_id never touches mask0; a JSON null throws here at once, while an absent
                // key fails only at construction through missingProperty.
                13 -> {
                    shopId = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("shopId", "shop_id", reader)
                }
                14 -> {
                    supportFax = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    supportMail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    supportPhone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    tags = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                // Same rule as shop_id, so bit 18 also stays set.
                18 -> {
                    userReviewCount = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("userReviewCount", "userreview_count", reader)
                }
                19 -> {
                    userReviewHistogram = nullableListOfIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    userReviewRating = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    userReviews = nullableListOfShopReviewAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
            }
        }
        reader.endObject()
        // All optional properties were present in the JSON.
        if (mask0 == -3923968) {
            // -3923968 is -1 with bits 0 to 21 cleared except 13 and 18: 2^22 - 1 = 4194303, minus
            // 8192 and 262144, gives 3923967, and -1 - 3923967 = -3923968. Only then is the direct
            // constructor used, with no reflection.
            return Shop(
                    certificates,
                    companyCity,
                    companyCountry,
                    companyName,
                    companyStreet,
                    companyUrl,
                    companyZipCode,
                    description,
                    logoUrl,
                    name,
                    paymentMethods,
                    returnDays,
                    shippingMethods,
                    shopId ?: throw Util.missingProperty("shopId", "shop_id", reader),
                    supportFax,
                    supportMail,
                    supportPhone,
                    tags,
                    userReviewCount ?: throw Util.missingProperty("userReviewCount", "userreview_count", reader),
                    userReviewHistogram,
                    userReviewRating,
                    userReviews)
        } else {
            // Some properties are absent; use the synthetic constructor that fills in defaults by mask.
            val localConstructor: Constructor<Shop> = this.constructorRef
                    ?: Shop::class.java.getDeclaredConstructor(
                            List::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            List::class.java,
                            Int::class.javaObjectType,
                            List::class.java,
                            Long::class.javaPrimitiveType,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            List::class.java,
                            Float::class.javaObjectType,
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The looked-up parameter types must match Shop's parameters plus an Int mask and the
            // marker class, or getDeclaredConstructor throws NoSuchMethodException. Each set bit
            // in mask0 makes that parameter take its default; e.g. JSON holding only shop_id and
            // userreview_count leaves mask0 at -1, so all optional parameters default.
            return localConstructor.newInstance(
                    certificates,
                    companyCity,
                    companyCountry,
                    companyName,
                    companyStreet,
                    companyUrl,
                    companyZipCode,
                    description,
                    logoUrl,
                    name,
                    paymentMethods,
                    returnDays,
                    shippingMethods,
                    shopId ?: throw Util.missingProperty("shopId", "shop_id", reader),
                    supportFax,
                    supportMail,
                    supportPhone,
                    tags,
                    userReviewCount ?: throw Util.missingProperty("userReviewCount",
                            "userreview_count", reader),
                    userReviewHistogram,
                    userReviewRating,
                    userReviews,
                    mask0,
                    null)
        }
    }

    /**
     * Writes every key, including null ones; whether nulls reach the output depends on the
     * writer's serializeNulls setting. A null Shop throws unless the adapter is wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Shop?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Key strings here duplicate those in options, so renaming a JSON key means changing both
        // places.
        writer.name("certificates")
        nullableListOfCertificateAdapter.toJson(writer, value_.certificates)
        writer.name("company_city")
        nullableStringAdapter.toJson(writer, value_.companyCity)
        writer.name("company_country")
        nullableStringAdapter.toJson(writer, value_.companyCountry)
        writer.name("company_name")
        nullableStringAdapter.toJson(writer, value_.companyName)
        writer.name("company_street")
        nullableStringAdapter.toJson(writer, value_.companyStreet)
        writer.name("company_url")
        nullableStringAdapter.toJson(writer, value_.companyUrl)
        writer.name("company_zip_code")
        nullableStringAdapter.toJson(writer, value_.companyZipCode)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("logo_url")
        nullableStringAdapter.toJson(writer, value_.logoUrl)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("payment_methods")
        nullableListOfPaymentMethodAdapter.toJson(writer, value_.paymentMethods)
        writer.name("return_days")
        nullableIntAdapter.toJson(writer, value_.returnDays)
        writer.name("shipping_methods")
        nullableListOfShippingMethodAdapter.toJson(writer, value_.shippingMethods)
        writer.name("shop_id")
        longAdapter.toJson(writer, value_.shopId)
        writer.name("support_fax")
        nullableStringAdapter.toJson(writer, value_.supportFax)
        writer.name("support_mail")
        nullableStringAdapter.toJson(writer, value_.supportMail)
        writer.name("support_phone")
        nullableStringAdapter.toJson(writer, value_.supportPhone)
        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value_.tags)
        writer.name("userreview_count")
        intAdapter.toJson(writer, value_.userReviewCount)
        writer.name("userreview_histogram")
        nullableListOfIntAdapter.toJson(writer, value_.userReviewHistogram)
        writer.name("userreview_rating")
        nullableFloatAdapter.toJson(writer, value_.userReviewRating)
        writer.name("userReviews")
        nullableListOfShopReviewAdapter.toJson(writer, value_.userReviews)
        writer.endObject()
    }

    /**
     * A fixed label naming Shop, shown when the adapter is printed or logged.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Shop" + ")"
    }
}
