/*
 * Request body for login: address and password are required, while deviceTokenId and
 * userListEntries default to null and may be left out of the JSON.
 */
package de.mellatec.android.mobileapi.community

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.mellatec.android.mobileapi.community.model.UserListEntry

@JsonClass(generateAdapter = true)
data class LoginArgs(
        @Json(name = "address") val address: String,
        @Json(name = "password") val password: String,
        @Json(name = "device_token_id") val deviceTokenId: Long? = null,
        @Json(name = "userlist_entries") val userListEntries: List<UserListEntry>? = null
)
