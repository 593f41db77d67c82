/*
 * Holds one differentiator record read from JSON, with display hints, a required numeric id and an
 * optional list of values, its snake_case keys mapped by the Json annotations.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only id has no default, so every other key may be missing and then comes out as null.
 */
@JsonClass(generateAdapter = true)
data class Differentiator(
    @Json(name = "display_group")
    val displayGroup: String? = null,
    @Json(name = "display_position")
    val displayPosition: Float? = null,
    @Json(name = "display_tooltip")
    val displayTooltip: String? = null,
    @Json(name = "display_type")
    val displayType: String? = null,
    @Json(name = "higher_is_better")
    val higherIsBetter: String? = null,
    @Json(name = "id")
    val id: Long,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "values")
    val values: List<DifferentiatorValue>? = null
)
