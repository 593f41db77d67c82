/*
 * Holds one test report read from JSON, mapping snake_case keys onto properties through @Json
 * names; only creationDate and reviewId have no defaults.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keys absent from the JSON take the defaults given here, such as 0f for rank and null for both
 * lists, while a missing creation_date or review_id has no default to fall back on.
 */
@JsonClass(generateAdapter = true)
data class TestReport(
   @Json(name = "author") val author: String? = null,
   @Json(name = "cons_list") val consList: List<String>? = null,
   @Json(name = "creation_date") val creationDate: String,
   @Json(name = "pros_list") val prosList: List<String>? = null,
   @Json(name = "review_id") val reviewId: Long,
   @Json(name = "review_rating_word") val reviewRatingWord: String? = null,
   @Json(name = "reviewer_img") val reviewerImg: String? = null,
   @Json(name = "reviewer_name") val reviewerName: String? = null,
   @Json(name = "reviewer_url") val reviewerUrl: String? = null,
   @Json(name = "score") val score: Int? = null,
   @Json(name = "source") val source: String? = null,
   @Json(name = "summary") val summary: String? = null,
   @Json(name = "title") val title: String? = null,
   @Json(name = "url") val reportUrl: String? = null,
   @Json(name = "verdict") val verdict: String? = null,
   @Json(name = "rank") val rank: Float = 0f
)
