/*
 * Holds the state behind a review screen for two separate lists, product reviews and user reviews,
 * and turns user actions into one-shot Event values for observers. Each list keeps a private,
 * date-sorted master copy plus a LiveData view. filterByRating and sortReviews rewrite that view,
 * and the histograms and averages tied to it are recomputed whenever the view changes. The rating
 * filter and the sort selection are single values shared by both lists, and isUserReview picks
 * which list a call updates. Owner and variant data set through setOwnerVariants decide what
 * loadOwnerProduct opens.
 */
package de.mellatec.android.ui.reviews.userreview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.BaseProduct
import de.mellatec.android.cachedata.model.OwningObject
import de.mellatec.android.cachedata.model.Product
import de.mellatec.android.cachedata.model.UserReview
import de.mellatec.android.ui.BaseViewModel2
import app.data.Event
import javax.inject.Inject

@HiltViewModel
class UserReviewViewModel @Inject constructor() : BaseViewModel2() {
    private val _openReviewEvent = MutableLiveData<Event<UserReview>>()
    val openReviewEvents: LiveData<Event<UserReview>> get() = _openReviewEvent
    private val _selectedReviewData = MutableLiveData<UserReview>()
    val selectedReviewData: LiveData<UserReview> get() = _selectedReviewData
    private val _showFilterEvent = MutableLiveData<Event<Unit>>()
    val filterDialogEvents: LiveData<Event<Unit>> get() = _showFilterEvent

    // In most cases equal to productReviews, but needed for cleaner filtering logic
    private val _filteredProductReviews = MutableLiveData<List<UserReview>?>()
    val filteredProductReviews: LiveData<List<UserReview>?> get() = _filteredProductReviews
    private val _reloadEvent = MutableLiveData<Event<Unit>>()
    val reloadEvents: LiveData<Event<Unit>> get() = _reloadEvent


    // holding reference to the original reviews for sorting/filtering
    private var productReviews: List<UserReview>? = null

    /**
     * Stores the review before firing the event, because setValue notifies active observers at
     * once, so selectedReviewData already holds the review when openReviewEvents observers run.
     */
    fun openReview(userReview: UserReview) {
        _selectedReviewData.value = userReview
        _openReviewEvent.value = Event(userReview)
    }

    /**
     * Counts reviews per star bucket from the full productReviews list, not from the filtered
     * value passed in. The filtered LiveData only triggers the recount, so the histogram ignores
     * the active rating filter. Ratings are on a 0 to 100 scale: 80.0 / 20 = 4 lands in
     * histogram[3], and 50.0 / 20 = 2.5 truncates to 2 and lands in histogram[1]. Reviews with a
     * null rating are skipped.
     */
    val ratingHistogram = filteredProductReviews.map {
        val histogram = mutableListOf(0, 0, 0, 0, 0)

        productReviews?.forEach {
            it.rating?.div(20)?.toInt()?.also { index ->
                histogram[index - 1] += 1
            }
        }

        return@map histogram.toList()
    }

    /**
     * Follows every histogram change, so the average also covers all product reviews rather than
     * only the filtered ones.
     */
    val ratingAverage = ratingHistogram.map { histogram ->
        if (histogram != null) {
            // Weights each bucket by its star count, e.g. [1,0,0,2,1] gives 1+8+5 = 14 over 4
            // reviews = 3.5. With no rated reviews the count is zero and the average is 0.
            val sum = histogram.mapIndexed { index, value -> value * (index + 1) }.sum()
            val count = histogram.sum()

            if (count == 0) 0f else sum.toFloat() / count
        } else {
            0f
        }
    }

    fun showFilterDialog() {
        _showFilterEvent.value = Event(Unit)
    }

    /**
     * Only emits an event. The lists themselves change only when setProductReviews or
     * setUserReviews is called.
     */
    fun reloadReviews() {
        _reloadEvent.value = Event(Unit)
    }

    // holding reference to the original reviews for sorting/filtering
    private var userReviews: List<UserReview>? = null

    // In most cases equal to userReviews, but needed for cleaner filtering logic
    private val _filteredUserReviews = MutableLiveData<List<UserReview>?>()
    val filteredUserReviews: LiveData<List<UserReview>?> get() = _filteredUserReviews

    /**
     * Restores the default selections (no rating filter, newest first) but leaves both filtered
     * lists as they are. They change only on the next filterByRating, sortReviews or set call.
     */
    fun resetRatingFilter() {
        selectedRatingFilter.value = R.id.filter_rating_none
        _selectedSortModus.value = R.id.sort_date_desc
    }

    private val _clearUserFilterEvent = MutableLiveData<Event<Unit>>()
    val clearUserFilterEvents: LiveData<Event<Unit>> get() = _clearUserFilterEvent

    private val _clearProductFilterEvent = MutableLiveData<Event<Unit>>()
    val clearProductFilterEvents: LiveData<Event<Unit>> get() = _clearProductFilterEvent

    private val _ratingSelectionEvent = MutableLiveData<Event<Unit>>()
    val ratingSelectionEvents: LiveData<Event<Unit>> get() = _ratingSelectionEvent

    /**
     * One selection shared by product and user reviews. It holds an R.id value such as
     * filter_rating_3, not a star count.
     */
    private val selectedRatingFilter = MutableLiveData(R.id.filter_rating_none)
    val ratingFilter: LiveData<Int> get() = selectedRatingFilter
    val ratingFilterActive = ratingFilter.map { it != R.id.filter_rating_none }

    /**
     * Any id other than the five star filters, including filter_rating_none, maps to the no-filter
     * label.
     */
    val ratingFilterLabel = ratingFilter.map {
        when (it) {
            R.id.filter_rating_1 -> R.string.av_filter_rating_1
            R.id.filter_rating_2 -> R.string.av_filter_rating_2
            R.id.filter_rating_3 -> R.string.av_filter_rating_3
            R.id.filter_rating_4 -> R.string.av_filter_rating_4
            R.id.filter_rating_5 -> R.string.av_filter_rating_5
            else -> R.string.av_filter_rating_none
        }
    }

    /**
     * Uses the same bucketing as ratingHistogram, but over the full userReviews list, and is
     * triggered by changes to filteredUserReviews.
     */
    val userRatingHistogram = filteredUserReviews.map {
        val histogram = mutableListOf(0, 0, 0, 0, 0)

        userReviews?.forEach {
            it.rating?.div(20)?.toInt()?.also { index ->
                histogram[index - 1] += 1
            }
        }

        return@map histogram.toList()
    }

    /**
     * Uses the same weighting as ratingAverage and gives 0 when no user review has a rating.
     */
    val userRatingAverage = userRatingHistogram.map { histogram ->
        if (histogram != null) {
            val sum = histogram.mapIndexed { index, value -> value * (index + 1) }.sum()
            val count = histogram.sum()

            if (count == 0) 0f else sum.toFloat() / count
        } else {
            0f
        }
    }

    private val _baseProductEvent = MutableLiveData<Event<BaseProduct>>()
    private val selectedOwner = MutableLiveData<OwningObject>()
    private val _variantSelectedEvent = MutableLiveData<Event<Unit>>()
    private val _openProductEvent = MutableLiveData<Event<Long>>()
    private val ownerVariants = MutableLiveData<List<Product>>()
    val variants: LiveData<List<Product>> get() = ownerVariants

    /**
     * Call this before loadOwnerProduct, which reads both values to decide what to open.
     */
    fun setOwnerVariants(owningObject: OwningObject, variants: List<Product>) {
        selectedOwner.value = owningObject
        ownerVariants.value = variants
    }

    val baseProductEvents: LiveData<Event<BaseProduct>> get() = _baseProductEvent

    fun setProductReviews(reviews: List<UserReview>?) {
        // Sorts newest first, and compareValues with b before a puts reviews with a null date
        // last. The view is replaced by the whole list, so an earlier filter result is dropped
        // even though ratingFilter and sortSelection keep their values.
        productReviews = reviews?.sortedWith { a, b -> compareValues(b.date, a.date) }
        _filteredProductReviews.value = productReviews
    }

    fun setUserReviews(reviews: List<UserReview>?) {
        userReviews = reviews?.sortedWith { a, b -> compareValues(b.date, a.date) }
        _filteredUserReviews.value = userReviews
    }

    fun loadOwnerProduct() {
        // Dispatches on the owner's type string. A base product is handed out as an event, and a
        // product opens directly only when exactly one variant is known. Zero or several variants,
        // a null owner or any other type emit nothing.
        when (selectedOwner.value?.type) {
            "baseproduct" -> {
                // Precondition: an owner whose type is "baseproduct" is a BaseProduct instance,
                // otherwise the cast throws ClassCastException.
                val baseProduct = selectedOwner.value!! as BaseProduct
                _baseProductEvent.value = Event(baseProduct)
            }
            "product" -> {
                if (ownerVariants.value?.size == 1) {
                    openProduct(ownerVariants.value!![0].id)
                }
            }
        }
    }

    /**
     * Fires variantSelectedEvents before openProductEvents, so observers see the selection event
     * first.
     */
    fun selectVariant(variant: Product) {
        _variantSelectedEvent.value = Event(Unit)
        openProduct(variant.id)
    }

    val variantSelectedEvents: LiveData<Event<Unit>> get() = _variantSelectedEvent
    val openProductEvents: LiveData<Event<Long>> get() = _openProductEvent

    private fun openProduct(productId: Long) {
        _openProductEvent.value = Event(productId)
    }
    /**
     * Shared sort selection for both lists. It starts at newest first, matching the date order the
     * two setters apply.
     */
    private val _selectedSortModus = MutableLiveData(R.id.sort_date_desc)

    fun clearProductFilter() {
        // postValue allows calling from a background thread, and the event reaches observers later
        // on the main thread. The setValue calls elsewhere must run on the main thread.
        _clearProductFilterEvent.postValue(Event(Unit))
    }

    fun clearUserFilter() {
        _clearUserFilterEvent.postValue(Event(Unit))
    }

    val sortSelection: LiveData<Int> get() = _selectedSortModus

    /**
     * Records the selection, then rebuilds the chosen view from the master list, so filters never
     * stack: picking 3 after 5 shows the 60.0 reviews, not an empty list. Matching is exact, so a
     * rating of 50.0 falls under no star filter. Because the master list carries the last
     * sortReviews order, the filtered result keeps that order.
     */
    fun filterByRating(selection: Int, isUserReview: Boolean) {
        selectedRatingFilter.value = selection
        _ratingSelectionEvent.value = Event(Unit)

        if (isUserReview) {
            _filteredUserReviews.value = when (selectedRatingFilter.value) {
                R.id.filter_rating_1 -> userReviews?.filter { it.rating == 20.0f }
                R.id.filter_rating_2 -> userReviews?.filter { it.rating == 40.0f }
                R.id.filter_rating_3 -> userReviews?.filter { it.rating == 60.0f }
                R.id.filter_rating_4 -> userReviews?.filter { it.rating == 80.0f }
                R.id.filter_rating_5 -> userReviews?.filter { it.rating == 100.0f }
                else -> userReviews
            }
        } else {
            _filteredProductReviews.value = when (selectedRatingFilter.value) {
                R.id.filter_rating_1 -> productReviews?.filter { it.rating == 20.0f }
                R.id.filter_rating_2 -> productReviews?.filter { it.rating == 40.0f }
                R.id.filter_rating_3 -> productReviews?.filter { it.rating == 60.0f }
                R.id.filter_rating_4 -> productReviews?.filter { it.rating == 80.0f }
                R.id.filter_rating_5 -> productReviews?.filter { it.rating == 100.0f }
                else -> productReviews
            }
        }
    }

    private val _sortModusChanged = MutableLiveData<Event<Unit>>()
    val sortAppliedEvents: LiveData<Event<Unit>> get() = _sortModusChanged

    /**
     * Reorders both the master list and the current view. Sorting the view instead of re-filtering
     * the master keeps the active rating filter. Null ratings sort last when descending and first
     * when ascending, since compareValues ranks null lowest. Any id other than the two rating
     * sorts falls back to newest first.
     */
    fun sortReviews(selection: Int, isUserReview: Boolean) {
        _selectedSortModus.value = selection
        _sortModusChanged.value = Event(Unit)

        if (isUserReview) {
            userReviews = when (_selectedSortModus.value) {
                R.id.sort_rating_desc -> userReviews?.sortedWith { a, b -> compareValues(b.rating, a.rating) }
                R.id.sort_rating_asc -> userReviews?.sortedWith { a, b -> compareValues(a.rating, b.rating) }
                else -> userReviews?.sortedWith { a, b -> compareValues(b.date, a.date) }
            }

            _filteredUserReviews.value = when (_selectedSortModus.value) {
                R.id.sort_rating_desc -> filteredUserReviews.value?.sortedWith { a, b -> compareValues(b.rating, a.rating) }
                R.id.sort_rating_asc -> filteredUserReviews.value?.sortedWith { a, b -> compareValues(a.rating, b.rating) }
                else -> filteredUserReviews.value?.sortedWith { a, b -> compareValues(b.date, a.date) }
            }
        } else {
            productReviews = when (_selectedSortModus.value) {
                R.id.sort_rating_desc -> productReviews?.sortedWith { a, b -> compareValues(b.rating, a.rating) }
                R.id.sort_rating_asc -> productReviews?.sortedWith { a, b -> compareValues(a.rating, b.rating) }
                else -> productReviews?.sortedWith { a, b -> compareValues(b.date, a.date) }
            }

            _filteredProductReviews.value = when (_selectedSortModus.value) {
                R.id.sort_rating_desc -> filteredProductReviews.value?.sortedWith { a, b -> compareValues(b.rating, a.rating) }
                R.id.sort_rating_asc -> filteredProductReviews.value?.sortedWith { a, b -> compareValues(a.rating, b.rating) }
                else -> filteredProductReviews.value?.sortedWith { a, b -> compareValues(b.date, a.date) }
            }
        }
    }

    /**
     * Unknown ids map to 0 rather than to a string resource id.
     */
    val sortLabel = _selectedSortModus.map {
        when (it) {
            R.id.sort_date_desc -> R.string.av_filter_sort_date_desc
            R.id.sort_rating_asc -> R.string.av_filter_sort_rating_asc
            R.id.sort_rating_desc -> R.string.av_filter_sort_rating_desc
            else -> 0
        }
    }

}
