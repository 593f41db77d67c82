/*
 * Immutable model of a payment method read from JSON: an optional description, a required numeric
 * id and a sort key.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMethod(
    @param:Json(name = "description")
    val description: String? = null,
    @param:Json(name = "id")
    val id: Long,
    @param:Json(name = "sort_key")
    val sortKey: Int
)
