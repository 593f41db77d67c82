/*
 * Describes one search filter as read from JSON. Each property is tied to the snake_case key in
 * its @Json annotation, and the nullable ones may be absent or null. All other properties are
 * required when SearchFilterJsonAdapter decodes the object.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchFilter(
    @Json(name = "id") val id: String,
    @Json(name = "display_position") val displayPosition: Float,
    @Json(name = "display_sorting") val displaySorting: String,
    @Json(name = "name") val name: String,
    @Json(name = "display_tooltip") val displayTooltip: String?,
    @Json(name = "higher_is_better") val higherIsBetter: String?,
    @Json(name = "selected") val selected: Boolean,
    @Json(name = "display_group") val displayGroup: String,
    @Json(name = "values") val values: Map<String, SearchFilterValue>?,
    @Json(name = "min_max") val minMaxValues: List<Float>?,
    @Json(name = "display_type") val displayType: String
)
