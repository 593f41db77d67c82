/*
 * Describes one video as nine optional properties, each defaulting to null and bound to a JSON
 * key, with video_big mapped to videoUrl; Moshi code generation produces VideoSpecJsonAdapter for
 * it.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoSpec(
    @Json(name = "video_id")
    val videoId: String? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "duration")
    val duration: Int? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "definition")
    val definition: String? = null,
    @Json(name = "video_thumbnail_big")
    val videoThumbnailBig: String? = null,
    @Json(name = "video_big")
    val videoUrl: String? = null,
    @Json(name = "purpose")
    val purpose: String? = null
)
