/*
 * Backs a price filter screen. It derives the available price bounds and the stored filter values
 * from the repository's "price" filter data, clamps and validates user input, and writes adjusted
 * values back through the repository. Apply, reset and clear are sent to the UI as one-shot
 * events. The stored values are only loaded once the filter data is non-null.
 */
package de.mellatec.android.ui.search.filter.price

import androidx.lifecycle.D_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import data.PriceRange
import data.SearchResultRepository
import de.mellatec.android.cachedata.model.search.SearchFilterValue
import de.mellatec.android.ui.BaseViewModel2
import app.data.Event
import java.text.NumberFormat
import java.text.ParseException
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.floor
import kotlinx.coroutines.launch

@HiltViewModel
class PriceFilterViewModel @Inject constructor(
    private val searchResultRepository: SearchResultRepository
) : BaseViewModel2() {

    val filterData = searchResultRepository.getFilterData("price")

    private val priceRangeData = filterData.map { filterData1 ->
        filterData1?.let { PriceRange(it) }
    }

    /**
     * A null range gives the switchMap no source, so the results and everything mapped from them
     * stay unset.
     */
    private val priceResults = priceRangeData.switchMap { priceRange ->
        priceRange?.let {
            searchResultRepository.getFilterValues(
                "price",
                it.searchId,
                it.categoryId,
                it.query
            )
        }
    }

    /**
     * The bounds widen to whole numbers: a range of 9.5 to 99.2 gives 9.0 and 100.0. Without a
     * range, max becomes Float.MAX_VALUE.
     */
    val minPrice = filterData.map { filterData1 ->
        floor(filterData1?.range?.get(0) ?: 0.0f)
    }

    val maxPrice = filterData.map { filterData1 ->
        ceil(filterData1?.range?.get(1) ?: Float.MAX_VALUE)
    }

    val selectedMin = priceResults.map { filterValues ->
        filterValues.any { it.selected }
    }

    val firstValue = priceResults.map { filterValues: List<SearchFilterValue> ->
        filterValues.getOrNull(0)
    }

    /**
     * Only set when there are at least two values, so a single value serves as the lower bound but
     * never as the upper one.
     */
    val secondValue = priceResults.map { filterValues: List<SearchFilterValue> ->
        if (filterValues.count() > 1) filterValues.last() else null
    }

    private val numberFormat = NumberFormat.getNumberInstance()

    private val applyTrigger = D_2<Event<Unit>>()
    val applyTriggerData: LiveData<Event<Unit>> = applyTrigger
    private val resetTrigger = D_2<Event<Unit>>()
    val resetTriggerData: LiveData<Event<Unit>> = resetTrigger
    private val clearTrigger = D_2<Event<Unit>>()
    val clearTriggerData: LiveData<Event<Unit>> = clearTrigger

    private fun createPriceValue(
        filterValue: SearchFilterValue,
        newValue: Float,
        triggerReset: Boolean,
        updateDb: Boolean = true
    ): SearchFilterValue {
        // For key "price" and 49.99, intVal and roundedPrice are 49, id is "price-49" and
        // priceText is "49.99".
        val intVal = newValue.toLong()
        return filterValue.copy(
            id = "${filterValue.key}-$intVal",
            intVal = intVal,
            roundedPrice = newValue.toInt(),
            price = newValue,
            priceText = newValue.toString(),
            filtered = triggerReset
        ).apply {
            filterName = filterValue.filterName
            if (updateDb) {
                // The write runs in its own coroutine, so the copy is returned before it is
                // stored.
                viewModelScope.launch {
                    searchResultRepository.updateFilterValues(listOf(this@apply))
                }
            }
        }
    }

    private fun triggerReset() {
        resetTrigger.value = Event(Unit)
    }

    fun applyFilter() {
        val priceRange = filterData.value ?: return
        // Index 0 takes the lower bound and every later index takes the upper one. A value whose
        // bound is unset is dropped.
        val filterValues = priceRange
            .values
            .mapIndexedNotNull { index, filterValue ->
                if (index == 0) {
                    minPrice.value?.let { min ->
                        createPriceValue(
                            filterValue,
                            min,
                            false,
                            false
                        )
                    }
                } else {
                    maxPrice.value?.let { max ->
                        createPriceValue(
                            filterValue,
                            max,
                            false,
                            false
                        )
                    }
                }
            }
        // All values go in one batch write, and the apply event is posted without waiting for it.
        viewModelScope.launch {
            searchResultRepository.updateFilterValues(filterValues)
        }
        applyTrigger.value = Event(Unit)
    }

    // Keeps both bounds inside the available range; a missing bound is not enforced
    fun clampPriceRange(first: Float, second: Float, minChanged: Boolean): List<Float> {
        val floor = floor(first)
        val ceil = ceil(second)
        // The bound being edited is clamped first, and the other bound is pushed to stay on its
        // side. With a range of 10 to 100, minChanged and inputs 120.3 and 50.7, both bounds
        // become 100.
        return if (minChanged) {
            val newMin = floor.coerceIn(minPrice.value, maxPrice.value)
            val newMax = ceil.coerceIn(newMin, maxPrice.value)
            listOf(newMin, newMax)
        } else {
            val newMax = ceil.coerceIn(minPrice.value, maxPrice.value)
            val newMin = floor.coerceIn(minPrice.value, newMax)
            listOf(newMin, newMax)
        }
    }

    /**
     * Uses the default locale with grouping and two decimals: 1234.5 becomes "1,234.50" in an
     * English locale.
     */
    fun formatPrice(price: Float) = "%1$,.2f".format(price)

    fun validatePrice(priceString: String): String? {
        // An empty entry counts as valid.
        if (priceString.count() == 0) return null
        try {
            parsePrice(priceString)
        } catch (e: ParseException) {
            return "Bitte geben Sie einen gültigen Preis ein"
        }
        return null
    }

    @Throws(ParseException::class)
    fun parsePrice(priceString: String): Float? {
        // Separators follow the default locale. Only the leading text must parse, so "12abc"
        // yields 12.
        return numberFormat.parse(priceString)?.toFloat()
    }

    fun clearPrice() {
        // The reset event is posted before the clear event.
        triggerReset()
        clearTrigger.value = Event(Unit)
    }

    fun updatePriceRange(min: Float, max: Float) {
        // Nothing is written unless both a first and a last stored value exist.
        val minValue = firstValue.value ?: return
        val maxValue = secondValue.value ?: return
        val minDiff = min != minPrice.value
        val maxDiff = max != maxPrice.value
        // The values are marked filtered when either bound differs from the available range.
        val reset = minDiff || maxDiff
        createPriceValue(minValue, min, reset)
        createPriceValue(maxValue, max, reset)
    }
}
