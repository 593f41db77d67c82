/*
 * Immutable model of one page of offer search results: a required hit count, the offers and the
 * named filters.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductOfferResult(
    @param:Json(name = "total_hits")
    val totalHits: Int,
    @param:Json(name = "hits")
    val hits: List<Offer>?,
    @param:Json(name = "filters")
    val filters: Map<String, SearchFilter>?
)
