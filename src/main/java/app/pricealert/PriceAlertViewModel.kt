/*
 * Backs the detail screen of a single price alert. Loading goes through the base item ViewModel
 * and the repository, while saveAlert and deleteAlert change the alert in a coroutine on the IO
 * dispatcher. Each write branches on whether a user is logged in: logged-in users use the
 * account-bound repository calls, and everyone else first obtains a device token whose id
 * addresses the server. Results reach the UI as one-shot Event values and snackbar messages, and
 * each successful write is also reported to analytics through updateItemAlert. itemType must be
 * assigned before refresh loads anything.
 */
package app.pricealert

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import app.account.ui.ItemViewModel

import app.analytics.AnalyticsWrapper

import app.data.Event
import app.data.Result

import app.notes.AccountRepository
import app.notes.NotedEntityRepository
import app.notes.PriceAlertRepository
import app.notes.PriceAlertRepositoryImpl

import de.mellatec.android.R
import de.mellatec.android.cachedata.model.BaseProduct
import de.mellatec.android.cachedata.model.Product
import de.mellatec.android.mobileapi.community.ObjectSpec
import de.mellatec.android.userdata.model.NotedEntity
import de.mellatec.android.userdata.model.PriceAlert

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import notes2.NotesViewModel

/**
 * ViewModel for the details of price alerts
 */
class PriceAlertViewModel(
    private val noteListViewModel: NotesViewModel,
    private val priceAlertRepository: PriceAlertRepositoryImpl,
    private val notedEntityRepository: NotedEntityRepository,
    private val loginRepository: AccountRepository,
    private val deviceTokenRepository: PriceAlertRepository,
    private val analyticsWrapper: AnalyticsWrapper
) : ItemViewModel<PriceAlert>(priceAlertRepository) {

    /**
     * The owner sets this before loading; refresh is its only reader here and treats an unset
     * value as nothing to load.
     */
    lateinit var itemType: String

    override val errorRes = R.string.load_alert_error

    // Always reloads for the current item type, the passed type is ignored
    override fun refresh(type: String?) {
        // Reading a lateinit property before it is assigned throws
        // UninitializedPropertyAccessException, so an early refresh becomes a silent no-op; the
        // catch also swallows that exception if super.refresh throws it.
        try {
            super.refresh(itemType)
        } catch (ex: UninitializedPropertyAccessException) {
            // item type not set yet
        }
    }

    /**
     * One-shot events posted with postValue from IO coroutines; this one fires after a successful
     * delete and also after a successful save.
     */
    private val _deleteSuccess = MutableLiveData<Event<Unit>>()
    val deleteSuccessLive: LiveData<Event<Unit>> = _deleteSuccess
    private val _savedAlert = MutableLiveData<Event<PriceAlert>>()
    val savedAlertLive: LiveData<Event<PriceAlert>> = _savedAlert
    private val _deletedAlert = MutableLiveData<Event<PriceAlert>>()
    val deletedAlertLive: LiveData<Event<PriceAlert>> = _deletedAlert
    /**
     * Set with value rather than postValue, so requestOpenItem must be called on the main thread.
     */
    private val _openItem = MutableLiveData<Event<ObjectSpec>>()
    val openItemLive: LiveData<Event<ObjectSpec>> = _openItem

    /**
     * Holds plain Result values rather than Events, so the last validation outcome stays stored
     * and reaches any new observer.
     */
    private val _saveResult = MutableLiveData<Result<Unit>>()
    val saveResultLive: LiveData<Result<Unit>> = _saveResult

    /**
     * True whenever the item loaded by the base class is non-null, which lets the UI tell an
     * existing alert from no alert.
     */
    val hasAlertLive = pagedResultLive.map { hasAlert(it) }

    private fun hasAlert(alert: PriceAlert?): Boolean {
        return alert != null
    }

    /**
     * The target must be at least 1 and strictly below the current price. For example, with
     * currentPrice 19.99 a maximum of 19 passes, while 20 fails and 0 fails.
     */
    private fun isPriceInRange(maximumPrice: Int, currentPrice: Float): Boolean {
        return maximumPrice >= 1 && maximumPrice < currentPrice
    }

    /**
     * Builds a minimal Product or BaseProduct for analytics and takes the brand as the first
     * space-separated word of itemData, so "Acme Phone X" gives brand "Acme". Any itemType other
     * than "product" or "baseproduct" reports nothing.
     */
    private suspend fun updateItemAlert(objectId: Long, itemType: String, itemData: String, category: String?, currentPrice: Float, alert: PriceAlert, isEnable: Boolean) {
        if (itemType == "product") {
            val product = Product(objectId, minPrice = currentPrice)
            product.brand = itemData.split(" ", limit = 2)[0]
            product.name = itemData
            product.category = category
            analyticsWrapper.updatePriceAlert(product, alert, isEnable)
        } else if (itemType == "baseproduct") {
            val baseProduct = BaseProduct(objectId, minPrice = currentPrice)

            baseProduct.brand = itemData.split(" ", limit = 2)[0]
            baseProduct.name = itemData
            baseProduct.category = category
            analyticsWrapper.setPriceAlert(baseProduct, alert, isEnable)

        }
    }

    fun deleteAlert(objectId: Long, itemType: String, itemName: String, category: String?, currentPrice: Float) {
        // Everything below runs on the IO dispatcher, which is why results are published with
        // postValue.
        viewModelScope.launch(Dispatchers.IO) {
            val alert: PriceAlert? = priceAlertRepository.loadLocalPriceAlert(objectId)
            // With no locally stored alert there is nothing to delete, and the call ends without
            // any message.
            if(alert==null)
                return@launch
            // Logged-in users delete through the account. Otherwise the server is addressed by the
            // device token, and a null token ends the call silently.
            if(loginRepository.getLoggedInUser() != null) {
                val result = priceAlertRepository.removePriceAlert(alert)
                if (!result) {
                    postSnackbarMessage(R.string.delete_alert_error)
                    return@launch
                }
            }else {
                val deviceToken = deviceTokenRepository.registerDeviceToken() ?: return@launch

                val result = priceAlertRepository.deletePriceAlert(deviceToken.deviceTokenId, objectId, itemType)
                // Any result other than Success stops the delete here, but only an Error shows the
                // failure snackbar.
                if (result !is Result.Success) {
                    if (result is Result.Error) {
                        postSnackbarMessage(R.string.delete_alert_error)
                    }
                    return@launch
                }
            }
            // Reached only after a successful removal in either branch; analytics learns the alert
            // is disabled before the UI events fire.
            updateItemAlert(objectId, itemType, itemName, category, currentPrice, alert, isEnable = false)
            postSnackbarMessage(R.string.delete_alert_success)
            _deleteSuccess.postValue(Event(Unit))
            _deletedAlert.postValue(Event(alert))
        }
    }

    fun requestOpenItem(objectId: Long, itemType: String) {
        _openItem.value = Event(ObjectSpec(objectId, itemType))
    }

    fun isNotOffer(item: NotedEntity): Boolean {
        return item.objectType != "offer"
    }

    /**
     * Validation runs synchronously on the caller's thread and writes with value, so this must be
     * called from the main thread; only the saving moves to IO.
     */
    fun saveAlert(objectId: Long, itemType: String, itemName: String, category: String?, imageUrl: String, currentPrice: Float, sellerCount: Int, maximumPrice: Int?) {
        // A missing price and an out-of-range price each store an Error carrying a user-facing
        // message, and both skip the save entirely.
        if (maximumPrice == null) {
            _saveResult.value = Result.Error(IllegalArgumentException("Bitte geben Sie einen Preis ein."))
            return
        }
        if (!isPriceInRange(maximumPrice, currentPrice)) {
            _saveResult.value = Result.Error(IllegalArgumentException("Der eingegebene Preis muss zwischen 1€ und dem aktuellen Preis des Produkts liegen!"))
            return
        }

        // Success here means only that the input passed validation. The outcome of the save
        // arrives through postSnackbarMessage and the event streams.
        _saveResult.value = Result.Success(Unit)

        viewModelScope.launch(Dispatchers.IO) {
            if(loginRepository.getLoggedInUser() == null) {
                var existingEntity = notedEntityRepository.loadNotedEntity(objectId)
                // non logged-in user: save the item locally and register the alert via the device token
                if (existingEntity == null) {
                    notedEntityRepository.saveNote(
                        objectId,
                        itemName,
                        category,
                        imageUrl,
                        currentPrice,
                        itemType,
                        sellerCount
                    )
                    // The entity is reloaded so the check before the success events sees what was
                    // just saved. If it is still null, the server alert is created anyway, but no
                    // success message or event is posted.
                    existingEntity = notedEntityRepository.loadNotedEntity(objectId)
                }

                val deviceToken = deviceTokenRepository.registerDeviceToken() ?: return@launch

                // The logged-out server call takes the maximum as an Int, while the logged-in call
                // below converts it to Float.
                val result = priceAlertRepository.createOrUpdatePriceAlertOnServer(deviceToken.deviceTokenId, objectId, itemType, maximumPrice)
                // As with deletion, a non-Success result ends the save, and only an Error shows
                // the failure snackbar.
                if (result !is Result.Success) {
                    if (result is Result.Error) {
                        postSnackbarMessage(R.string.save_alert_error)
                    }
                    return@launch
                }

                val  priceAlert = result.data
                if (existingEntity != null && priceAlert!=null) {
                    updateItemAlert(objectId, itemType, itemName, category, currentPrice, priceAlert, isEnable = true)
                    postSnackbarMessage(R.string.save_alert_success)
                    // The delete event is posted on a save too, so observers of deleteSuccessLive
                    // react to both operations.
                    _deleteSuccess.postValue(Event(Unit))
                    _savedAlert.postValue(Event(priceAlert))
                }

            }else {
                // Logged-in users skip the local note and device token and save the alert through
                // the account.
                val result = priceAlertRepository.createOrUpdatePriceAlert(objectId, itemType, itemName, maximumPrice.toFloat())
                if (result !is Result.Success) {
                    if (result is Result.Error) {
                        postSnackbarMessage(R.string.save_alert_error)
                    }
                    return@launch
                }
                val priceAlert = result.data
                if (priceAlert!=null) {
                    updateItemAlert(objectId, itemType, itemName, category, currentPrice, priceAlert, isEnable = true)
                    postSnackbarMessage(R.string.save_alert_success)
                    _deleteSuccess.postValue(Event(Unit))
                    _savedAlert.postValue(Event(priceAlert))

                    // NonCancellable lets both refreshes finish even if viewModelScope is
                    // cancelled meanwhile. They reload the notes list and, through the override
                    // above, this alert for itemType; only the logged-in branch does this.
                    withContext(Dispatchers.IO + NonCancellable) {
                        noteListViewModel.refresh()
                        refresh()
                    }
                }
            }
        }
    }
}
