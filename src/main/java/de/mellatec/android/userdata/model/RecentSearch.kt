/*
 * ObjectBox entity recording one search query with its timestamp as a CacheEntity.
 */
package de.mellatec.android.userdata.model

import app.data.CacheEntity
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * An id of 0 lets ObjectBox assign a fresh id when the object is put.
 */
@Entity
data class RecentSearch(
    @Id var id: Long = 0,
    val query: String,
    var timestamp: Long
) : CacheEntity
