/*
 * Holds one offer as read from JSON by Moshi, mapping each snake_case key to a Kotlin property
 * through its @Json name. The generated adapter fills nested lists and maps of PaymentMethod,
 * ShippingMethod, Property and Shop with their own adapters. It gives unlisted nullable fields
 * their null default when the key is absent. It throws JsonDataException when a non-null field
 * without a default is missing or null, such as offerId, price, shopId or hasImage.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Offer(
    @Json(name = "availability_code")
    val availabilityCode: String,
    @Json(name = "availability_text")
    val availabilityText: String? = null,
    @Json(name = "clickout_link")
    val clickoutLink: String? = null,
    @Json(name = "condition")
    val condition: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "has_image")
    val hasImage: Boolean,
    @Json(name = "image_url")
    val imageUrl: String? = null,
    @Json(name = "image_url_large")
    val imageUrlLarge: String? = null,
    @Json(name = "listed_price")
    val listedPrice: Float? = null,
    @Json(name = "mp_feedback_url")
    val marketplaceFeedbackUrl: String? = null,
    @Json(name = "mp_seller_name")
    val marketplaceSellerName: String? = null,
    @Json(name = "mp_seller_userreview_count")
    val marketplaceSellerUserReviewCount: Int? = null,
    @Json(name = "mp_seller_userreview_rating")
    val marketplaceSellerUserReviewRating: Float?  = null,
    @Json(name = "offer_id")
    val offerId: Long,
    @Json(name = "old_price")
    val oldPrice: Float? = null,
    @Json(name = "payment_methods")
    val paymentMethods: List<PaymentMethod>? = null,
    @Json(name = "price")
    val price: Float,
    @Json(name = "price_per_unit")
    val pricePerUnit: String? = null,
    @Json(name = "product_id")
    val productId: Long? = null,
    @Json(name = "promo_text")
    val promoText: String? = null,
    @Json(name = "properties")
    val properties: Map<String, Property>? = null,
    @Json(name = "shipping_costs")
    val shippingCosts: Float? = null,
    @Json(name = "shipping_methods")
    val shippingMethods: List<ShippingMethod>? = null,
    @Json(name = "shop")
    val shop: String? = null,
    @Json(name = "shop_data")
    val shopData: Shop? = null,
    @Json(name = "shop_group_size")
    val shopGroupSize : Int? = null,
    @Json(name = "shop_id")
    val shopId: Long,
    @Json(name = "shop_logo_url")
    val shopLogoUrl: String? = null,
    @Json(name = "shop_tags")
    val shopTags: List<String>? = null,
    @Json(name = "shop_userreview_count")
    val shopUserReviewCount: Int,
    @Json(name = "shop_userreview_rating")
    val shopUserReviewRating: Float? = null,
    @Json(name = "starting_prizes")
    val startingPrizes: Boolean,
    @Json(name = "total_price")
    val totalPrice: Float? = null,
    @Json(name = "voucher_text")
    val voucherText: String? = null
) : SoluteEntity()
