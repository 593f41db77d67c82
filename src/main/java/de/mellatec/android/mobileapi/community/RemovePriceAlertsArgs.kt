/*
 * Carries a user id, an auth token and a list of ObjectSpec, sent as alert_list.
 */
package de.mellatec.android.mobileapi.community

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemovePriceAlertsArgs(
    @Json(name = "user_id")
    val userId: Long,
    @Json(name = "auth_token")
    val authToken: String,
    @Json(name = "alert_list")
    val alerts: List<ObjectSpec>
)
