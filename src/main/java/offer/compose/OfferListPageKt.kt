package offer.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import app.search.compose.SearchResultPageSingletons
import com.google.accompanist.themeadapter.material.createMdcTheme
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.Offer
import my.nanihadesuka.compose.LazyColumnScrollbar
import my.nanihadesuka.compose.ScrollbarSettings
import app.account.ui.TypographyStyles

// Written in source form: Kotlin can't call the library's composables with the explicit Composer
// arguments of the compiled form. The layout, its order and its values are the compiled form's;
// the back, sort and filter contents are the search result page's.

/**
 * Theme wrapper for the offer list. It resolves parameter defaults, applies the view-derived
 * theme, and places offerListPageContent inside a box that carries the pull-to-refresh modifier.
 * offerItemFlag defaults to false, groupedOffers to an empty map and expandedState to a new
 * state map.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun offerListPage(
    refreshing: Boolean,
    offerPagingData: LazyPagingItems<Offer>,
    offerCount: Int,
    sortOption: Int,
    pullRefreshState: PullRefreshState,
    navigateBack: () -> Unit,
    readilyAvailableOnly: Boolean,
    onToggleAvailabilityFilter: () -> Unit,
    onOpenSortOptions: () -> Unit,
    onOpenFilterDialog: () -> Unit,
    lowestTotalPriceOfferIds: List<Long>,
    onOpenShopInfo: (Long) -> Unit,
    onOpenClickout: (Offer) -> Unit,
    onLoadInitialGroupOffers: (Offer, Int) -> Unit,
    modifier: Modifier = Modifier,
    offerItemFlag: Boolean = false,
    groupedOffers: Map<Long?, List<Offer>> = emptyMap(),
    expandedState: SnapshotStateMap<Long, Boolean> = mutableStateMapOf(),
) {
    // Material theme derived from the Android view theme
    val themeParameters = createMdcTheme(LocalContext.current, LocalLayoutDirection.current, setTextColors = true)
    // Each of the three theme parts falls back to the MaterialTheme value when the view theme
    // yields null for it.
    MaterialTheme(
        colors = themeParameters.colors ?: MaterialTheme.colors,
        typography = themeParameters.typography ?: MaterialTheme.typography,
        shapes = themeParameters.shapes ?: MaterialTheme.shapes
    ) {
        Scaffold(modifier) { contentPadding ->
            // contentPadding is applied before pullRefreshState, so the refresh area
            // excludes the padding given to this lambda.
            Box(
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(contentPadding)
                    .pullRefresh(pullRefreshState)
            ) {
                offerListPageContent(refreshing, offerPagingData, offerCount, sortOption, navigateBack, readilyAvailableOnly, onToggleAvailabilityFilter, onOpenSortOptions, onOpenFilterDialog, lowestTotalPriceOfferIds, onOpenShopInfo, onOpenClickout, onLoadInitialGroupOffers, Modifier, offerItemFlag, groupedOffers, expandedState)
                // This call comes after the list content in the same box and is placed at
                // the top centre.
                PullRefreshIndicator(refreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
            }
        }
    }
}

/**
 * App bar with the count headline and the sort subtitle, then the tools row, then the scrollable
 * offer list.
 */
@Composable
private fun offerListPageContent(
    refreshing: Boolean,
    offerPagingData: LazyPagingItems<Offer>,
    offerCount: Int,
    sortOption: Int,
    navigateBack: () -> Unit,
    readilyAvailableOnly: Boolean,
    onToggleAvailabilityFilter: () -> Unit,
    onOpenSortOptions: () -> Unit,
    onOpenFilterDialog: () -> Unit,
    lowestTotalPriceOfferIds: List<Long>,
    onOpenShopInfo: (Long) -> Unit,
    onOpenClickout: (Offer) -> Unit,
    onLoadInitialGroupOffers: (Offer, Int) -> Unit,
    modifier: Modifier,
    offerItemFlag: Boolean,
    groupedOffers: Map<Long?, List<Offer>>,
    expandedState: SnapshotStateMap<Long, Boolean>,
) {
    Column(
        modifier.fillMaxSize().background(colorResource(R.color.gray_bg)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The app bar, the tools row and the list all use this one modifier, so their widths stay
        // equal.
        val widthModifier = Modifier.widthIn(360.dp, 600.dp)
        TopAppBar(
            title = {
                Column(horizontalAlignment = Alignment.Start) {
                    // offerCount is the only format argument of R.string.headline_offers.
                    Text(stringResource(R.string.headline_offers, offerCount), color = colorResource(R.color.white), style = TypographyStyles.textstyleTitle)
                    // sortOption goes to the same lookup used with R.string ids elsewhere in this
                    // file. It must therefore be a string resource id, not a position.
                    Text(stringResource(R.string.offer_sort, stringResource(sortOption)), color = colorResource(R.color.white_70), style = TypographyStyles.mediumNormalBlack)
                }
            },
            modifier = widthModifier,
            navigationIcon = {
                IconButton(onClick = { navigateBack.invoke() }, content = SearchResultPageSingletons.backButtonComposable)
            },
            backgroundColor = colorResource(R.color.colorPrimary),
            elevation = 0.dp
        )
        offerListTools(refreshing, readilyAvailableOnly, onToggleAvailabilityFilter, onOpenSortOptions, onOpenFilterDialog, widthModifier)
        val listState = rememberLazyListState()
        LazyColumnScrollbar(
            listState,
            widthModifier,
            ScrollbarSettings.Default.copy(thumbUnselectedColor = Color.LightGray, thumbSelectedColor = Color.Gray)
        ) {
            LazyColumn(
                widthModifier.fillMaxHeight(),
                listState,
                PaddingValues(vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Items are only shown once the initial load has finished
                if (offerPagingData.loadState.refresh is LoadState.NotLoading) {
                    // offer.id is the key for each item and also the lookup key into
                    // groupedOffers and expandedState. Two offers with the same id
                    // therefore share one group list and one expanded flag.
                    items(offerPagingData.itemCount, offerPagingData.itemKey { offer: Offer -> offer.id }) { index ->
                        val offer = offerPagingData[index]
                        if (offer != null) {
                            // An offer id missing from the map gives an empty group.
                            val groupOffers = groupedOffers[offer.id] ?: emptyList()
                            val groupOfferCount = offer.shopGroupSize
                            // groupOfferCount counts the offer itself, so 3 gives 2
                            // additional offers. Null gives 0, while a count of 0
                            // gives -1.
                            val additionalGroupOffers = if (groupOfferCount != null) groupOfferCount - 1 else 0
                            // An id with no entry, or mapped to false, is shown
                            // collapsed.
                            val expanded = expandedState[offer.id] == true
                            // The callback writes straight into expandedState, so expansion
                            // lives in the map rather than in the item.
                            OfferCard(offer, onOpenShopInfo, onOpenClickout, lowestTotalPriceOfferIds, onLoadInitialGroupOffers, Modifier, groupOffers, additionalGroupOffers, offerItemFlag, true, expanded, { changedOffer, isExpanded ->
                                expandedState.put(changedOffer.id, isExpanded)
                            })
                        }
                    }
                    // The loading item is appended after the offers, and only inside the
                    // branch that already passed the refresh check above. If that check fails,
                    // the list is empty.
                    if (offerPagingData.loadState.append is LoadState.Loading) {
                        item {
                            Box(Modifier.fillMaxWidth()) {
                                CircularProgressIndicator(Modifier.align(Alignment.Center))
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Fixed-height tools bar with the availability toggle row, then the sort and filter buttons, then
 * a divider aligned at the bottom. It never changes readilyAvailableOnly itself.
 */
@Composable
private fun offerListTools(
    refreshing: Boolean,
    readilyAvailableOnly: Boolean,
    onToggleAvailabilityFilter: () -> Unit,
    onOpenSortOptions: () -> Unit,
    onOpenFilterDialog: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(modifier.height(72.dp), RectangleShape) {
        Box {
            Row(
                Modifier.fillMaxSize().padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The whole checkbox row toggles the availability filter
                Row(
                    Modifier.fillMaxHeight().clickable(
                        enabled = !refreshing,
                        onClickLabel = stringResource(R.string.readily_available),
                        role = Role.Checkbox,
                        onClick = onToggleAvailabilityFilter
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The box receives null where a change handler would go. Only the row's
                    // onToggleAvailabilityFilter reacts, and the shown value changes only when the
                    // caller passes a new readilyAvailableOnly.
                    Checkbox(readilyAvailableOnly, null, colors = CheckboxDefaults.colors(colorResource(R.color.btn_link_blue_default)))
                    Text(stringResource(R.string.readily_available), Modifier.padding(start = 8.dp), style = TypographyStyles.textstyleBody1)
                }
                Spacer(Modifier.weight(1f).fillMaxHeight())
                TextButton(onOpenSortOptions, enabled = !refreshing, content = SearchResultPageSingletons.sortButtonComposable)
                TextButton(onOpenFilterDialog, enabled = !refreshing, content = SearchResultPageSingletons.filterButtonComposable)
            }
            Divider(Modifier.fillMaxWidth().align(Alignment.BottomCenter))
        }
    }
}
