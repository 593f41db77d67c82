/*
 * Describes one image: optional URL and purpose text, plus width and height that default to 0 when
 * the JSON omits them.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageSpec(
    @param:Json(name = "image_url") val imageUrl: String? = null,
    @param:Json(name = "purpose") val purpose: String? = null,
    @param:Json(name = "width") val width: Int = 0,
    @param:Json(name = "height") val height: Int = 0,
)
