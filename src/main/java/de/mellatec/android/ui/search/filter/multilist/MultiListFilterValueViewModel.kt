/*
 * Exposes one search filter and its values to a multi-select list screen and writes selection
 * changes back through the repository. The chain starts at selectFilter: the chosen id is switched
 * to the repository's filter LiveData, wrapped in a PriceRange, and switched again to the filter's
 * value list, with type, brand and selection flags mapped from these. toggleValue and
 * clearSelections change the selection flag on the value objects, persist them with T, then raise
 * one-shot Event signals. Search text and reset requests are plain LiveData relays for the screen.
 */
package de.mellatec.android.ui.search.filter.multilist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import T5.PriceRange
import T5.SearchResultRepository
import app.data.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.cachedata.model.search.SearchFilter
import de.mellatec.android.cachedata.model.search.SearchFilterValue
import de.mellatec.android.ui.BaseViewModel2
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class MultiListFilterValueViewModel @Inject constructor(private val searchResultRepository: SearchResultRepository) :
    BaseViewModel2() {

    private object FilterStateMapper {
        fun wrapFilter(filter: SearchFilter?): PriceRange? {
            return filter?.let { PriceRange(it) }
        }
    }

    /**
     * Source of the whole chain: nothing downstream emits until selectFilter has set an id.
     */
    private val filterIdTrigger = MutableLiveData<String>()

    /**
     * Each new id drops the previous repository source, so only the latest selected filter is
     * followed.
     */
    val filter = filterIdTrigger.switchMap {
        searchResultRepository.Q(it)
    }

    /**
     * A null filter maps to a null wrapper, which filterResults below treats as nothing to load.
     */
    private val filterState = filter.map(FilterStateMapper::wrapFilter)

    /**
     * For a null wrapper the lambda returns null, so no results source is attached.
     */
    val filterResults = filterState.switchMap {
        it?.let {
            searchResultRepository.R(it.a().f(), it.b(), it.d(), it.c())
        }
    }

    private object FilterTypeMapper {
        fun extractType(filter: SearchFilter?): String? {
            return filter?.e()
        }
    }

    private val filterType = filter.map(FilterTypeMapper::extractType)

    /**
     * A null type compares unequal, so the flag is false while no filter is loaded; isColorFilter
     * works the same way.
     */
    val isRangeStarsFilter = filterType.map { IsRangeStarsMapper.isRangeStars(it) }

    val isColorFilter = filterType.map { IsColorMultiListMapper.isColorMultiList(it) }

    private object AnySelectedMapper {
        /**
         * Same as any selected; an empty value list gives false.
         */
        fun hasAnySelected(filterValues: List<SearchFilterValue>): Boolean {
            return !filterValues.none { it.j() }
        }
    }

    /**
     * Because it is mapped from filterResults, it updates only after the value list is re-emitted.
     */
    val hasSelection = filterResults.map(AnySelectedMapper::hasAnySelected)

    private object IsBrandMapper {
        fun isBrand(filter: SearchFilter?): Boolean {
            return filter?.f() == "brand"
        }
    }

    /**
     * A null filter gives false.
     */
    val isBrandFilter = filter.map(IsBrandMapper::isBrand)

    private val searchInputTrigger = MutableLiveData<String>()

    val searchInput: LiveData<String> = searchInputTrigger

    /**
     * Each signal is a new Event, so repeated actions still emit a fresh value.
     */
    private val toggleTrigger = MutableLiveData<Event<Unit>>()

    val toggleEvents: LiveData<Event<Unit>> = toggleTrigger

    private val clearTrigger = MutableLiveData<Event<Unit>>()

    val clearEvents: LiveData<Event<Unit>> = clearTrigger

    private val resetTrigger = MutableLiveData<Event<Unit>>()

    val resetEvents: LiveData<Event<Unit>> = resetTrigger

    fun selectFilter(searchFilterId: String) {
        filterIdTrigger.value = searchFilterId
    }

    fun toggleValue(value: SearchFilterValue) {
        viewModelScope.launch {
            // Flips the flag in place on the passed object, then persists just that one value.
            value.n(!value.j())
            searchResultRepository.T(listOf(value))

            // Only a newly selected value emits an event, after a short delay
            if (value.j()) {
                // Runs on viewModelScope's main dispatcher, so setting value directly afterwards
                // is allowed; deselecting emits nothing.
                delay(150L)
                toggleTrigger.value = Event(Unit)
            }
        }
    }

    fun clearSelections() {
        viewModelScope.launch {
            // Reads the current cached value, which is null until filter has an active observer
            // and has emitted; then nothing is cleared or signalled.
            filter.value?.let { filter ->
                filter.k().forEach { it.n(false) }
                // Persists every value of the filter in one call, after all were set to false.
                searchResultRepository.T(filter.k())
                clearTrigger.value = Event(Unit)
            }
        }
    }

    fun emitReset() {
        resetTrigger.value = Event(Unit)
    }

    /**
     * Exact, case-sensitive key lookup; unknown names give null. Both spellings of white are keyed
     * so either form resolves.
     */
    fun colorHex(colorName: String): String? {
        return colorHexMap[colorName]
    }

    /**
     * postValue allows calls from any thread; several posts before the main thread runs keep only
     * the last query.
     */
    fun setSearchInput(query: String) {
        searchInputTrigger.postValue(query)
    }

    companion object {
        // Color filter value names mapped to their display colors
        private val colorHexMap: Map<String, String> = mapOf(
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

    /**
     * Compares the type string from e() against fixed literals; any other or null type is false.
     */
    private object IsRangeStarsMapper {
        fun isRangeStars(filterType: String?) = filterType == "rangestars"
    }

    private object IsColorMultiListMapper {
        fun isColorMultiList(filterType: String?) = filterType == "colormultilist"
    }

}
