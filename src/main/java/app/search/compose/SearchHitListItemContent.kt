/*
 * Renders one search hit as a list row of fixed 130 dp height and full width. Like the grid cell,
 * it fetches the hit by index, collects the two per-objectId flag flows with lifecycle awareness,
 * and hands their current values and the callbacks to listItemCard.
 */
package app.search.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.mellatec.android.cachedata.model.search.SearchHit
import kotlinx.coroutines.flow.StateFlow

internal class SearchHitListItemContent(
    private val hits: List<SearchHit>,
    private val firstFlagFlow: (Long) -> StateFlow<Boolean>,
    private val secondFlagFlow: (Long) -> StateFlow<Boolean>,
    private val onOpen: (SearchHit) -> Unit,
    private val onCompare: (SearchHit) -> Unit,
    private val onToggleCompare: SearchHitToggleProductCompare,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, idx: Int) {
        return renderListItem(scope, idx)
    }

    @Composable
    private fun renderListItem(
        scope: LazyItemScope,
        idx: Int,
    ) {
        val hit = hits[idx]
        // Collection runs only while the lifecycle is at least STARTED. A flow function that
        // returns a new instance on each call would restart collection on every recomposition.
        val savedFirst = firstFlagFlow(hit.objectId).collectAsStateWithLifecycle()
        val savedSecond = secondFlagFlow(hit.objectId).collectAsStateWithLifecycle()
        listItemCard(
            searchHit = hit,
            onOpenSearchHit = onOpen,
            isNoted = readFirst(savedFirst),
            onNoteSearchHit = onCompare,
            isCompared = readSecond(savedSecond),
            onProductCompareSearchHit = onToggleCompare,
            modifier = Modifier.height(130.dp).fillMaxWidth(),
        )
    }

    /**
     * The companion readers just return each State's value. Reading it inside renderListItem is
     * what subscribes this row to changes.
     */
    companion object {
        private fun readFirst(isFirst: State<Boolean>): Boolean {
            return isFirst.value
        }

        private fun readSecond(isSecond: State<Boolean>): Boolean {
            return isSecond.value
        }
    }
}
