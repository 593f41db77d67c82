/*
 * Shows user reviews for the products named in the navigation arguments, built in Compose inside a
 * ComposeView. onCreate starts loading through the activity-scoped UserReviewViewModel; the
 * composition collects its paging flow and LiveData into a top bar, a histogram with filter, sort
 * and variant buttons, and one card per review. shownReviews links composition to onViewCreated,
 * whose event observers refresh the list or navigate to sort, filter, detail and variant
 * destinations. A variant chosen elsewhere replaces shownProductId and restarts loading for that
 * product alone.
 */
package de.mellatec.android.ui.reviews.userreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.data.EventObserver
import app.review.ReviewsHistogram
import app.reviews.compose.UserReviewCard
import dagger.hilt.android.AndroidEntryPoint
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.UserReview
import review.UserReviewViewModel
import review.UserReviewsComposables
import review.UserReviewsFragmentArgs
import review.UserReviewsFragmentBase

/**
 * The reviews of the products in the arguments, paged from the server: histogram, filter, sort
 * and variant buttons, one card a review. Sort, filter, variant chooser and detail are separate
 * destinations sharing the activity's UserReviewViewModel.
 */
@AndroidEntryPoint
class UserReviewsFragment : UserReviewsFragmentBase() {
    private val args by navArgs<UserReviewsFragmentArgs>()

    /**
     * Activity scope means the sort, filter, detail and variant destinations get this same
     * instance and its state.
     */
    private val viewModel: UserReviewViewModel by activityViewModels()

    /** The product whose reviews are shown; a chosen variant replaces it. */
    private var shownProductId: Long? = null

    /**
     * Assigned on each composition; null until setContent first runs, so refresh events arriving
     * before then do nothing.
     */
    private var shownReviews: LazyPagingItems<UserReview>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when productIds is empty; chooseVariant then falls back to 0.
        shownProductId = args.productIds.firstOrNull()
        viewModel.loadReviews(args.productIds.toList(), args.totalCount)
    }

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the view lifecycle ends, the same owner the observers
            // in onViewCreated use.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val reviews = viewModel.pagingData.collectAsLazyPagingItems()
                shownReviews = reviews
                // Only the refresh state drives the pull indicator; appending a page shows the
                // loading row at the end instead.
                val isRefreshing = reviews.loadState.refresh is LoadState.Loading
                val refreshState = rememberPullRefreshState(isRefreshing, viewModel::requestReload)
                val averageRating by viewModel.averageRatingLive.observeAsState()
                // 0 stands for no sort label, and the subtitle line below is then skipped.
                val sortLabel by viewModel.sortLabelLive.observeAsState(0)
                val filterEnabled by viewModel.filterEnabledLive.observeAsState(false)
                val filterLabel by viewModel.filterLabelLive.observeAsState(R.string.reviews_nofilter)
                val variants by viewModel.variantsLive.observeAsState()
                val distribution by viewModel.ratingDistribution.observeAsState()
                // Counts of 1 to 5 stars: the product's, or else those of the reviews loaded
                val ratings = reviews.itemSnapshotList.items.mapNotNull { it.rating }
                // A rating is bucketed by dividing by 20: 80 gives 4 and counts toward the 4-star
                // bar, 100 gives 5; a rating under 20 lands in no bar. Items not yet loaded are
                // absent from the snapshot, so the fallback covers only loaded reviews.
                val histogram = distribution ?: (1..5).map { star -> ratings.count { (it / 20).toInt() == star } }
                Scaffold(topBar = {
                    TopAppBar(
                        title = {
                            Column {
                                Text(stringResource(R.string.headline_userreviews, args.totalCount))
                                if (sortLabel != 0) Text(stringResource(R.string.shopreviews_sort, stringResource(sortLabel)))
                            }
                        },
                        navigationIcon = { IconButton(onClick = ::navigateBack, content = UserReviewsComposables.backIcon) },
                        backgroundColor = colorResource(R.color.denim),
                    )
                }) { padding ->
                    Box(Modifier.fillMaxSize().padding(padding).pullRefresh(refreshState)) {
                        LazyColumn(contentPadding = PaddingValues(16.dp)) {
                            item {
                                ReviewsHistogram(histogram, averageRating, filterEnabled, filterLabel)
                                Row {
                                    // The first button calls clearRatingFilter and the second
                                    // triggerReset; the filter and sort screens open only when the
                                    // view model emits ratingFilterEventsLive and resetEventsLive.
                                    TextButton(onClick = viewModel::clearRatingFilter, content = UserReviewsComposables.filterLabel)
                                    TextButton(onClick = viewModel::triggerReset, content = UserReviewsComposables.sortLabel)
                                    // The chooser is offered only when there is more than one
                                    // variant; a null list counts as none.
                                    if ((variants?.size ?: 0) > 1) {
                                        TextButton(onClick = ::chooseVariant) { Text(stringResource(R.string.choose_variant)) }
                                    }
                                }
                            }
                            // The empty message waits until appending has reached the end, so it
                            // does not flash during the first load.
                            if (reviews.loadState.append.endOfPaginationReached && reviews.itemCount == 0) {
                                item { Text(stringResource(R.string.no_userreviews_write_one_cta)) }
                            }
                            // Indexing reviews[index] is what lets paging fetch further pages
                            // while scrolling; a null entry is a placeholder and draws nothing.
                            items(reviews.itemCount) { index ->
                                reviews[index]?.let {
                                    UserReviewCard(it, Modifier.padding(top = 16.dp), onReviewClick = viewModel::selectReview)
                                }
                            }
                            if (reviews.loadState.append is LoadState.Loading) item(content = UserReviewsComposables.loadingItem)
                        }
                        // Drawn after the list inside the Box, so it sits on top of it.
                        PullRefreshIndicator(isRefreshing, refreshState, Modifier.align(Alignment.TopCenter))
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new sort, filter or variant reloads the list from its first page.
        viewModel.retry.observe(viewLifecycleOwner, EventObserver { shownReviews?.refresh() })
        // The shown paging items are refreshed directly here, not through the view model.
        viewModel.reloadEventsLive.observe(viewLifecycleOwner, EventObserver { shownReviews?.refresh() })
        viewModel.ratingFilterEventsLive.observe(viewLifecycleOwner, EventObserver {
            navigateTo(UserReviewsFragmentDirections.filterUserReviews())
        })
        viewModel.resetEventsLive.observe(viewLifecycleOwner, EventObserver {
            navigateTo(UserReviewsFragmentDirections.sortUserReviews())
        })
        viewModel.reviewSelectedLive.observe(viewLifecycleOwner, EventObserver {
            navigateTo(UserReviewsFragmentDirections.userReviewDetail())
        })
        // A variant chosen in the chooser: its reviews replace the list.
        viewModel.openProductLive.observe(viewLifecycleOwner, EventObserver { productId ->
            shownProductId = productId as Long
            // The new total comes from the matching variant's review count, or 0 when the variants
            // are not loaded or none matches.
            val count = viewModel.variantsLive.value?.find { it.id == productId }?.userReviewCount ?: 0
            // Loads with only the chosen product, then requests a reload so the list refreshes.
            viewModel.loadReviews(listOf(productId), count)
            viewModel.requestReload()
        })
    }

    private fun chooseVariant() {
        // Looks up the current product among the variants to pass its short name to the chooser.
        val variant = viewModel.variantsLive.value?.find { it.id == shownProductId }
        // Sends 0 when no product is shown.
        navigateTo(UserReviewsFragmentDirections.chooseVariant(shownProductId ?: 0, variant?.shortName.orEmpty()))
    }
}
