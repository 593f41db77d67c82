/*
 * Composable content blocks for the compare sheet. Two RowScope lambdas render uppercase button
 * labels in 14 sp Roboto Medium: one for showing the comparison in white, and one for deleting all
 * entries in the cgred color. A third lambda draws a tinted trash icon. Because they are plain
 * vals on an object, the same lambdas are handed to every caller that needs this slot content.
 */
package productcompare

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import de.mellatec.android.R
import java.util.Locale

object ProductCompareSheetComposables {

    /**
     * Locale.ROOT keeps the uppercasing independent of the device locale.
     */
    val showCompareLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.productcomparesheet_show_compare).uppercase(Locale.ROOT),
            style = TextStyle(
                color = colorResource(R.color.white),
                fontSize = 14.sp,
                fontFamily = FontFamily(
                    Font(R.font.roboto_medium)
                )
            )
        )
    }

    val deleteAllLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.delete_all).uppercase(Locale.ROOT),
            style = TextStyle(
                color = colorResource(R.color.cgred),
                fontSize = 14.sp,
                fontFamily = FontFamily(
                    Font(R.font.roboto_medium)
                )
            )
        )
    }

    /**
     * "Entfernen" is the icon's fixed accessibility description and is not read from string
     * resources.
     */
    val removeIconLambda: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ico_trash),
            "Entfernen",
            tint = colorResource(R.color.gray_secondary_text)
        )
    }
}
