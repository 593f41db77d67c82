/*
 * Shows a shop's reviews as a Compose screen hosted in a fragment: a top bar with the review count
 * and current sort, a histogram block, and a lazy list of review cards with pull-to-refresh. State
 * flows one way. LiveData on a view model scoped to the navigation graph is observed as Compose
 * state and handed to stateless composables, and user actions flow back as view model method
 * references. Navigation is driven separately: the fragment observes three event LiveData streams
 * and maps each one to a destination. Each time the view is created, the shop is requested using
 * an id parsed from the navigation argument.
 */
package de.mellatec.android.ui.reviews.shopreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.navArgs
import com.google.accompanist.themeadapter.material.createMdcTheme
import dagger.hilt.android.AndroidEntryPoint
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.ShopReview
import app.data.EventObserver
import app.review.ReviewsHistogram
import app.review.ReviewCard as reviewCard
import shopreview.BaseShopReviewsFragment
import shopreview.ShopReviewsFragmentArgs
import shopreview.ShopReviewsViewModel

/**
 * Hilt entry point so that the graph-scoped view model below can be injected; the navigation
 * helpers navigateTo and navigateBack come from the base class.
 */
@AndroidEntryPoint
class ShopReviewsFragment : BaseShopReviewsFragment() {

    /**
     * Safe Args arguments; shopId is read in onCreateView, by which time the fragment's arguments
     * are attached.
     */
    private val reviewsArgs: ShopReviewsFragmentArgs by navArgs()

    // Shared with the other destinations of the shop reviews navigation graph
    private val shopReviewsViewModel: ShopReviewsViewModel by hiltNavGraphViewModels(R.id.page_shop_reviews)

    /**
     * The three navigation helpers are called only from the event observers in observeViewModel,
     * never from the composables directly.
     */
    private fun navigateToFilter() {
        navigateTo(ShopReviewsFragmentDirections.actionToFilterShopreviews())
    }

    private fun navigateToShopReviewsDialog() {
        navigateTo(ShopReviewsFragmentDirections.actionToShopReviewDetail())
    }

    private fun navigateToSort() {
        navigateTo(ShopReviewsFragmentDirections.actionToSortShopreviews())
    }

    /**
     * Maps view model events to screens: a refresh event opens the sort screen, a retry event
     * opens the filter screen, and a submitted-review event opens the review detail. The filter
     * and sort buttons in the UI call requestRetry and requestRefresh on the view model rather
     * than navigating themselves. Each observer is wrapped in EventObserver.
     */
    private fun observeViewModel() {
        shopReviewsViewModel.refreshEventLive.observe(viewLifecycleOwner, EventObserver { navigateToSort() })
        shopReviewsViewModel.retryEventLive.observe(viewLifecycleOwner, EventObserver { navigateToFilter() })
        shopReviewsViewModel.submittedReviewEventLive.observe(
            viewLifecycleOwner,
            EventObserver { navigateToShopReviewsDialog() }
        )
    }

    /**
     * Observing with viewLifecycleOwner ties the observers to the view. They are removed when the
     * view is destroyed and registered again if it is recreated, so a fragment instance that
     * returns from the back stack does not gain duplicate observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    /**
     * Returns a ComposeView instead of an inflated layout, so all screen content is drawn by
     * Compose.
     */
    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView =
            ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // This value has no initial default, so reviews stays null until the view model
                // emits. The header items still render, and only the card list is skipped.
                val reviews by shopReviewsViewModel.filteredReviews.observeAsState()
                val reviewCount by shopReviewsViewModel.reviewCount.observeAsState(0)
                // Before the first emission these defaults apply: five zero counts for the
                // histogram, an average of 0, the histogram not enabled, and no refresh in
                // progress.
                val ratingCounts by shopReviewsViewModel.ratingHistogram.observeAsState(listOf(0, 0, 0, 0, 0))
                val averageRating by shopReviewsViewModel.averageRating.observeAsState(0f)
                val histogramEnabled by shopReviewsViewModel.filterActive.observeAsState(false)
                // filterLabel is passed on to the histogram as totalRatings. sortOptionLabel is a
                // string resource id that is resolved in the top bar.
                val totalRatings by shopReviewsViewModel.filterLabel.observeAsState(0)
                val sortLabel by shopReviewsViewModel.sortOptionLabel.observeAsState(0)
                val isRefreshing by shopReviewsViewModel.busy.observeAsState(false)
                // The indicator follows busy: pulling calls refresh, and the indicator keeps
                // spinning for as long as busy stays true.
                val pullRefreshState = rememberPullRefreshState(isRefreshing, { shopReviewsViewModel.refresh() })
                ShopReviewsPage(
                    reviews = reviews,
                    reviewCount = reviewCount,
                    ratingCounts = ratingCounts,
                    averageRating = averageRating,
                    histogramEnabled = histogramEnabled,
                    totalRatings = totalRatings,
                    onFilterClick = shopReviewsViewModel::requestRetry,
                    sortLabel = sortLabel,
                    onSortClick = shopReviewsViewModel::requestRefresh,
                    onReviewClick = shopReviewsViewModel::submitReview,
                    isRefreshing = isRefreshing,
                    pullRefreshState = pullRefreshState
                )
            }
        }
        // Runs on every view creation, including when returning to this screen from the back
        // stack. If no id can be parsed from shopId, the let block is skipped and no item is
        // requested.
        shopReviewsViewModel.parseIdFromPath(reviewsArgs.shopId)?.let { id ->
            shopReviewsViewModel.requestItem(id)
        }
        return composeView
    }

    /**
     * Stateless page: every value comes in as a parameter and every action goes out as a callback,
     * except the back arrow, which calls navigateBack on the fragment.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun ShopReviewsPage(
        reviews: List<ShopReview>?,
        reviewCount: Int,
        ratingCounts: List<Int>,
        averageRating: Float,
        histogramEnabled: Boolean,
        totalRatings: Int,
        onFilterClick: () -> Unit,
        @StringRes
        sortLabel: Int,
        onSortClick: () -> Unit,
        onReviewClick: (ShopReview) -> Unit,
        isRefreshing: Boolean,
        pullRefreshState: PullRefreshState,
    ) {
        // Material theme built from the app's XML theme
        val (colors, typography, shapes) = createMdcTheme(
            context = LocalContext.current,
            layoutDirection = LocalLayoutDirection.current,
            setTextColors = true
        )
        // Each theme part that createMdcTheme returns as null falls back to the surrounding
        // MaterialTheme value.
        MaterialTheme(
            colors = colors ?: MaterialTheme.colors,
            typography = typography ?: MaterialTheme.typography,
            shapes = shapes ?: MaterialTheme.shapes
        ) {
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = {
                            Column {
                                // The headline string takes reviewCount as its format argument;
                                // for example, a count of 12 puts 12 into the placeholder.
                                Text(
                                    text = stringResource(id = R.string.headline_shopreviews, reviewCount),
                                    style = TextStyle(
                                        color = colorResource(id = R.color.white),
                                        fontSize = 20.sp,
                                        fontFamily = FontFamily(Font(R.font.roboto_medium)),
                                    )
                                )
                                // The sort label resource is resolved first and then inserted into
                                // the shopreviews_sort template, so the subtitle names the active
                                // sort option.
                                Text(
                                    text = stringResource(id = R.string.shopreviews_sort, stringResource(id = sortLabel)),
                                    style = TextStyle(
                                        color = colorResource(id = R.color.white),
                                        fontSize = 14.sp,
                                        fontFamily = FontFamily(Font(R.font.roboto)),
                                    )
                                )
                            }
                        },
                        navigationIcon = {
                            IconButton(onClick = { navigateBack() }) {
                                Icon(Icons.Filled.ArrowBack, contentDescription = null)
                            }
                        },
                        backgroundColor = colorResource(id = R.color.denim),
                        elevation = 0.dp
                    )
                }
            ) { contentPadding ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .background(colorResource(id = R.color.gray_bg))
                        .padding(contentPadding)
                        .pullRefresh(pullRefreshState)
                ) {
                    // The surrounding Box draws its gray background before applying the scaffold
                    // padding, so the colour also covers the padded area, while the pull gesture
                    // is detected only inside that padding. The list is limited to between 360 and
                    // 600 dp wide and centred, so on wide screens it does not stretch edge to
                    // edge.
                    ShopReviewsList(
                        reviews = reviews,
                        ratingCounts = ratingCounts,
                        averageRating = averageRating,
                        histogramEnabled = histogramEnabled,
                        totalRatings = totalRatings,
                        onFilterClick = onFilterClick,
                        onSortClick = onSortClick,
                        onReviewClick = onReviewClick,
                        modifier = Modifier
                            .widthIn(360.dp, 600.dp)
                            .align(Alignment.Center)
                    )
                    // Declared after the list so that it is drawn on top of it, pinned to the top
                    // centre of the content area.
                    PullRefreshIndicator(isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
                }
            }
        }
    }

    /**
     * Builds the scrolling content: two fixed header items, followed by one item per review when
     * reviews is not null.
     */
    @Composable
    private fun ShopReviewsList(
        reviews: List<ShopReview>?,
        ratingCounts: List<Int>,
        averageRating: Float,
        histogramEnabled: Boolean,
        totalRatings: Int,
        onFilterClick: () -> Unit,
        onSortClick: () -> Unit,
        onReviewClick: (ShopReview) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The caller's modifier comes first, so its width limits and centring apply before
        // fillMaxSize fills up to that maximum. The content padding has no top value, so the first
        // header starts right below the top bar.
        LazyColumn(
            modifier = modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.gray_bg)),
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp)
        ) {
            // First header: the overall-assessment title with a menu button that calls
            // onFilterClick, followed by the histogram.
            item {
                Column {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // Both the title and the button use alignByBaseline, so they share one
                        // baseline inside the SpaceBetween row.
                        Text(
                            text = stringResource(id = R.string.global_assessment),
                            modifier = Modifier
                                .alignByBaseline()
                                .height(28.dp),
                            style = TextStyle(
                                color = colorResource(id = R.color.outer_space),
                                fontSize = 20.sp,
                                fontFamily = FontFamily(Font(R.font.roboto_medium)),
                            )
                        )
                        TextButton(
                            onClick = { onFilterClick() },
                            modifier = Modifier.alignByBaseline()
                        ) {
                            Icon(Icons.Filled.MoreVert, contentDescription = null)
                        }
                    }
                    // ReviewsHistogram receives the counts, the average, the enabled flag and the
                    // label exactly as given; no counting is done here.
                    ReviewsHistogram(ratingCounts, averageRating, histogramEnabled, totalRatings)
                }
            }
            // Second header: the shop reviews title with a drop-down button that calls
            // onSortClick, laid out the same way as the first header.
            item {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = stringResource(id = R.string.shop_reviews),
                        modifier = Modifier
                            .alignByBaseline()
                            .height(28.dp),
                        style = TextStyle(
                            color = colorResource(id = R.color.outer_space),
                            fontSize = 20.sp,
                            fontFamily = FontFamily(Font(R.font.roboto_medium)),
                        )
                    )
                    TextButton(
                        onClick = { onSortClick() },
                        modifier = Modifier.alignByBaseline()
                    ) {
                        Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
                    }
                }
            }
            // When reviews is null, only the two headers are shown. An empty list shows the same
            // headers and no cards.
            if (reviews != null) {
                // Items are keyed by review id, so Compose keeps each card's state with its review
                // when the list is re-sorted or filtered. Ids must be unique within the list,
                // because LazyColumn rejects duplicate keys. Only cards after the first get 16 dp
                // of top padding, which gives even gaps between cards and no gap above the first
                // one.
                itemsIndexed(
                    reviews,
                    key = { _, shopReview -> shopReview.id }
                ) { index: Int, item: ShopReview ->
                    ShopReviewCard(
                        review = item,
                        onClick = onReviewClick,
                        modifier = if (index > 0) Modifier.padding(top = 16.dp) else Modifier
                    )
                }
            }
        }
    }

    /**
     * Adapts a ShopReview to the shared review card. Each null text field becomes an empty string
     * and a null rating becomes 0, while the original review object is passed along so the click
     * callback receives it unchanged.
     */
    @Composable
    private fun ShopReviewCard(review: ShopReview, onClick: (ShopReview) -> Unit, modifier: Modifier = Modifier) {
        reviewCard(
            headline = review.headline.orEmpty(),
            rating = review.rating ?: 0f,
            userName = review.userName.orEmpty(),
            creationDateDisplay = review.creationDateDisplay.orEmpty(),
            comment = review.comment.orEmpty(),
            review = review,
            modifier = modifier,
            onCallback = onClick,
        )
    }
}
