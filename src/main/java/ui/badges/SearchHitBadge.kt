package ui.badges

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.ui.TypographyStyles
import de.mellatec.android.R

/**
 * The deal badge of a search hit: its discount in percent (label) over the amount saved (detail).
 * A hit without a discount shows no badge.
 */
@Composable
fun SearchHitBadge(label: Int?, detail: Float?, modifier: Modifier = Modifier) {
    if (label == null) return
    Column(modifier.background(colorResource(R.color.badge_default)).padding(horizontal = 4.dp, vertical = 2.dp)) {
        Text(text = "-$label %", style = TypographyStyles.textstyleBadgeBig)
        if (detail != null) {
            Text(text = stringResource(R.string.price_formatted, detail), style = TypographyStyles.textstyleBadge)
        }
    }
}
