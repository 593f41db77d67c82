/*
 * Holds the state for one search filter screen. setRangeFilterId feeds a trigger that switches to
 * the repository's filter stream; that filter is wrapped in SearchFilterSort and switched again to
 * its sorted value list. Three streams derived from that list give the selected-or-first value,
 * the last selected value and whether any value is selected. selectValue and resetFilter change
 * isSelected on values in memory and then save them in viewModelScope, so the repository streams
 * deliver the updated lists.
 */
package app.domain.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.account.ui.BaseObservableViewModel
import app.data.Event
import app.repository.SearchFilterSort
import app.repository.SearchRepository
import de.mellatec.android.cachedata.model.search.SearchFilterValue
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SearchFilterViewModel @Inject constructor(
  private val searchResultRepository: SearchRepository,
) : BaseObservableViewModel() {

  private val rangeFilterIdTrigger = MutableLiveData<String?>()

  val searchFilter = rangeFilterIdTrigger.switchMap {
    // it!! throws if the trigger ever holds null; setRangeFilterId only posts non-null ids.
    return@switchMap searchResultRepository.observeFilter(it!!)
  }
  private val filterData = searchFilter.map { it?.let { SearchFilterSort(it) } }
  val searchResults = filterData.switchMap { filter ->
    return@switchMap filter?.let {
      searchResultRepository.observeFilterValues(
        it.searchFilter.filterId,
        it.isMultiValued,
        it.sortProperty,
        it.isAscending
      )
    }
  }
  val selectedOrFirstValue = searchResults.map { findSelectedOrFirst(it) }
  val lastSelectedValue = searchResults.map { findLastSelected(it) }
  val hasSelectedValue = searchResults.map { hasSelected(it) }
  private val resetEvents = MutableLiveData<Event<Unit>>()
  val readOnlyResetEvents: LiveData<Event<Unit>> = resetEvents

  fun triggerReset() {
    resetEvents.value = Event(Unit)
  }

  fun setRangeFilterId(rangeFilterId: String) {
    rangeFilterIdTrigger.value = rangeFilterId
  }

  fun selectValue(oldValue: SearchFilterValue?, newValue: SearchFilterValue) {
    oldValue?.isSelected = false
    newValue.isSelected = true
    // Only changed rows are saved: just the new value when nothing was selected before, otherwise
    // the old and the new value.
    val changedValues = if (oldValue == null) listOf(newValue) else listOf(oldValue, newValue)
    viewModelScope.launch {
      searchResultRepository.saveFilterValues(changedValues)
    }
  }

  fun resetFilter() {
    // Without a loaded filter there is nothing to clear, so the call returns without saving.
    val filter = searchFilter.value ?: return
    filter.values.forEach { it.isSelected = false }
    viewModelScope.launch {
      searchResultRepository.saveFilterValues(filter.values)
    }
  }

  companion object {
    private fun findSelectedOrFirst(filterValues: List<SearchFilterValue>): SearchFilterValue? =
      if (filterValues.isEmpty()) {
        null
      } else {
        // Example: for [A, B*, C*] this gives B; with nothing selected it gives A.
        filterValues.filter { it.isSelected }.ifEmpty {
          listOf(filterValues[0])
        }.first()
      }

    private fun findLastSelected(filterValues: List<SearchFilterValue>): SearchFilterValue? =
      if (filterValues.isEmpty()) {
        null
      } else {
        // Example: for [A, B*, C*] this gives C; with nothing selected it gives C as the last
        // entry.
        filterValues.filter { it.isSelected }.ifEmpty {
          listOf(filterValues.last())
        }.last()
      }

    private fun hasSelected(filterValues: List<SearchFilterValue>): Boolean =
      !filterValues.isEmpty() && filterValues.any { it.isSelected }
  }
}
