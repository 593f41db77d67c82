/*
 * Response body that maps the JSON user_id key to deviceTokenId, with an optional push_token that
 * defaults to null.
 */
package de.mellatec.android.mobileapi.pricealert

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateDeviceTokenResult(
    @Json(name = "user_id")
    val deviceTokenId: Long,
    @Json(name = "push_token")
    val pushToken: String? = null,
)
