/*
 * Value with a required device id and a push token that is null when absent.
 */
package de.mellatec.android.mobileapi.pricealert

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePushTokenResult(
    @Json(name = "device_id")
    val deviceTokenId: Long,

    @Json(name = "push_token")
    val pushToken: String? = null,
)
