/*
 * Pairs a device id, held as deviceTokenId, with a push token; both are required.
 */
package de.mellatec.android.mobileapi.pricealert

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePushTokenArgs(
    @Json(name = "device_id") val deviceTokenId: Long,
    @Json(name = "push_token") val pushToken: String,
)
