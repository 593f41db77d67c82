/*
 * Request arguments of user_id and auth_token, mapped to those JSON keys by its Moshi adapter.
 */
package de.mellatec.android.mobileapi.community

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GetProfileArgs(
  @Json(name = "user_id") val userId: Long,
  @Json(name = "auth_token") val authToken: String,
)
