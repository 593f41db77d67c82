/*
 * Defines a cached test report stored by ObjectBox, holding review text, pros and cons, scores and
 * reviewer links, plus a mutable page number.
 */
package de.mellatec.android.cachedata.model

import app.data.CacheEntity
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.util.Date

/**
 * An id of 0 marks the object as new, so ObjectBox assigns an id on put and writes it back into
 * id.
 */
@Entity
data class TestReport(
    @Id var id: Long = 0L,
    val author: String? = null,
    val consList: List<String>? = null,
    val creationDate: Date? = null,
    val creationDateDisplay: String? = null,
    val prosList: List<String>? = null,
    val rank: Float = 0.0F,
    val reviewRatingWord: String? = null,
    val reviewerImg: String? = null,
    val reviewerName: String? = null,
    val reviewerUrl: String? = null,
    val score: Int? = null,
    val source: String? = null,
    val summary: String? = null,
    val title: String? = null,
    val reportUrl: String? = null,
    val verdict: String? = null,
    var pageNo: Int = 0
) : TimestampedEntity(), CacheEntity
