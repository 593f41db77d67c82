/*
 * Holds counts and product id lists under snake_case JSON keys. Every property is nullable and
 * defaults to null, so an object missing any key still parses; JsonClass marks the class for a
 * Moshi codegen adapter.
 */
package de.mellatec.android.mobileapi.pricealert

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateUpdatePriceAlertsResult(
    @Json(name = "total_count")
    val totalCount: Int? = null,

    @Json(name = "success_product_ids")
    val successProductIds: List<Long>? = null,

    @Json(name = "success_baseproduct_ids")
    val successBaseProductIds: List<Long>? = null,

    @Json(name = "fail_count")
    val failCount: Int? = null,

    @Json(name = "fail_product_ids")
    val failProductIds: List<Long>? = null,

    @Json(name = "fail_baseproduct_ids")
    val failBaseProductIds: List<Long>? = null
)
