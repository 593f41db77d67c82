/*
 * Identifies one object by a numeric id and a type string, as object_id and object_type in JSON.
 */
package de.mellatec.android.mobileapi.community

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ObjectSpec(
    @Json(name = "object_id")
    val objectId: Long,
    @Json(name = "object_type")
    val objectType: String
)
