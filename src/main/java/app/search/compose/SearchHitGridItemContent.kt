/*
 * Renders one search hit as a grid card. The hit is picked by index, and two boolean flag flows
 * are looked up by its objectId and collected as lifecycle-aware state. Their current values go to
 * gridItemCard along with the callbacks. Reading the values here makes the card recompose whenever
 * either flow emits.
 */
package app.search.compose

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.mellatec.android.cachedata.model.search.SearchHit
import kotlinx.coroutines.flow.StateFlow

internal class SearchHitGridItemContent(
    private val hits: List<SearchHit>,
    private val firstFlagFlow: (Long) -> StateFlow<Boolean>,
    private val secondFlagFlow: (Long) -> StateFlow<Boolean>,
    private val onOpen: (SearchHit) -> Unit,
    private val onCompare: (SearchHit) -> Unit,
    private val onToggleCompare: SearchHitToggleProductCompare,
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        idx: Int,
    ) {
        return renderHitItem(scope, idx)
    }

    @Composable
    private fun renderHitItem(
        scope: LazyGridItemScope,
        idx: Int,
    ) {
        // idx must be a valid index into hits, or this throws IndexOutOfBoundsException.
        val hit = hits[idx]
        // The first flag becomes isNoted and the second isCompared. The flow functions are called
        // on every composition, so returning a new flow each time would restart collection.
        val savedFirst = firstFlagFlow(hit.objectId).collectAsStateWithLifecycle()
        val savedSecond = secondFlagFlow(hit.objectId).collectAsStateWithLifecycle()
        gridItemCard(
            searchHit = hit,
            onOpenSearchHit = onOpen,
            isNoted = savedFirst.unwrap(),
            onNoteSearchHit = onCompare,
            isCompared = savedSecond.unwrap(),
            onProductCompareSearchHit = onToggleCompare,
        )
    }

    private fun State<Boolean>.unwrap() = value
}
