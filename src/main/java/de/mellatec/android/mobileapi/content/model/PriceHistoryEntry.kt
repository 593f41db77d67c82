/*
 * Immutable model of one dated price point, with optional minimum, average and minimum Amazon
 * prices that default to null.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceHistoryEntry(
    @param:Json(name = "date")
    val date: String,
    @param:Json(name = "min_price")
    val minPrice: Float? = null,
    @param:Json(name = "avg_price")
    val avgPrice: Float? = null,
    @param:Json(name = "min_amazon_price")
    val minAmazonPrice: Float? = null
)
