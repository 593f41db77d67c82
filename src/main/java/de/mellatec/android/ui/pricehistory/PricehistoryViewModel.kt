/*
 * Holds a price history screen's state as LiveData: the screen pushes in a history list, a current
 * price and a selected period, and requestRefresh emits an event on loadRequests for an observer
 * to reload. All other values are map transformations of the history list: the change between the
 * last two entries, the entries with the lowest minPrice and minAmazonPrice, and those entries'
 * dates as text.
 */
package de.mellatec.android.ui.pricehistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.PriceHistoryEntry
import de.mellatec.android.ui.BaseViewModel2
import app.data.Event
import java.text.DateFormat
import javax.inject.Inject
import logging.Logger

@HiltViewModel
class PricehistoryViewModel @Inject constructor() : BaseViewModel2() {

    /**
     * Each refresh sets a new Event, so observers act on its arrival, not on its Unit payload.
     */
    private val loadRequestTrigger = MutableLiveData<Event<Unit>>()

    val loadRequests: LiveData<Event<Unit>> = loadRequestTrigger

    private val priceHistoryTrigger = MutableLiveData<List<PriceHistoryEntry>>()

    val priceHistory: LiveData<List<PriceHistoryEntry>> = priceHistoryTrigger

    private val priceTrigger = MutableLiveData<Float?>()

    val price: LiveData<Float?> = priceTrigger

    /**
     * Starts on the view-all chip id, so selectedPeriod has a value before any setSelectedPeriod
     * call.
     */
    private val periodTrigger =
        MutableLiveData<Int>(R.id.chipPricehistoryViewAll)

    val selectedPeriod: LiveData<Int> = periodTrigger

    // A new mapping is created on every access
    val priceChange: LiveData<String>
        get() = priceHistory.map(PriceChangeFormatter)

    private val amazonMinPriceEntry =
        priceHistory.map(AmazonMinPriceSelector)

    private val minPriceEntry =
        priceHistory.map(MinPriceSelector)

    /**
     * Created once with the default locale and style and shared by both date formatters, which is
     * why they are inner classes.
     */
    private val dateFormat = DateFormat.getDateInstance()

    private val amazonMinPriceDateText =
        amazonMinPriceEntry.map(AmazonMinPriceDateFormatter())

    private val minPriceDateText =
        minPriceEntry.map(MinPriceDateFormatter())

    fun getMinPriceEntry() = minPriceEntry

    fun getMinPriceDateText() = minPriceDateText

    fun getAmazonMinPriceEntry() = amazonMinPriceEntry

    fun getAmazonMinPriceDateText() = amazonMinPriceDateText

    /**
     * Assigning value calls setValue, so this and the other setters must run on the main thread.
     */
    fun requestRefresh() {
        loadRequestTrigger.value = Event(Unit)
    }

    fun setPrice(price: Float?) {
        priceTrigger.value = price
    }

    /**
     * Drives every derived LiveData here; entries are expected in time order, since the change
     * text compares the last two.
     */
    fun setPriceHistory(priceHistory: List<PriceHistoryEntry>) {
        priceHistoryTrigger.value = priceHistory
    }

    fun setSelectedPeriod(period: Int) {
        periodTrigger.value = period
    }

    /**
     * Returns "?" with fewer than two entries or when either of the last two lacks minPrice;
     * previous 10.0 and last 9.0 give "-10.0%" in the default locale, while 100.0 to 100.4 is 0.4
     * % and shows "unverändert".
     */
    object PriceChangeFormatter : (List<PriceHistoryEntry>?) -> String {
        override fun invoke(priceHistory: List<PriceHistoryEntry>?): String {
            val priceChange =
                if (priceHistory != null && priceHistory.isNotEmpty()
                    && priceHistory.size >= 2 // bei nur einem Preis letzte Änderung nicht zeigen
                ) {
                    val priceLast = priceHistory[priceHistory.lastIndex]
                    val pricePrevious = priceHistory[priceHistory.lastIndex - 1]
                    if (priceLast.minPrice != null && pricePrevious.minPrice != null) {
                        // Ermittle die prozentuale Änderung zwischen letztem und vorletztem Preis
                        val percentage =
                            (priceLast.minPrice!! - pricePrevious.minPrice!!) / pricePrevious.minPrice!! * 100
                        // Prozentuale Änderung bzw. "unverändert" darstellen
                        if (-0.5f < percentage && percentage < 0.5f) "unverändert" else "%+.1f%%".format(
                            percentage
                        )
                    } else "?"
                } else "?"
            return priceChange
        }
    }

    // Lowest price; among entries with that price the most recent one
    private object MinPriceSelector :
        (List<PriceHistoryEntry>?) -> PriceHistoryEntry? {
        /**
         * Keeps entries that have a minPrice, groups them by it, and takes the lowest group and
         * its latest date, with a null date counting as 0: A(5, t=1), B(3, t=2), C(3, t=3) gives
         * C, while null input or no prices give null.
         */
        override fun invoke(priceHistory: List<PriceHistoryEntry>?): PriceHistoryEntry? {
            val minPriceEntry =
                priceHistory?.filter { it.minPrice != null }?.groupBy { it.minPrice }
                    ?.minByOrNull { it.key!! }?.value?.maxByOrNull { it.date?.time ?: 0 }
            if (priceHistory != null) {
                Logger.d("minPriceEntry: $minPriceEntry")
            }
            return minPriceEntry
        }
    }

    // Lowest Amazon price; among entries with that price the most recent one
    private object AmazonMinPriceSelector :
        (List<PriceHistoryEntry>?) -> PriceHistoryEntry? {
        /**
         * Same steps as MinPriceSelector but on minAmazonPrice, so the two selected entries can
         * differ.
         */
        override fun invoke(priceHistory: List<PriceHistoryEntry>?): PriceHistoryEntry? {
            val amazonMinPriceEntry =
                priceHistory?.filter { it.minAmazonPrice != null }?.groupBy { it.minAmazonPrice }
                    ?.minByOrNull { it.key!! }?.value?.maxByOrNull { it.date?.time ?: 0 }
            if (priceHistory != null) {
                Logger.d("amazonMinPriceEntry: $amazonMinPriceEntry")
            }
            return amazonMinPriceEntry
        }
    }

    private inner class MinPriceDateFormatter :
        (PriceHistoryEntry?) -> String {
        /**
         * Yields an empty string when there is no entry or it has no date, so the bound text is
         * cleared rather than null.
         */
        override fun invoke(minPriceEntry: PriceHistoryEntry?): String {
            return minPriceEntry?.date
                ?.let { dateFormat.format(it) } ?: ""
        }
    }

    private inner class AmazonMinPriceDateFormatter :
        (PriceHistoryEntry?) -> String {
        override fun invoke(amazonMinPriceEntry: PriceHistoryEntry?): String {
            return amazonMinPriceEntry?.date
                ?.let { dateFormat.format(it) } ?: ""
        }
    }

}
