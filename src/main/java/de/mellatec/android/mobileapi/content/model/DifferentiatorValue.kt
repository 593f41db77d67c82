/*
 * Holds one value of a differentiator, with a required id, an optional name, and both text and
 * numeric sort keys.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DifferentiatorValue(
    @Json(name = "id")
    val id: Long,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "numeric_sort_key")
    val numericSortKey: Float? = null,
    @Json(name = "sort_key")
    val sortKey: String? = null
)
