/*
 * Carries user id, auth token, object id and type, a nullable object name and a float value, each
 * bound by Moshi to the JSON key named on it.
 */
package de.mellatec.android.mobileapi.community

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateUpdatePriceAlertArgs(
    @Json(name = "user_id")
    val userId: Long,
    @Json(name = "auth_token")
    val authToken: String,
    @Json(name = "object_id")
    val objectId: Long,
    @Json(name = "object_type")
    val objectType: String,
    @Json(name = "object_name")
    val objectName: String?,
    @Json(name = "value")
    val value: Float,
)
