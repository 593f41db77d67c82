/*
 * Carries a user id, an auth token, and an old and a new list name; all four are required and
 * mapped to snake_case JSON keys.
 */
package de.mellatec.android.mobileapi.community

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateWatchListNameArgs(
    @Json(name = "user_id")
    val userId: Long,
    @Json(name = "auth_token")
    val authToken: String,
    @Json(name = "old_user_list_name")
    val oldListName: String,
    @Json(name = "new_user_list_name")
    val newListName: String
)
