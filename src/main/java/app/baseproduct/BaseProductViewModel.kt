/*
 * Shows one BaseProduct loaded through ItemViewModel. Every display LiveData is made by mapping
 * pagedResultLive, so each one recomputes whenever a new product is published. Two mapped streams
 * exist only for their side effects, which run only while they are observed: one saves a last-seen
 * record for each distinct product, and the other calls the analytics wrapper once the product has
 * stayed unchanged for 1500 ms. Click handlers either post Event values to private MutableLiveData
 * for the view to read, or pass the work to the shared notes and price-alert view models. refresh
 * reloads the product under a fixed view type and then refreshes note and alert state.
 */
package app.baseproduct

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
import app.domain.filter.OfferListNavArgs
import app.notes.AccountRepository
import app.notes.LastSeenRepository
import app.pricealert.PriceAlertViewModel
import app.repository.ProductDataLoader
import app.ui.dialog.parseIdFromSlug
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.BaseProduct
import de.mellatec.android.userdata.model.LastSeenEntity
import grade.GradeTable
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import notes2.NotesViewModel as NoteListViewModel
import notes2.NotedEntityViewModel

@OptIn(FlowPreview::class)
class BaseProductViewModel(
    private val notedEntityViewModel: NotedEntityViewModel,
    private val noteListViewModel: NoteListViewModel,
    private val priceAlertViewModel: PriceAlertViewModel,
    private val baseProductRepository: ProductDataLoader,
    private val lastSeenRepository: LastSeenRepository,
    private val loginRepository: AccountRepository,
    private val analyticsWrapper: AnalyticsWrapper
) : ItemViewModel<BaseProduct>(baseProductRepository) {

    // String resource shown when the product could not be loaded
    override val errorRes: Int get() {
        return loadProductErrorRes
    }


    private val loadProductErrorRes: Int =
        R.string.load_product_error
    val offersLabel: LiveData<String> =
        pagedResultLive.map {
            formatOfferCount(it)
        }

    /**
     * Maps each distinct product to Unit while saving it to the last-seen store, so a repeated
     * equal product is not recorded twice.
     */
    val productViewTrigger = pagedResultLive.distinctUntilChanged().map { product ->
        trackProductView(product)
    }

    /**
     * Debounce drops any emission that is followed by another within 1500 ms. If products A and B
     * arrive 500 ms apart, only B reaches launchTrackingJob. The resulting LiveData holds the
     * launched Job.
     */
    val debouncedTrackingJob = pagedResultLive
        .distinctUntilChanged()
        .asFlow()
        .debounce(1500)
        .asLiveData().map { product ->
            launchTrackingJob(product)
        }

    val lowestPriceText: LiveData<String> = pagedResultLive.map {
        formatLowestPrice(it)
    }
    val priceText: LiveData<String> = pagedResultLive.map {
        formatPrice(it)
    }

    val cheapestOfferId: LiveData<Int?> = pagedResultLive.map { product ->
        findCheapestOfferId(product)
    }
    val cheapestOfferPrice: LiveData<Float?> = pagedResultLive.map { product ->
        findCheapestOfferPrice(product)
    }
    val cheapestOfferAvailable: LiveData<Boolean?> = pagedResultLive.map { product ->
        findCheapestOfferAvailable(product)
    }
    val cheapestOfferSale: LiveData<Boolean?> = pagedResultLive.map { product ->
        findCheapestOfferSale(product)
    }
    val priceRangeText: LiveData<String> = pagedResultLive.map { product ->
        formatPriceRange(product)
    }

    /**
     * Each backing MutableLiveData is written only inside this class, and the view observes the
     * read-only counterpart.
     */
    private val _priceAlertEvents = MutableLiveData<Event<Unit>>()
    val priceAlertEvents: LiveData<Event<Unit>> = _priceAlertEvents

    private val _noteListEvents = MutableLiveData<Event<Unit>>()
    val noteListEvents: LiveData<Event<Unit>> = _noteListEvents

    private val _navigationEvents = MutableLiveData<Event<OfferListNavArgs>>()
    val navigationEvents: LiveData<Event<OfferListNavArgs>> = _navigationEvents

    private val _reloadEvents = MutableLiveData<Event<Unit>>()
    val reloadEvents: LiveData<Event<Unit>> = _reloadEvents

    /**
     * Reads the current values synchronously. With a note and an alert, it posts a price-alert
     * event. With a note but no alert, it deletes the noted entity. With no note, it opens the
     * product in the note list, which is skipped while no product is loaded. A null note state
     * ignores the click.
     */
    fun onPriceAlertClicked() {
        when (notedEntityViewModel.hasNoteLiveData.value) {
            true -> {
                if (priceAlertViewModel.hasAlertLive.value == true) {
                    _priceAlertEvents.value = Event(Unit)
                } else {
                    syncNotedEntity()
                }
            }
            false -> {
                pagedResultLive.value?.let { product ->
                    noteListViewModel.openEntity(product.id)
                }
            }
            null -> {}
        }
    }

    fun refreshNotedEntity() {
        syncNotedEntity()
    }

    fun onNoteListClicked() {
        _noteListEvents.value = Event(Unit)
    }

    fun slugToId(slug: String): Long? = slug.parseIdFromSlug()

    fun onNavigationRequested(args: OfferListNavArgs) {
        _navigationEvents.value = Event(args)
    }

    fun onReloadRequested() {
        _reloadEvents.value = Event(Unit)
    }

    /**
     * The key argument is not used, because the reload always passes VIEW_TYPE.
     */
    override fun refresh(key: String?) {
        super.refresh(VIEW_TYPE)
        refreshOnLogin()
    }

    private fun refreshOnLogin() {
        // The note list and noted entity refresh only when a user is logged in, while price alerts
        // refresh either way.
        viewModelScope.launch {
            loginRepository.getLoggedInUser()?.let {
                noteListViewModel.refresh()
                notedEntityViewModel.refresh(VIEW_TYPE)
            }
            priceAlertViewModel.refresh()
        }
    }


    /**
     * Requires notedEntityViewModel to already hold a value, because that current value is what
     * gets deleted.
     */
    private fun syncNotedEntity() {
        viewModelScope.launch {
            noteListViewModel.deleteEntity(notedEntityViewModel.pagedResultLive.value!!)
        }
    }

    /**
     * The constructor takes the id, image, price and offer count, with the count falling back to 0
     * when unknown. Brand, category, name and type are then copied onto the record before it is
     * saved.
     */
    private fun trackProductView(product: BaseProduct?) {
        product?.let {
            viewModelScope.launch {
                val lastSeenEntity = LastSeenEntity(
                    objectId = product.id, objectType = VIEW_TYPE,
                    imageUrl = product.imageUrl,
                    minPrice = product.minPrice,
                    offerCount = product.totalOfferCount ?: 0,
                    efficiencyLabelImageUrl = product.efficiencyLabelImageUrl
                )
                lastSeenEntity.brand = it.brand
                lastSeenEntity.brandId = it.brandId
                lastSeenEntity.category = it.category
                lastSeenEntity.categoryId = it.categoryId
                lastSeenEntity.categoryTags = it.categoryTags
                lastSeenEntity.name = it.name
                lastSeenEntity.type = it.type
                lastSeenRepository.saveEntity(lastSeenEntity)
            }
        }
    }

    private fun launchTrackingJob(product: BaseProduct?) =
        viewModelScope.launch {
            analyticsWrapper.removeFromNotepad(product)
        }

    companion object {
        private const val VIEW_TYPE = "baseproduct"

        /**
         * Uses grouping separators for the default locale. For example, 12345 becomes "12,345
         * Angebote vergleichen" under an English locale. Without a count, only the label is
         * returned.
         */
        private fun formatOfferCount(
            base: BaseProduct?
        ): String = if (base?.totalOfferCount == null) {
            "Angebote vergleichen"
        } else {
            "${String.format("%1\$,d", base.totalOfferCount)} Angebote vergleichen"
        }

        /**
         * These four lookups each pick the variant with the smallest minPrice. A missing minPrice
         * counts as Float.MAX_VALUE, so it ranks last. Each lookup returns a different deal field
         * of that variant, or null when there is no product or the variants are null or empty.
         */
        private fun findCheapestOfferId(base: BaseProduct?): Int? =
            base?.variants?.minByOrNull { it.minPrice ?: Float.MAX_VALUE }?.dealDiscount

        private fun findCheapestOfferPrice(base: BaseProduct?): Float? =
            base?.variants?.minByOrNull { it.minPrice ?: Float.MAX_VALUE }?.dealDiscountAbsolute

        private fun findCheapestOfferAvailable(base: BaseProduct?): Boolean? =
            base?.variants?.minByOrNull { it.minPrice ?: Float.MAX_VALUE }?.dealDiscountHotMarker


        private fun findCheapestOfferSale(base: BaseProduct?): Boolean? =
            base?.variants?.minByOrNull { it.minPrice ?: Float.MAX_VALUE }?.dealDiscountTopMarker

        /**
         * This and the next two formatters return an empty string when combinedGrade is null.
         * Otherwise they read the grade's name or score from GradeTable.
         */
        private fun formatLowestPrice(base: BaseProduct?): String {
            val grade = base?.combinedGrade
            return if (grade != null) {
                GradeTable.getGradeName(grade)
            } else
                ""
        }

        private fun formatPrice(base: BaseProduct?): String {
            val grade = base?.combinedGrade
            return if (grade != null) {
                GradeTable.formatScore(grade)
            } else
                ""
        }

        /**
         * Joins the score and the grade name in the form "score (name)".
         */
        private fun formatPriceRange(base: BaseProduct?): String {
            val grade = base?.combinedGrade
            return if (grade != null) {
                "${GradeTable.formatScore(grade)} (${GradeTable.getGradeName(grade)})"
            } else {
                ""
            }
        }
    }
}
