// Stand-in for the LazyColumnScrollbar library (my.nanihadesuka.compose), which no registry here
// serves: only the members the app calls; it draws a thumb beside the list that cannot be dragged.
package my.nanihadesuka.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.dp

/*
 * Stand-in for the LazyColumnScrollbar library (my.nanihadesuka.compose), which no registry the
 * build reaches serves: the members the app calls, a thumb on the end side whose position and
 * length follow the visible items. It can't be dragged.
 */

data class ScrollbarSettings(
    val thumbUnselectedColor: Color = Color(0xFF2A59B6),
    val thumbSelectedColor: Color = Color(0xFF5281CA),
) {
    companion object {
        val Default = ScrollbarSettings()
    }
}

@Composable
fun LazyColumnScrollbar(
    state: LazyListState,
    modifier: Modifier = Modifier,
    settings: ScrollbarSettings = ScrollbarSettings.Default,
    indicatorContent: (@Composable (index: Int, isThumbSelected: Boolean) -> Unit)? = null,
    content: @Composable () -> Unit,
) = Scrollbar(modifier, settings, content) {
    state.layoutInfo.let { Triple(state.firstVisibleItemIndex, it.visibleItemsInfo.size, it.totalItemsCount) }
}

@Composable
fun LazyVerticalGridScrollbar(
    state: LazyGridState,
    modifier: Modifier = Modifier,
    settings: ScrollbarSettings = ScrollbarSettings.Default,
    indicatorContent: (@Composable (index: Int, isThumbSelected: Boolean) -> Unit)? = null,
    content: @Composable () -> Unit,
) = Scrollbar(modifier, settings, content) {
    state.layoutInfo.let { Triple(state.firstVisibleItemIndex, it.visibleItemsInfo.size, it.totalItemsCount) }
}

/** items gives the first visible index, the visible count and the total count. */
@Composable
private fun Scrollbar(
    modifier: Modifier,
    settings: ScrollbarSettings,
    content: @Composable () -> Unit,
    items: () -> Triple<Int, Int, Int>,
) {
    Box(modifier) {
        content()
        val (first, visible, total) = items()
        if (total > visible) {
            Box(Modifier.matchParentSize()) {
                Box(
                    Modifier
                        .align(Alignment.TopEnd)
                        // The thumb is visible / total of the height, placed at first / total.
                        .layout { measurable, constraints ->
                            val height = constraints.maxHeight
                            val thumbHeight = height * visible / total
                            val thumb = measurable.measure(constraints.copy(minHeight = thumbHeight, maxHeight = thumbHeight))
                            layout(thumb.width, height) { thumb.place(0, height * first / total) }
                        }
                        .width(6.dp)
                        .background(settings.thumbUnselectedColor),
                )
            }
        }
    }
}
