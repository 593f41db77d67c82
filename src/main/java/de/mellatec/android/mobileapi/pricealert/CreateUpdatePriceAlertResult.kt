/*
 * Models a price-alert JSON object, mapping snake_case keys to properties. user_id and alert_id
 * must be present, while absent ids and strings become null and target_price becomes 0.
 */
package de.mellatec.android.mobileapi.pricealert

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateUpdatePriceAlertResult(
  @Json(name = "user_id") val deviceTokenId: Long,
  @Json(name = "product_id") val productId: Long? = null,
  @Json(name = "baseproduct_id") val baseProductId: Long? = null,
  @Json(name = "last_triggered") val lastTriggered: String? = null,
  @Json(name = "created") val created: String? = null,
  @Json(name = "initial_price") val initialPrice: String? = null,
  @Json(name = "alert_id") val alertId: Long,
  @Json(name = "target_price") val targetPrice: Float = 0f
)
