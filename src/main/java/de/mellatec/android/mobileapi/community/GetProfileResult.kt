/*
 * Holds a user profile read from a JSON object: each property maps to the named key, and only
 * username may be missing or null, which leaves it null.
 */
package de.mellatec.android.mobileapi.community

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetProfileResult(
    @Json(name = "id")
    val userId: Long,
    @Json(name = "username")
    val userName: String? = null,
    @Json(name = "address")
    val address: String,
    @Json(name = "created")
    val accountCreated: String,
    @Json(name = "first_login")
    val firstLogin: String,
    @Json(name = "last_login")
    val lastLogin: String,
    @Json(name = "status")
    val accountStatus: String
)
