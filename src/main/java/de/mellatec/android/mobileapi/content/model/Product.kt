/*
 * Holds one product record decoded from JSON with Moshi, mapping each snake_case key to a Kotlin
 * property. Nearly every property is nullable and defaults to null, so a response that carries
 * only some keys still decodes. Nested values such as offers, reviews, images and price history
 * decode through the adapters of their own model types. A product can contain further products as
 * variants or related products, so the structure can nest to any depth the JSON gives. The class
 * extends SoluteEntity.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Setting generateAdapter to true makes Moshi's code generator build the JsonAdapter at compile
 * time instead of using reflection. A key that is absent from the JSON leaves its property at the
 * null default. productId is the only non-null property and has no default, so the generated
 * adapter throws JsonDataException when product_id is missing or null. The JSON key
 * image_url_large fills the property named image. Keys of differentiator_data arrive as JSON
 * strings, so they must be numeric to be read as Long.
 */
@JsonClass(generateAdapter = true)
data class Product(
        @Json(name = "baseproduct_name") val baseProductName: String? = null,
        @Json(name = "cheapest_offer_id") val cheapestOfferId: Long? = null,
        @Json(name = "combined_grade") val combinedGrade: Float? = null,
        @Json(name = "deal") val deal: Deal? = null,
        @Json(name = "differentiator_data")
        val differentiatorData: Map<Long, Map<Long, Differentiator>>? = null,
        @Json(name = "differentiators") val differentiators: List<Long>? = null,
        @Json(name = "efficiency_labels")
        val efficiencyLabels: List<EfficiencyLabel>? = null,
        @Json(name = "efficiency_label_image_url")
        val efficiencyLabelImageUrl: String? = null,
        @Json(name = "has_image") val hasImage: Boolean? = null,
        @Json(name = "image_url_large") val image: String? = null,
        @Json(name = "images") val images: List<ImageSpec>? = null,
        @Json(name = "lowest_total_price_offer_ids")
        val lowestTotalPriceOfferIds: List<Long>? = null,
        @Json(name = "max_price") val maxPrice: Float? = null,
        @Json(name = "min_price") val minPrice: Float? = null,
        @Json(name = "offer_count") val offerCount: Int? = null,
        @Json(name = "offers") val offers: List<Offer>? = null,
        @Json(name = "pricehistory") val priceHistory: List<PriceHistoryEntry>? = null,
        @Json(name = "price_info")
        val priceInfo: Map<String, Map<String, String>>? = null,
        @Json(name = "price_per_unit") val pricePerUnit: String? = null,
        @Json(name = "product_id") val productId: Long,
        @Json(name = "product_url") val productUrl: String? = null,
        @Json(name = "product_variant_ids") val productVariantIds: List<Long>? = null,
        @Json(name = "product_variants") val productVariants: List<Product>? = null,
        @Json(name = "properties") val properties: Map<String, Property>? = null,
        @Json(name = "related_products") val relatedProducts: List<Product>? = null,
        @Json(name = "relevance") val relevance: Float? = null,
        @Json(name = "shipping_costs") val shippingCosts: Float? = null,
        @Json(name = "short_name") val shortName: String? = null,
        @Json(name = "test_count") val testCount: Int? = null,
        @Json(name = "test_rating") val testRating: Float? = null,
        @Json(name = "testreports") val testReports: List<TestReport>? = null,
        @Json(name = "userreview_count") val userReviewCount: Int? = null,
        @Json(name = "userreview_histogram") val userReviewHistogram: List<Int>? = null,
        @Json(name = "userreview_rating") val userReviewRating: Float? = null,
        @Json(name = "userreviews") val userReviews: List<UserReview>? = null,
        @Json(name = "userreviews_trustami") val userReviewsTrustami: List<UserReview>? = null,
        @Json(name = "userreviews_combined") val userReviewsCombined: List<UserReview>? = null,
        @Json(name = "videos") val videos: List<VideoSpec>? = null
) : SoluteEntity()
