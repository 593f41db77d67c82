/*
 * Derives review-screen state from the shop that the ItemViewModel base exposes as
 * pagedResultLive: a review count, average stars, a five-bucket histogram, and a review list
 * filtered by exact star rating and sorted by date or rating. filteredReviews merges three
 * sources, so a change to the reviews, the sort option or the filter recomputes the list from the
 * current values of the other two. The setters store the chosen option first and then fire an
 * Event. The refresh and retry requests post their Events and can be called from any thread.
 */
package shopreview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import app.account.ui.ItemViewModel
import app.data.Event
import app.repository.ShopRepositoryImpl

import dagger.hilt.android.lifecycle.HiltViewModel

import de.mellatec.android.R
import de.mellatec.android.cachedata.model.Shop
import de.mellatec.android.cachedata.model.ShopReview

import javax.inject.Inject

@HiltViewModel
class ShopReviewsViewModel @Inject internal constructor(repository: ShopRepositoryImpl) :
    ItemViewModel<Shop>(repository) {

    private val submittedReviewEvent = MutableLiveData<Event<ShopReview>>()
    val submittedReviewEventLive: LiveData<Event<ShopReview>> = submittedReviewEvent

    private val selectedReview = MutableLiveData<ShopReview>()
    val selectedReviewLive: LiveData<ShopReview> = selectedReview

    /**
     * Taken from the shop's userReviewCount, not from the size of the reviews list, so it can
     * differ from what filteredReviews holds.
     */
    val reviewCount: LiveData<Int> = pagedResultLive.map(::getReviewCountOf)

    val ratingHistogram: LiveData<List<Int>> = pagedResultLive.map(::buildRatingHistogram)

    val averageRating: LiveData<Float> = pagedResultLive.map(
        ::getAverageRatingStars
    )

    private val shopReviews: LiveData<List<ShopReview>> = pagedResultLive.map(::getShopReviews)

    /**
     * Starts as newest-first, and filterAndSortReviews also sorts newest-first for any id other
     * than the two rating ids.
     */
    private val sortOption = MutableLiveData(R.id.sortShopReviewNewestDescending)

    val sortOptionLive: LiveData<Int> = sortOption

    private val sortOptionEvent = MutableLiveData<Event<Unit>>()

    val sortOptionEventLive: LiveData<Event<Unit>> = sortOptionEvent

    val sortOptionLabel = sortOptionLive.map(::sortOptionLabelRes)

    private val refreshEvent = MutableLiveData<Event<Unit>>()

    val refreshEventLive: LiveData<Event<Unit>> = refreshEvent

    private val retryEvent = MutableLiveData<Event<Unit>>()

    val retryEventLive: LiveData<Event<Unit>> = retryEvent

    /**
     * Starts with no filter, and both filterToLabel and filterAndSortReviews treat any unknown id
     * the same way as no filter.
     */
    private val filterRating = MutableLiveData(R.id.filterShopReviewsNoFilter)
    val filterRatingLive: LiveData<Int> = filterRating

    private val filterEvent = MutableLiveData<Event<Unit>>()
    val filterEventLive: LiveData<Event<Unit>> = filterEvent

    val filterActive = filterRatingLive.map(::isFilterActive)

    val filterLabel = filterRatingLive.map(::filterToLabel)

    /**
     * Stays null until shopReviews has a value, because filterAndSortReviews returns null for a
     * null list. Like any MediatorLiveData, it only follows its sources while it has an active
     * observer.
     */
    val filteredReviews = MediatorLiveData<List<ShopReview>?>()

    private fun filterToLabel(filterRating: Int?): Int {
        return when (filterRating) {
            R.id.filterShopReviews1Star -> R.string.reviews_filtered_1star
            R.id.filterShopReviews2Stars -> R.string.reviews_filtered_2stars
            R.id.filterShopReviews3Stars -> R.string.reviews_filtered_3stars
            R.id.filterShopReviews4Stars -> R.string.reviews_filtered_4stars
            R.id.filterShopReviews5Stars -> R.string.reviews_filtered_5stars
            else -> R.string.reviews_nofilter
        }
    }

    private fun isFilterActive(filterRating: Int): Boolean {
        return filterRating != R.id.filterShopReviewsNoFilter
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so every source and
     * every field the apply functions read is already set here.
     */
    init {
        filteredReviews.addSource(shopReviews, ::applyReviewsChange)
        filteredReviews.addSource(sortOptionLive, ::applySortChange)
        filteredReviews.addSource(filterRatingLive, ::applyFilterChange)
    }

    private fun getShopReviews(shop: Shop?): List<ShopReview> {
        return shop?.reviews ?: emptyList()
    }

    /**
     * userReviewRating is multiplied by five, so 0.8 gives 4.0 stars. A missing shop or rating
     * gives 0.
     */
    private fun getAverageRatingStars(shop: Shop?): Float {
        return shop?.userReviewRating?.let { it * 5f } ?: 0f
    }

    private fun getReviewCountOf(shop: Shop?): Int {
        return shop?.userReviewCount ?: 0
    }

    private fun buildRatingHistogram(shop: Shop?): List<Int> {
        val histogram = mutableListOf(0, 0, 0, 0, 0)
        shop?.reviews?.forEach { review ->
            review.rating?.let {
                // Ratings come in steps of 20, one step per star.
                val idx = (it / 20 - 1).toInt()
                // The index is the star count minus one: a rating of 60 gives 60/20 - 1 = 2, the
                // third bucket. Reviews with a null rating are not counted.
                histogram[idx] = histogram[idx] + 1
            }
        }
        return histogram.toList()
    }

    /**
     * Each of the three apply functions takes the changed value from its argument and the other
     * two from the current LiveData values.
     */
    private fun applyFilterChange(filterRating: Int?) {
        filteredReviews.value =
            filterAndSortReviews(shopReviews.value, sortOptionLive.value, filterRating)
    }

    private fun applyReviewsChange(list: List<ShopReview>?) {
        filteredReviews.value =
            filterAndSortReviews(list, sortOptionLive.value, filterRatingLive.value)
    }

    private fun applySortChange(sortOption: Int?) {
        filteredReviews.value =
            filterAndSortReviews(shopReviews.value, sortOption, filterRatingLive.value)
    }

    private fun filterAndSortReviews(list: List<ShopReview>?, sortOption: Int?, filterRating: Int?): List<ShopReview>? {
        if (list == null) {
            return null
        }

        // The filters match exact values, so a review rated 50 is shown only when no filter is
        // set.
        val filteredList = when (filterRating) {
            R.id.filterShopReviews1Star -> list.filter { it.rating == 20f }
            R.id.filterShopReviews2Stars -> list.filter { it.rating == 40f }
            R.id.filterShopReviews3Stars -> list.filter { it.rating == 60f }
            R.id.filterShopReviews4Stars -> list.filter { it.rating == 80f }
            R.id.filterShopReviews5Stars -> list.filter { it.rating == 100f }
            else -> list
        }

        // compareValues puts null before non-null, so with the arguments swapped, reviews without
        // a creationDate go last.
        val comparatorNewestDescending = Comparator<ShopReview> { o1, o2 ->
            compareValues(o2.creationDate, o1.creationDate)
        }

        // Reviews with a null rating come first in this order and last in the descending one.
        val comparatorRatingAscending = Comparator<ShopReview> { o1, o2 ->
            compareValues(o1.rating, o2.rating)
        }

        val comparatorRatingDescending = Comparator<ShopReview> { o1, o2 ->
            compareValues(o2.rating, o1.rating)
        }

        // Breaks ties of the outer comparator by date, so two reviews rated 80 are ordered newer
        // first.
        fun Comparator<ShopReview>.thenByNewestDescending(): Comparator<ShopReview> {
            return Comparator<ShopReview> { o1, o2 ->
                val result = this@thenByNewestDescending.compare(o1, o2)
                if (result != 0) {
                    result
                } else {
                    comparatorNewestDescending.compare(o1, o2)
                }
            }
        }

        // sortedWith returns a new list and keeps equal elements in their filtered order.
        return when (sortOption) {
            R.id.sortShopReviewRatingAscending -> {
                filteredList.sortedWith(comparatorRatingAscending.thenByNewestDescending())
            }
            R.id.sortShopReviewRatingDescending -> {
                filteredList.sortedWith(comparatorRatingDescending.thenByNewestDescending())
            }
            else -> {
                filteredList.sortedWith(comparatorNewestDescending)
            }
        }
    }

    /**
     * Returns 0 for null or any unrecognised id.
     */
    private fun sortOptionLabelRes(sortOption: Int?): Int {
        return when (sortOption) {
            R.id.sortShopReviewNewestDescending -> R.string.sort_option_shopreview_newest_descending
            R.id.sortShopReviewRatingDescending -> R.string.sort_option_shopreview_rating_descending
            R.id.sortShopReviewRatingAscending -> R.string.sort_option_shopreview_rating_ascending
            else -> 0
        }
    }

    /**
     * Reads the number before the first hyphen, so "42-some-name" gives 42. A first part that is
     * not a number gives null.
     */
    fun parseIdFromPath(urlPath: String): Long? {
        try {
            return urlPath.split("-").firstOrNull()?.toLong()
        } catch (ignored: NumberFormatException) {
        }
        return null
    }

    /**
     * postValue allows calls off the main thread, and the Event reaches observers later on the
     * main thread.
     */
    fun requestRetry() {
        retryEvent.postValue(Event(Unit))
    }

    /**
     * selectedReview is set first, so an observer reacting to the event already finds the review
     * in selectedReviewLive.
     */
    fun submitReview(shopReview: ShopReview) {
        selectedReview.value = shopReview
        submittedReviewEvent.value = Event(shopReview)
    }

    fun requestRefresh() {
        refreshEvent.postValue(Event(Unit))
    }

    /**
     * This setter assigns value directly, so it must be called on the main thread. While
     * filteredReviews is observed, it is recomputed before filterEvent fires.
     */
    fun setFilterRating(i: Int) {
        filterRating.value = i
        filterEvent.value = Event(Unit)
    }

    /**
     * This follows the same order as setFilterRating: the option is stored and the list recomputed
     * before sortOptionEvent fires.
     */
    fun setSortOption(sortOptionId: Int) {
        sortOption.value = sortOptionId
        sortOptionEvent.value = Event(Unit)
    }
}
