/*
 * Holds a user id, an auth token, an object id and an object type under snake_case JSON keys;
 * user_list_name may be omitted, which leaves listName as an empty string.
 */
package de.mellatec.android.mobileapi.community

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetWatchListEntryArgs(
    @Json(name = "user_id")
    val userId: Long,
    @Json(name = "auth_token")
    val authToken: String,
    @Json(name = "object_id")
    val objectId: Long,
    @Json(name = "object_type")
    val objectType: String,
    @Json(name = "user_list_name")
    val listName: String = ""
)
