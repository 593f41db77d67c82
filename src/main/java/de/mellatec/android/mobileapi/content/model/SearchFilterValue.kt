/*
 * Holds one selectable value of a search filter, read from JSON by SearchFilterValueJsonAdapter;
 * only numericSortKey may be null or absent.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchFilterValue(
    @Json(name = "id") val id: Long,
    @Json(name = "count") val count: Float,
    @Json(name = "numeric_sort_key") val numericSortKey: Float?,
    @Json(name = "name") val name: String,
    @Json(name = "selected") val selected: Boolean
)
