/*
 * Wraps one required Long, deviceTokenId, written under the JSON key user_id.
 */
package de.mellatec.android.mobileapi.pricealert

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteAllArgs(
    @Json(name = "user_id")
    val deviceTokenId: Long
)
