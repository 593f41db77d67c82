/*
 * Drives an offer detail screen on top of the offer that ItemViewModel loads. When the loaded
 * offer changes, it records a last-seen entry. Once the offer has settled, it reports it to
 * analytics. Both side effects live inside LiveData map transformations, so they run only while
 * something observes offerLoaded and debouncedOfferData. UI actions such as back, open link, retry
 * and note change become one-shot Event values on separate LiveData streams for the screen to
 * observe.
 */
package app.domain.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.account.ui.ItemViewModel
import app.analytics.AnalyticsWrapper
import app.data.Event
import app.notes.LastSeenRepository
import app.repository.OfferRepository2
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.Offer
import de.mellatec.android.userdata.model.LastSeenEntity
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import notes2.NotesViewModel as NoteListViewModel
import notes2.NotedEntityViewModel

class OfferDetailViewModel2(
    private val args: OfferDetailFragmentArgs,
    private val notedEntityViewModel: NotedEntityViewModel,
    private val noteListViewModel: NoteListViewModel,
    offerRepository: OfferRepository2,
    private val lastSeenRepository: LastSeenRepository,
    private val analyticsWrapper: AnalyticsWrapper
) : ItemViewModel<Offer>(
    offerRepository
) {
    override val errorRes = R.string.load_offer_error

    /**
     * distinctUntilChanged skips re-emissions of an equal offer, so each distinct offer is
     * recorded once; the mapped value is Unit and only the side effect matters.
     */
    val offerLoaded = pagedResultLive.distinctUntilChanged().map {
        if (it != null) recordLastSeen(it)
    }

    // Reports the offer only after it has stayed unchanged for 1.5 seconds.
    val debouncedOfferData = pagedResultLive.distinctUntilChanged()
        .asFlow()
        .debounce(1500)
        .asLiveData()
        .map {
            trackOffer(it)
        }

    private val _backEvent = MutableLiveData<Event<Unit>>()
    val backEvent: LiveData<Event<Unit>> = _backEvent

    private val _offerUrlEvent = MutableLiveData<Event<Offer>>()
    val offerUrlEvent: LiveData<Event<Offer>> = _offerUrlEvent

    private val _retryEvent = MutableLiveData<Event<Unit>>()
    val retryEvent: LiveData<Event<Unit>> = _retryEvent

    private val _noteEvent = MutableLiveData<Event<Unit>>()
    val noteEvent: LiveData<Event<Unit>> = _noteEvent

    /**
     * Passes the currently loaded noted entity to noteListViewModel.deleteEntity; the !! requires
     * that entity to be loaded before this runs, otherwise the coroutine throws.
     */
    private fun saveNotedEntity() {
        viewModelScope.launch {
            val unsavedEntity = notedEntityViewModel.pagedResultLive.value!!
            noteListViewModel.deleteEntity(unsavedEntity)
        }
    }

    private fun recordLastSeen(offer: Offer) {
        // Only offers opened with the freeOffer argument are written to the last-seen store; for
        // others nothing is launched.
        if (args.freeOffer)
            viewModelScope.launch {
                lastSeenRepository.saveEntity(
                    LastSeenEntity(
                        objectId = offer.id,
                        objectType = "offer",
                        imageUrl = offer.imageUrl,
                        minPrice = offer.price,
                        offerCount = 1
                    ).apply {
                        brand = offer.brand
                        brandId = offer.brandId
                        category = offer.category
                        categoryId = offer.categoryId
                        categoryTags = offer.categoryTags
                        name = offer.name
                        type = offer.type
                    }
                )
            }
    }

    private fun trackOffer(offer: Offer?) = viewModelScope.launch {
        analyticsWrapper.loadOfferDetails(offer)
    }

    fun goBack() {
        _backEvent.setValue(Event(Unit))
    }

    /**
     * Emits only when both the offer and its clickoutUrl are non-null; otherwise the call does
     * nothing.
     */
    fun openOfferUrl(offer: Offer?) {
        offer?.clickoutUrl?.let { _offerUrlEvent.setValue(Event(offer)) }
    }

    fun retry() {
        _retryEvent.setValue(Event(Unit))
    }

    fun notifyNoteChanged() {
        _noteEvent.setValue(Event(Unit))
    }

    /**
     * Reads hasNoteLiveData: true hands the noted entity to saveNotedEntity, false opens the
     * entity for the current id if one is loaded, and null does nothing.
     */
    fun syncNoteState() {
        if (notedEntityViewModel.hasNoteLiveData.value == true) {
            saveNotedEntity()
        } else if (notedEntityViewModel.hasNoteLiveData.value == false) {
            idLive.value?.also {
                noteListViewModel.openEntity(it)
            }
        }
    }
}
