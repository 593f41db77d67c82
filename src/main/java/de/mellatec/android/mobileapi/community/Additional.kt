/*
 * Moshi model of a community item: the JSON keys name, price and timestamp map to differently
 * named properties, while the four defaulted fields use their own names as keys.
 */
package de.mellatec.android.mobileapi.community

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Additional(

        @Json(name = "name") val objectName: String,
        @Json(name = "price") val objectPrice: Int?,
        var objectCategory: String? = null,
        var objectCurrentPrice: Float? = null,
        var objectImageUrl: String? = null,
        var objectOfferCount: Int = 0,
        @Json(name = "timestamp") val timestamp: Long?

) {
}
