/*
 * Holds the state and actions of the notes screen for one selected note list. It chooses between a
 * server path and a local-only path by whether the logged-in user has an auth token. Selecting a
 * list pushes it into pagedResultLive, and entities follows that through switchMap to the
 * repository's live rows. Add, delete and refresh calls run on viewModelScope; they update the
 * busy flag and snackbar text, send analytics, and emit one-off events (entity id or noted entity)
 * that the UI observes. Remote writes are followed by a filtered syncAll.
 */
package notes2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.account.ui.ItemViewModel
import app.analytics.AnalyticsWrapper
import app.data.Event
import app.data.Result
import logging.Logger
import app.notes.AccountRepository
import app.notes.NotedEntityRepository
import app.notes.NoteListRepository
import app.notes.PriceAlertRepository
import app.notes.PriceAlertRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.BaseProduct
import de.mellatec.android.cachedata.model.Offer
import de.mellatec.android.cachedata.model.Product
import de.mellatec.android.userdata.model.NoteList
import de.mellatec.android.userdata.model.NotedEntity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

@HiltViewModel
class NotesViewModel @Inject constructor(
    private val noteListRepository: NoteListRepository,
    private val notedEntityRepository: NotedEntityRepository,
    private val loginRepository: AccountRepository,
    private val deviceTokenRepository: PriceAlertRepository,
    private val priceAlertRepository: PriceAlertRepositoryImpl,
    private val analyticsWrapper: AnalyticsWrapper
) : ItemViewModel<NoteList>(noteListRepository) {

    /**
     * The list most recently passed to addEntity; it stays null until the first add.
     */
    var noteList: NoteList? = null
        private set

    /**
     * This is a getter, so the resource id is read each time it is called rather than copied when
     * the object is built.
     */
    override val errorRes: Int
        get() = loadErrorResId

    /**
     * The handler is registered under CoroutineExceptionHandler's own key, so coroutines launched
     * with it send their uncaught exceptions to CaughtExceptionHandler.
     */
    private val exceptionHandler = CaughtExceptionHandler(CoroutineExceptionHandler)

    private val loadErrorResId = R.string.load_noted_error

    /**
     * Each time pagedResultLive emits a list, the observed source switches to that list's
     * repository LiveData. A null list yields a null source, so no new source is attached.
     */
    private val entitiesLiveData: LiveData<List<NotedEntity>?> =
        pagedResultLive.switchMap { entitiesForList(it) }

    private val _entityEvent = MutableLiveData<Event<Long>>()
    val entityEvent: LiveData<Event<Long>> = _entityEvent

    private val _priceAlertEvent = MutableLiveData<Event<NotedEntity>>()
    val priceAlertEvent: LiveData<Event<NotedEntity>> = _priceAlertEvent

    fun openEntity(id: Long) {
        _entityEvent.value = Event(id)
    }

    /** The height the soft keyboard covers while the list chooser is shown (see ui.applyInsets). */
    val keyboardInset = MutableLiveData<Int>()

    private val _saveEvent = MutableLiveData<Event<Long>>()
    val saveEvent: LiveData<Event<Long>> = _saveEvent

    /**
     * Only a null list gives an empty string, and only an exactly empty name gets the fixed
     * default label; a name made only of spaces is returned as it is.
     */
    fun postfixedNoteListName(noteList: NoteList?): String {
        return when {
            noteList == null -> ""
            noteList.listName == "" -> "Favoriten"
            else -> noteList.listName
        }
    }

    val entities: LiveData<List<NotedEntity>?>
        get() {
            return entitiesLiveData
        }

    private val _deleteEvent = MutableLiveData<Event<Long>>()
    val deleteEvent: LiveData<Event<Long>> = _deleteEvent

    /**
     * An entity that has a locally stored price alert is not removed here; the UI gets
     * priceAlertEvent to decide. Any other entity is deleted at once.
     */
    fun handleEntityClick(notedEntity: NotedEntity) {
        viewModelScope.launch {
            if (priceAlertRepository.loadLocalPriceAlert(notedEntity.objectId) != null) {
                _priceAlertEvent.value = Event(notedEntity)
            } else {
                deleteEntity(notedEntity)
            }
        }
    }

    fun addEntity(
        id: Long,
        itemType: String,
        itemName: String,
        itemDetail: String?,
        itemPrice: Float,
        itemImageUrl: String,
        noteList: NoteList,
        priceAlert: Int,
        flagText: String?
    ) {
        // This is assigned before the coroutine starts, so noteList is current even while the save
        // is still running.
        this.noteList = noteList

        // The logged-in check runs on the IO dispatcher, so results that come back from this path
        // are delivered with postValue instead of value.
        viewModelScope.launch(Dispatchers.IO) {
            val user = loginRepository.getLoggedInUser()
            if (user != null && user.hasAuthToken()) {
                createNote(id, itemType, noteList.listName, itemName, itemPrice)
            } else {
                saveNewEntity(
                    id, itemType, itemName,
                    itemDetail, itemImageUrl, itemPrice,
                    priceAlert, flagText, noteList
                )
            }
        }
    }

    fun deleteEntity(notedEntity: NotedEntity) {
        viewModelScope.launch {

            val user = loginRepository.getLoggedInUser()
            if (user != null && user.hasAuthToken()) {
                removeEntity(notedEntity)
            } else {
                deleteEntityAndAlert(notedEntity)
            }
            // This is posted after either path finishes, whether or not the remote removal
            // succeeded.
            _deleteEvent.postValue(Event(notedEntity.objectId))
        }
    }

    fun selectNoteList(listName: String) {
        viewModelScope.launch {
            // If no list has this name, nothing happens and the current selection stays.
            val noteList = noteListRepository.findNoteListByName(listName)
            if (noteList != null) {
                @Suppress("UNCHECKED_CAST")
                (pagedResultLive as MutableLiveData<NoteList?>).value = noteList
            }
        }
    }

    /**
     * A logged-in user with a token gets a sync that is filtered to listName; anyone else only has
     * the busy flag cleared.
     */
    override fun refresh(listName: String?) {
        viewModelScope.launch(exceptionHandler) {
            val user = loginRepository.getLoggedInUser()
            if (user == null || user.hasAuthToken().not()) {
                setBusy(false)
            } else {

                setBusy(true)
                // The filter is set just for this syncAll and then reset to null, so later syncs
                // are not limited to this list.
                noteListRepository.setListFilterValue(listName)
                noteListRepository.syncAll()
                noteListRepository.setListFilterValue(null)
                setBusy(false)
            }
        }
    }

    private fun entitiesForList(noteList: NoteList?): LiveData<List<NotedEntity>?>? {
        return noteList?.let {
            @Suppress("UNCHECKED_CAST")
            notedEntityRepository.observeNoteList(it) as LiveData<List<NotedEntity>?>
        }
    }

    private fun saveNewEntity(
        id: Long,
        objectType: String,
        itemName: String,
        itemDetail: String?,
        itemImageUrl: String,
        itemPrice: Float?,
        priceAlert: Int,
        flagText: String?,
        noteList: NoteList
    ) {
        // This launches a new coroutine on viewModelScope (main dispatcher) instead of running
        // inside the caller's IO coroutine.
        viewModelScope.launch() {
            notedEntityRepository.saveNote(
                id, itemName, itemDetail, itemImageUrl, itemPrice,
                objectType, priceAlert, flagText, noteList = noteList
            )
            trackItem(id, objectType, itemName, itemDetail, true)
            postSnackbarMessage(R.string.save_noted_success)

            _saveEvent.postValue(Event(id))
        }
    }

    private suspend fun createNote(
        id: Long,
        objectType: String,
        listName: String,
        itemName: String,
        itemPrice: Float
    ) {
        // A Success whose data is null matches neither branch, so the user sees no snackbar and no
        // save event.
        val result = noteListRepository.createWatchlistEntry(
            id, objectType, listName, itemName, itemPrice
        )
        if (result is Result.Success && result.data != null) {
            trackItem(id, objectType, itemName, null, true)
            postSnackbarMessage(R.string.save_noted_success)
            // After a successful create, only the affected list is resynced so the new entry shows
            // up; saveEvent is posted only after that sync.
            setBusy(true)
            noteListRepository.setListFilterValue(listName)
            noteListRepository.syncAll()
            noteListRepository.setListFilterValue(null)
            setBusy(false)
            _saveEvent.postValue(Event(id))
        } else if (result is Result.Error) {
            postSnackbarMessage(R.string.save_noted_error)
        }
    }

    private suspend fun deleteEntityAndAlert(notedEntity: NotedEntity) {
        // The local row is deleted before the alert is looked up; the alert comes from
        // priceAlertRepository, not from this row.
        notedEntityRepository.deleteNotedEntity(notedEntity.objectId)
        trackItem(
            notedEntity.objectId, notedEntity.objectType,
            notedEntity.name, notedEntity.category, false
        )
        postSnackbarMessage(R.string.delete_noted_success)

        val priceAlert = priceAlertRepository.loadLocalPriceAlert(notedEntity.objectId)
        val deviceToken = deviceTokenRepository.registerDeviceToken()


        // The remote alert is deleted only when both a local alert and a device token exist;
        // otherwise the step is skipped with no message.
        priceAlert?.let {
            deviceToken?.let {
                val result = priceAlertRepository.deletePriceAlert(
                    deviceToken.deviceTokenId,
                    notedEntity.objectId, notedEntity.objectType
                )
                // Success alone is not enough: the Boolean in data must be true, and anything else
                // is logged and reported as an error.
                if (result is Result.Success && result.data) {
                    postSnackbarMessage(R.string.delete_alert_success)
                } else {
                    Logger.error(result.toString())
                    postSnackbarMessage(R.string.delete_alert_error)
                }
            }
        }
    }

    private suspend fun removeEntity(notedEntity: NotedEntity) {
        val removedRemote = noteListRepository.removeWatchlistEntry(
            notedEntity.objectId, notedEntity.objectType
        )
        // A failed remote removal still falls through to the local delete below, so the row leaves
        // the list either way.
        if (removedRemote) {
            trackItem(
                notedEntity.objectId, notedEntity.objectType,
                notedEntity.name, notedEntity.category, false
            )
            postSnackbarMessage(R.string.delete_noted_success)
        } else {
            postSnackbarMessage(R.string.delete_noted_error)
        }
        setBusy(true)
        notedEntityRepository.deleteNotedEntity(notedEntity.objectId)
        setBusy(false)
    }

    /**
     * track is true for saves and false for removals. Types other than the three shown are not
     * sent to analytics.
     */
    private suspend fun trackItem(
        id: Long,
        objectType: String,
        productName: String?,
        eNumber: String?,
        track: Boolean
    ) {
        // The first word of the name is tracked as the brand
        when (objectType) {
            "product" -> {
                val product = Product(id)
                // For example, "Acme Super Cola" split with limit 2 gives ["Acme", "Super Cola"],
                // so the brand is "Acme"; a one-word name becomes its own brand, and a null name
                // leaves the brand null.
                product.brand = productName?.split(" ", limit = 2)?.get(0)
                product.name = productName
                product.category = eNumber
                analyticsWrapper.setProductWatched(product, track)
            }
            "baseproduct" -> {
                val baseProduct = BaseProduct(id)
                baseProduct.brand = productName?.split(" ", limit = 2)?.get(0)
                baseProduct.name = productName
                baseProduct.category = eNumber
                analyticsWrapper.setFavorite(baseProduct, track)
            }
            "offer" -> {
                val offer = Offer(id)
                offer.brand = productName?.split(" ", limit = 2)?.get(0)
                offer.name = productName
                offer.category = eNumber
                analyticsWrapper.setOfferFlagged(offer, track)
            }
            else -> {
            }
        }
    }

    /**
     * The key passed in decides which context slot this element fills; NotesViewModel passes
     * CoroutineExceptionHandler's key.
     */
    class CaughtExceptionHandler(key: CoroutineContext.Key<*>)
        : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        /**
         * The exception is only printed to standard output. The handler does not rethrow it and
         * does not reset busy state.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            println("Exception Handler caught $exception, ${exception.suppressed}")
        }
    }
}
