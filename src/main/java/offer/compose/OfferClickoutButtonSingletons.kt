/*
 * Provides one shared composable lambda that fills a button row with an upper-cased label centered
 * across the full width and a white 24dp arrow overlaid on the end edge. It is a RowScope
 * extension, so it fits a button's content slot. The full-width Box centers the text over the
 * whole row while the icon sits on top of it.
 */
package offer.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.mellatec.android.R
import app.account.ui.TypographyStyles
import java.util.Locale

object OfferClickoutButtonSingletons {
    // Content of the clickout button: centered label with an arrow at the end.
    val clickoutButtonContent: @Composable RowScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // Locale.ROOT makes the upper-casing independent of the device language, so
            // locale-specific case rules cannot change the letters.
            Text(
                text = stringResource(R.string.clickout_offer).uppercase(Locale.ROOT),
                style = TypographyStyles.textstyleButton
            )
            Icon(
                painter = painterResource(R.drawable.ico_arrow_right),
                contentDescription = null,
                modifier = Modifier.size(24.dp).align(Alignment.CenterEnd),
                tint = colorResource(R.color.white)
            )
        }
    }
}
