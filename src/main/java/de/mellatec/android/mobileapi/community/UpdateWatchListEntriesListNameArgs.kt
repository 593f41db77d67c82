/*
 * Carries a user id, an auth token, a list of possibly null ObjectSpec entries and a list name;
 * all four are required and mapped to snake_case JSON keys.
 */
package de.mellatec.android.mobileapi.community

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateWatchListEntriesListNameArgs(
    @Json(name = "user_id")
    val userId: Long,
    @Json(name = "auth_token")
    val authToken: String,
    @Json(name = "watchlist_entries")
    val entries: List<ObjectSpec?>,
    @Json(name = "user_list_name")
    val listName: String
)
