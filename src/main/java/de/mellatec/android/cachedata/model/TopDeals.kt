package de.mellatec.android.cachedata.model

import app.data.CacheEntity
import io.objectbox.annotation.Entity
import io.objectbox.BoxStore
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

/**
 * An id of 0 marks an object that has not been stored yet. ObjectBox assigns the real id when the
 * object is put.
 */
@Suppress("KDocUnresolvedReference")
@Entity
data class TopDeals(
    @Id
    var id: Long = 0,
    var totalHits: Int? = null,
    var totalDealsApproximateCount: String? = null,
) : TimestampedEntity(), CacheEntity {
    // The store the cursor attaches on put; ToMany/ToOne read it (ObjectBox's own field name).
    @JvmField @Transient var __boxStore: BoxStore? = null

    /**
     * Related deals use a generated relation, which doesn't have custom equality and container
     * semantics and therefore must be excluded from generated `equals()` methods
     */
    var hits: ToMany<TopDealProduct> = ToMany(this, TopDealsEntityInfo.dealsRelation)
}
