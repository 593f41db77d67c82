/*
 * Logout request body: userId and authToken are required, and deviceTokenId defaults to null and
 * may be omitted.
 */
package de.mellatec.android.mobileapi.community

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogoutArgs(
        @Json(name = "user_id") val userId: Long,
        @Json(name = "auth_token") val authToken: String,
        @Json(name = "device_token_id") val deviceTokenId: Long? = null
)
