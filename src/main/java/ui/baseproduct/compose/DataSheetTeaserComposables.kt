/*
 * Builds the uppercase "show all" label in link blue that a data-sheet teaser places in a button
 * row, and also offers it as a ready-made RowScope content lambda.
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

internal object DataSheetTeaserComposables {
    @Composable
    fun RowScope.RenderShowAllLabel() {
        // Uppercasing with Locale.ROOT keeps the label the same whatever the device's language
        // casing rules are.
        val showAllUpperCase = stringResource(R.string.show_all)
            .uppercase(Locale.ROOT)

        Text(
            text = showAllUpperCase,
            color = colorResource(R.color.btn_link_blue_default),
            style = TypographyStyles.mediumMediumBlack
        )
    }

    val buttonContent: @Composable RowScope.() -> Unit = { RenderShowAllLabel() }
}
