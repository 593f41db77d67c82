/*
 * Request arguments holding only user_id and auth_token, serialized under those keys by its Moshi
 * adapter.
 */
package de.mellatec.android.mobileapi.community

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GetPriceAlertsArgs(
  @Json(name = "user_id") val userId: Long,
  @Json(name = "auth_token") val authToken: String,
)
