/*
 * Supplies one RowScope content lambda that draws a link-coloured show-all label. The label is
 * uppercased with Locale.ROOT, so case mapping stays the same whatever the device locale is.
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

internal object TestReportsTeaserSingletons {
    val lambda_1: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.show_all).uppercase(Locale.ROOT), color = colorResource(R.color.btn_link_blue_default), style = TypographyStyles.mediumMediumBlack)
    }
}
