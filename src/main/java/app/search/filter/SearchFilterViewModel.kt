/*
 * Drives the filter value screen through a chain of LiveData that starts from one selected filter
 * id. selectFilter sets the id; the chain then loads the filter from SearchRepository, turns it
 * into a SearchFilterSort and loads its sorted values as searchResult. The display-type flags, the
 * brand flag and the selection flag all derive from the same chain, so nothing emits until
 * selectFilter is called. Selection changes are written back through the repository. One-shot
 * Event signals tell the screen when a value was selected, when all values were cleared, or when
 * to show a message.
 */
package app.search.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.account.ui.BaseObservableViewModel
import app.data.Event
import app.repository.SearchFilterSort
import app.repository.SearchRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.cachedata.model.search.SearchFilter
import de.mellatec.android.cachedata.model.search.SearchFilterValue
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class SearchFilterViewModel @Inject constructor(
    private val searchResultRepository: SearchRepository,
) : BaseObservableViewModel() {

    private val selectedFilterId = MutableLiveData<String>()
    /**
     * When a new id arrives, switchMap drops the previous filter's source, so only the latest
     * filter is observed.
     */
    val selectedFilter = selectedFilterId.switchMap(::loadFilter)

    private val searchRequest = selectedFilter.map(::toSearchRequest)

    val searchResult = searchRequest.switchMap(::searchWithRequest)

    private val filterName = selectedFilter.map(::getFilterName)

    val rangeStars = filterName.map(::isRangeStars)

    val colorMultiList = filterName.map(::isColorMultiList)

    val hasSelection = searchResult.map(::hasSelectedValues)

    val brand = selectedFilter.map(::isBrandFilter)

    private val queryInput = MutableLiveData<String>()

    val query: LiveData<String> = queryInput

    private val toggleSignalLive = MutableLiveData<Event<Unit>>()

    val toggleSignal = toggleSignalLive as LiveData<Event<Unit>>

    private val resetSignalLive = MutableLiveData<Event<Unit>>()

    val resetSignal = resetSignalLive as LiveData<Event<Unit>>

    private val messageSignal = MutableLiveData<Event<Unit>>()

    val messages = messageSignal as LiveData<Event<Unit>>

    private fun loadFilter(searchFilterId: String) = searchResultRepository.observeFilter(searchFilterId)

    private fun toSearchRequest(filter: SearchFilter?): SearchFilterSort? = filter?.let { SearchFilterSort(it) }

    private fun searchWithRequest(request: SearchFilterSort?): LiveData<List<SearchFilterValue>>? {
        return request?.let {
            // A null request gives no source, so no value list is loaded until a filter exists.
            searchResultRepository.observeFilterValues(
                it.searchFilter.filterId,
                it.isMultiValued,
                it.sortProperty,
                it.isAscending
            )
        }
    }

    private fun getFilterName(filter: SearchFilter?): String? = filter?.displayType

    /**
     * This is an exact, case-sensitive match on displayType; a null type gives false.
     */
    private fun isRangeStars(s: String?) = s == "rangestars"

    private fun isColorMultiList(s: String?) = s == "colormultilist"

    private fun hasSelectedValues(filterValues: List<SearchFilterValue>): Boolean {
        return filterValues.any { it.isSelected }
    }

    /**
     * This checks filterId, unlike the two flags above, which check displayType.
     */
    private fun isBrandFilter(filter: SearchFilter?): Boolean = filter?.filterId == "brand"

    fun updateQuery(query: String) {
        queryInput.value = query
    }

    fun selectFilter(searchFilterId: String) {
        selectedFilterId.value = searchFilterId
    }

    fun toggleValue(value: SearchFilterValue) {
        viewModelScope.launch {
            // The flag is flipped on the given object itself before that object is saved, so any
            // holder of the instance sees the new state.
            value.isSelected = !value.isSelected
            searchResultRepository.saveFilterValues(listOf(value))

            // Only a selection emits toggleSignal; a deselection is saved silently. If the scope
            // is cancelled during the 150 ms wait, no signal is sent.
            if (value.isSelected) {
                // Emit the toggle signal after a slight delay.
                delay(150L)
                toggleSignalLive.value = Event(Unit)
            }
        }
    }

    fun clearSelectedValues() {
        viewModelScope.launch {
            // Returns quietly when no filter has loaded yet. Every value of the filter is cleared,
            // not only the values the query leaves visible in the list.
            val filter = selectedFilter.value ?: return@launch
            filter.values.forEach { it.isSelected = false }
            searchResultRepository.saveFilterValues(filter.values)
            // The signal is set after the save call, so the screen reacts only once the cleared
            // values have been handed to the repository.
            resetSignalLive.value = Event(Unit)
        }
    }

    fun emitMessage() {
        messageSignal.value = Event(Unit)
    }

    /**
     * Keys must match exactly, so "Rot" or an unknown name returns null.
     */
    fun getColorHex(colorName: String) = COLOR_HEX_MAP[colorName]

    companion object {
        private val COLOR_HEX_MAP: Map<String, String> = mapOf(
            "schwarz" to "#000000",
            "dunkelgrau" to "#696969",
            "hellgrau" to "#d3d3d3",
            "grau" to "#999999",
            "weiss" to "#f9f9f9",
            "weiß" to "#f9f9f9",
            "rot" to "#ff0000",
            "bordeaux" to "#cc0033",
            "apricot" to "#ff7f66",
            "terracotta" to "#cd3700",
            "orange" to "#ffa500",
            "gelb" to "#ffff00",
            "limone" to "#fffacd",
            "hautfarben" to "#ffefdb",
            "creme" to "#e7d7b6",
            "caramel" to "#cd853f",
            "beige" to "#cdb79e",
            "braun" to "#8b4513",
            "khaki" to "#8b864e",
            "olive" to "#698b22",
            "hellgrün" to "#7fff00",
            "grün" to "#008b00",
            "dunkelgrün" to "#006400",
            "mint" to "#c1ffc1",
            "türkis" to "#00e5ee",
            "petrol" to "#008080",
            "babyblau" to "#87ceff",
            "pastellblau" to "#8470ff",
            "blau" to "#0000cd",
            "dunkelblau" to "#000080",
            "lila" to "#9400d3",
            "pflaume" to "#b452cd",
            "pink" to "#ff34b3",
            "rosa" to "#ffe1ff",
            "roségold" to "#b76e79",
            "transparent" to "#ffffff",
            "bunt" to "#fb761f",
            "bronze" to "#c67239",
            "gold" to "#d9b90c",
            "silber" to "#8b8b8b"
        )
    }
}
