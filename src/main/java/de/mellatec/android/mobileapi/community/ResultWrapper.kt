/*
 * Pairs an optional list of error strings with an optional success value of type T; each defaults
 * to null.
 */
package de.mellatec.android.mobileapi.community

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultWrapper<T>(
    @Json(name = "error")
    val error: List<String>? = null,
    @Json(name = "success")
    val success: T? = null
)
