/*
 * Carries user id, auth token, address and an optional list name, each bound by Moshi to the JSON
 * key named on it.
 */
package de.mellatec.android.mobileapi.community

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateEmptyListWatchListEntryArgs(
    @Json(name = "user_id")
    val userId: Long,

    @Json(name = "auth_token")
    val authToken: String,

    @Json(name = "address")
    val address: String,

    @Json(name = "user_list_name")
    val listName: String = "",
)
