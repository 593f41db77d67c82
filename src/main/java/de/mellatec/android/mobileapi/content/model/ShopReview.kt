/*
 * Describes one shop review as exchanged in JSON, binding each property to a snake_case key.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * shopReviewId, shopId and creationDate have no default and are non-null; the six others become
 * null when their key is absent.
 */
@JsonClass(generateAdapter = true)
data class ShopReview(
        @Json(name = "userreview_id") val shopReviewId: Long,
        @Json(name = "shop_id") val shopId: Long,
        @Json(name = "headline") val headline: String? = null,
        @Json(name = "comment") val comment: String? = null,
        @Json(name = "creation_date") val creationDate: String,
        @Json(name = "rating") val rating: Float? = null,
        @Json(name = "additional_comment") val additionalComment: String? = null,
        @Json(name = "additional_comment_type") val additionalCommentType: String? = null,
        @Json(name = "identity_username") val userName: String? = null
)
