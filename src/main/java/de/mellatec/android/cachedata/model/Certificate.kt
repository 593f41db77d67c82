package de.mellatec.android.cachedata.model

import app.data.CacheEntity
import io.objectbox.annotation.Entity

/**
 * name and sortKey have no defaults, so every construction must supply them. An id of 0 marks an
 * object ObjectBox has not stored yet.
 */
@Entity
data class Certificate(
    var id: Long = 0L,
    val description: String? = null,
    val name: String,
    val sortKey: Int,
    val url: String? = null
) : CacheEntity
