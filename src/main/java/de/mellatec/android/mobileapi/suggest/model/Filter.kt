/*
 * Holds one filter: a required id plus optional values and range lists that default to null when
 * absent.
 */
package de.mellatec.android.mobileapi.suggest.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Filter(
    @Json(name = "id") val id: String,
    @Json(name = "values") val values: List<String>? = null,
    @Json(name = "range") val range: List<String>? = null
)
