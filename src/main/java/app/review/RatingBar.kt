/*
 * Draws a 16 dp tall row of star icons, tinted by a rating scaled to the star count, and
 * optionally follows it with a caption showing a review count. RatingBarDefaults supplies colour
 * resource IDs, which the composable resolves with colorResource when it draws.
 */
package app.review

import androidx.annotation.ColorRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.ui.TypographyStyles
import de.mellatec.android.R

@Composable
fun RatingBar(
    modifier: Modifier = Modifier,
    rating: Float? = 0.0f,
    maxRating: Float = 100.0f,
    starCount: Int = 5,
    count: Int? = null,
    @ColorRes countColor: Int = RatingBarDefaults.countColor(),
    @ColorRes filledColor: Int = RatingBarDefaults.filledColor(),
    @ColorRes emptyColor: Int = RatingBarDefaults.emptyColor(),
) {
    val ratingUnit = maxRating / starCount
    // Converts the rating into stars: with rating 70, maxRating 100 and starCount 5, ratingUnit is
    // 20 and relValue is 3.5, which Math.round turns into 4 filled stars. A null rating gives no
    // filled stars.
    val relValue = if (rating != null) rating / ratingUnit else 0.0f
    Row(
        modifier = modifier.height(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        for (star in 1..starCount) {
            // Stars up to the rounded rating are drawn in the filled color.
            val tint = if (star <= Math.round(relValue)) {
                colorResource(id = filledColor)
            } else {
                colorResource(id = emptyColor)
            }
            Icon(
                imageVector = Icons.Filled.Star,
                contentDescription = null,
                tint = tint,
            )
        }
        // The caption appears only when a count is passed, and a count of zero still shows.
        if (count != null) {
            val text = stringResource(id = R.string.count, count)
            val countTextColor = colorResource(id = countColor)
            val ratingTextStyle = TypographyStyles.textstyleCaption
            Text(
                text = text,
                modifier = Modifier.padding(start = 5.dp),
                color = countTextColor,
                style = ratingTextStyle,
            )
        }
    }
}

/** The colours RatingBar uses unless the caller passes its own. */
object RatingBarDefaults {
    /**
     * Each default is a resource ID rather than a colour, so callers override it with their own
     * R.color entries.
     */
    @ColorRes fun countColor(): Int = R.color.gray_secondary_text
    @ColorRes fun filledColor(): Int = R.color.brand_accent
    @ColorRes fun emptyColor(): Int = R.color.platinum
}
