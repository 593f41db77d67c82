/*
 * Moshi-serialized request body pairing a device name and push token with a platform string that
 * defaults to "android".
 */
package de.mellatec.android.mobileapi.pricealert

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateDeviceTokenArgs(
    @Json(name = "device_name")
    val deviceName: String,
    @Json(name = "push_token")
    val pushToken: String,
    @Json(name = "platform")
    val platform: String = "android",
)
