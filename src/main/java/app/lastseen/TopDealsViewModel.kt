/*
 * Holds the top-deals result through ItemViewModel and turns user actions into observable events.
 * retry posts a bare event on events, and openDeal posts the tapped product on deals. The screen
 * that observes these can then reload or navigate. errorRes supplies the string resource for a
 * failed load.
 */
package app.lastseen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.ui.ItemViewModel
import app.data.Event
import app.repository.TopDealsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.TopDealProduct
import de.mellatec.android.cachedata.model.TopDeals
import javax.inject.Inject

@HiltViewModel
class TopDealsViewModel @Inject constructor(repository: TopDealsRepository) :
    ItemViewModel<TopDeals>(repository) {
    private val errorMessageId = R.string.load_top_deals_error
    /**
     * Setting value on MutableLiveData must happen on the main thread, so retry and openDeal are
     * meant to be called from UI callbacks.
     */
    private val eventsMutable = MutableLiveData<Event<Unit>>()
    val events: LiveData<Event<Unit>>
        get() = eventsMutable

    private val dealsEvents = MutableLiveData<Event<TopDealProduct>>()

    val deals: LiveData<Event<TopDealProduct>>
        get() = dealsEvents


    /**
     * Always returns the top-deals load error string, whatever the failure was.
     */
    override val errorRes: Int get() {
        return errorMessageId
    }

    fun retry() {
        eventsMutable.value = Event(Unit)
    }

    fun openDeal(item: TopDealProduct) {
        // Wraps the product in a new Event each time, so tapping the same product twice still
        // produces two separate values.
        dealsEvents.value = Event(item)
    }
}
