/*
 * Backs a note-list screen: it adds items to a list, refreshes or re-syncs stored entries, turns
 * on price alerts and reports each action to analytics. Whether the user is logged in picks the
 * path. Logged-in users go through noteListRepository's addEntity, containsEntity and search.
 * Everyone else saves through notedEntityRepository, or activates alerts through
 * priceAlertRepository. The list shown comes from the base class's noteListLiveData():
 * selectNoteList writes into it, and notedEntities re-queries whenever it changes. Results reach
 * the UI as Event-wrapped values in the private MutableLiveData fields, each exposed read-only.
 */
package de.mellatec.android.ui.notepad

import repository.DeviceTokenRepository
import repository.LoginRepository
import repository.NoteListRepository
import repository.NotedEntityRepository
import repository.PriceAlertRepository
import analytics.AnalyticsWrapper
import logging.Logger
import app.data.Event
import common.Result
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.BaseProduct
import de.mellatec.android.cachedata.model.Offer
import de.mellatec.android.cachedata.model.Product
import de.mellatec.android.ui.BaseViewModel
import de.mellatec.android.userdata.model.NoteList
import de.mellatec.android.userdata.model.NotedEntity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class NoteListViewModel @Inject constructor(
    private val noteListRepository: NoteListRepository,
    private val notedEntityRepository: NotedEntityRepository,
    private val loginRepository: LoginRepository,
    private val deviceTokenRepository: DeviceTokenRepository,
    private val priceAlertRepository: PriceAlertRepository,
    private val analyticsWrapper: AnalyticsWrapper
) :
    BaseViewModel(noteListRepository) {

    /**
     * Written by addItem and selectNoteList, read through currentNoteList; it is not updated from
     * noteListLiveData itself.
     */
    private var selectedNoteList: NoteList? = null
    override val titleResId = R.string.notebook
    /**
     * Each new list value swaps in that list's entity LiveData from notedEntityRepository; a null
     * list yields a null source, so no entity source is attached.
     */
    val notedEntities: LiveData<List<NotedEntity>?> =
        noteListLiveData().switchMap { noteList ->
            noteList?.run { notedEntityRepository.getEntities(noteList) }
        }
    private val navigateEvent = MutableLiveData<Event<Long>>()
    val navigation: LiveData<Event<Long>> get() = navigateEvent
    private val savedEvent = MutableLiveData<Event<Long>>()
    val savedEntityEvent: LiveData<Event<Long>> get() = savedEvent
    private val editEvent: MutableLiveData<Event<NotedEntity>> = MutableLiveData()
    val editEntityEvent: LiveData<Event<NotedEntity>> get() = editEvent
    private val deletedEvent: MutableLiveData<Event<Long>> = MutableLiveData()
    val deletedEntityEvent: LiveData<Event<Long>> get() = deletedEvent
    val currentNoteList: NoteList?
        get() = selectedNoteList

    private suspend fun addRemoteEntity(
        productId: Long,
        type: String,
        listName: String,
        name: String,
        startPrice: Float
    ) {
        // Only a Success with non-null data counts as saved. A Failure shows the not-saved
        // message, and a Success with null data shows nothing.
        val result = noteListRepository.addEntity(productId, type, listName, name, startPrice)
        if (result is Result.Success && result.data != null) {
            trackEntity(productId, type, name, null, true)
            showMessage(R.string.saved)
            // Re-runs the search filtered to the target list, then clears the query, so later
            // searches start unfiltered. postValue is used because this block runs on the IO
            // dispatcher.
            withContext(Dispatchers.IO) {
                setLoading(true)
                noteListRepository.setQuery(listName)
                noteListRepository.search()
                noteListRepository.setQuery(null)
                setLoading(false)
                savedEvent.postValue(Event(productId))
            }
        } else if (result is Result.Failure) {
            showMessage(R.string.not_saved_yet)
        }
    }

    /**
     * Refreshes and tracks the entity as not new, then tries activation only when both a price
     * alert for this id and a device token exist. Otherwise only the update message appears.
     */
    private suspend fun activateAlert(notedEntity: NotedEntity) {
        notedEntityRepository.refreshEntity(notedEntity.id)
        trackEntity(
            notedEntity.id,
            notedEntity.type,
            notedEntity.name,
            notedEntity.sku,
            false
        )
        showMessage(R.string.update)
        val priceAlert = priceAlertRepository.getPriceAlert(notedEntity.id)
        val deviceToken = deviceTokenRepository.getToken()
        if (priceAlert != null && deviceToken != null) {
            val alertResult =
                priceAlertRepository.activatePriceAlert(
                    deviceToken.id,
                    notedEntity.id,
                    notedEntity.type
                )
            val alertMessage: Int
            // Only a Success whose data is true shows the saved message. Every other result is
            // logged and reported as a creation failure.
            if (alertResult is Result.Success && alertResult.data as Boolean) {
                alertMessage = R.string.price_alert_saved
            } else {
                Logger.error(alertResult.toString())
                alertMessage = R.string.price_alert_creation_failed
            }
            showMessage(alertMessage)
        }
    }

    private fun addLocalEntity(
        productId: Long,
        type: String,
        name: String,
        sku: String?,
        imageUrl: String,
        startPrice: Float?,
        qty: Int,
        serializedData: String?,
        noteList: NoteList
    ) {
        // Launched as its own coroutine in viewModelScope, so addItem's coroutine returns before
        // the save finishes.
        viewModelScope.launch {
            notedEntityRepository.saveEntity(
                productId,
                name,
                sku,
                imageUrl,
                startPrice,
                type,
                qty,
                serializedData,
                noteList = noteList
            )
            trackEntity(productId, type, name, sku, true)
            showMessage(R.string.saved)
            savedEvent.postValue(Event(productId))
        }
    }

    private suspend fun syncEntity(notedEntity: NotedEntity) {
        // An entity the repository no longer holds gets a sync notice instead of tracking. The
        // refresh below runs in both cases.
        if (!noteListRepository.containsEntity(notedEntity.id, notedEntity.type)) {
            showMessage(R.string.note_delete_sync_notice)
        } else {
            trackEntity(
                notedEntity.id,
                notedEntity.type,
                notedEntity.name,
                notedEntity.sku,
                false
            )
            showMessage(R.string.update)
        }
        withContext(Dispatchers.IO) {
            setLoading(true)
            notedEntityRepository.refreshEntity(notedEntity.id)
            setLoading(false)
        }
    }

    private suspend fun trackEntity(
        productId: Long,
        type: String,
        name: String?,
        sku: String?,
        isNew: Boolean
    ) {
        // The first word of the name is used as the brand
        val nameArray = name?.split(" ", limit = 2)
        // The same fields are copied into one of three model types by the type string. Any other
        // type string tracks nothing.
        when (type) {
            "baseproduct" -> {
                val baseProduct = BaseProduct(productId)
                baseProduct.brand = nameArray?.get(0)
                baseProduct.name = name
                baseProduct.sku = sku
                analyticsWrapper.trackBaseProduct(baseProduct, isNew)
            }
            "product" -> {
                val product = Product(productId)
                product.brand = nameArray?.get(0)
                product.name = name
                product.sku = sku
                analyticsWrapper.trackProduct(product, isNew)
            }
            "offer" -> {
                val offer = Offer(productId)
                offer.brand = nameArray?.get(0)
                offer.name = name
                offer.sku = sku
                analyticsWrapper.trackOffer(offer, isNew)
            }
            else -> {
            }
        }
    }

    /**
     * Sets value directly, so this must be called on the main thread.
     */
    fun navigateTo(id: Long) {
        navigateEvent.value = Event(id)
    }

    /**
     * An entity that already has a price alert is handed to the UI through editEntityEvent for
     * editing. One without an alert is updated right away.
     */
    fun editEntity(notedEntity: NotedEntity) {
        viewModelScope.launch {
            val priceAlert = priceAlertRepository.getPriceAlert(notedEntity.id)
            if (priceAlert != null) {
                editEvent.value = Event(notedEntity)
            } else {
                updateEntity(notedEntity)
            }
        }
    }

    /**
     * The list is remembered before the coroutine starts, so currentNoteList reflects it at once.
     * The logged-in branch passes on only id, type, list name, item name and start price; sku,
     * imageUrl, qty and serializedData are used only for local saves.
     */
    fun addItem(
        productId: Long,
        itemType: String,
        itemName: String,
        sku: String?,
        startPrice: Float,
        imageUrl: String,
        noteList: NoteList,
        qty: Int,
        serializedData: String?
    ) {
        selectedNoteList = noteList
        viewModelScope.launch(Dispatchers.IO) {
            val user = loginRepository.getUser()
            if (user != null && user.isLoggedIn) {
                addRemoteEntity(productId, itemType, noteList.name, itemName, startPrice)
            } else {
                addLocalEntity(
                    productId,
                    itemType,
                    itemName,
                    sku,
                    imageUrl,
                    startPrice,
                    qty,
                    serializedData,
                    noteList
                )
            }
        }
    }

    /**
     * Logged-in users get a sync, others get alert activation. deletedEntityEvent is posted with
     * the id after either branch completes.
     */
    fun updateEntity(notedEntity: NotedEntity) {
        viewModelScope.launch {
            val user = loginRepository.getUser()
            if (user != null && user.isLoggedIn) {
                syncEntity(notedEntity)
            } else {
                activateAlert(notedEntity)
            }
            deletedEvent.postValue(Event(notedEntity.id))
        }
    }

    /**
     * Unknown list names are ignored. A found list is stored here and written into the base
     * LiveData, which makes notedEntities switch to that list's entities.
     */
    fun selectNoteList(listName: String) {
        viewModelScope.launch {
            val noteList: NoteList? = noteListRepository.findList(listName)
            if (noteList != null) {
                selectedNoteList = noteList
                (noteListLiveData() as MutableLiveData<NoteList?>).value = noteList
            }
        }
    }

    /**
     * Only logged-in users trigger a query, which is cleared afterwards. Loading is switched off
     * on both branches.
     */
    override fun search(query: String?) {
        viewModelScope.launch {
            val user = loginRepository.getUser()
            if (user != null && user.isLoggedIn) {
                setLoading(true)
                noteListRepository.setQuery(query)
                noteListRepository.search()
                noteListRepository.setQuery(null)
            }
            setLoading(false)
        }
    }

    /**
     * An empty name shows as "Favoriten", and a null list or name gives "" through orEmpty. For
     * example, a list named "Tools" stays "Tools".
     */
    fun listTitle(noteList: NoteList?): String {
        return noteList?.name.let {
            if (it == "") "Favoriten" else it
        }.orEmpty()
    }
}
