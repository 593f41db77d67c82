package de.mellatec.android.mobileapi.pricealert

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Result for a single deletion request. Contains the `status` and the `message` for the result.
 */
@JsonClass(generateAdapter = true)
data class DeleteResult(
    @Json(name="status")
    val status: String? = null,
    @Json(name="message")
    val message: String? = null,
    @Json(name="product_id")
    val productId: Long? = null,
    @Json(name="baseproduct_id")
    val baseProductId: Long? = null
)
