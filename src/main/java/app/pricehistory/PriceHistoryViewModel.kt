/*
 * Holds the price-history screen state as LiveData: setters push raw inputs (entries, selected
 * price, time interval, reload requests), and the derived streams recompute whenever priceHistory
 * changes. The minimum-price and minimum-Amazon-price entries are chosen by lowest price, with
 * ties broken by the latest date, and then formatted into date strings. Setters assign value
 * directly, so callers must be on the main thread.
 */
package app.pricehistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import app.account.ui.BaseObservableViewModel
import app.data.Event
import logging.Logger

import dagger.hilt.android.lifecycle.HiltViewModel

import de.mellatec.android.R
import de.mellatec.android.cachedata.model.PriceHistoryEntry

import java.text.DateFormat

import javax.inject.Inject

@HiltViewModel
class PriceHistoryViewModel @Inject constructor() : BaseObservableViewModel() {

    private val reloadTrigger = MutableLiveData<Event<Unit>>()
    val reloadTriggerView: LiveData<Event<Unit>> = reloadTrigger

    private val priceHistoryInput = MutableLiveData<List<PriceHistoryEntry>>()
    val priceHistory: LiveData<List<PriceHistoryEntry>> = priceHistoryInput

    private val selectedPrice = MutableLiveData<Float?>()
    val selectedPriceView: LiveData<Float?> = selectedPrice

    /**
     * Starts on the six-month option id, so timeIntervalView has a value before any
     * setTimeInterval call.
     */
    private val timeInterval = MutableLiveData(
        R.id.time_interval_six_months
    )
    val timeIntervalView: LiveData<Int> = timeInterval

    /**
     * Being a getter, every access builds a new mapped LiveData, so an observer should keep the
     * instance it observes.
     */
    val priceSummary: LiveData<String>
        get() = priceHistory.map { priceChangeSinceYesterday(it) }

    val amazonMinPriceEntry: LiveData<PriceHistoryEntry?> =
        priceHistory.map { findAmazonMinPriceEntry(it) }
    val minPriceEntry: LiveData<PriceHistoryEntry?> = priceHistory.map { findMinPriceEntry(it) }

    /**
     * Medium-style date format for the default locale, fixed when the view model is created.
     */
    private val dateFormat = DateFormat.getDateInstance()

    val amazonMinPriceDate: LiveData<String> = amazonMinPriceEntry.map { formatAmazonDate(it) }
    val minPriceDate: LiveData<String> = minPriceEntry.map { formatDate(it) }

    private fun formatDate(entry: PriceHistoryEntry?): String {
        // A null entry or a null date yields an empty string, never null.
        return entry?.date?.let { dateFormat.format(it) }.orEmpty()
    }

    private fun formatAmazonDate(entry: PriceHistoryEntry?): String {
        return entry?.date?.let { dateFormat.format(it) }.orEmpty()
    }

    fun reloadPriceHistory() {
        reloadTrigger.value = Event(Unit)
    }

    fun setSelectedPrice(price: Float?) {
        selectedPrice.value = price
    }

    fun setPriceHistory(priceHistory: List<PriceHistoryEntry>) {
        priceHistoryInput.value = priceHistory
    }

    fun setTimeInterval(newInterval: Int) {
        timeInterval.value = newInterval
    }

    // Lowest price wins; among entries with that price, the most recent one is chosen.
    private fun findMinPriceEntry(priceHistory: List<PriceHistoryEntry>?): PriceHistoryEntry? {
        if (priceHistory == null) return null
        // Entries without a minPrice are dropped; an empty result makes the function return null.
        val entries = priceHistory.filter { it.minPrice != null }
        // Grouping by price and taking the smallest key keeps every entry tied at the lowest
        // price; prices 5, 3, 3 keep both 3 entries.
        val minByPrice = entries.groupBy { it.minPrice }.minByOrNull { it.key!! }?.value
        // Entries with no date count as time 0, so any dated tie wins; of the two 3 entries, the
        // later-dated one is returned.
        return minByPrice?.maxByOrNull { it.date?.time ?: 0L }.also {
            Logger.d("minPriceEntry: $it")
        }
    }

    // Lowest Amazon price wins; among entries with that price, the most recent one is chosen.
    private fun findAmazonMinPriceEntry(priceHistory: List<PriceHistoryEntry>?): PriceHistoryEntry? {
        if (priceHistory == null) return null
        // Same selection as findMinPriceEntry, keyed on minAmazonPrice instead.
        val entries = priceHistory.filter { it.minAmazonPrice != null }
        val minByPrice =
            entries.groupBy { it.minAmazonPrice }.minByOrNull { it.key!! }?.value
        return minByPrice?.maxByOrNull { it.date?.time ?: 0L }.also {
            Logger.d("amazonMinPriceEntry: $it")
        }
    }
}
