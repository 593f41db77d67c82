/*
 * Holds the state of an offer detail screen: a paged offer stream, the chosen sort option, the
 * availability and payment filter toggles, and lists of further offers for each main offer.
 * loadOffers must run before offerPagingData is read, and hasOfferPagingData tells whether it has.
 * A sort or filter change is passed to the repository, and then refresh empties the further-offer
 * lists and posts a payment-filter event. One-shot signals for the UI are wrapped in Event and
 * exposed as read-only LiveData, while the further-offer lists are exposed through a StateFlow
 * keyed by main offer id.
 */
package app.domain.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.account.ui.BaseObservableViewModel
import app.data.Event
import app.repository.OfferRepository2
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.Offer
import de.mellatec.android.cachedata.model.search.SearchFilter
import de.mellatec.android.cachedata.model.search.SearchFilterValue
import javax.inject.Inject
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.Logger

@HiltViewModel
class OfferDetailViewModel @Inject constructor(
    private val offerRepository: OfferRepository2
) :
    BaseObservableViewModel() {

    /**
     * Reading this before loadOffers has run throws UninitializedPropertyAccessException.
     */
    lateinit var offerPagingData: Flow<PagingData<Offer>>
    val shopFilters = offerRepository.getOfferResultsLiveData()

    override val errorRes = R.string.load_offers_error
    /**
     * Starts at price ascending so the sort label has text before any choice is made, and it
     * matches the initial sortKey; the two must be changed together.
     */
    private val _sortOptionObservable = MutableLiveData<Int?>(R.id.sortPriceAscending)
    val sortOptionState: LiveData<Int?> = _sortOptionObservable

    /**
     * The sort key sent to the repository and to fetchOtherOffers; setSortOption maps an option id
     * onto it.
     */
    private var sortKey = "price"

    private val _sortChangedObservable = MutableLiveData<Event<Unit>>()
    val sortChangedState: LiveData<Event<Unit>> = _sortChangedObservable

    /**
     * Turns the option id into a string resource; a null or unknown id gives 0.
     */
    val sortTextLive = sortOptionState.map(::sortOptionTextRes)

    private val _reloadObservable = MutableLiveData<Event<Unit>>()
    val reloadState: LiveData<Event<Unit>> = _reloadObservable

    private val _filterChangedObservable = MutableLiveData<Event<Unit>>()
    val filterChangedState: LiveData<Event<Unit>> = _filterChangedObservable

    val availabilityFilters = offerRepository.getSearchFiltersLiveData()

    private val _paymentFilterObservable = MutableLiveData<Event<Unit>>()
    val paymentFilterState: LiveData<Event<Unit>> = _paymentFilterObservable

    /**
     * Further offers for each main offer id, added to on every loadOfferDetails call and emptied
     * by refresh.
     */
    private val _otherOffersLive = MutableStateFlow<Map<Long?, List<Offer>>>(emptyMap())
    val offersFlow: StateFlow<Map<Long?, List<Offer>>> = _otherOffersLive

    /**
     * True only when the "sofort" value of the "availability" filter is selected.
     */
    val availabilityLive = availabilityFilters.map(::hasImmediateAvailability)

    private val _offerIdLiveEvent = MutableLiveData<Event<Long>>()
    val offerIdState: LiveData<Event<Long>> = _offerIdLiveEvent

    private val _offerLiveEvent = MutableLiveData<Event<Offer>>()
    val offerState: LiveData<Event<Offer>> = _offerLiveEvent

    override fun refresh(searchQuery: String?) {
        // Empties every further-offer list so that each list is fetched again under the new sort
        // or filter.
        _otherOffersLive.value = emptyMap()
        _paymentFilterObservable.postValue(Event(Unit))
    }

    fun loadOffers(
        productIds: List<Long>,
        variantShortNames: List<String>,
        loadMore: Boolean,
        filters: Map<String, String> = emptyMap(),
        searchQuery: String? = null
    ) {
        // A load without a query resets the shown sort option and the sort key to price ascending.
        if (searchQuery == null) {
            _sortOptionObservable.postValue(R.id.sortPriceAscending)
            sortKey = "price"
        }
        // cachedIn keeps the loaded pages in viewModelScope, so a new collector gets the cached
        // pages and the load does not start over; each call replaces the flow, so collectors must
        // switch to the new one.
        offerPagingData = offerRepository.observeOffers(productIds, variantShortNames, loadMore, filters, searchQuery).cachedIn(viewModelScope)
        Logger.d("offerPagingData: $offerPagingData")
    }

    fun hasOfferPagingData() = ::offerPagingData.isInitialized

    fun loadOfferDetails(mainOffer: Offer, position: Int) {
        // Without a product id or shop id the call returns without fetching anything.
        if (mainOffer.productId == null || mainOffer.shopId == null)
            return

        viewModelScope.launch {
            // Selected values of each filter, keyed as "filter:<filterId>"
            val filters = offerRepository.getStoredOffers()?.filters.orEmpty()
                .filter {
                    // Only filters with at least one selected value are kept; for example, a
                    // filter with id x and selected value ids 3 and 7 gives the entry "filter:x"
                    // to "3,7".
                    it.values.any { value ->
                        value.isSelected
                    }
                }
                .associate {
                    "filter:" + it.filterId to it.values
                        .filter(SearchFilterValue::isSelected)
                        .joinToString(",") { value ->
                            value.valueId.toString()
                        }
                }
            // The number of further offers requested on each call.
            val itemCount = 3


            val otherOffers = offerRepository.fetchOtherOffers(mainOffer, position, itemCount, sortKey, filters)
            // New results are added after what this main offer already shows: two calls that
            // return 3 offers each leave 6 in the list.
            val offerList = _otherOffersLive.value[mainOffer.id].orEmpty()
            val offers: List<Offer> = offerList + otherOffers
            // A new map is built and assigned instead of changing the old one, because StateFlow
            // emits only when the new value is not equal to the current one.
            val map = buildMap<Long?, List<Offer>> {
                putAll(_otherOffersLive.value)
                put(mainOffer.id, offers)
            }

            _otherOffersLive.value = map
        }
    }

    fun onOfferSelected(offer: Offer) {
        // Only offers with a clickout URL raise the selection event; other offers are ignored.
        offer.clickoutUrl?.let {
            // Setting value must happen on the main thread, unlike the postValue calls used
            // elsewhere.
            _offerLiveEvent.value = Event(offer)
        }
    }

    fun triggerFilterChanged(){
        _filterChangedObservable.postValue(Event(Unit))
    }

    fun selectOffer(offerId: Long) {
        _offerIdLiveEvent.value = Event(offerId)
    }

    fun triggerReload() {
        _reloadObservable.postValue(Event(Unit))
    }

    fun setSortOption(sortOption: Int) {
        _sortOptionObservable.postValue(sortOption)
        // An unknown id leaves sortKey as it was, while the option itself is still posted.
        when (sortOption) {
            R.id.sortPriceAscending -> sortKey = "price"
            R.id.sortTotalPriceAscending ->  sortKey = "totalprice"
            R.id.sortShopRatingDescending -> sortKey = "rating"
            R.id.sortAvailabilityAscending -> sortKey = "availability"
        }
        _sortChangedObservable.postValue(Event(Unit))
        // The repository gets the new order before refresh empties the further-offer lists.
        offerRepository.setOrder(sortKey)
        refresh()
    }

    fun toggleAvailabilityFilter() {
        viewModelScope.launch {
            val offers = offerRepository.getStoredOffers()
            val effectiveAvailabilityFilter = offers?.filters?.find { it.filterId == "availability" }
            // Returns with nothing changed when there are no stored offers, no availability filter
            // or no "sofort" value.
            val sofortFilter = effectiveAvailabilityFilter?.values?.find { it.name == "sofort" } ?: return@launch
            // The value is flipped in place and saved, and the stored offers are read again after
            // saving before the filter map is built from them.
            sofortFilter.isSelected = !sofortFilter.isSelected
            offerRepository.saveSearchFilterValues(arrayOf(sofortFilter))
            val filters = offerRepository.getStoredOffers()?.filters.orEmpty()
                .filter {
                    it.values.any { value ->
                        value.isSelected
                    }
                }
                .associate {
                    "filter:" + it.filterId to it.values
                        .filter(SearchFilterValue::isSelected)
                        .joinToString(",") { value ->
                            value.valueId.toString()
                        }
                }
            offerRepository.setFilters(filters)
            refresh()
        }
    }

    fun togglePaymentFilter(paymentFilter: SearchFilterValue) {
        viewModelScope.launch {
            // The payment value is flipped in place, then saved before the filter map is rebuilt
            // from the stored offers and passed to the repository.
            paymentFilter.isSelected = !paymentFilter.isSelected
            offerRepository.saveSearchFilterValues(arrayOf(paymentFilter))
            val filters = offerRepository.getStoredOffers()?.filters.orEmpty()
                .filter {
                    it.values.any { value ->
                        value.isSelected
                    }
                }
                .associate {
                    "filter:" + it.filterId to it.values
                        .filter(SearchFilterValue::isSelected)
                        .joinToString(",") { value ->
                            value.valueId.toString()
                        }
                }
            offerRepository.setFilters(filters)
            refresh()
        }
    }

    private fun sortOptionTextRes(sortOption: Int?): Int {
        return when (sortOption) {
            R.id.sortPriceAscending -> R.string.sort_option_price_ascending
            R.id.sortTotalPriceAscending -> R.string.sort_option_totalprice_ascending
            R.id.sortAvailabilityAscending -> R.string.sort_option_availability_ascending
            R.id.sortShopRatingDescending -> R.string.sort_option_shoprating_descending
            else -> 0
        }
    }

    /**
     * Null filters, a missing availability filter and a missing "sofort" value all give false.
     */
    private fun hasImmediateAvailability(filters: List<SearchFilter>?): Boolean {
        val sofortFilter = filters?.find {
            it.filterId == "availability"
        }?.values?.find {
            it.name == "sofort"
        }

        return sofortFilter?.isSelected ?: false
    }
}

// The cached filter value's flag, under the name this view model reads.
private var SearchFilterValue.isSelected: Boolean
    get() = selected
    set(value) { selected = value }
