/*
 * Carries a user id, an auth token and a list of ObjectSpec, sent as watchlist_entries; all three
 * are required.
 */
package de.mellatec.android.mobileapi.community

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoveWatchListEntriesArgs(
    @Json(name = "user_id")
    val userId: Long,
    @Json(name = "auth_token")
    val authToken: String,
    @Json(name = "watchlist_entries")
    val entries: List<ObjectSpec>
)
