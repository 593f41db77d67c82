package de.mellatec.android.mobileapi.pricealert

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Result for a bulk deletion.
 */
@JsonClass(generateAdapter = true)
data class DeleteManyResult(
    @Json(name="count")
    val count: Int? = null,
    @Json(name="product_ids")
    val productIds: List<Long>? = null,
    @Json(name="baseproduct_ids")
    val baseProductIds: List<Long>? = null
)
