/*
 * Login response body; the JSON key "id" maps to userId, and both fields are required with no
 * defaults.
 */
package de.mellatec.android.mobileapi.community

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResult(
        @Json(name = "id") val userId: Long,
        @Json(name = "auth_token") val authToken: String
)
