/*
 * Renders a search-result screen: an app bar with title and subtitle, a tool bar with sort, filter
 * and layout-toggle buttons, and the hits as either a two-column grid or a one-column list. When
 * hasMore is true, a loading footer calls loadMore. SearchResultPage wraps its content in a
 * Material theme built from the Android view theme and in a Scaffold. showSearchResultPageContent
 * holds one boolean state that picks grid or list, and it remembers both scroll states so
 * toggleToolsAndScroll can move the new layout to the item that was first visible in the old one.
 * Open, note and compare callbacks pass unchanged to the item composables.
 */
package app.search.compose

import app.search.compose.SearchHitGridItemContent
import app.search.compose.SearchHitListItemContent
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.search.SearchHit
import app.account.ui.TypographyStyles
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Badge
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import com.google.accompanist.themeadapter.material.createMdcTheme
import my.nanihadesuka.compose.LazyColumnScrollbar
import my.nanihadesuka.compose.LazyVerticalGridScrollbar
import my.nanihadesuka.compose.ScrollbarSettings
import kotlinx.coroutines.flow.StateFlow

/**
 * Two-column grid of hits with a scrollbar. The caller may pass gridState so that the scroll
 * position outlives this composable; otherwise a fresh state is remembered here and lost whenever
 * the grid leaves composition.
 */
@Composable
private fun SearchHitGrid(
    searchHits: List<SearchHit>,
    showDivider: Boolean,
    loadMore: () -> Unit,
    onOpenSearchHit: (SearchHit) -> Unit,
    onNoteSearchHit: (SearchHit) -> Unit,
    isSearchHitNoted: (Long) -> StateFlow<Boolean>,
    onProductCompareSearchHit: SearchHitToggleProductCompare,
    isSearchHitCompared: (Long) -> StateFlow<Boolean>,
    modifier: Modifier = Modifier,
    gridState: LazyGridState = rememberLazyGridState()
) {
    // The scrollbar reads the same gridState as the grid below, which is how its thumb follows the
    // scroll position; the caller's modifier is applied here, on the outer wrapper, rather than on
    // the grid.
    LazyVerticalGridScrollbar(
        state = gridState,
        modifier = modifier,
        settings = ScrollbarSettings.Default.copy(
            thumbUnselectedColor = Color.LightGray,
            thumbSelectedColor = Color.Gray
        )
    ) {
        // Items are keyed by objectId, so a hit keeps its item state when the list is reloaded or
        // reordered. Compose lazy layouts reject duplicate keys, so two hits with the same
        // objectId in one list would fail at runtime. The footer item takes the index after the
        // last hit, for example index 20 when there are 20 hits.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxHeight(),
            state = gridState,
            content = {
                items(
                    count = searchHits.size,
                    key = { index -> searchHits[index].objectId }
                ) { index ->
                    SearchHitGridItemContent(
                        searchHits,
                        isSearchHitNoted,
                        isSearchHitCompared,
                        onOpenSearchHit,
                        onNoteSearchHit,
                        onProductCompareSearchHit
                    )(this, index)
                }
                if (showDivider) {
                    // Loading footer that requests the next page once it becomes visible
                    item {
                        // This runs each time the footer is composed, for example after it is
                        // scrolled away and back, so loadMore can be called more than once for
                        // the same page and must tolerate that.
                        SearchHitGridDivider(loadMore)(this)
                    }
                }
            }
        )
    }
}

/**
 * List counterpart of SearchHitGrid with the same parameters and keying. Only the item and footer
 * composables differ, and a LazyListState replaces the grid state.
 */
@Composable
private fun SearchHitList(
    searchHits: List<SearchHit>,
    showDivider: Boolean,
    loadMore: () -> Unit,
    onOpenSearchHit: (SearchHit) -> Unit,
    onNoteSearchHit: (SearchHit) -> Unit,
    isSearchHitNoted: (Long) -> StateFlow<Boolean>,
    onProductCompareSearchHit: SearchHitToggleProductCompare,
    isSearchHitCompared: (Long) -> StateFlow<Boolean>,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState()
) {
    // Shares listState with the LazyColumn, so the thumb tracks the list, and takes the caller's
    // modifier as the grid version does.
    LazyColumnScrollbar(
        state = listState,
        modifier = modifier,
        settings = ScrollbarSettings.Default.copy(
            thumbUnselectedColor = Color.LightGray,
            thumbSelectedColor = Color.Gray
        )
    ) {
        // One hit per row; the key rule and the footer position are the same as in the grid.
        LazyColumn(
            modifier = Modifier.fillMaxHeight(),
            state = listState,
            content = {
                items(
                    count = searchHits.size,
                    key = { index -> searchHits[index].objectId }
                ) { index ->
                    SearchHitListItemContent(
                        searchHits,
                        isSearchHitNoted,
                        isSearchHitCompared,
                        onOpenSearchHit,
                        onNoteSearchHit,
                        onProductCompareSearchHit
                    )(this, index)
                }
                if (showDivider) {
                    // Loading footer that requests the next page once it becomes visible
                    item {
                        // The same footer rule as in the grid applies here: loadMore may run again
                        // each time this footer is composed, so repeated calls for one page have
                        // to be harmless.
                        SearchHitListDivider(loadMore)(this)
                    }
                }
            }
        )
    }
}

/**
 * Entry point for the screen. Pull-to-refresh gestures are wired to the caller's pullRefreshState;
 * the page content draws the refresh indicator while isLoading.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SearchResultPage(
    title: String,
    subtitle: String,
    isLoading: Boolean,
    searchHits: List<SearchHit>,
    hasMore: Boolean,
    loadMore: () -> Unit,
    pullRefreshState: PullRefreshState,
    navigateBack: () -> Unit,
    onOpenSortOptions: () -> Unit,
    sortIndex: Int,
    onOpenFilterDialog: () -> Unit,
    onOpenSearchHit: (SearchHit) -> Unit,
    onNoteSearchHit: (SearchHit) -> Unit,
    isSearchHitNoted: (Long) -> StateFlow<Boolean>,
    onProductCompareSearchHit: SearchHitToggleProductCompare,
    isSearchHitCompared: (Long) -> StateFlow<Boolean>,
    modifier: Modifier = Modifier
) {
    // The accompanist theme adapter reads colors, typography and shapes from the Android context
    // theme. Any part it cannot build comes back null and falls back to the enclosing
    // MaterialTheme value below.
    val (colors, typography, shapes) = createMdcTheme(
        context = LocalContext.current,
        layoutDirection = LocalLayoutDirection.current,
        setTextColors = true
    )
    // Everything inside, including the shared TypographyStyles text, renders under the adapted
    // theme rather than the default Material one.
    MaterialTheme(
        colors = colors ?: MaterialTheme.colors,
        typography = typography ?: MaterialTheme.typography,
        shapes = shapes ?: MaterialTheme.shapes
    ) {
        // Scaffold supplies paddingValues, and the content builder receives them so the page can
        // inset itself. The pullRefreshState and every callback are forwarded unchanged.
        Scaffold(
            modifier = modifier,
            content = { paddingValues ->
                SearchResultPageContent(
                    pullRefreshState,
                    title,
                    subtitle,
                    isLoading,
                    searchHits,
                    hasMore,
                    loadMore,
                    navigateBack,
                    onOpenSortOptions,
                    sortIndex,
                    onOpenFilterDialog,
                    onOpenSearchHit,
                    onNoteSearchHit,
                    isSearchHitNoted,
                    onProductCompareSearchHit,
                    isSearchHitCompared
                )(paddingValues)
            }
        )
    }
}

/**
 * Builds the page body. It shows the app bar and tool bar first, then either a spinner, or the
 * empty message followed by the grid or list. Both lazy states and the layout flag are remembered
 * before the loading check, so they persist while loading.
 */
@Composable
internal fun showSearchResultPageContent(
    title: String,
    subtitle: String,
    isLoading: Boolean,
    searchHits: List<SearchHit>,
    hasMore: Boolean,
    loadMore: () -> Unit,
    navigateBack: () -> Unit,
    onOpenSortOptions: () -> Unit,
    sortIndex: Int,
    onOpenFilterDialog: () -> Unit,
    onOpenSearchHit: (SearchHit) -> Unit,
    onNoteSearchHit: (SearchHit) -> Unit,
    isSearchHitNoted: (Long) -> StateFlow<Boolean>,
    onProductCompareSearchHit: SearchHitToggleProductCompare,
    isSearchHitCompared: (Long) -> StateFlow<Boolean>,
    modifier: Modifier = Modifier
) {
    // Fills the Scaffold area with the gray background and centers its children, so width-capped
    // children sit in the middle on wide screens.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.gray_bg)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Caps the bar, tools and hits at 600 dp. The incoming constraints take precedence over
        // widthIn, so on a screen narrower than 360 dp the content takes the screen width instead.
        val contentModifier = Modifier.widthIn(min = 360.dp, max = 600.dp)

        // Flat bar (elevation 0) in the primary color, so it joins the tool bar beneath it without
        // a shadow line.
        TopAppBar(
            title = {
                Column {
                    // Title line; its text also drives the empty-result message further down.
                    Text(
                        text = title,
                        color = colorResource(id = R.color.white),
                        style = TypographyStyles.textstyleTitle
                    )
                    // Subtitle in the dimmer white_70 color beneath the title.
                    Text(
                        text = subtitle,
                        color = colorResource(id = R.color.white_70),
                        style = TypographyStyles.textstyleCaption
                    )
                }
            },
            modifier = contentModifier,
            navigationIcon = {
                IconButton(onClick = { navigateBack() }) {
                    // The back icon comes from a shared singleton; the surrounding IconButton
                    // supplies the click that calls navigateBack.
                    SearchResultPageSingletons.backButtonComposable()
                }
            },
            backgroundColor = colorResource(id = R.color.colorPrimary),
            elevation = 0.dp
        )

        // True shows the grid and false shows the list. It starts as true, and
        // toggleToolsAndScroll is the only writer.
        val toolsVisibleState = remember { mutableStateOf(true) }

        // Kept here rather than inside SearchHitGrid so its index can still be read after
        // switching to the list.
        val gridState = rememberLazyGridState()

        // List counterpart of gridState, kept for the same reason.
        val listState = rememberLazyListState()

        // The tool bar gets the current layout flag, so the toggle button can send its opposite.
        // Its toggleAction flips the layout and carries the scroll position over in one step.
        SearchResultTools(
            onOpenSortOptions = onOpenSortOptions,
            sortIndex = sortIndex,
            onOpenFilterDialog = onOpenFilterDialog,
            toolsVisible = isToolsVisible(toolsVisibleState),
            modifier = contentModifier.fillMaxWidth(),
            toggleAction = { value ->
                toggleToolsAndScroll(
                    gridState = gridState,
                    listState = listState,
                    toolsVisibleState = toolsVisibleState,
                    value = value
                )
            }
        )

        // While loading, the app bar and tool bar stay on screen and only the hit area is replaced
        // by a spinner.
        if (isLoading) {
            Box(
                modifier = contentModifier.fillMaxHeight()
            ) {
                // Centered within the width-capped box, which spans the remaining height.
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
            // Non-local return out of the whole composable, allowed because Column is inline. No
            // empty message, grid or list is composed while isLoading is true.
            return
        }

        // An empty result that is not loading shows a message, chosen from the cases below in
        // order.
        if (searchHits.isEmpty()) {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(horizontal = 16.dp)
            ) {
                // The first matching case wins. With sortIndex 2, the filter message appears even
                // if the title starts with the search prefix.
                Text(
                    text = when {
                        // A positive sortIndex is also what shows the badge on the filter button,
                        // so an empty page with a badge reports a filter result.
                        sortIndex > 0 -> stringResource(id = R.string.filterresult_empty)
                        // For a title such as "Suche: abc", the remainder "abc" is passed as the
                        // format argument of searchresult_empty.
                        title.startsWith(prefix = "Suche: ") -> stringResource(
                            id = R.string.searchresult_empty,
                            title.removePrefix("Suche: ")
                        )
                        // An exact, case-sensitive match on the title; any other title falls
                        // through to the category message.
                        title == "Deals" -> stringResource(id = R.string.dealsresult_empty)
                        else -> stringResource(id = R.string.leafcategory_empty)
                    },
                    style = TypographyStyles.textstyleTitle,
                    color = colorResource(id = R.color.gray_secondary_text),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }

        // Picks the layout from the shared flag. Each branch gets its own remembered state, which
        // keeps its position while the other layout is shown.
        if (isToolsVisible(toolsVisibleState)) {
            // The footer appears only while hasMore is true, so loadMore is not requested after
            // the last page.
            SearchHitGrid(
                searchHits = searchHits,
                showDivider = hasMore,
                loadMore = loadMore,
                onOpenSearchHit = onOpenSearchHit,
                onNoteSearchHit = onNoteSearchHit,
                isSearchHitNoted = isSearchHitNoted,
                onProductCompareSearchHit = onProductCompareSearchHit,
                isSearchHitCompared = isSearchHitCompared,
                modifier = contentModifier,
                gridState = gridState
            )
        } else {
            // The same inputs as the grid, with listState instead of gridState.
            SearchHitList(
                searchHits = searchHits,
                showDivider = hasMore,
                loadMore = loadMore,
                onOpenSearchHit = onOpenSearchHit,
                onNoteSearchHit = onNoteSearchHit,
                isSearchHitNoted = isSearchHitNoted,
                onProductCompareSearchHit = onProductCompareSearchHit,
                isSearchHitCompared = isSearchHitCompared,
                modifier = contentModifier,
                listState = listState
            )
        }
    }
}

/**
 * Tool bar row. Sort and filter only forward clicks, the badge reflects sortIndex, and the third
 * button reports the requested layout through toggleAction.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun SearchResultTools(
    onOpenSortOptions: () -> Unit,
    sortIndex: Int,
    onOpenFilterDialog: () -> Unit,
    toggleAction: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    toolsVisible: Boolean = true,
) {
    // Square corners with 5 dp elevation. The padding comes before the height, so the bar is 72 dp
    // tall with 4 dp of space below it.
    Surface(
        modifier = modifier
            .padding(bottom = 4.dp)
            .height(72.dp),
        shape = RoundedCornerShape(0.dp),
        color = colorResource(id = R.color.gray_bg),
        elevation = 5.dp
    ) {
        // SpaceBetween pushes sort to the start, the filter box to the middle and the toggle to
        // the end.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Button(
                onClick = onOpenSortOptions,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = R.color.gray_bg)
                ),
                content = SearchResultPageSingletons.sortButtonComposable
            )
            // The Box lets the badge overlap the filter button's corner instead of taking space in
            // the row.
            Box {
                Button(
                    onClick = onOpenFilterDialog,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(id = R.color.gray_bg)
                    ),
                    content = SearchResultPageSingletons.filterButtonComposable
                )
                // The badge appears only for positive values, so zero or negative values show no
                // badge.
                if (sortIndex > 0) {
                    // TopEnd alignment with 16 dp end padding pulls the badge inward from the
                    // box's right edge.
                    Badge(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(end = 16.dp),
                        backgroundColor = colorResource(id = R.color.badge_default)
                    ) {
                        // The badge text is built from sortIndex and applied within the badge's
                        // scope.
                        SearchResultBadgeText(sortIndex)(this)
                    }
                }
            }
            // Sends the opposite of the current state. The icon shows the list while the grid is
            // visible, meaning it switches to the list.
            Button(
                onClick = { toggleAction(!toolsVisible) },
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = R.color.gray_bg)
                )
            ) {
                // Receives the current flag; the icon choice follows the rule in the comment
                // above.
                SearchResultViewToggleButton(toolsVisible)(this)
            }
        }
    }
}

/**
 * Reads the layout flag; true means grid.
 */
private fun isToolsVisible(state: MutableState<Boolean>): Boolean {
    return state.value
}

/**
 * Writes the flag. Setting the value it already holds is allowed and causes no visible change.
 */
private fun toggleToolsVisible(
    state: MutableState<Boolean>,
    value: Boolean
) {
    state.value = value
}

/**
 * Sets the layout flag and then asks the newly shown layout to start at the other layout's first
 * visible index. Both states share item indices because both layouts list the same hits in the
 * same order.
 */
private fun toggleToolsAndScroll(
    gridState: LazyGridState,
    listState: LazyListState,
    toolsVisibleState: MutableState<Boolean>,
    value: Boolean
) {
    // This must run before the check below, which reads the new value to decide which state to
    // scroll.
    toggleToolsVisible(
        state = toolsVisibleState,
        value = value
    )
    // Carry the scroll position over to the layout that is shown now
    if (isToolsVisible(toolsVisibleState)) {
        // For example, if list row 7 was at the top, the grid scrolls to item 7, which sits in the
        // right column of its fourth row. The request takes effect on the grid's next measure,
        // once it is composed.
        gridState.requestScrollToItem(index = listState.firstVisibleItemIndex)
    } else {
        // Going from grid to list, grid item 7 becomes list row 7. The list therefore starts on
        // the same hit, even though the grid's first visible index may belong to the left or right
        // column.
        listState.requestScrollToItem(index = gridState.firstVisibleItemIndex)
    }
}
