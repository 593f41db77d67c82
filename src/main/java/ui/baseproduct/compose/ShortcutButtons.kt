/*
 * Lays out three white shortcut buttons side by side. Each button forwards its click to one of the
 * caller's callbacks: product details, combined grade or price history. The caller's modifier is
 * applied before this row's own horizontal padding. weight(1f) on each button splits the remaining
 * width equally after the 8 dp gaps. A fixed 72 dp height keeps all three buttons the same size
 * whatever their labels.
 */
package ui.baseproduct.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.mellatec.android.R

@Composable
fun ShortcutButtons(
    onOpenProductDetails: () -> Unit,
    onJumpToCombinedGrade: () -> Unit,
    onOpenPricehistory: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Example: on a 360 dp wide row, 32 dp of side padding and two 8 dp gaps leave 312 dp, so each
    // weighted button gets 104 dp.
    Row(
        modifier = modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // This label stacks two strings in a Column, while its neighbours hold one. The shared
        // fixed height stops this button from growing taller than the others.
        Button(
            modifier = Modifier
                .weight(1f)
                .height(72.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.white)),
            onClick = onOpenProductDetails,
        ) {
            Column {
                Text(stringResource(R.string.headline_information))
                Text(stringResource(R.string.headline_to_product))
            }
        }
        Button(
            modifier = Modifier
                .weight(1f)
                .height(72.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.white)),
            onClick = onJumpToCombinedGrade,
        ) {
            Column {
                Text(stringResource(R.string.headline_overall_score))
            }
        }
        Button(
            modifier = Modifier
                .weight(1f)
                .height(72.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.white)),
            onClick = onOpenPricehistory,
        ) {
            Column {
                Text(stringResource(R.string.headline_price_chart))
            }
        }
    }
}
