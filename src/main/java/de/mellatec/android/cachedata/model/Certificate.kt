/*
 * ObjectBox entity for a cached certificate; name and sortKey must always be passed, and an id of
 * 0 lets ObjectBox assign one on put.
 */
package de.mellatec.android.cachedata.model

import app.data.CacheEntity
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class Certificate(
    @Id var id: Long = 0L,
    val description: String? = null,
    val name: String,
    val sortKey: Int,
    val url: String? = null
) : CacheEntity
