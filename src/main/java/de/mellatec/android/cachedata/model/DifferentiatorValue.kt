/*
 * ObjectBox entity for one cached differentiator value with sort keys, product ids and enabled and
 * selected flags; its stored id is separate from differentiatorValueId and differentiatorId.
 */
package de.mellatec.android.cachedata.model

import app.data.CacheEntity
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class DifferentiatorValue(
    @Id var id: Long = 0L,
    var differentiatorValueId: String = "",
    var differentiatorId: Long = 0L,
    val name: String? = null,
    val numericSortKey: Float? = null,
    val sortKey: String? = null,
    val productIds: Set<Long>? = null,
    var enabled: Boolean = true,
    var selected: Boolean = false
) : TimestampedEntity(), CacheEntity
