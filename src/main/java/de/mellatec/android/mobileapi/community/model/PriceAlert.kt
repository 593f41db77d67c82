/*
 * Describes a price alert exchanged as JSON, with each property bound to a snake_case key through
 * @Json.
 */
package de.mellatec.android.mobileapi.community.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only alertId, created and targetPrice are non-nullable, so the generated adapter requires those
 * keys and leaves the others null when they are absent.
 */
@JsonClass(generateAdapter = true)
data class PriceAlert(
    @Json(name = "id") val alertId: Long,
    @Json(name = "baseproduct_id") val baseProductId: Long?,
    @Json(name = "product_ids") val productIds: List<Long>?,
    @Json(name = "product_id") val productId: Long?,
    @Json(name = "device_token_id") val deviceTokenId: Long?,
    @Json(name = "callback_url") val callbackUrl: String?,
    @Json(name = "user_id") val userId: Long?,
    @Json(name = "last_triggered") val lastTriggered: String?,
    @Json(name = "created") val created: String,
    @Json(name = "initial_price") val initialPrice: Float?,
    @Json(name = "target_price") val targetPrice: Float
)
