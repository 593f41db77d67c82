/*
 * Exposes the search result filters from the repository to a filter screen and turns user actions
 * into one-shot Event LiveData. hasActive and activeCount are recomputed whenever either the
 * observed results or the expanded flag changes. While expanded is true, the filter with id
 * "category" is left out of both. clearSelection resets the repository's filters in viewModelScope
 * and then emits a count event. getFilterSummary builds a one-line text for a filter, chosen by
 * its displayType.
 */
package app.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.account.ui.BaseObservableViewModel
import app.data.Event
import app.repository.SearchRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.cachedata.model.search.SearchFilter
import de.mellatec.android.cachedata.model.search.SearchFilterValue
import de.mellatec.android.cachedata.model.search.SearchResult
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SearchFilterViewModel @Inject constructor(
    private val searchResultRepository: SearchRepository
) : BaseObservableViewModel() {

    private val filterSelectEvent = MutableLiveData<Event<SearchFilter>>()

    val filterSelectEvents: LiveData<Event<SearchFilter>> = filterSelectEvent

    private val expandedEvent = MutableLiveData<Boolean>()

    /**
     * Holds null until setExpanded is first called, and the helpers treat null the same as false.
     */
    private val expanded = expandedEvent as LiveData<Boolean>

    private val resetEvent = MutableLiveData<Event<Unit>>()

    val resetEvents: LiveData<Event<Unit>> = resetEvent

    private val searchResult = searchResultRepository.observeResults()

    /**
     * A null result maps to null, and distinctUntilChanged drops emissions whose filter list
     * equals the previous one.
     */
    val filterValues = searchResult.map { it?.filters }.distinctUntilChanged()

    /**
     * Each source callback pairs its own new value with the other source's current value, so the
     * order in which updates arrive does not matter.
     */
    val hasActive = MediatorLiveData<Boolean>().apply {
        addSource(searchResult) { value = hasActiveFilters(it, expanded.value) }
        addSource(expanded) { value = hasActiveFilters(searchResult.value, it) }
    }

    val activeCount = MediatorLiveData<Int>().apply {
        addSource(searchResult) { value = countActiveFilters(it, expanded.value) }
        addSource(expanded) { value = countActiveFilters(searchResult.value, it) }
    }

    private fun hasActiveFilters(searchResult: SearchResult?, expanded: Boolean?): Boolean {
        return when {
            // For example, if only the category filter has a selection, this gives false when
            // expanded and true otherwise.
            expanded == true -> searchResult?.filters?.filterNot { it.filterId == "category" }?.any { it.values.any { it.isSelected } } ?: false
            else -> searchResult?.filters?.any { it.values.any { it.isSelected } } ?: false
        }
    }

    private fun countActiveFilters(searchResult: SearchResult?, expanded: Boolean?): Int {
        return when {
            // Counts filters that have at least one selected value, not the selected values
            // themselves. For example, filters A (two selected), category (one selected) and B
            // (none) give 1 when expanded and 2 otherwise.
            expanded == true -> searchResult?.filters?.filter { it.values.any { it.isSelected } }?.filterNot { it.filterId == "category" }?.size ?: 0
            else -> searchResult?.filters?.filter { it.values.any { it.isSelected } }?.size ?: 0
        }
    }

    private val countEvent = MutableLiveData<Event<Unit>>()

    val countEvents: LiveData<Event<Unit>> = countEvent

    private val tooltipEvent = MutableLiveData<Event<String>>()

    val tooltipEvents: LiveData<Event<String>> = tooltipEvent

    fun isFilterActive(searchFilter: SearchFilter): Boolean {
        return searchFilter.values.any { it.isSelected }
    }

    fun selectFilter(searchFilter: SearchFilter) {
        filterSelectEvent.value = Event(searchFilter)
    }

    fun clearSelection() {
        // Both repository calls finish in order before countEvent is set on the coroutine's
        // context.
        viewModelScope.launch {
            searchResultRepository.setFilters(null)
            searchResultRepository.deselectFilterValues()
            countEvent.value = Event(Unit)
        }
    }

    fun setExpanded(isExpanded: Boolean) {
        expandedEvent.value = isExpanded
    }

    fun showTooltip(tooltip: String) {
        tooltipEvent.value = Event(tooltip)
    }

    /**
     * Ignores reason and only signals observers to recount.
     */
    override fun refresh(reason: String?) {
        countEvent.value = Event(Unit)
    }

    fun triggerReset() {
        resetEvent.value = Event(Unit)
    }

    fun getFilterSummary(searchFilter: SearchFilter): String {
        // the selected values, or all values when none is selected
        val values = if (searchFilter.values.any { it.isSelected }) {
            searchFilter.values.filter { it.isSelected }
        } else {
            searchFilter.values
        }
        return when (val displayType = searchFilter.displayType) {
            "pricerange" -> when {
                // The size check uses all values, but min and max come from the selected subset.
                // The amounts use default-locale grouping and two decimals, followed by the euro
                // sign.
                searchFilter.values.size >= 2 -> {
                    val min = values.minBy { it.numericSortKey }
                    val max = values.maxBy { it.numericSortKey }
                    "${"%1$,.2f \u20ac".format(min.numericSortKey)} bis ${"%1$,.2f \u20ac".format(max.numericSortKey)}"
                }
                else -> ""
            }
            "rangeslider", "rangedropdown" -> when {
                // If only one value is selected, the text is "X bis X" with the same name on both
                // sides.
                values.isNotEmpty() -> {
                    val min = values.minBy { it.numericSortKey }
                    val max = values.maxBy { it.numericSortKey }
                    "${min.name} bis ${max.name}"
                }
                else -> ""
            }
            else -> when {
                displayType.contains("multilist") || displayType == "colormultilist" || displayType == "sizepicker" ->
                    values.sortedByDescending { it.count }.joinToString(limit = 8, truncated = "...") { valueLabel(it) }
                displayType == "rangestars" ->
                    values.sortedByDescending { it.numericSortKey }.joinToString(limit = 8, truncated = "...") { rangeValueLabel(it) }
                else -> ""
            }
        }
    }

    private fun valueLabel(value: SearchFilterValue): CharSequence {
        return value.name
    }

    /**
     * Returns the name unchanged, the same as valueLabel.
     */
    private fun rangeValueLabel(value: SearchFilterValue): CharSequence {
        return value.name
    }
}
