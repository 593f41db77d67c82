/*
 * Draws an integer count as 12 sp white Roboto text inside a row, as for a badge.
 */
package app.search.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import de.mellatec.android.R

internal class SearchResultBadgeText(private val count: Int) {
    @Composable
    operator fun invoke(scope: RowScope) {
        return renderBadgeCount(scope)
    }

    @Composable
    private fun renderBadgeCount(
        scope: RowScope,
    ) {
        // Uses plain toString, so 7 shows as "7", 1200 as "1200" and -3 keeps its minus sign; no
        // abbreviation or grouping is applied.
        val countText = count.toString()
        val textColor = colorResource(R.color.white)
        val fontFamily = FontFamily(Font(R.font.roboto))
        Text(
            text = countText,
            style = TextStyle(color = textColor, fontSize = 12.sp, fontFamily = fontFamily),
        )
    }
}
