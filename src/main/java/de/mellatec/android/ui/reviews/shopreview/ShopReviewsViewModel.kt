/*
 * Turns the inherited shop LiveData into review statistics and a review list that is filtered by
 * one exact rating and sorted by a chosen option. The filter defaults to none and the sort option
 * to date. The MediatorLiveData reviews recomputes the list whenever the reviews, the filter or
 * the sort option change. Reload, load more, sort, filter and selection actions are published as
 * Event-wrapped LiveData for the view.
 */
package de.mellatec.android.ui.reviews.shopreview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import dagger.hilt.android.lifecycle.HiltViewModel
import data.Repository
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.ShopReview
import de.mellatec.android.ui.BaseViewModel
import app.data.Event
import javax.inject.Inject

/**
 * [ViewModel] for the shop reviews.
 */
@HiltViewModel
class ShopReviewsViewModel @Inject constructor(repository: Repository) : BaseViewModel(repository) {

    /**
     * The total is the sum of the per-rating counts, so [1, 0, 2, 3, 4] gives 10; a missing shop
     * or count list gives 0.
     */
    val reviewCount: LiveData<Int> = shop.map { shop ->
        shop?.ratingCounts?.sum() ?: 0
    }

    val ratingCounts: LiveData<List<Int>> = shop.map { shop ->
        shop?.ratingCounts ?: listOf(0, 0, 0, 0, 0)
    }

    /**
     * The stored rating is scaled by 5, so 0.8 becomes 4.0; a missing shop or rating gives 0.
     */
    val averageScore: LiveData<Float> = shop.map { shop ->
        shop?.rating?.let { it * 5 } ?: 0f
    }

    private val shopReviews: LiveData<List<ShopReview>> = shop.map { shop ->
        shop?.reviews ?: emptyList()
    }

    private val mutableSortOption = MutableLiveData(R.id.actionSortByDate)
    val sortOption: LiveData<Int> = mutableSortOption

    private val mutableSortOptionEvent = MutableLiveData<Event<Unit>>()
    val sortOptionEvent: LiveData<Event<Unit>> = mutableSortOptionEvent

    /**
     * An id outside the three known sort options yields 0 instead of a string resource.
     */
    val sortLabel = sortOption.map {
        when (it) {
            R.id.actionSortByDate -> R.string.action_sort_date
            R.id.actionSortByRatingMirrored -> R.string.action_sort_rating_mirrored
            R.id.actionSortByRating -> R.string.action_sort_rating
            else -> 0
        }
    }

    private val mutableReloadEvent = MutableLiveData<Event<Unit>>()
    val reloadEvent: LiveData<Event<Unit>> = mutableReloadEvent

    private val mutableLoadMoreEvent = MutableLiveData<Event<Unit>>()
    val loadMoreEvent: LiveData<Event<Unit>> = mutableLoadMoreEvent

    private val mutableFilter = MutableLiveData(R.id.actionFilterNone)
    val filter: LiveData<Int> = mutableFilter

    private val mutableFilterEvent = MutableLiveData<Event<Unit>>()
    val filterEvent: LiveData<Event<Unit>> = mutableFilterEvent

    val filterChanged = filter.map {
        it != R.id.actionFilterNone
    }

    val filterLabel = filter.map {
        when (it) {
            R.id.actionFilter1 -> R.string.action_filter_1
            R.id.actionFilter2 -> R.string.action_filter_2
            R.id.actionFilter3 -> R.string.action_filter_3
            R.id.actionFilter4 -> R.string.action_filter_4
            R.id.actionFilter5 -> R.string.action_filter_5
            else -> R.string.action_filter_none
        }
    }

    private val mutableSelectedReviewEvent = MutableLiveData<Event<ShopReview>>()
    val selectedReviewEvent: LiveData<Event<ShopReview>> = mutableSelectedReviewEvent

    private val mutableSelectedReview = MutableLiveData<ShopReview>()
    val selectedReview: LiveData<ShopReview> = mutableSelectedReview

    val reviews = MediatorLiveData<List<ShopReview>?>()

    /**
     * Returns null only when the list is null. Otherwise each filter id keeps reviews whose rating
     * equals one exact value, so actionFilter3 keeps 60f and drops 59.9f; any other filter id
     * keeps the whole list.
     */
    private fun filterAndSort(list: List<ShopReview>?, sortOption: Int?, filter: Int?): List<ShopReview>? {
        val filtered = when (list) {
            null -> return null
            else -> when (filter) {
                R.id.actionFilter1 -> list.filter { it.rating == 20f }
                R.id.actionFilter2 -> list.filter { it.rating == 40f }
                R.id.actionFilter3 -> list.filter { it.rating == 60f }
                R.id.actionFilter4 -> list.filter { it.rating == 80f }
                R.id.actionFilter5 -> list.filter { it.rating == 100f }
                else -> list
            }
        }

        val byRatingAsc = compareBy<ShopReview> { it.rating }
        val byRatingDesc = compareByDescending<ShopReview> { it.rating }
        val byDateDesc = compareByDescending<ShopReview> { it.date }

        // Rating sort is ascending and the mirrored sort is descending, both putting the newer
        // date first on ties. Any other option, including null, sorts newest first only. For
        // example, ratings 80, 40, 80 with the last one newer give 40, 80 (newer), 80 under
        // actionSortByRating.
        return when (sortOption) {
            R.id.actionSortByRating -> filtered.sortedWith(byRatingAsc.then(byDateDesc))
            R.id.actionSortByRatingMirrored -> filtered.sortedWith(byRatingDesc.then(byDateDesc))
            else -> filtered.sortedWith(byDateDesc)
        }
    }

    /**
     * Each source recomputes with its own new value plus the current values of the other two, so
     * the list matches whichever input changed last. These sources are only observed while reviews
     * has an active observer.
     */
    init {
        // React on shop result changes.
        reviews.addSource(
            shopReviews
        ) {
            reviews.p(filterAndSort(it, sortOption.value, filter.value))
        }

        // React on sort option changes.
        reviews.addSource(
            sortOption
        ) {
            reviews.p(filterAndSort(shopReviews.value, it, filter.value))
        }

        // React on filter changes.
        reviews.addSource(
            filter
        ) {
            reviews.p(filterAndSort(shopReviews.value, sortOption.value, it))
        }
    }

    fun requestReload() =
        mutableReloadEvent.n(Event(Unit))

    fun setSortOption(newSortOption: Int) {
        mutableSortOption.p(newSortOption)
        mutableSortOptionEvent.p(Event(Unit))
    }

    fun setFilter(newFilter: Int) {
        mutableFilter.p(newFilter)
        mutableFilterEvent.p(Event(Unit))
    }

    fun requestLoadMore() =
        mutableLoadMoreEvent.n(Event(Unit))

    fun selectReview(shopReview: ShopReview) {
        mutableSelectedReview.p(shopReview)
        mutableSelectedReviewEvent.p(Event(shopReview))
    }

    /**
     * Parses the part before the first dash, so "42-shop-name" gives 42. A non-numeric first part,
     * as in "shop-42", makes toLong throw, and that is caught to yield null.
     */
    fun parseTrailingId(urlPath: String): Long? = try {
        urlPath.split("-").firstOrNull()?.toLong()
    } catch (e: NumberFormatException) {
        null
    }
}
