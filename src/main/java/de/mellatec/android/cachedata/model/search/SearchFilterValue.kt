package de.mellatec.android.cachedata.model.search

import app.data.CacheEntity
import io.objectbox.annotation.Entity
import io.objectbox.BoxStore
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
data class SearchFilterValue(
    @Id var id: Long = 0L,
    val filterValueId: String = "",
    val valueId: Long = 0L,
    val filterKey: String = "",
    val count: Int = 0,
    val numericSortKey: Float = 0.0f,
    val name: String = "",
    var selected: Boolean = false,
) : CacheEntity {
    // The store the cursor attaches on put; ToMany/ToOne read it (ObjectBox's own field name).
    @JvmField @Transient var __boxStore: BoxStore? = null

    /**
     * Owning side of the SearchFilter.values backlink, which finds it by this property name.
     */
    @JvmField var filter: ToOne<SearchFilter> = ToOne(this, SearchFilterValueInfo.filter)

    /** The name the filter screens and their layouts give [selected]. */
    var isSelected: Boolean
        get() = selected
        @JvmName("changeSelected") set(value) { selected = value }
}
