/*
 * Describes a shop as read from JSON with Moshi, holding its company address, support contacts,
 * certificates, payment and shipping methods, tags and user review figures. Each annotated
 * property takes the value of its snake_case key, and every nullable property stays null when its
 * key is absent. userReviews is mutable, so it can be filled once the shop object exists.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at compile time. shopId and userReviewCount are non-null and have
 * no default, so a payload that lacks either of them, or holds null for it, fails to parse.
 */
@JsonClass(generateAdapter = true)
data class Shop(
    @Json(name = "certificates")
    val certificates: List<Certificate>? = null,
    @Json(name = "company_city")
    val companyCity: String? = null,
    @Json(name = "company_country")
    val companyCountry: String? = null,
    @Json(name = "company_name")
    val companyName: String? = null,
    @Json(name = "company_street")
    val companyStreet: String? = null,
    @Json(name = "company_url")
    val companyUrl: String? = null,
    @Json(name = "company_zip_code")
    val companyZipCode: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "logo_url")
    val logoUrl: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "payment_methods")
    val paymentMethods: List<PaymentMethod>? = null,
    @Json(name = "return_days")
    val returnDays: Int? = null,
    @Json(name = "shipping_methods")
    val shippingMethods: List<ShippingMethod>? = null,
    @Json(name = "shop_id")
    val shopId: Long,
    @Json(name = "support_fax")
    val supportFax: String? = null,
    @Json(name = "support_mail")
    val supportMail: String? = null,
    @Json(name = "support_phone")
    val supportPhone: String? = null,
    @Json(name = "tags")
    val tags: List<String>? = null,
    @Json(name = "userreview_count")
    val userReviewCount: Int,
    @Json(name = "userreview_histogram")
    val userReviewHistogram: List<Int>? = null,
    @Json(name = "userreview_rating")
    val userReviewRating: Float? = null,
    // Has no JSON name of its own; can be set after construction.
    var userReviews: List<ShopReview>? = null
)
