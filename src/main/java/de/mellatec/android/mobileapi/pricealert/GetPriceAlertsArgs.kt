/*
 * Carries deviceTokenId under the JSON name user_id, plus optional productId and baseProductId
 * that default to null.
 */
package de.mellatec.android.mobileapi.pricealert

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPriceAlertsArgs(
    @Json(name = "user_id") val deviceTokenId: Long,
    @Json(name = "product_id") val productId: Long? = null,
    @Json(name = "baseproduct_id") val baseProductId: Long? = null,
)
