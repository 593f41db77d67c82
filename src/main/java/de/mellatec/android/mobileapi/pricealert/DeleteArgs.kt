/*
 * Holds the arguments for a single delete: a required id sent as user_id, plus optional product
 * and base product ids.
 */
package de.mellatec.android.mobileapi.pricealert

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteArgs(
    @Json(name = "user_id")
    val deviceTokenId: Long,
    @Json(name = "product_id")
    val productId: Long? = null,
    @Json(name = "baseproduct_id")
    val baseProductId: Long? = null
)
