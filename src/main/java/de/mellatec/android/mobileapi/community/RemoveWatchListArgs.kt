/*
 * Carries a user id, an auth token and one list name, sent as user_list_name.
 */
package de.mellatec.android.mobileapi.community

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoveWatchListArgs(
    @Json(name = "user_id")
    val userId: Long,
    @Json(name = "auth_token")
    val authToken: String,
    @Json(name = "user_list_name")
    val listName: String
)
