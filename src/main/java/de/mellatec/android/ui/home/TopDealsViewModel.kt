/*
 * Publishes product selections and refresh requests from the top deals screen as LiveData streams.
 * Data loading is left to the base class, which receives the repository.
 */
package de.mellatec.android.ui.home

import T5.TopDealRepository
import app.data.Event
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.cachedata.model.TopDealProduct
import de.mellatec.android.ui.BaseViewModel
import javax.inject.Inject

@HiltViewModel
class TopDealsViewModel @Inject constructor(
    repository: TopDealRepository,
) : BaseViewModel(repository) {

    /**
     * A fixed resource id is returned for the base class to use.
     */
    override val layoutRes: Int
        get() = 2131951852

    /**
     * Emits an event when a product is selected.
     */
    private val productSelectedEvents = MutableLiveData<Event<TopDealProduct>>()
    val productSelected: LiveData<Event<TopDealProduct>> = productSelectedEvents

    private val refreshEvents = MutableLiveData<Event<Unit>>()
    val refreshed: LiveData<Event<Unit>> = refreshEvents

    /**
     * postValue allows calls from any thread. Several posts made before the main thread runs
     * deliver only the last one.
     */
    fun requestRefresh() {
        refreshEvents.postValue(Event(Unit))
    }

    /**
     * Each selection is wrapped in a new Event around the chosen product.
     */
    fun selectProduct(item: TopDealProduct) {
        productSelectedEvents.postValue(Event(item))
    }
}
