/*
 * Holds one user review read from JSON; creation_date and external_url are required non-null
 * strings, while every other property may be absent and defaults to null.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserReview(
    @Json(name = "review_id")
    val reviewId: String? = null,
    @Json(name = "comment")
    val comment: String? = null,
    @Json(name = "creation_date")
    val creationDate: String,
    @Json(name = "external_url")
    val externalUrl: String,
    @Json(name = "headline")
    val headline: String? = null,
    @Json(name = "helpful_percent")
    val helpfulPercent: Int? = null,
    @Json(name = "helpful_votes")
    val helpfulVotes: Int? = null,
    @Json(name = "rating")
    val rating: Float? = null,
    @Json(name = "source")
    val source: String? = null,
    @Json(name = "identity_username")
    val userName: String? = null
)
