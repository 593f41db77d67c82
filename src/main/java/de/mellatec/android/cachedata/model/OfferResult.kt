package de.mellatec.android.cachedata.model

import de.mellatec.android.cachedata.model.search.SearchFilter
import io.objectbox.annotation.Entity
import io.objectbox.BoxStore
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import app.data.CacheEntity

@Entity
data class OfferResult (
    @Id
    var id: Long = 0,
    val totalHits: Int,
) : CacheEntity {
    // The store the cursor attaches on put; ToMany/ToOne read it (ObjectBox's own field name).
    @JvmField @Transient var __boxStore: BoxStore? = null

    /**
     * Tied to this entity through the OfferResultInfo relation info, so ObjectBox stores
     * the linked offers.
     */
    var hits: ToMany<Offer> = ToMany(this, OfferResultInfo.offersRelation)

    var filters: ToMany<SearchFilter> = ToMany(this, OfferResultInfo.searchRelation)
}
