/*
 * Describes one shipping option with a required sort_key and a description that defaults to null.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippingMethod(
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "sort_key")
    val sortKey: Int
)
