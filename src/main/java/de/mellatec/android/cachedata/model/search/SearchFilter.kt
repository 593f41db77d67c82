/*
 * Stores one search filter as an ObjectBox entity whose values are found through the filter
 * relation on each SearchFilterValue, read through the store the cursor attaches on put.
 */
package de.mellatec.android.cachedata.model.search

import app.data.CacheEntity
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.BoxStore
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

/**
 * An id of 0 makes ObjectBox assign a new id on put, and that id is what each value's filter
 * relation stores.
 */
@Entity
data class SearchFilter(
    @Id var id: Long = 0L,
    val filterId: String,
    val displayPosition: Float,
    val displaySorting: String,
    val name: String,
    val displayTooltip: String?,
    val higherIsBetter: String?,
    val displayGroup: String,
    val minMaxValues: List<Float>?,
    val displayType: String,
) : CacheEntity {
    // The store the cursor attaches on put; ToMany/ToOne read it (ObjectBox's own field name).
    @JvmField @Transient var __boxStore: BoxStore? = null

    /**
     * Not stored in this entity: ObjectBox fills it from SearchFilterValue rows whose filter ToOne
     * points at this filter's id.
     */
    @Backlink(to = "filter") val values: ToMany<SearchFilterValue> = ToMany(this, SearchFilterInfo.values)
}
