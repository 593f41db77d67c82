package de.mellatec.android.cachedata.model

import de.mellatec.android.cachedata.model.search.SearchFilter
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import app.data.CacheEntity

@Entity
data class OfferResult (
    @Id
    var id: Long = 0,
    val totalHits: Int,
) : CacheEntity {

    /**
     * Tied to this entity through the generated OfferResult_ relation info, so ObjectBox stores
     * the linked offers.
     */
    var hits: ToMany<Offer> = ToMany(this, OfferResult_.hits)

    var filters: ToMany<SearchFilter> = ToMany(this, OfferResult_.filters)
}
