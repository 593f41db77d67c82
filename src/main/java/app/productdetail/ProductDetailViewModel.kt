/*
 * Backs the product detail screen through the inherited pagedResultLive, which holds the loaded
 * Product. Derived LiveData streams react to each product: they save it to the last-seen list,
 * report it to analytics after a pause, and format grade and offer-count texts. Note and
 * price-alert clicks are routed to the shared notes, noted-entity and price-alert view models.
 * One-shot signals for the UI are posted as Event-wrapped LiveData. refresh reloads the product,
 * then refreshes note data for a logged-in user and price alerts in every case.
 */
package app.productdetail

import app.account.ui.ItemViewModel
import app.analytics.AnalyticsWrapper
import app.data.Event
import app.domain.filter.OfferHelper
import app.domain.filter.OfferListNavArgs
import app.notes.AccountRepository
import app.notes.LastSeenRepository
import app.pricealert.PriceAlertViewModel
import app.repository.ProductSyncRepository
import app.ui.dialog.parseIdFromSlug
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.Product
import de.mellatec.android.userdata.model.LastSeenEntity
import de.mellatec.android.userdata.model.NotedEntity
import grade.GradeTable
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import notes2.NotedEntityViewModel
import notes2.NotesViewModel

class ProductDetailViewModel(
    notedEntityViewModel: NotedEntityViewModel,
    noteListViewModel: NotesViewModel,
    priceAlertViewModel: PriceAlertViewModel,
    productRepository: ProductSyncRepository,
    lastSeenRepository: LastSeenRepository,
    loginRepository: AccountRepository,
    analyticsWrapper: AnalyticsWrapper
): ItemViewModel<Product>(productRepository) {

    private val notedEntityViewModel: NotedEntityViewModel = notedEntityViewModel
    private val productRepository: ProductSyncRepository = productRepository
    private val lastSeenRepository: LastSeenRepository = lastSeenRepository
    private val loginRepository: AccountRepository = loginRepository
    private val noteListViewModel: NotesViewModel = noteListViewModel
    private val priceAlertViewModel: PriceAlertViewModel = priceAlertViewModel
    private val analyticsWrapper: AnalyticsWrapper = analyticsWrapper

    /**
     * Overrides the base class's error message resource with the product load error text.
     */
    override val errorRes: Int =  R.string.load_product_error

    /**
     * Each outgoing signal pairs a private MutableLiveData with a read-only LiveData view, so only
     * this class can post to it; values are wrapped in Event objects.
     */
    private val priceAlertEvent = MutableLiveData<Event<Unit>>()
    val priceAlertEvents: LiveData<Event<Unit>> = priceAlertEvent

    private val offersTitle: LiveData<String> = pagedResultLive.map { offersLabel(it) }

    private val productEvent = MutableLiveData<Event<Product>>()
    val productEvents: LiveData<Event<Product>> = productEvent

    private val loginEvent = MutableLiveData<Event<Unit>>()
    val loginEvents: LiveData<Event<Unit>> = loginEvent

    private val argsEvent = MutableLiveData<Event<OfferListNavArgs>>()
    val argsEvents: LiveData<Event<OfferListNavArgs>> = argsEvent

    private val refreshEvent = MutableLiveData<Event<Unit>>()
    val refreshEvents: LiveData<Event<Unit>> = refreshEvent

    fun onNoteAction() {
        emitNotedEntity()
    }

    fun slugToId(slug: String) = slug.parseIdFromSlug()

    fun handlePriceAlertClick() {
        // The result depends on note and alert state. A noted product with an alert posts
        // priceAlertEvent. A noted product without an alert goes to emitNotedEntity. A product
        // that is not noted is opened through noteListViewModel.
        when(notedEntityViewModel.hasNoteLiveData.value) {
            true -> if (priceAlertViewModel.hasAlertLive.value == true) {
                priceAlertEvent.postValue(Event(Unit))
            } else {
                emitNotedEntity()
            }
            false -> {
                // Returns without action when no product has loaded yet.
                val productId = pagedResultLive.value?.id ?: return
                noteListViewModel.openEntity(productId)
            }
            // A null value means the note state is not known yet, so the click is ignored.
            null -> {}
        }
    }

    fun pricePerUnitOrEmpty(variant: Product): String {
        return OfferHelper.orEmpty(variant.pricePerUnit)
    }

    // Stores every newly shown product in the last-seen list
    val lastSeenTrigger = pagedResultLive.distinctUntilChanged().map {
        // Null products are skipped. The save runs in viewModelScope, so it is cancelled when the
        // view model is cleared. A missing totalOfferCount is stored as 0. Like any LiveData map,
        // this body runs only while lastSeenTrigger is observed.
        it?.let {
            viewModelScope.launch {
                lastSeenRepository.saveEntity(LastSeenEntity(
                        objectId = it.id,
                        objectType = "product",
                        imageUrl = it.imageUrl,
                        minPrice = it.minPrice,
                        offerCount = it.totalOfferCount ?: 0,
                        efficiencyLabelImageUrl = it.efficiencyLabelImageUrl
                    ).apply {
                        // These fields are set on the entity after construction rather than passed
                        // to its constructor.
                        brand = it.brand
                        brandId = it.brandId
                        category = it.category
                        categoryId = it.categoryId
                        categoryTags = it.categoryTags
                        name = it.name
                        type = it.type
                    })
            }
        }
        Unit
    }

    val trackedProduct =
        pagedResultLive.distinctUntilChanged().asFlow().debounce(1500).asLiveData().map {
            // debounce(1500) passes a product on only after 1500 ms without a newer one. If
            // product A is followed by B 500 ms later, only B is tracked. The mapped value is the
            // launched Job.
            viewModelScope.launch {
                analyticsWrapper.loadProduct(it)
            }
        }

    /**
     * These map the product's combinedGrade through GradeTable; a null product or null grade gives
     * an empty string.
     */
    private val priceText = pagedResultLive.map { formatPrice(it) }
    private val formattedPrice = pagedResultLive.map { formatUnitPrice(it) }
    private val formattedPriceWithUnit = pagedResultLive.map { formatPriceWithUnit(it)}

    override fun refresh(value: String?) {
        // The passed value is not used; the base refresh always receives the fixed key "product",
        // and user-dependent data is reloaded afterwards.
        super.refresh("product")
        checkUser()
    }

    fun postLoginEvent() {
        // postValue can be called from any thread and delivers on the main thread; several posts
        // before delivery keep only the last value.
        loginEvent.postValue(Event(Unit))
    }

    fun postArgs(args: OfferListNavArgs) {
        argsEvent.postValue(Event(args))
    }

    fun postProduct(product: Product) {
        productEvent.postValue(Event(product))
    }

    fun postRefresh() {
        refreshEvent.postValue(Event(Unit))
    }

    private fun checkUser() {
        // The login lookup suspends inside the coroutine. Note lists and the noted entity are
        // refreshed only for a logged-in user, but price alerts are refreshed either way.
        viewModelScope.launch {
            val currentUser = loginRepository.getLoggedInUser()
            if (currentUser != null) {
                noteListViewModel.refresh()
                notedEntityViewModel.refresh("baseproduct")
            }
            priceAlertViewModel.refresh()
        }
    }

    private fun emitNotedEntity() {
        viewModelScope.launch {
            // Reads the noted entity currently held by notedEntityViewModel and asks
            // noteListViewModel to delete it; both onNoteAction and the noted-without-alert click
            // path end here.
            val notedEntity = notedEntityViewModel.pagedResultLive.value
            noteListViewModel.deleteEntity(notedEntity as NotedEntity)
        }
    }

    private fun formatPrice(listItem: Product?): String {
        listItem?.combinedGrade?.let{
            return GradeTable.getGradeName(it)
        }
        return ""
    }

    private fun formatUnitPrice(listItem: Product?): String {
        listItem?.combinedGrade?.let{
            return GradeTable.formatScore(it)
        }
        return ""
    }

    private fun formatPriceWithUnit(listItem: Product?): String {
        listItem?.combinedGrade?.let{
            val score = GradeTable.formatScore(it)
            // Combines both formats, so a score text S and a grade name N give "S (N)".
            return "$score (${GradeTable.getGradeName(it)})"
        }
        return ""
    }

    private fun offersLabel(listItem: Product?): String {
        if (listItem == null) {
            return "Angebote vergleichen"
        } else {
            // Formats the count with digit grouping in the default locale, so 12345 becomes
            // "12,345" in an English locale. A null product or a null count falls back to the
            // label without a number.
            val count = listItem.totalOfferCount?.let { "%1\$,d".format(it) } ?: return "Angebote vergleichen"
            return "$count Angebote vergleichen"
        }
    }

}
