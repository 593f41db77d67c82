/*
 * Request arguments holding user_id, auth_token, object_id and object_type; their Moshi adapter
 * maps each property to that snake_case key.
 */
package de.mellatec.android.mobileapi.community

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GetPriceAlertArgs(
  @Json(name = "user_id") val userId: Long,
  @Json(name = "auth_token") val authToken: String,
  @Json(name = "object_id") val objectId: Long,
  @Json(name = "object_type") val objectType: String,
)
