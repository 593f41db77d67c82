/*
 * Holds a user id, an auth token and an optional list name under snake_case JSON keys; an omitted
 * list name leaves listName null.
 */
package de.mellatec.android.mobileapi.community

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetWatchListEntriesArgs(
    @Json(name = "user_id")
    val userId: Long,
    @Json(name = "auth_token")
    val authToken: String,
    @Json(name = "user_list_name")
    val listName: String? = null
)
