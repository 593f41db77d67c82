/*
 * Describes a category with a required id, description, leaf flag and relevance, plus optional
 * string-keyed aliases, image URL, parent id, tags and type that default to null when missing from
 * JSON.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category(
    @Json(name = "aliases")
    val aliases: Map<String, Alias>? = null,
    @Json(name = "category_id")
    val categoryId: Long,
    @Json(name = "description")
    val description: String,
    @Json(name = "image_url")
    val imageUrl: String? = null,
    @Json(name = "is_leaf")
    val isLeaf: Boolean,
    @Json(name = "parent_id")
    val parentId: Long? = null,
    @Json(name = "relevance")
    val relevance: Float,
    @Json(name = "tags")
    val tags: List<String>? = null,
    @Json(name = "type")
    val type: String? = null
)
