/*
 * Holds one search response read from JSON: total_hits is required, while hits, filters,
 * didyoumean and fuzzy may each be absent or null.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResult(
    @Json(name = "total_hits")
    val totalHits: Int,
    @Json(name = "hits")
    val hits: List<SoluteEntity>?,
    @Json(name = "filters")
    val filters: Map<String, SearchFilter>?,
    @Json(name = "didyoumean")
    val didYouMean: List<String>?,
    @Json(name = "fuzzy")
    val fuzzy: Boolean?
)
