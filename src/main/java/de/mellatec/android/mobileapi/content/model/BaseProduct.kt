/*
 * Describes one base product as decoded from a JSON response by Moshi, extending SoluteEntity.
 * Each property is bound to a snake_case JSON key through @Json, so renaming a Kotlin property
 * leaves the wire format unchanged, while changing a @Json name stops that field from being
 * filled. Only baseProductId has no default, so a response lacking baseproduct_id fails to decode.
 * Every other absent key falls back to its default, which is null for all but showBrand, where it
 * is true.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi code generation builds the adapter for this class at compile time. Because baseProductId
 * and showBrand are non-null, an explicit JSON null for baseproduct_id or show_brand is rejected,
 * while an absent show_brand simply keeps true. The outer and inner keys of differentiatorData are
 * Long, so Moshi reads each JSON object name as a number, and a name that is not numeric fails
 * decoding.
 */
@JsonClass(generateAdapter = true)
data class BaseProduct(
        @Json(name = "baseproduct_id") val baseProductId: Long,

        @Json(name = "cheapest_offer_id") val cheapestOfferId: Long? = null,

        @Json(name = "cheapest_product_id") val cheapestProductId: Long? = null,

        @Json(name = "combined_grade") val combinedGrade: Float? = null,

        @Json(name = "differentiator_data")
        val differentiatorData: Map<Long, Map<Long, Differentiator>>? = null,

        @Json(name = "differentiators") val differentiators: List<Long>? = null,

        @Json(name = "efficiency_labels") val efficiencyLabels: List<EfficiencyLabel>? = null,

        @Json(name = "efficiency_label_image_url") val efficiencyLabelImageUrl: String? = null,

        @Json(name = "filters") val filters: Map<String, String>? = null,

        @Json(name = "image") val image: String? = null,

        @Json(name = "images") val images: List<ImageSpec>? = null,

        @Json(name = "indexable") val indexable: Boolean? = null,

        @Json(name = "lowest_total_price_offer_ids") val lowestTotalPriceOfferIds: List<Long>? = null,

        @Json(name = "max_price") val maxPrice: Float? = null,

        @Json(name = "min_price") val minPrice: Float? = null,

        @Json(name = "offer_count") val offerCount: Int? = null,

        @Json(name = "offers") val offers: List<Offer>? = null,

        @Json(name = "pricehistory") val priceHistory: List<PriceHistoryEntry>? = null,

        @Json(name = "price_info") val priceInfo: Map<String, Map<String, String>>? = null,

        @Json(name = "price_per_unit") val pricePerUnit: String? = null,

        @Json(name = "product_count") val productCount: Int? = null,

        @Json(name = "product_ids") val productIds: List<Long>? = null,

        @Json(name = "products") val products: List<Product>? = null,

        @Json(name = "product_variants")
        val productVariants: Map<String, String>? = null,

        @Json(name = "properties") val properties: List<Property>? = null,

        @Json(name = "relevance") val relevance: Float? = null,

        @Json(name = "shipping_costs") val shippingCosts: Float? = null,

        @Json(name = "show_brand") val showBrand: Boolean = true,

        @Json(name = "test_count") val testCount: Int? = null,

        @Json(name = "test_rating") val testRating: Float? = null,

        @Json(name = "testreports") val testReports: List<TestReport>? = null,

        @Json(name = "url") val url: String? = null,

        @Json(name = "userreview_count") val userReviewCount: Int? = null,

        @Json(name = "userreview_histogram") val userReviewHistogram: List<Int>? = null,

        @Json(name = "userreview_rating") val userReviewRating: Float? = null,

        @Json(name = "userreviews") val userReviews: List<UserReview>? = null,

        @Json(name = "userreviews_trustami") val userReviewsTrustami: List<UserReview>? = null,

        @Json(name = "userreviews_combined") val userReviewsCombined: List<UserReview>? = null,

        @Json(name = "videos") val videos: List<VideoSpec>? = null

) : SoluteEntity()
