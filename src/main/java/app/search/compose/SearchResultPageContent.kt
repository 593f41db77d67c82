/*
 * Builds the search result page body. A box fills the available space, is inset by the given
 * padding values and is hooked to pull-to-refresh. It holds the results from
 * showSearchResultPageContent, with the refresh indicator layered on top at top centre. Every
 * constructor value is forwarded unchanged, so this class only adds the refresh container.
 */
package app.search.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.mellatec.android.cachedata.model.search.SearchHit
import kotlinx.coroutines.flow.StateFlow

/**
 * The opt-in is required because the Material pull-refresh APIs are marked experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class SearchResultPageContent(
    private val state: PullRefreshState,
    private val query: String,
    private val title: String,
    private val showTools: Boolean,
    private val hits: List<SearchHit>,
    private val loading: Boolean,
    private val onBack: () -> Unit,
    private val onFilter: () -> Unit,
    private val onSort: () -> Unit,
    private val pageSize: Int,
    private val onRetry: () -> Unit,
    private val onOpen: (SearchHit) -> Unit,
    private val onCompare: (SearchHit) -> Unit,
    private val onCompareToggle: (Long) -> StateFlow<Boolean>,
    private val onToggle: SearchHitToggleProductCompare,
    private val onRefresh: (Long) -> StateFlow<Boolean>,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        return renderPageContent(paddingValues)
    }

    @Composable
    private fun renderPageContent(paddingValues: PaddingValues) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(paddingValues)
                .pullRefresh(state),
        ) {
            // Arguments go by position, so their order must match the callee's parameters. Several
            // share a type, such as onCompareToggle and onRefresh, or onBack, onFilter and onSort,
            // so a swap would still compile.
            showSearchResultPageContent(query, title, showTools, hits, loading, onBack, onFilter, onSort, pageSize, onRetry, onOpen, onCompare, onCompareToggle, onToggle, onRefresh)
            PullRefreshIndicator(showTools, state, Modifier.align(Alignment.TopCenter))
        }
    }
}
