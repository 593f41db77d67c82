/*
 * Supplies content for the first product view's action controls: a share icon tinted link blue,
 * and a reset icon followed by its label. Each composable is also wrapped in a lambda property, so
 * callers can pass it straight into a button's content slot. The reset lambda is typed for a
 * RowScope, so it can only be passed where a RowScope content slot is expected.
 */
package ui.baseproduct.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.ui.TypographyStyles
import de.mellatec.android.R

internal object FirstViewComposables {
    @Composable
    fun RenderShareLabel() {
        Icon(
            Icons.Default.Share,
            contentDescription = "Produkt teilen",
            tint = colorResource(R.color.btn_link_blue_default)
        )
    }

    @Composable
    fun RowScope.RenderResetButton() {
        // A null contentDescription makes accessibility services skip this icon, leaving the text
        // beside it to describe the button.
        Icon(
            painter = painterResource(R.drawable.ico_reset),
            contentDescription = null
        )
        // The 4 dp start padding keeps the label from touching the icon in the row.
        Text(
            text = stringResource(R.string.differentiator_reset),
            color = colorResource(R.color.btn_link_blue_default),
            style = TypographyStyles.mediumMediumBlack,
            modifier = Modifier
                .padding(start = 4.dp)
        )
    }

    val shareLabel: @Composable () -> Unit = { RenderShareLabel() }

    val resetButtonContent: @Composable RowScope.() -> Unit = { RenderResetButton() }
}
