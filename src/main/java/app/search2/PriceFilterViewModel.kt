/*
 * Backs a price range filter: it observes the stored "price" filter, turns its stored limits into
 * rounded outer bounds, and loads that filter's values to find the selected minimum and maximum.
 * updatePrices rewrites the first and last values and saves each one, while saveFilterValues puts
 * every value back to the outer bounds in one batch. Text input goes through parsePrice and
 * validatePrice and is shown with formatPrice. Several methods read `.value` from the mapped
 * LiveData fields, which stays null until the view observes them.
 */
package app.search2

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
import kotlinx.coroutines.launch
import java.text.NumberFormat
import java.text.ParseException
import kotlin.math.ceil
import kotlin.math.floor

@HiltViewModel
class PriceFilterViewModel @Inject constructor(
    private val searchRepository: SearchRepository,
) : BaseObservableViewModel() {

    /**
     * Every LiveData field below is derived from this one.
     */
    val priceFilter = searchRepository.observeFilter("price")

    /**
     * A null filter maps to a null sort, and then loadPriceResults gives switchMap no source to
     * follow.
     */
    private val selectedPriceRange = priceFilter.map { createPriceRange(it) }

    /**
     * switchMap drops the previous repository query each time the filter's sort settings change.
     */
    private val priceFilterResults = selectedPriceRange.switchMap { priceRange ->
        loadPriceResults(priceRange)
    }

    /**
     * Rounded down, so a stored minimum of 12.3 becomes 12; with no filter it is 0.
     */
    val minPrice = priceFilter.map { filter ->
        lowerBound(filter).toFloat()
    }

    /**
     * Rounded up, so 99.2 becomes 100; with no filter it is Float.MAX_VALUE.
     */
    val maxPrice = priceFilter.map { filter ->
        upperBound(filter).toFloat()
    }

    val hasSelected = priceFilterResults.map {
        it.any { filterValue -> filterValue.selected }
    }

    /**
     * Null until at least two values are loaded, see selectMax.
     */
    val selectedMaxValue = priceFilterResults.map { results ->
        selectMax(results)
    }

    val selectedMinValue = priceFilterResults.map { results ->
        selectMin(results)
    }

    /**
     * Uses the default locale's decimal and grouping separators.
     */
    private val numberFormat = NumberFormat.getNumberInstance()

    /**
     * Fired once saveFilterValues has put the range back to its bounds.
     */
    private val _resetEvent = MutableLiveData<Event<Unit>>()
    val resetEvent: LiveData<Event<Unit>> = _resetEvent

    private val _applyEvent = MutableLiveData<Event<Unit>>()
    val applyEvent: LiveData<Event<Unit>> = _applyEvent

    private val _errorEvent = MutableLiveData<Event<Unit>>()
    val errorEvent: LiveData<Event<Unit>> = _errorEvent

    @Throws(ParseException::class)
    fun parsePrice(price: String): Float? {
        // Parsing starts at the beginning of the text, so in a German locale "1.234,5" gives
        // 1234.5; text with no leading number throws ParseException.
        val v = numberFormat.parse(price)
        return v?.toFloat()
    }

    private fun notifyApply() {
        _applyEvent.value = Event(Unit)
    }

    fun applyPriceFilter() {
        notifyApply()
        _errorEvent.value = Event(Unit)
    }

    /**
     * Does nothing until both selected values are loaded. A range equal to the outer bounds is
     * stored unselected: with bounds 10 to 200, choosing 10 to 200 clears the selection and 20 to
     * 200 sets it. Each copyWithPrice call launches its own save.
     */
    fun updatePrices(min: Float, max: Float) {
        val selectedMax = selectedMaxValue.value
        val selectedMin = selectedMinValue.value

        if (selectedMax != null && selectedMin != null) {
            val allPricesAvailable = min == minPrice.value && max == maxPrice.value
            copyWithPrice(selectedMin, selectedMax = min, selected = !allPricesAvailable)
            copyWithPrice(selectedMax, selectedMax = max, selected = !allPricesAvailable)
        }
    }

    fun validatePrice(price: String): String? {
        return try {
            // Empty input counts as valid; only text that parsePrice rejects yields the message.
            if (price.isEmpty()) return null
            parsePrice(price)
            null
        } catch (e: ParseException) {
            "Bitte geben Sie einen gültigen Preis ein"
        }
    }

    /**
     * Does nothing when no filter is loaded. The first value gets the lower bound and every later
     * one the upper bound, all unselected, and values whose bound is still null are dropped. save
     * = false keeps copyWithPrice from saving, so the list is written once below.
     */
    fun saveFilterValues() {
        priceFilter.value?.let { priceFilter ->
            val updatedValues = priceFilter.values.mapIndexedNotNull { index, filterValue ->
                val price = if (index == 0) minPrice.value else maxPrice.value
                price?.let { copyWithPrice(filterValue, it, false, save = false) }
            }

            viewModelScope.launch {
                searchRepository.saveFilterValues(updatedValues)
            }

            _resetEvent.value = Event(Unit)
        }
    }

    /**
     * Rounds the lower end down and the upper end up, then keeps both inside minPrice..maxPrice
     * and in order; a null bound sets no limit on that side. With bounds 10 to 100, lower 50.4 and
     * upper 40.2, max = true gives [50, 50] and max = false gives [41, 41].
     */
    fun clampRange(lowerBound: Float, upperBound: Float, max: Boolean): List<Float> {
        val floorLower = floor(lowerBound)
        val ceilUpper = ceil(upperBound)
        val min = minPrice.value
        val maxValue = maxPrice.value

        return if (max) {
            val clampedMin = floorLower.coerceIn(min, maxValue)
            listOf(clampedMin, ceilUpper.coerceIn(clampedMin, maxValue))
        } else {
            val clampedLower = ceilUpper.coerceIn(min, maxValue)
            listOf(floorLower.coerceIn(min, clampedLower), clampedLower)
        }
    }

    /**
     * Grouped, two decimals, default locale: 1234.5 gives "1,234.50" in an English locale.
     */
    fun formatPrice(v: Float): String {
        return "%1$,.2f".format(v)
    }

    private fun loadPriceResults(sort: SearchFilterSort?): LiveData<List<SearchFilterValue>>? {
        return sort?.run {
            searchRepository.observeFilterValues(
                "price",
                isMultiValued,
                sortProperty,
                isAscending,
            )
        }
    }

    private fun selectMax(filterValues: List<SearchFilterValue>): SearchFilterValue? {
        // A single loaded value is taken as the minimum only, so this returns null and
        // updatePrices skips the update.
        return if (filterValues.size > 1) filterValues.last() else null
    }

    private fun selectMin(filterValues: List<SearchFilterValue>): SearchFilterValue? {
        return filterValues.firstOrNull()
    }

    private fun createPriceRange(priceFilter: SearchFilter?): SearchFilterSort? {
        return priceFilter?.let { SearchFilterSort(priceFilter) }
    }

    /**
     * The first stored limit is the lower one and the second the upper one.
     */
    private fun lowerBound(priceFilter: SearchFilter?) = floor(
        priceFilter?.minMaxValues?.get(0)?.toFloat() ?: 0.0f
    )

    private fun upperBound(priceFilter: SearchFilter?) = ceil(
        priceFilter?.minMaxValues?.get(1)?.toFloat() ?: Float.MAX_VALUE
    )

    private fun copyWithPrice(
        nextSelectedValue: SearchFilterValue,
        selectedMax: Float,
        selected: Boolean,
        save: Boolean = true,
    ): SearchFilterValue {
        // Truncates, so 149.9 with filterKey "price" yields filterValueId "price-149", valueId 149,
        // count 149, name "149.9", as SearchRepository stores a price bound.
        val maxLong = selectedMax.toLong()
        val copy = nextSelectedValue.copy(
            id = nextSelectedValue.id,
            filterValueId = "${nextSelectedValue.filterKey}-$maxLong",
            valueId = maxLong,
            filterKey = nextSelectedValue.filterKey,
            count = selectedMax.toInt(),
            numericSortKey = selectedMax,
            name = selectedMax.toString(),
            selected = selected,
        )
        copy.filter = nextSelectedValue.filter
        // Callers that save several values at once pass false and write them in one batch.
        if (save) {
            viewModelScope.launch {
                searchRepository.saveFilterValues(listOf(copy))
            }
        }
        return copy
    }
}
