/*
 * Holds top-deal search results: a hit count, an approximate deal count kept as text, and the
 * product hits.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopDeals(
    @Json(name = "total_hits")
    val totalHits: Int? = null,
    @Json(name = "total_deals_approx")
    val totalDealsApproximateCount: String? = null,
    @Json(name = "hits")
    val hits: List<Product>? = null
)
