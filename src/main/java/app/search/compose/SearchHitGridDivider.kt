/*
 * Shows a loading cell in a lazy grid, a white box with a centred circular progress indicator, and
 * then calls onDivide from inside composition.
 */
package app.search.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import de.mellatec.android.R

/**
 * Because onDivide runs during composition, it can fire again on recomposition or when the cell
 * scrolls back into view, so it must tolerate repeated calls.
 */
internal class SearchHitGridDivider(private val onDivide: () -> Unit) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        return renderDivider(scope)
    }

    @Composable
    private fun renderDivider(
        scope: LazyGridItemScope,
    ) {
        Box(modifier = Modifier.background(colorResource(R.color.white))) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
        // Invoked every time this item is composed.
        onDivide()
    }
}
