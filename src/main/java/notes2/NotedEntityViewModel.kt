/*
 * Backs a screen of noted entities: it reports whether an id is noted, sends products, top base
 * products and last-seen items through one SearchHit path, and removes notes. recordSearchHit
 * decides each hit: an unnoted hit goes out as a message event, a noted hit with a local price
 * alert goes out as a refresh event, and any other noted hit is removed through loadNotedEntity
 * and deleteEntity. Removal takes a server watchlist path for users with an auth token, or
 * otherwise a local path that also drops the price alert, and then posts a delete event. Snackbar
 * messages and analytics calls go with each removal path.
 */
package notes2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import de.mellatec.android.R
import de.mellatec.android.cachedata.model.BaseProduct
import de.mellatec.android.cachedata.model.Offer
import de.mellatec.android.cachedata.model.Product
import de.mellatec.android.cachedata.model.TopBaseProduct
import de.mellatec.android.cachedata.model.search.SearchHit
import de.mellatec.android.userdata.model.LastSeenEntity
import de.mellatec.android.userdata.model.NotedEntity

import app.account.ui.ItemViewModel
import app.analytics.AnalyticsWrapper
import app.data.Event
import app.data.Result
import app.notes.AccountRepository
import app.notes.NoteListRepository
import app.notes.NotedEntityRepository
import app.notes.PriceAlertRepository
import app.notes.PriceAlertRepositoryImpl

import logging.Logger

import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class NotedEntityViewModel @Inject constructor(
    private val notedEntityRepository: NotedEntityRepository,
    private val loginRepository: AccountRepository,
    private val priceAlertRepository: PriceAlertRepositoryImpl,
    private val noteListRepository: NoteListRepository,
    private val deviceTokenRepository: PriceAlertRepository,
    private val analyticsWrapper: AnalyticsWrapper,
) : ItemViewModel<NotedEntity>(notedEntityRepository) {

    override val errorRes: Int = R.string.load_noted_error

    /**
     * True while the base class holds a loaded entity; a null value in pagedResultLive reads as
     * false.
     */
    val hasNoteLiveData: LiveData<Boolean> = pagedResultLive.map { it != null }

    /**
     * One StateFlow per observed id, filled by observeNotedEntity; with capacity 100 and load
     * factor 0.9 the map holds about 90 ids before it resizes.
     */
    private val flowCache = HashMap<Long, StateFlow<Boolean>>(100, 0.9f)
    /**
     * Carries the SearchHit of a hit that is not yet noted, so observers must cast the event
     * content.
     */
    private val messageEvents_ = MutableLiveData<Event<*>>()
    val messageEvents : LiveData<Event<*>> get() = messageEvents_

    /**
     * Resolves the id from the argument or, when none is given, from the last refresh event
     * without consuming it; with neither, the coroutine ends and nothing is removed.
     */
    fun loadNotedEntity(id: Long? = null) {
        viewModelScope.launch {
            val entityId = id ?: refreshEvents.value?.peekContent() ?: return@launch
            // Only a stored note is removed. deleteEntity posts the delete event once its
            // coroutine finishes.
            notedEntityRepository.loadNotedEntity(entityId)?.let { note ->
                deleteEntity(note)
            }
        }
    }

    // Cached per id so that repeated calls share one StateFlow
    fun observeNotedEntity(id: Long): StateFlow<Boolean> {
        // The cached flow starts as false and maps a missing entity to false. It
        // keeps its upstream collection for 5 s after the last subscriber leaves, so quick
        // re-subscriptions reuse it.
        return flowCache[id] ?: notedEntityRepository.flowNotedEntity(id)
            .map { it != null }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), false)
            .also { flowCache[id] = it }
    }

    /**
     * The when matches only true, so a null user, a missing token or false all take the local path
     * with price alert removal.
     */
    fun deleteEntity(notedEntity: NotedEntity) {
        viewModelScope.launch {
            when (loginRepository.getLoggedInUser()?.hasAuthToken()) {
                true -> deleteNotedEntity(notedEntity)
                else -> deleteWithPriceAlert(notedEntity)
            }
            // Posted only after the chosen suspend path returns, so observers see the delete after
            // snackbars and sync have run; postValue can merge quick successive posts into the
            // last one.
            deleteEvents_.postValue(Event(notedEntity.objectId))
        }
    }

    /**
     * Holds the id of a noted hit that has a local price alert; loadNotedEntity called without an
     * argument reads it back.
     */
    private val refreshEvents_ = MutableLiveData<Event<Long>>()
    val refreshEvents: LiveData<Event<Long>> get() = refreshEvents_

    private val deleteEvents_ = MutableLiveData<Event<Long>>()
    val deleteEvents: LiveData<Event<Long>> get() = deleteEvents_

    fun recordProductSearch(product: Product) {
        // totalOfferCount may be null and is then recorded as 0 offers.
        recordSearchHit(SearchHit(
            objectId = product.id,
            docType = "product",
            imageUrl = product.imageUrl,
            minPrice = product.minPrice,
            offerCount = product.totalOfferCount ?: 0,
            efficiencyLabelImageUrl = product.efficiencyLabelImageUrl
        ).apply {
            name = product.getDisplayName()
            category = product.category
        })
    }

    fun recordTopBaseProductSearch(topBaseProduct: TopBaseProduct) {
        // Unlike the product path, the brand is set from the top base product itself instead of
        // being left unset.
        recordSearchHit(SearchHit(
            objectId = topBaseProduct.id,
            docType = "baseproduct",
            imageUrl = topBaseProduct.imageUrl,
            minPrice = topBaseProduct.minPrice,
            offerCount = topBaseProduct.offerCount,
            efficiencyLabelImageUrl = topBaseProduct.efficiencyLabelImageUrl
        ).apply {
            brand = topBaseProduct.brand
            name = topBaseProduct.name
            category = topBaseProduct.category
        })
    }

    /**
     * Runs on viewModelScope's main dispatcher, which is why the events can be set through value
     * instead of postValue. Example: a noted hit with id 42 and a local alert yields refresh event
     * 42; the same hit without an alert is loaded again in loadNotedEntity and removed.
     */
    fun recordSearchHit(searchHit: SearchHit) {
        viewModelScope.launch {
            val noted = notedEntityRepository.loadNotedEntity(searchHit.objectId)
            when (noted != null) {
                false -> messageEvents_.value = Event(searchHit)
                true -> {
                    when (priceAlertRepository.loadLocalPriceAlert(searchHit.objectId) != null) {
                        true -> refreshEvents_.value = Event(searchHit.objectId)
                        else -> loadNotedEntity(searchHit.objectId)
                    }
                }
            }
        }
    }

    fun recordLastSeen(lastSeenEntity: LastSeenEntity) {
        // The doc type comes from the stored object type, and category is set to an empty string
        // instead of being taken from the entry.
        recordSearchHit(SearchHit(
            objectId = lastSeenEntity.objectId,
            docType = lastSeenEntity.objectType,
            imageUrl = lastSeenEntity.imageUrl,
            minPrice = lastSeenEntity.minPrice,
            offerCount = lastSeenEntity.offerCount,
            efficiencyLabelImageUrl = lastSeenEntity.efficiencyLabelImageUrl
        ).apply {
            name = lastSeenEntity.name
            category = ""
        })
    }

    override fun refresh(key: String?) {
        viewModelScope.launch {
            // Logged-in users also drop the currently shown entity from the local store
            if (loginRepository.getLoggedInUser()?.hasAuthToken() == true) {
                // This removal runs in its own coroutine, so super.refresh is called without
                // waiting for it to finish.
                viewModelScope.launch {
                    if (pagedResultLive.value != null) {
                        notedEntityRepository.deleteNotedEntity(pagedResultLive.value!!.objectId)
                    }
                }
            }
            super.refresh(key)
        }
    }

    /**
     * The note is deleted from the local store first, so the success snackbar is shown before any
     * price alert work. Device token registration is requested even when no alert exists, but a
     * server alert is deleted only when a local alert exists and a token came back.
     */
    private suspend fun deleteWithPriceAlert(notedEntity: NotedEntity) {
        notedEntityRepository.deleteNotedEntity(notedEntity.objectId)
        trackProductView(notedEntity.objectId, notedEntity.objectType, notedEntity.name, notedEntity.category, false)
        postSnackbarMessage(R.string.delete_noted_success)
        val hasAlert = priceAlertRepository.loadLocalPriceAlert(notedEntity.objectId) != null
        val deviceToken = deviceTokenRepository.registerDeviceToken()
        if (hasAlert && deviceToken != null) {
            deviceToken.run {
                val result = priceAlertRepository.deletePriceAlert(deviceTokenId, notedEntity.objectId, notedEntity.objectType)
                // Success needs both a Success result and a true payload; a Success(false) or any
                // other result is logged and shown as an alert deletion error.
                if (result is Result.Success && result.data) {
                    postSnackbarMessage(R.string.delete_alert_success)
                } else {
                    Logger.instance.error(result.toString())
                    postSnackbarMessage(R.string.delete_alert_error)
                }
            }
        }
    }

    /**
     * The server result only chooses the snackbar and analytics call; the local delete and the
     * full sync below run in either case.
     */
    private suspend fun deleteNotedEntity(notedEntity: NotedEntity) {
        when (noteListRepository.removeWatchlistEntry(notedEntity.objectId, notedEntity.objectType)) {
            false -> {
                postSnackbarMessage(R.string.delete_noted_error)
            }
            true -> {
                trackProductView(notedEntity.objectId, notedEntity.objectType, notedEntity.name, notedEntity.category, false)
                postSnackbarMessage(R.string.delete_noted_success)
            }
        }
        // Busy state spans the filter reset, local delete and sync, so the UI shows progress until
        // syncAll returns.
        setBusy(true)
        noteListRepository.setListFilterValue(null)
        notedEntityRepository.deleteNotedEntity(notedEntity.objectId)
        noteListRepository.syncAll()
        setBusy(false)
    }

    /**
     * Sends the entity to the analytics call for its type with the given flag, which callers here
     * pass as false; a type other than the three listed sends nothing.
     */
    private suspend fun trackProductView(objectId: Long, objectType: String, name: String?, category: String?, flag: Boolean) {
        when (objectType) {
            "baseproduct" -> {
                analyticsWrapper.setFavorite(BaseProduct(objectId).apply {
                    // The brand is the first word of the name: "Blue Lamp Shade" split with limit
                    // 2 gives ["Blue", "Lamp Shade"], so the brand is "Blue"; a name without
                    // spaces becomes the brand whole, and a null name leaves the brand null.
                    brand = name?.split(" ", limit = 2)?.get(0)
                    this.name = name
                    this.category = category
                }, flag)
            }
            "offer" -> {
                analyticsWrapper.setOfferFlagged(Offer(objectId).apply {
                    brand = name?.split(" ", limit = 2)?.get(0)
                    this.name = name
                    this.category = category
                }, flag)
            }
            "product" -> {
                analyticsWrapper.setProductWatched(Product(objectId).apply {
                    brand = name?.split(" ", limit = 2)?.get(0)
                    this.name = name
                    this.category = category
                }, flag)
            }
        }
    }

}
