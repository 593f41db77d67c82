/*
 * Carries user id, auth token, address, object id and type, a nested Additional value and an
 * optional list name, each bound by Moshi to the JSON key named on it.
 */
package de.mellatec.android.mobileapi.community

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateWatchListEntryArgs(
    @Json(name = "user_id")
    val userId: Long,

    @Json(name = "auth_token")
    val authToken: String,

    @Json(name = "address")
    val address: String,

    @Json(name = "object_id")
    val objectId: Long,

    @Json(name = "object_type")
    val objectType: String,

    @Json(name = "additional")
    val additionalData: Additional,

    @Json(name = "user_list_name")
    val listName: String = ""
)
