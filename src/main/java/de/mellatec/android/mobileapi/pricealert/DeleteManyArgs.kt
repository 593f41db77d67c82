/*
 * Holds the arguments for deleting several entries: a required id sent as user_id, plus optional
 * product and base product id lists.
 */
package de.mellatec.android.mobileapi.pricealert

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteManyArgs(
    @Json(name = "user_id")
    val deviceTokenId: Long,
    @Json(name = "product_ids")
    val productIds: List<Long>? = null,
    @Json(name = "baseproduct_ids")
    val baseProductIds: List<Long>? = null
)
