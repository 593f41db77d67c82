/*
 * Draws the "lowest total price" badge as a single Row holding a Box. In the Box the badge image
 * sits under a text label.
 */
package ui.baseproduct.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.mellatec.android.R
import app.account.ui.TypographyStyles

@Composable
fun LowestTotalPriceOfferBadge(modifier: Modifier = Modifier) {
    Row(modifier = modifier) {
        // The label is drawn on top of the badge image.
        Box(contentAlignment = Alignment.CenterStart) {
            // Color.Unspecified turns off Icon's default tint so the drawable keeps its own
            // colors.
            Icon(
                painter = painterResource(R.drawable.badge_billigster_gesamtpreis),
                contentDescription = null,
                tint = Color.Unspecified,
            )
            // The label is centered vertically and inset 8dp from the start edge of the image, per
            // the Box's CenterStart alignment.
            Text(
                text = stringResource(R.string.best_total_price),
                style = TypographyStyles.textstyleBadgeBig,
                modifier = Modifier.padding(start = 8.dp),
            )
        }
    }
}
