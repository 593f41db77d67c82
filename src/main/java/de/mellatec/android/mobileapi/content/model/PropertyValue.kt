/*
 * Holds one property value mapped from JSON. id and numericSortKey have no defaults, though
 * numericSortKey may be null.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PropertyValue(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String? = null,
    @Json(name = "numeric_sort_key") val numericSortKey: Float?,
    @Json(name = "sort_key") val sortKey: String? = null
)
