package de.mellatec.android.cachedata.model.search

import app.data.CacheEntity
import io.objectbox.annotation.Entity
import io.objectbox.BoxStore
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

@Entity
data class SearchResult(
    @Id var id: Long = 0,
    val totalHits: Int,
    val didYouMean: List<String>?,
) : CacheEntity {
    // The store the cursor attaches on put; ToMany/ToOne read it (ObjectBox's own field name).
    @JvmField @Transient var __boxStore: BoxStore? = null

    /**
     * Both relations are stored from this side, with no backlink. As body properties, they are
     * left out of equals and copy.
     */
    val hits: ToMany<SearchHit> = ToMany(this, SearchResultInfo.hits)
    val filters: ToMany<SearchFilter> = ToMany(this, SearchResultInfo.filters)
}
