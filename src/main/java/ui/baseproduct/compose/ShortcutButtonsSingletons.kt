/*
 * Holds three composable lambdas typed as RowScope content, each drawing an icon stacked above a
 * small centred label. Each is a val on an object, so it is created once and can be passed to any
 * parameter of type @Composable RowScope.() -> Unit.
 */
package ui.baseproduct.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.ui.TypographyStyles
import de.mellatec.android.R

internal object ShortcutButtonsSingletons {
    val lambda_1: @Composable RowScope.() -> Unit = {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Color.Unspecified leaves the drawable's own colours untinted.
            Icon(painter = painterResource(R.drawable.ico_produktdetails), contentDescription = null, tint = Color.Unspecified)
            // The 4.dp top padding separates label from icon, and the explicit 12.sp takes
            // precedence over the font size in the shared button style.
            Text(text = stringResource(R.string.product_details), modifier = Modifier.padding(top = 4.dp), fontSize = 12.sp, style = TypographyStyles.textstyleButton)
        }
    }

    val lambda_2: @Composable RowScope.() -> Unit = {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(painter = painterResource(R.drawable.ico_gesamtnote), contentDescription = null, tint = Color.Unspecified)
            Text(text = stringResource(R.string.overall_grade), modifier = Modifier.padding(top = 4.dp), fontSize = 12.sp, style = TypographyStyles.textstyleButton)
        }
    }

    val lambda_3: @Composable RowScope.() -> Unit = {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(painter = painterResource(R.drawable.ico_preisentwicklung), contentDescription = null, tint = Color.Unspecified)
            // Only this label uses 10.sp and maxLines = 1, so a long string is clipped to one line
            // instead of wrapping and making this item taller than the other two.
            Text(text = stringResource(R.string.price_chart), modifier = Modifier.padding(top = 4.dp), fontSize = 10.sp, maxLines = 1, style = TypographyStyles.textstyleButton)
        }
    }
}
