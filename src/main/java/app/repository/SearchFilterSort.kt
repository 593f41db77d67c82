/*
 * Derives three things from a SearchFilter: which SearchFilterValue property to sort by, the sort
 * direction, and whether the filter allows several values. All three are fixed once in init.
 */
package app.repository

import de.mellatec.android.cachedata.model.search.SearchFilter
import de.mellatec.android.cachedata.model.search.SearchFilterValue
import de.mellatec.android.cachedata.model.search.SearchFilterValueInfo as SearchFilterValue_
import io.objectbox.Property

class SearchFilterSort(val searchFilter: SearchFilter) {
    private var ascending = false
    private var multiValued = false

    lateinit var sortProperty: Property<SearchFilterValue>

    val isAscending: Boolean
        get() {
            return ascending
        }

    val isMultiValued: Boolean
        get() {
            return multiValued
        }

    init {
        parseSortKey(searchFilter)
    }

    private fun parseSortKey(filter: SearchFilter) {
        // e.g.:
        // name_asc, name_desc
        // numeric_asc, numeric_desc
        val token = filter.displaySorting.split('_')
        val sortKey = token[0]
        val sortDir = token[1] // asc desc
        // For example, "numeric_desc" gives numericSortKey with ascending false. An unrecognised
        // key such as "price_asc" falls back to name, sorted ascending.
        sortProperty = when (sortKey) {
            "name" -> SearchFilterValue_.name
            "numeric" -> SearchFilterValue_.numericSortKey
            else -> SearchFilterValue_.name
        }
        // Only the exact text "asc" counts as ascending; anything else sorts descending.
        ascending = sortDir == "asc"
        multiValued = listOf("multilist", "rangestars", "colormultilist", "sizepicker").contains(filter.displayType)
    }
}
