/*
 * Holds one price alert mapped from snake_case JSON names. Only user_id, held as deviceTokenId, is
 * required; the other properties default to null, or to 0f for targetPrice.
 */
package de.mellatec.android.mobileapi.pricealert

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPriceAlertResult(
    @Json(name = "product_id") val productId: Long? = null,
    @Json(name = "baseproduct_id") val baseProductId: Long? = null,
    @Json(name = "user_id") val deviceTokenId: Long,
    @Json(name = "last_triggered") val lastTriggered: String? = null,
    @Json(name = "created") val created: String? = null,
    @Json(name = "initial_price") val initialPrice: String? = null,
    @Json(name = "alert_id") val alertId: String? = null,
    @Json(name = "target_price") val targetPrice: Float = 0f,
)
