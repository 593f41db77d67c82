/*
 * Holds one composable lambda that draws the price history details button label in uppercase link
 * blue, so every caller shares the same instance. Locale.ROOT keeps the uppercasing the same
 * whatever the device language is.
 */
package ui.baseproduct.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.account.ui.TypographyStyles
import de.mellatec.android.R
import java.util.Locale

object PriceHistoryTeaserSingletons {

    // Label of the text button that opens the price history details
    val showDetailsButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.show_details).uppercase(Locale.ROOT),
            color = colorResource(R.color.btn_link_blue_default),
            style = TypographyStyles.mediumMediumBlack,
        )
    }
}
