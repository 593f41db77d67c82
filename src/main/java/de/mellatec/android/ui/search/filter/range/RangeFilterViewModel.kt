/*
 * Drives a range filter screen. setRangeFilterId feeds queryInput, which switchMaps to the
 * repository search. The result is wrapped in a PriceRange and switchMapped again to the range's
 * value list in rangeState. lastValue, firstValue and anyActive are projections of rangeState.
 * selectValue and clearFilter flip isSelected flags in place and persist them through updateValues
 * in viewModelScope, while resetFilter only emits an Event for observers.
 */
package de.mellatec.android.ui.search.filter.range

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import data.PriceRange
import data.SearchResultRepository
import de.mellatec.android.cachedata.model.search.SearchFilter
import de.mellatec.android.cachedata.model.search.SearchFilterValue
import de.mellatec.android.ui.BaseViewModel2
import kotlinx.coroutines.launch
import app.data.Event

@HiltViewModel
class RangeFilterViewModel @Inject constructor(
    private val searchResultRepository: SearchResultRepository
) : BaseViewModel2() {
    /**
     * Holds the filter id, and nothing downstream emits until it has been set.
     */
    private val queryInput = MutableLiveData<String?>()

    val searchResults: LiveData<SearchFilter?> = queryInput
        .switchMap { rangeId: String? -> searchResultRepository.search(rangeId!!) }

    /**
     * A null search result maps to null, and switchMap then has no source, so rangeState emits
     * nothing for it.
     */
    private val filterWrapper: LiveData<PriceRange?> = searchResults
        .map { r: SearchFilter? -> if (r != null) PriceRange(r) else null }

    /**
     * The range lookup uses the filter id together with min, unit and max taken from the wrapped
     * result.
     */
    val rangeState: LiveData<List<SearchFilterValue>> = filterWrapper
        .switchMap { it?.let { searchResultRepository.lookupRange(it.filter.id, it.min, it.unit, it.max) } }

    // All other projected streams are derived from rangeState.
    val lastValue: LiveData<SearchFilterValue?> = rangeState.map { filterValues ->
        if (filterValues.isEmpty()) null else filterValues.filter(SearchFilterValue::isSelected).let { activeValue ->
            if (activeValue.isNotEmpty()) activeValue.first() else filterValues.first()
        }
    }

    /**
     * Yields the last selected value, or the last value when none is selected. With values [a, b*,
     * c*], this gives c while lastValue gives b.
     */
    val firstValue: LiveData<SearchFilterValue?> = rangeState.map { filterValues ->
        if (filterValues.isEmpty()) null else filterValues.filter(SearchFilterValue::isSelected).let { activeValue ->
            if (activeValue.isNotEmpty()) activeValue.last() else filterValues.last()
        }
    }

    val anyActive: LiveData<Boolean> = rangeState.map { filterValues ->
        filterValues.any(SearchFilterValue::isSelected)
    }

    private val resetTrigger = MutableLiveData<Event<Unit>>()
    val resetEvents: LiveData<Event<Unit>> = resetTrigger

    /**
     * Moves the selection by mutating both objects, then writes back only those two. With a null
     * selected, only newValue is written.
     */
    fun selectValue(
        selected: SearchFilterValue?,
        newValue: SearchFilterValue
    ) {
        selected?.isSelected = false
        newValue.isSelected = true
        val update = selected?.let { listOf(it, newValue) } ?: listOf(newValue)
        viewModelScope.launch {
            searchResultRepository.updateValues(update)
        }
    }

    fun clearFilter() {
        // Reads the current value directly, so it does nothing while searchResults has not emitted
        // or holds null.
        searchResults.value?.let { value ->
            value.values.forEach { it.isSelected = false }
            viewModelScope.launch {
                searchResultRepository.updateValues(value.values)
            }
        }
    }

    fun resetFilter() {
        // Sets a new Event each call, and no selection changes here.
        resetTrigger.value = Event(Unit)
    }

    fun setRangeFilterId(rangeFilterId: String) {
        queryInput.value = rangeFilterId
    }
}
