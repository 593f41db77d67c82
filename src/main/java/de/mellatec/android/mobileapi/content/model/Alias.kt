/*
 * Holds optional singular and plural strings, both null by default, read from same-named JSON
 * keys.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Alias(
    @Json(name = "singular")
    val singular: String? = null,
    @Json(name = "plural")
    val plural: String? = null
)
