/*
 * Provides two uppercase labels for offer-teaser buttons, and exposes each one as a RowScope
 * content lambda that can be handed to a button. The "show all" label is styled as link-blue text.
 * The "show all offers" label takes its look from a button text style and sets no colour of its
 * own.
 */
package ui.baseproduct.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.account.ui.TypographyStyles
import de.mellatec.android.R
import java.util.Locale

object OfferTeasersComposables {
    @Composable
    fun RowScope.RenderShowAllButton() {
        val showAllOffersUpperCase = stringResource(R.string.show_all)
            .uppercase(Locale.ROOT)

        Text(
            text = showAllOffersUpperCase,
            color = colorResource(R.color.btn_link_blue_default),
            style = TypographyStyles.mediumMediumBlack
        )
    }

    val showAllButtonContent: @Composable RowScope.() -> Unit = { RenderShowAllButton() }

    @Composable
    fun RowScope.RenderShowAllOffersButton() {
        // Locale.ROOT casing keeps the label identical in every device language.
        val showAllOffersUpperCase = stringResource(R.string.show_all_offers)
            .uppercase(Locale.ROOT)

            Text(
                text = showAllOffersUpperCase,
                style = TypographyStyles.textstyleButton
            )
    }

    val showAllOffersButtonContent: @Composable RowScope.() -> Unit = { RenderShowAllOffersButton() }
}
