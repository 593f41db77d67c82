/*
 * Derives the search-filter screen state from the repository's `searchResults` LiveData and a
 * local expanded flag. `hasActiveFlag` and `activeCount` are recomputed whenever either of these
 * two inputs changes. Selection, refresh, update and tooltip signals are sent as one-shot `Event`
 * values. `clearFilters` clears the repository's filters and refreshes it before it signals a
 * refresh. `formatSummary` builds the display text for a filter, choosing the text by the filter's
 * `type`.
 */
package de.mellatec.android.ui.search.filter

import repository.SearchResultRepository
import app.data.Event
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.cachedata.model.search.SearchFilter
import de.mellatec.android.cachedata.model.search.SearchFilterValue
import de.mellatec.android.cachedata.model.search.SearchResult
import de.mellatec.android.ui.BaseViewModel2
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * ViewModel that holds the state of the search filters.
 *
 * @property searchResultRepository The [SearchResultRepository] where all the search data is getting fetched.
 */
@HiltViewModel
class SearchFilterViewModel @Inject constructor(
    private val searchResultRepository: SearchResultRepository
) : BaseViewModel2() {

    /**
     * Each selection is wrapped in a new `Event`, so re-selecting the same filter still reaches
     * observers as a fresh emission.
     */
    private val selectedFilterSource = MutableLiveData<Event<SearchFilter>>()
    val selectedFilter: LiveData<Event<SearchFilter>> = selectedFilterSource

    private val expandedSource = MutableLiveData<Boolean>()
    val expanded: LiveData<Boolean> = expandedSource

    private val updatesSource = MutableLiveData<Event<Unit>>()
    val updates: LiveData<Event<Unit>> = updatesSource

    private val searchResults: LiveData<SearchResult?> = searchResultRepository.searchResults

    /**
     * `distinctUntilChanged` suppresses re-emission when the new filter list is equal to the
     * previous one, including repeated nulls.
     */
    val filterValues = searchResults.map { it?.filters }.distinctUntilChanged()

    /**
     * Each source callback reads the other input's current value. Until `setExpanded` has been
     * called, `expanded.value` is null, which counts as not expanded.
     */
    val hasActiveFlag = MediatorLiveData<Boolean>().apply {
        addSource(searchResults) { value = hasActiveValues(it, expanded.value) }
        addSource(expanded) { value = hasActiveValues(searchResults.value, it) }
    }

    /**
     * Follows the same pairing as `hasActiveFlag`, so the count follows both new results and
     * expand toggles.
     */
    val activeCount = MediatorLiveData<Int>().apply {
        addSource(searchResults) { value = countFilterItems(it, expanded.value) }
        addSource(expanded) { value = countFilterItems(searchResults.value, it) }
    }

    private val refreshSource = MutableLiveData<Event<Unit>>()
    val refreshSignal: LiveData<Event<Unit>> = refreshSource

    private val tooltipSource = MutableLiveData<Event<String>>()
    val tooltip: LiveData<Event<String>> = tooltipSource

    // When expanded, the "category" filter is not counted.
    private fun countFilterItems(sr: SearchResult?, expand: Boolean?): Int {
        // Counts filters that have at least one selected value. Example: selected category and
        // color filters plus an unselected size filter give 1 when expanded and 2 otherwise. Null
        // results or null filters give 0.
        return sr?.filters?.let { f ->
            when (expand == true) {
                true -> f.filter { ie -> ie.values.any { it.isSelected } }.filter { it.key != "category" }.size
                else -> f.count { ie -> ie.values.any { it.isSelected } }
            }
        } ?: 0
    }

    private fun hasActiveValues(sr: SearchResult?, expand: Boolean?): Boolean {
        // A null result or a null filter list yields false.
        val f = sr?.filters ?: return false
        return when (expand == true) {
            true -> f.filter { it.key != "category" }
            else -> f
        }.any { v -> v.values.any { it.isSelected } }
    }

    /**
     * Publishes [searchFilter] as the selected filter.
     * @param searchFilter The selected [SearchFilter].
     */
    fun selectFilter(searchFilter: SearchFilter) {
        selectedFilterSource.value = Event(searchFilter)
    }

    fun clearFilters() {
        // The repository calls run in order inside the coroutine, so the refresh signal follows
        // the filter reset and refresh.
        viewModelScope.launch {
            searchResultRepository.setFilters(null)
            searchResultRepository.refresh()
            refreshSource.value = Event(Unit)
        }
    }

    fun setExpanded(isExpanded: Boolean) {
        expandedSource.value = isExpanded
    }

    fun showTooltip(tooltip: String) {
        tooltipSource.value = Event(tooltip)
    }

    /**
     * A query change only emits a refresh signal and leaves the repository filters untouched.
     */
    override fun onQueryChanged(query: String) {
        refreshSource.value = Event(Unit)
    }

    fun notifyUpdated() {
        updatesSource.value = Event(Unit)
    }

    fun formatSummary(searchFilter: SearchFilter): String {
        // If any value is selected, only the selected values are summarised; otherwise all values
        // are.
        val filterValues = searchFilter.values.let {
            when (it.any { iit -> iit.isSelected }) {
                true -> it.filter { iit -> iit.isSelected }.toList()
                else -> it
            }
        }
        var summery = ""

        when (searchFilter.type) {
            "multilist", "colormultilist" -> {
                // At most 8 labels are shown, highest count first. Example: 10 values give 8
                // labels followed by ", ...".
                summery = filterValues
                    .sortedByDescending { ie -> ie.count }
                    .joinToString(", ", limit = 8, truncated = "...") { v -> v.label }
            }
            "sizepicker" -> {
                summery = filterValues
                    .sortedByDescending { ie -> ie.count }
                    .joinToString(", ", limit = 8, truncated = "...") { v -> v.label }
            }
            "rangestars" -> {
                // Star ranges are ordered by `price` descending rather than by count.
                summery = filterValues
                    .sortedByDescending { ie -> ie.price }
                    .joinToString(", ", limit = 8, truncated = "...") { v -> v.label }
            }
            "pricerange" -> {
                // The guard checks all values, so `filterValues` is non-empty here and the `!!`
                // lookups find an element. Formatting uses grouping, two decimals and the default
                // locale.
                if (searchFilter.values.size >= 2) {
                    val filterMinRange = filterValues.minByOrNull { v -> v.price }!!
                    val filterMaxRange = filterValues.maxByOrNull { v -> v.price }!!
                    summery = String.format("%1$,.2f \u20ac", filterMinRange.price) + " bis " +
                            String.format("%1$,.2f \u20ac", filterMaxRange.price)
                }
            }
            "rangeslider", "rangedropdown" -> {
                // Shows the labels of the lowest- and highest-priced values, not the prices
                // themselves.
                if (filterValues.isNotEmpty()) {
                    val filterMinRange = filterValues.minByOrNull { v -> v.price }!!
                    val filterMaxRange = filterValues.maxByOrNull { v -> v.price }!!
                    summery = filterMinRange.label.toString() + " bis " + filterMaxRange.label.toString()
                }
            }
        }

        // Unknown types, or ranges that fail their guard, return an empty string.
        return summery
    }

    fun hasSelectedValue(searchFilter: SearchFilter): Boolean {
        return searchFilter.values.any { it.isSelected }
    }
}
