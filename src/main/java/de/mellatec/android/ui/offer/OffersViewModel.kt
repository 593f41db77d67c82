/*
 * Backs an offer list screen by turning user actions on sorting, availability and payment filters
 * into repository updates and one-shot Event signals that the UI observes. Offers and filters come
 * straight from the repository as LiveData, and the paged list is built on demand by loadOffers.
 * Sort changes and filter toggles first write the new state to the repository and then call
 * onQueryChanged, which emits refreshEvents so observers reload their paging data. The current
 * sort lives in both _sortIdState, for the UI, and sortKey, for the repository.
 */
package de.mellatec.android.ui.offer

import livedata.FlowLiveData
import logging.Logger
import repositories.OfferRepository
import app.data.Event
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.Offer
import de.mellatec.android.cachedata.model.search.SearchFilter
import de.mellatec.android.cachedata.model.search.SearchFilterValue
import de.mellatec.android.ui.BaseViewModel2
import javax.inject.Inject
import kotlinx.coroutines.launch
import utils.OfferUtils

@HiltViewModel
class OffersViewModel @Inject constructor(
    private val repository: OfferRepository
) : BaseViewModel2() {
    private val defaultTitleRes: Int = 2131951847

    // region Exposed LiveData
    private var pagingData: LiveData<PagingData<Offer>>? = null

    val offers: LiveData<List<Offer>> = repository.getOffers()

    private val _sortIdState = MutableLiveData(R.id.sort_price)
    val sortIdEvents: LiveData<Int> = _sortIdState
    /**
     * Must match the initial _sortIdState; both start on the price sort.
     */
    private var sortKey = "price"

    private val _sortChangeEvent = MutableLiveData<Event<Unit>>()
    val sortChangeEvents: LiveData<Event<Unit>> = _sortChangeEvent

    /**
     * Maps the selected sort id to a label resource; an unknown id yields 0.
     */
    val sortLabels: LiveData<Int> = sortIdEvents.map { id ->
        when (id) {
            R.id.sort_price -> 2131952161
            R.id.sort_total -> 2131952171
            R.id.sort_availability -> 2131952158
            R.id.sort_rating -> 2131952164
            else -> 0
        }
    }

    private val _availabilityToggleEvent = MutableLiveData<Event<Unit>>()
    val availabilityToggleEvents: LiveData<Event<Unit>> = _availabilityToggleEvent

    private val _availabilityResetEvent = MutableLiveData<Event<Unit>>()
    val availabilityResetEvents: LiveData<Event<Unit>> = _availabilityResetEvent

    val filters: LiveData<List<SearchFilter>> = repository.getFilters()

    // Shared refresh event for paging data
    private val _refreshEvent = MutableLiveData<Event<Unit>>()
    val refreshEvents: LiveData<Event<Unit>> = _refreshEvent

    /**
     * True only when an "availability" filter exists with a "sofort" value that is selected; a
     * missing list, filter or value gives false.
     */
    val sofortAvailable: LiveData<Boolean> = filters.map {
        it?.find { filter -> filter.name == "availability" }
            ?.values
            ?.find { value -> value.key == "sofort" }
            ?.selected ?: false
    }

    // Event for opening an offer detail
    private val _offerSelectEvent = MutableLiveData<Event<Long>>()
    val offerSelectEvents: LiveData<Event<Long>> = _offerSelectEvent

    private val _offerClickEvent = MutableLiveData<Event<Offer>>()
    val offerClickEvents: LiveData<Event<Offer>> = _offerClickEvent

    val offerPagingData: LiveData<PagingData<Offer>>?
        get() = pagingData

    // endregion

    // region UI actions
    fun onOfferClicked(offer: Offer) {
        // Offers without a productId are ignored. postValue lets this be called off the main
        // thread, unlike the setters that assign value directly.
        if (offer.productId != null) _offerClickEvent.postValue(Event(offer))
    }

    fun requestAvailabilityReset() {
        _availabilityResetEvent.value = Event(Unit)
    }

    fun openOffer(offerId: Long) {
        _offerSelectEvent.postValue(Event(offerId))
    }

    fun requestSortChange() {
        // Emits on availabilityToggleEvents, not sortChangeEvents.
        _availabilityToggleEvent.value = Event(Unit)
    }

    fun setSortOption(id: Int) {
        _sortIdState.value = id
        // An unrecognised id keeps the previous key, but the id is still stored and the events
        // below still fire. For example, R.id.sort_total sends "totalprice" to the repository.
        sortKey = when (id) {
            R.id.sort_price -> "price"
            R.id.sort_total -> "totalprice"
            R.id.sort_availability -> "availability"
            R.id.sort_rating -> "rating"
            else -> sortKey
        }
        _sortChangeEvent.value = Event(Unit)
        // The key is stored in the repository before onQueryChanged, so the refresh triggered
        // there sees the new sort.
        repository.setSortKey(sortKey)
        onQueryChanged()
    }

    fun toggleAvailabilityFilter() {
        val scope = viewModelScope
        scope.launch {
            val result = repository.fetchOfferResult()
            val filter = result?.filters?.find { it.name == "availability" }
            // Stops without any change when the result, the availability filter or its "sofort"
            // value is absent.
            val value = filter?.values?.find { it.key == "sofort" } ?: return@launch
            value.selected = !value.selected
            // The result is fetched again after the update, so the map below is built from the
            // stored state. Filters with no selected value are left out, and each remaining one
            // becomes a pair such as "filter:availability" to "3,7" from the ids of its selected
            // values.
            repository.updateFilterValues(arrayOf(value))
            // Rebuild the filter parameters from all selected filter values
            val selectedFilters = (repository.fetchOfferResult()?.filters ?: emptyList())
                .filter { searchFilter -> searchFilter.values.any { it.selected } }
                .associate { searchFilter ->
                    "filter:" + searchFilter.name to searchFilter.values
                        .filter { it.selected }
                        .joinToString(",") { it.id.toString() }
                }
            repository.applyFilters(selectedFilters)
            onQueryChanged()
        }
    }

    fun togglePaymentFilter(paymentFilter: SearchFilterValue) {
        val scope = viewModelScope
        scope.launch {
            // Flips the caller's own object in place before storing it, so the caller sees the new
            // state too.
            paymentFilter.selected = !paymentFilter.selected
            repository.updateFilterValues(arrayOf(paymentFilter))
            // Rebuild the filter parameters from all selected filter values
            val selectedFilters = (repository.fetchOfferResult()?.filters ?: emptyList())
                .filter { searchFilter -> searchFilter.values.any { it.selected } }
                .associate { searchFilter ->
                    "filter:" + searchFilter.name to searchFilter.values
                        .filter { it.selected }
                        .joinToString(",") { it.id.toString() }
                }
            repository.applyFilters(selectedFilters)
            onQueryChanged()
        }
    }
    // endregion

    fun loadOffers(productIds: List<String>, filters: Map<String, String> = mapOf(), query: String? = null) {
        // A null query resets only the shown sort id to price; sortKey and the repository's key
        // are left unchanged.
        if (query == null) {
            // Reset to default price sort
            _sortIdState.value = R.id.sort_price
        }
        val flow = repository.pagingData(productIds, filters, query)
        pagingData = FlowLiveData.create(flow, viewModelScope)

        Logger.LOG.debug("offerPagingData: $pagingData")
    }

    fun isOfferInList(offer: Offer?, offerIds: List<Long>?): Boolean =
        offerIds != null && offer?.id in offerIds

    fun getFormattedPrice(offer: Offer?): String = OfferUtils.formatPrice(offer?.price)

    fun isRatingWithin(rating: Float, minScore: Float): Boolean =
        OfferUtils.isRatingWithin(rating, minScore)

    fun getOfferScore(offer: Offer?): Int = OfferUtils.offerScore(offer)

    /**
     * Ignores the query and only emits a refresh event; setSortOption and both filter toggles call
     * it after they update the repository.
     */
    override fun onQueryChanged(query: String?) {
        _refreshEvent.value = Event(Unit)
    }
}
