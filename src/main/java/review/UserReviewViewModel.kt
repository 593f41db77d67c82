/*
 * Holds the state of a paged user-review screen: the repository's paged review flow, the chosen
 * sort and star filter, the product's variants and rating figures, and one-shot Event values that
 * tell the UI to retry, reload, reset or open something. Sort and filter choices go into the
 * repository through setOrder and setRating, and then refresh posts a retry event so the observer
 * reloads the paged data. The label and enabled-state LiveData are derived by mapping option ids
 * to string resources. loadReviews must run before pagingData is worth collecting, because
 * pagingData starts empty and is replaced rather than updated.
 */
package review

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.BaseProduct
import de.mellatec.android.cachedata.model.CatalogProduct
import de.mellatec.android.cachedata.model.Product
import de.mellatec.android.cachedata.model.UserReview
import app.data.Event
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import logging.Logger
import app.repository.UserReviewRepository
import app.account.ui.BaseObservableViewModel

@HiltViewModel
class UserReviewViewModel @Inject constructor(private val userReviewRepository: UserReviewRepository) : BaseObservableViewModel() {
    private val loadErrorMessageRes: Int = R.string.load_userreviews_error
    /**
     * Starts as an empty flow, and each loadReviews call swaps in a new flow, so collectors must
     * collect the property again after a load.
     */
    var pagingData: Flow<PagingData<UserReview>> = emptyFlow()
        private set

    private val _retry: MutableLiveData<Event<Any>> = MutableLiveData()
    val retry: LiveData<Event<Any>> = _retry

    private val _reviewSelected: MutableLiveData<Event<Any>> = MutableLiveData()
    val reviewSelectedLive: LiveData<Event<Any>> = _reviewSelected

    private val _selectedReview: MutableLiveData<UserReview> = MutableLiveData()
    val selectedReviewLive: LiveData<UserReview> = _selectedReview

    private val _resetEvents: MutableLiveData<Event<Any>> = MutableLiveData()
    val resetEventsLive: LiveData<Event<Any>> = _resetEvents

    private val _reviews: MutableLiveData<List<UserReview>> = MutableLiveData()
    val reviewsLive: LiveData<List<UserReview>> = _reviews

    private val _averageRating: MutableLiveData<Float?> = MutableLiveData()
    val averageRatingLive: LiveData<Float?> = _averageRating

    private val _owningObject: MutableLiveData<CatalogProduct> = MutableLiveData()
    private val owningObjectLive: LiveData<CatalogProduct> = _owningObject

    private val _variants: MutableLiveData<List<Product>> = MutableLiveData()
    val variantsLive: LiveData<List<Product>> = _variants

    /**
     * The initial option and the initial sortOrder below both mean helpful-first, and selectSort
     * keeps the two in step.
     */
    private val _sortOption: MutableLiveData<Int> = MutableLiveData(R.id.sortUserReviewMostHelpfulDescending)
    val sortOptionLive: LiveData<Int> = _sortOption
    private var sortOrder = "helpful_percent desc"

    private val _sortChanged: MutableLiveData<Event<Any>> = MutableLiveData()
    val sortChangedLive: LiveData<Event<Any>> = _sortChanged

    /**
     * An unknown sort id maps to 0, which is no string resource.
     */
    val sortLabelLive: LiveData<Int> = sortOptionLive.map { sortOptionToStringRes(it) }

    private val _ratingFilterEvents: MutableLiveData<Event<Any>> = MutableLiveData()
    val ratingFilterEventsLive: LiveData<Event<Any>> = _ratingFilterEvents

    private val _reloadEvents: MutableLiveData<Event<Any>> = MutableLiveData()
    val reloadEventsLive: LiveData<Event<Any>> = _reloadEvents

    private val _filterChanged: MutableLiveData<Event<Any>> = MutableLiveData()
    val filterChangedLive: LiveData<Event<Any>> = _filterChanged

    private val _filterOption: MutableLiveData<Int> = MutableLiveData(R.id.filterUserReviewsNoFilter)
    val filterOptionLive: LiveData<Int> = _filterOption

    /**
     * True for every option except the no-filter id, including ids that filterToStringRes does not
     * know.
     */
    val filterEnabledLive: LiveData<Boolean> = filterOptionLive.map { isNotNoFilter(it) }

    val filterLabelLive: LiveData<Int> = filterOptionLive.map { filterToStringRes(it) }

    private val _baseProductSelected: MutableLiveData<Event<Any>> = MutableLiveData()
    val baseProductSelectedLive: LiveData<Event<Any>> = _baseProductSelected

    private val _variantSelected: MutableLiveData<Event<Any>> = MutableLiveData()
    val variantSelectedLive: LiveData<Event<Any>> = _variantSelected

    private val _openProductEvents = MutableLiveData<Event<Any>>()
    val openProductLive: LiveData<Event<Any>> = _openProductEvents

    /**
     * The sortOrder parameter shadows the field, so this call never changes the stored sortOrder.
     * A null sort resets only the shown option, and it does so with postValue, so the reset lands
     * asynchronously and this may be called off the main thread.
     */
    fun loadReviews(productIds: List<Long>, productId: Int, sortOrder: String? = null, filterOption: Int? = null) {
        if (sortOrder == null) {
            _sortOption.postValue(R.id.sortUserReviewMostHelpfulDescending)
        }
        // cachedIn(viewModelScope) shares the loaded pages among collectors until the view model
        // is cleared.
        pagingData = userReviewRepository.pagedReviews(productIds.map { it.toString() }, productId, sortOrder, filterOption).cachedIn(viewModelScope)
        Logger.debug("userReviewPagingData: " + pagingData)
    }

    fun requestReload() {
        _reloadEvents.postValue(Event(Unit))
    }

    fun clearRatingFilter() {
        _ratingFilterEvents.postValue(Event(Unit))
    }

    /**
     * Uses setValue, so it must be called on the main thread. Observers get the plain review, and
     * separately a one-shot event.
     */
    fun selectReview(userReview: UserReview) {
        _selectedReview.value = userReview
        _reviewSelected.value = Event(userReview)
    }

    fun triggerReset() {
        _resetEvents.value = Event(Unit)
    }

    /**
     * For example, the four-star id passes 80 to setRating, while the no-filter id or any unknown
     * id passes null.
     */
    fun selectRatingFilter(ratingFilterOption: Int) {
        _filterOption.value = ratingFilterOption
        _filterChanged.value = Event(Unit)
        // star filter as a rating percentage
        val rating = when (ratingFilterOption) {
            R.id.filterUserReviews5Stars -> 100
            R.id.filterUserReviews4Stars -> 80
            R.id.filterUserReviews3Stars -> 60
            R.id.filterUserReviews2Stars -> 40
            R.id.filterUserReviews1Star -> 20
            else -> null
        }
        // The repository is updated before refresh posts the retry event, so the reload already
        // uses the new rating.
        userReviewRepository.setRating(rating)
        refresh()
    }

    fun selectSort(sortOption: Int) {
        _sortOption.value = sortOption
        // An unknown sort id falls back to the helpful order here, but _sortOption still keeps
        // that id.
        sortOrder = when (sortOption) {
            R.id.sortUserReviewMostHelpfulDescending -> "helpful_percent desc"
            R.id.sortUserReviewNewestDescending -> "date desc"
            R.id.sortUserReviewRatingDescending -> "rating desc"
            R.id.sortUserReviewRatingAscending -> "rating asc"
            else -> "helpful_percent desc"
        }
        _sortChanged.value = Event(Unit)
        // As with the filter, the order is set in the repository before refresh triggers the
        // reload.
        userReviewRepository.setOrder(sortOrder)
        refresh()
    }

    fun setVariants(owningObject: CatalogProduct, variants: List<Product>) {
        _owningObject.value = owningObject
        _variants.value = variants
    }

    fun setReviews(reviews: List<UserReview>) {
        _reviews.value = reviews
    }

    /**
     * For example, 0.8 becomes 4.0, and null stays null.
     */
    fun setAverageRating(averageRating: Float?) {
        // scale to the five-star range
        _averageRating.value = averageRating?.times(5)
    }

    /**
     * Acts only on the type strings "baseproduct" and "product". Any other type, or no owning
     * object, emits nothing.
     */
    fun selectOwningObject() {
        when (owningObjectLive.value?.type) {
            "baseproduct" -> {
                // The base-product event carries the object itself, while the product case emits
                // only the product id through the open event.
                _baseProductSelected.value = Event(owningObjectLive.value!! as BaseProduct)
            }
            "product" -> {
                (owningObjectLive.value as Product?)?.id?.let {
                    emitProductOpen(it)
                }
            }
        }
    }

    /**
     * Ignores errorMessage and only posts a retry event for the UI to act on.
     */
    override fun refresh(errorMessage: String?) {
        _retry.postValue(Event(Unit))
    }

    /**
     * Emits two events in order: a plain selection event, then an open event with the variant's
     * id.
     */
    fun selectVariant(variant: Product) {
        _variantSelected.value = Event(Unit)
        emitProductOpen(variant.id)
    }

    private fun emitProductOpen(productId: Long) {
        _openProductEvents.value = Event(productId)
    }

    private fun isNotNoFilter(filterOption: Int): Boolean {
        return filterOption != R.id.filterUserReviewsNoFilter
    }

    @StringRes
    private fun sortOptionToStringRes(sortOptionId: Int?) = when (sortOptionId) {
        R.id.sortUserReviewMostHelpfulDescending -> R.string.sort_option_userreview_helpful_descending
        R.id.sortUserReviewNewestDescending -> R.string.sort_option_userreview_newest_descending
        R.id.sortUserReviewRatingDescending -> R.string.sort_option_userreview_rating_descending
        R.id.sortUserReviewRatingAscending -> R.string.sort_option_userreview_rating_ascending
        else -> 0
    }

    @StringRes
    private fun filterToStringRes(filterOptionId: Int?) = when (filterOptionId) {
        R.id.filterUserReviews5Stars -> R.string.reviews_filtered_5stars
        R.id.filterUserReviews4Stars -> R.string.reviews_filtered_4stars
        R.id.filterUserReviews3Stars -> R.string.reviews_filtered_3stars
        R.id.filterUserReviews2Stars -> R.string.reviews_filtered_2stars
        R.id.filterUserReviews1Star -> R.string.reviews_filtered_1star
        else -> R.string.reviews_nofilter
    }

    private val _ratingDistribution = MutableLiveData<List<Int>?>()
    /** Counts of 1 to 5 stars of the product's reviews; the filter sheet enables the stars that have some. */
    val ratingDistribution: LiveData<List<Int>?> = _ratingDistribution

    /**
     * Stores the list as given; null is kept as null.
     */
    fun setHistogram(histogram: List<Int>?) {
        _ratingDistribution.value = histogram
    }
}
