/*
 * Provides two RowScope content lambdas, each rendering one text label in the
 * btn_link_blue_default colour and light button typography.
 */
package ui.baseproduct.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.account.ui.TypographyStyles
import de.mellatec.android.R

internal object TestReportCardSingletons {
    val lambda_1: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.read_more), color = colorResource(R.color.btn_link_blue_default), style = TypographyStyles.textstyleLightButton)
    }

    /**
     * This lambda differs from lambda_1 only in its string resource, so both links look the same.
     */
    val lambda_2: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.button_test_report_source), color = colorResource(R.color.btn_link_blue_default), style = TypographyStyles.textstyleLightButton)
    }
}
