package shopreview

import androidx.lifecycle.LiveData
import app.data.EventObserver
import app.di2.DataModule
import app.search3.SearchGraph
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.ShopReview
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.await

/**
 * The shop reviews' view model as HiltComponents creates it (ShopRepositoryImpl from DataModule on
 * the cache store and MobileApi, SearchGraph's), against the stand-in server: TechMarkt24's reviews listed
 * newest first, sorted by rating, filtered to five stars, one opened.
 */
@RunWith(RobolectricTestRunner::class)
class ShopReviewsTest {

    private val graph = SearchGraph()

    @After
    fun tearDown() = graph.close()

    private fun LiveData<List<ShopReview>?>.ids(accept: (List<Long>) -> Boolean = { true }) =
        await { it != null && accept(it.map(ShopReview::id)) }!!.map(ShopReview::id)

    @Test
    fun reviewsListedSortedFilteredAndOneOpened() {
        val store = graph.cache
        val api = graph.api
        val viewModel = ShopReviewsViewModel(with(DataModule) {
            provideShopRepository(api, provideShopLocalDataSource(store), provideShopReviewLocalDataSource(store))
        })
        // The fragment asks for the shop named by its argument, "<id>-<slug>".
        viewModel.requestItem(viewModel.parseIdFromPath("1-techmarkt24")!!)

        assertEquals(listOf(1L, 2L, 3L, 4L), viewModel.filteredReviews.ids { it.size == 4 })
        assertEquals(listOf(0, 0, 1, 1, 2), viewModel.ratingHistogram.await())
        assertEquals(4, viewModel.reviewCount.await())

        // Equal ratings stay newest first.
        viewModel.setSortOption(R.id.sortShopReviewRatingAscending)
        assertEquals(listOf(4L, 3L, 1L, 2L), viewModel.filteredReviews.ids { it.first() == 4L })
        assertEquals(R.string.sort_option_shopreview_rating_ascending, viewModel.sortOptionLabel.await())

        viewModel.setFilterRating(R.id.filterShopReviews5Stars)
        assertEquals(listOf(1L, 2L), viewModel.filteredReviews.ids { it.size == 2 })
        assertEquals(true, viewModel.filterActive.await())

        // Opening a review selects it and asks for its detail page.
        val opened = mutableListOf<ShopReview>()
        viewModel.submittedReviewEventLive.observeForever(EventObserver { opened += it })
        val review = viewModel.filteredReviews.value!![1]
        viewModel.submitReview(review)
        assertEquals(listOf(review), opened)
        assertEquals("Peter M.", viewModel.selectedReviewLive.await().userName)
    }
}
