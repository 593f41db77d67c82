/*
 * Draws the view-mode label for a row: an icon chosen by listView, stacked over the button_view
 * string in uppercase, centred in a column and coloured denim.
 */
package app.search.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.util.Locale
import de.mellatec.android.R

internal class SearchResultViewToggleButton(private val listView: Boolean) {
    @Composable
    operator fun invoke(scope: RowScope) {
        return renderViewToggleLabel(scope)
    }

    @Composable
    private fun renderViewToggleLabel(
        scope: RowScope,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // true picks the list icon and false the grid icon; covering both Boolean values makes
            // the when exhaustive without an else branch.
            val iconRes = when (listView) {
                false -> R.drawable.ico_view_grid
                true -> R.drawable.ico_view_list
            }
            // Color.Unspecified keeps the drawable's own colours, and the null content description
            // leaves the icon silent for accessibility services.
            Icon(painterResource(iconRes), null, tint = Color.Unspecified)
            // Locale.ROOT keeps uppercasing the same on every device, avoiding locale rules such
            // as the Turkish dotted capital I.
            val label = stringResource(R.string.button_view).uppercase(Locale.ROOT)
            val labelStyle = MaterialTheme.typography.button
            val labelColor = colorResource(R.color.denim)
            Text(
                text = label,
                modifier = Modifier.padding(top = 4.dp),
                color = labelColor,
                style = labelStyle,
            )
        }
    }
}
