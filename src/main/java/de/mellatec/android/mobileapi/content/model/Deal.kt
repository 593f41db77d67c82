package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The data model for the deal information.
 *
 * @property discount Discount.
 * @property discountAbsolute Absolute discount.
 * @property discountHotMarker Whether the offer has the discount marker.
 * @property discountTopMarker Whether the offer is the best price.
 * @property relevance Relevance of the deal.
 */
@JsonClass(generateAdapter = true)
data class Deal(
    @Json(name = "discount")
    val discount: Int? = null,

    @Json(name = "discount_absolute")
    val discountAbsolute: Float? = null,

    @Json(name = "discount_marker")
    val discountHotMarker: Boolean? = null,

    @Json(name = "is_best_price")
    val discountTopMarker: Boolean? = null,

    @Json(name = "relevance")
    val relevance: Float? = null,
)
