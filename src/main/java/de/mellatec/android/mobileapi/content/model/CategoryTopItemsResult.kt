/*
 * Carries the total hit count and an optional list of hits from the JSON keys total_hits and hits.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryTopItemsResult(
    @Json(name = "total_hits") val totalHits: Int,
    @Json(name = "hits") val hits: List<SoluteEntity>?
)
