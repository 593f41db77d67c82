/*
 * Defines a cache entity, stored by ObjectBox, for one user review, extending TimestampedEntity
 * and implementing CacheEntity.
 */
package de.mellatec.android.cachedata.model

import app.data.CacheEntity
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.util.Date

/**
 * An id of 0 marks a new object, which ObjectBox assigns an id to on put; the review fields are
 * read-only, so a changed review needs copy().
 */
@Entity
data class UserReview(
    @Id
    var id: Long = 0,
    val comment: String? = null,
    val creationDate: Date? = null,
    val creationDateDisplay: String? = null,
    val externalUrl: String? = null,
    val headline: String? = null,
    val helpfulPercent: Int? = null,
    val helpfulVotes: Int? = null,
    val rating: Float? = null,
    val source: String? = null,
    val userName: String? = null,
    var pageNo: Int = 0,
) : TimestampedEntity(), CacheEntity
