package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The data model for a certificate item.
 *
 * @property description Description of the certificate
 * @property name Name of the certificate
 * @property sortKey Sort key of the certificate
 */
@JsonClass(generateAdapter = true)
data class Certificate(
    @Json(name = "description")
    val description: String? = null,

    @Json(name = "name")
    val name: String,

    @Json(name = "sort_key")
    val sortKey: Int,

    @Json(name = "url")
    val url: String? = null
)
