/*
 * Decides how a product, base product, offer or recently seen item gets noted, and tells the UI
 * what to do next through one-shot events. The record methods build a SearchHit from each model
 * and hand it to recordSearchHit, which checks the noted store and then asks the UI to note the
 * entity, reports an existing price alert, or saves it again through loadEntity. saveNotedEntity
 * picks the note-list path or the price-alert path from the login state, then posts the id on
 * deleteRequest. Noted state per id is exposed as cached StateFlows that are looked up again on
 * each request.
 */
package de.mellatec.android.ui.notepad

import analytics.AnalyticsWrapper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.data.Event
import core.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.BaseProduct
import de.mellatec.android.cachedata.model.Offer
import de.mellatec.android.cachedata.model.Product
import de.mellatec.android.cachedata.model.TopBaseProduct
import de.mellatec.android.cachedata.model.search.SearchHit
import de.mellatec.android.ui.BaseViewModel
import de.mellatec.android.userdata.model.DeviceToken
import de.mellatec.android.userdata.model.LastSeenEntity
import de.mellatec.android.userdata.model.NotedEntity
import de.mellatec.android.userdata.model.PriceAlert
import java.util.WeakHashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import repository.DeviceTokenRepository
import repository.LoginRepository
import repository.NoteListRepository
import repository.NotedEntityRepository
import repository.PriceAlertRepository

/**
 * View model to add products, offers and base products to the user's list.
 *
 * If the user is logged in, notes are stored in their note list; otherwise a price alert is
 * registered for the noted entity.
 */
@HiltViewModel
class NotedEntityViewModel @Inject constructor(
        private val notedEntityRepository: NotedEntityRepository,
        private val loginRepository: LoginRepository,
        private val priceAlertRepository: PriceAlertRepository,
        private val noteListRepository: NoteListRepository,
        private val deviceTokenRepository: DeviceTokenRepository,
        private val analyticsWrapper: AnalyticsWrapper
) : BaseViewModel(notedEntityRepository) {

    private val titleResId = R.string.altbuch_title

    /**
     * True whenever the current noted entity from the base view model is non-null, false when it
     * is null.
     */
    val hasNotedEntity = currentNotedEntity.map { it != null }
    /**
     * One flow is kept per entity id, so repeated calls for the same id share it. Capacity 100,
     * load factor 0.9.
     */
    private val flowCache = HashMap<Long, MutableStateFlow<Boolean>>(100, 0.9F)

    private val _entityRequest = MutableLiveData<Event<SearchHit>>()

    /**
     * Emits a search hit whose entity is not noted yet.
     */
    val entityRequest: LiveData<Event<SearchHit>> = _entityRequest

    private val _alertRequest = MutableLiveData<Event<Long>>()

    /**
     * Emits the id of a noted entity that already has a price alert.
     */
    val alertRequest: LiveData<Event<Long>> = _alertRequest

    private val _deleteRequest = MutableLiveData<Event<Long>>()

    /**
     * Emits the id of an entity once it has been saved.
     */
    val deleteRequest: LiveData<Event<Long>> = _deleteRequest

    /**
     * Takes the given id, or else the id held by the last alertRequest event, read with
     * peekContent so the event stays unhandled. It does nothing if neither is set or no noted
     * entity exists for the id. Otherwise the stored entity is saved again.
     */
    fun loadEntity(entityId: Long? = null) {
        viewModelScope.launch {
            val id = entityId ?: alertRequest.value?.peekContent() ?: return@launch
            val obsoleteEntity = notedEntityRepository.getNotedEntity(id) ?: return@launch
            // saveNotedEntity posts the delete request once the save finishes.
            saveNotedEntity(obsoleteEntity)
        }
    }

    fun recordProduct(product: Product) {
        // A null product count becomes 0, so a product with no count gives count = 0 in the hit.
        val searchHit = SearchHit(
                id = product.id,
                type = "product",
                subtype = product.subtype,
                name = product.name,
                count = product.count ?: 0,
                imageUrl = product.imageUrl
        ).apply {
            brandName = product.brandName
            categoryName = product.categoryName
        }
        recordSearchHit(searchHit)
    }

    /**
     * Unlike recordProduct, this also copies brand and passes count through unchanged.
     */
    fun recordBaseProduct(topBaseProduct: TopBaseProduct) {
        val searchHit = SearchHit(
                id = topBaseProduct.id,
                type = "baseproduct",
                subtype = topBaseProduct.subtype,
                name = topBaseProduct.name,
                count = topBaseProduct.count,
                imageUrl = topBaseProduct.imageUrl
        ).apply {
            brand = topBaseProduct.brand
            brandName = topBaseProduct.brandName
            categoryName = topBaseProduct.categoryName
        }
        recordSearchHit(searchHit)
    }

    /**
     * Three outcomes, from two lookups in order. If the entity is not noted, entityRequest emits
     * the hit. If it is noted and has no alert, loadEntity saves it again. If it is noted and has
     * an alert, alertRequest emits its id. Example: a noted id 42 with an alert emits Event(42) on
     * alertRequest.
     */
    fun recordSearchHit(searchHit: SearchHit) {
        viewModelScope.launch {
            val storedOffer = notedEntityRepository.getNotedEntity(searchHit.id)
            when {
                storedOffer != null -> {
                    val alert = priceAlertRepository.getPriceAlert(searchHit.id)
                    if (alert == null) loadEntity(searchHit.id)
                    else _alertRequest.value = Event(searchHit.id)
                }
                else -> _entityRequest.value = Event(searchHit)
            }
        }
    }

    /**
     * The category is always set to an empty string here, because LastSeenEntity supplies none to
     * this builder.
     */
    fun recordLastSeen(lastSeenEntity: LastSeenEntity) {
        val searchHit = SearchHit(
                id = lastSeenEntity.id,
                type = lastSeenEntity.type,
                subtype = lastSeenEntity.subtype,
                name = lastSeenEntity.name,
                count = lastSeenEntity.count,
                imageUrl = lastSeenEntity.imageUrl
        ).apply {
            brandName = lastSeenEntity.brandName
            categoryName = ""
        }
        recordSearchHit(searchHit)
    }

    /**
     * Id 0 returns the cached flow without a lookup, so a new flow stays false. For any other id,
     * each call starts a fresh lookup and emits whether the entity is noted. Callers that share
     * the id share the update.
     */
    fun getNotedStateFlow(entityId: Long): StateFlow<Boolean> {
        val mutableStateFlow = flowCache.getOrPut(entityId) { MutableStateFlow(false) }
        if (entityId == 0L) return mutableStateFlow
        viewModelScope.launch {
            val note = notedEntityRepository.getNotedEntity(entityId)
            mutableStateFlow.emit(note != null)
        }
        return mutableStateFlow
    }

    /**
     * The entity is updated, tracked and the "added" toast shown before any alert work.
     * Registration only happens when an alert already exists for the id and a device token is
     * stored. If either is missing, the method returns after the first toast.
     */
    private suspend fun syncPriceAlert(notedEntity: NotedEntity) {
        notedEntityRepository.updateNotedEntity(notedEntity.id)
        trackEntity(notedEntity.id, notedEntity.type, notedEntity.brandName, notedEntity.categoryName, false)
        showToast(R.string.altbuch_added)
        val priceAlert: PriceAlert? = priceAlertRepository.getPriceAlert(notedEntity.id)
        val deviceToken: DeviceToken? = deviceTokenRepository.getDeviceToken()
        if (priceAlert == null || deviceToken == null) return
        val registrationResult = priceAlertRepository.registerPriceAlert(
                deviceToken.id, notedEntity.id, notedEntity.type)
        // Success needs both a RepositoryResultSuccess and data equal to true. Any other result is
        // logged and shows the failure toast.
        showToast(if (registrationResult is Result.RepositoryResultSuccess &&
                (registrationResult.data as Boolean)) {
            R.string.price_alert_registared
        } else {
            Logger.error(registrationResult.toString())
            R.string.price_alert_registration_failed
        })
    }

    private suspend fun syncNoteList(notedEntity: NotedEntity) {
        // A false result from addEntry shows the failure toast and skips tracking. True tracks the
        // entity and shows the "added" toast.
        val showTextResId = if (!noteListRepository.addEntry(
                        notedEntity.id, notedEntity.type)) {
            R.string.altbuch_failed
        } else {
            trackEntity(notedEntity.id, notedEntity.type, notedEntity.brandName, notedEntity.categoryName, false)
            R.string.altbuch_added
        }
        showToast(showTextResId)

        // This block runs whether or not addEntry succeeded. The last-sync value is cleared before
        // the entity update and the list refresh, and the progress indicator wraps all three
        // calls.
        withContext(Dispatchers.IO) {
            showLoadProgress(true)
            noteListRepository.setLastSync(null)
            notedEntityRepository.updateNotedEntity(notedEntity.id)
            noteListRepository.refresh()
            showLoadProgress(false)
        }
    }

    /**
     * Notifies the analytics wrapper about the current entity.
     *
     * @param id the id of the entity
     * @param type the product type ("product"/"baseproduct"/"offer")
     * @param brandName the brand name, may be null
     * @param categoryName the category name, may be null
     * @param added flag passed on to the analytics wrapper
     */
    private suspend fun trackEntity(
            id: Long, type: String, brandName: String?, categoryName: String?, added: Boolean) {
        // Unknown types fall through without tracking. Brand is the first space-separated word of
        // brandName. For example, "Red Cup Coffee" gives brand "Red", and a null brandName gives a
        // null brand.
        when (type) {
            "product" -> {
                val product = Product(id = id)
                product.brand = brandName?.split(" ", limit = 2)?.get(0)
                product.brandName = brandName
                product.categoryName = categoryName
                analyticsWrapper.trackProduct(product, added)
            }
            "baseproduct" -> {
                val baseProduct = BaseProduct(id = id)
                baseProduct.brand = brandName?.split(" ", limit = 2)?.get(0)
                baseProduct.brandName = brandName
                baseProduct.categoryName = categoryName
                analyticsWrapper.trackBaseProduct(baseProduct, added)
            }
            "offer" -> {
                val offer = Offer(id = id)
                offer.brand = brandName?.split(" ", limit = 2)?.get(0)
                offer.brandName = brandName
                offer.categoryName = categoryName
                analyticsWrapper.trackOffer(offer, added)
            }
        }
    }

    /**
     * The steps run one after another in a single coroutine, so deleteRequest is posted only after
     * the chosen sync returns. That includes the early return in syncPriceAlert when no alert or
     * token exists.
     */
    fun saveNotedEntity(notedEntity: NotedEntity) {
        viewModelScope.launch {
            val user = loginRepository.getUser()
            if (user != null && user.isLoggedIn) syncNoteList(notedEntity)
            else syncPriceAlert(notedEntity)
            _deleteRequest.postValue(Event(notedEntity.id))
        }
    }

    /**
     * For a logged-in user the current noted entity is updated before the query is handled.
     */
    override fun onQueryChanged(query: String?) {
        // super.onQueryChanged runs for every user once the user lookup has finished, whether
        // logged in or not.
        viewModelScope.launch {
            val user = loginRepository.getUser()
            if (user != null && user.isLoggedIn) {
                // The update runs in its own child coroutine, which super.onQueryChanged below
                // does not wait for.
                viewModelScope.launch {
                    if (currentNotedEntity.value != null) {
                        notedEntityRepository.updateNotedEntity(currentNotedEntity.value!!.id)
                    }
                }
            }
            super.onQueryChanged(query)
        }
    }

    /**
     * Always returns the fixed resource held in titleResId.
     */
    override fun getTitleResId(): Int = titleResId
}
