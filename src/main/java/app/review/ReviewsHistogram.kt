/*
 * Draws a review-summary card in Jetpack Compose: a star rating bar with the average rating, then
 * one bar per star level from 5 down to 1. Each bar's length is that level's share of all ratings.
 * ReviewsHistogram computes the total once and passes it to ReviewsHistogramRow for each level,
 * along with a shared label style from defaultLabelTextStyle. The selectedFilter string resource
 * id decides which row is drawn bold in the highlighted colors. Callers may add extra content at
 * the bottom of the same column.
 */
package app.review

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.mellatec.android.R

/**
 * ratings is indexed by star count minus one, so ratings[0] holds one-star counts and ratings[4]
 * five-star counts; a non-empty list needs at least five entries. The color parameters are color
 * resource ids, resolved with colorResource.
 */
@Composable
fun ReviewsHistogram(
    ratings: List<Int>?,
    average: Float?,
    highlighted: Boolean,
    @StringRes selectedFilter: Int,
    modifier: Modifier = Modifier,
    elevation: Dp = 5.dp,
    ratingColor: Int = R.color.denim,
    barColor: Int = R.color.denim,
    highlightedBarColor: Int = R.color.denim_1,
    content: (@Composable ColumnScope.() -> Unit)? = null,
    ) {
    Card(
        modifier = modifier,
        elevation = elevation,
    ) {
        Column(
            Modifier.padding(16.dp)
                .fillMaxWidth(),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
                horizontalArrangement = if (average != null) Arrangement.Start else Arrangement.Center,
            ) {
                // A null average still draws the bar, empty at rating 0, rather than hiding it.
                RatingBar(
                    rating = average ?: 0f,
                    maxRating = 5f,
                    filledColor = ratingColor,
                )
                // A zero average also hides the text, so a card with no ratings shows only the
                // empty bar.
                if (average != null && average > 0f) {
                    Text(
                        text = stringResource(R.string.reviews_average_rating, average),
                        modifier = Modifier.padding(start = 12.dp),
                        style = TextStyle(
                            color = colorResource(R.color.gray_default_text),
                            fontFamily = FontFamily(Font(R.font.roboto_bold)),
                            fontSize = 14.sp,
                        ),
                    )
                }
            }

            // Requiring a positive sum keeps total above zero for the count/total division in each
            // row; all-zero counts hide every bar and the filter caption.
            if (!ratings.isNullOrEmpty() && ratings.sum() > 0) {

                val labelTextStyle = defaultLabelTextStyle()
                // For example, ratings [1, 0, 2, 3, 4] give total 10, so the five-star bar fills
                // to 0.4.
                val total = ratings.sum()
                // Rows are emitted from 5 stars down to 1. Highlighting compares resource ids, so
                // a given selectedFilter matches at most one row.
                ReviewsHistogramRow(
                    stars = 5,
                    count = ratings[4],
                    total = total,
                    highlighted = selectedFilter == R.string.reviews_filtered_5stars,
                    barColor = barColor,
                    highlightedBarColor = highlightedBarColor,
                    textStyle = labelTextStyle,
                )
                ReviewsHistogramRow(
                    stars = 4,
                    count = ratings[3],
                    total = total,
                    highlighted = selectedFilter == R.string.reviews_filtered_4stars,
                    barColor = barColor,
                    highlightedBarColor = highlightedBarColor,
                    textStyle = labelTextStyle,
                )
                ReviewsHistogramRow(
                    stars = 3,
                    count = ratings[2],
                    total = total,
                    highlighted = selectedFilter == R.string.reviews_filtered_3stars,
                    barColor = barColor,
                    highlightedBarColor = highlightedBarColor,
                    textStyle = labelTextStyle,
                )
                ReviewsHistogramRow(
                    stars = 2,
                    count = ratings[1],
                    total = total,
                    highlighted = selectedFilter == R.string.reviews_filtered_2stars,
                    barColor = barColor,
                    highlightedBarColor = highlightedBarColor,
                    textStyle = labelTextStyle,
                )
                ReviewsHistogramRow(
                    stars = 1,
                    count = ratings[0],
                    total = total,
                    highlighted = selectedFilter == R.string.reviews_filtered_1star,
                    barColor = barColor,
                    highlightedBarColor = highlightedBarColor,
                    textStyle = labelTextStyle,
                )

                // highlighted controls only this caption; which row is bold depends on
                // selectedFilter alone. When highlighted is true, selectedFilter must resolve to a
                // string.
                if (highlighted) {
                    val filter = stringResource(selectedFilter)
                    Text(
                        text = filter,
                        modifier = Modifier.fillMaxWidth().height(20.dp),
                        style = labelTextStyle,
                    )
                }
            }
            // Runs with the Column as receiver, so caller content stacks below the histogram; it
            // is shown even when the bars are hidden.
            content?.invoke(this)
        }
    }
}

/**
 * Draws one labeled bar. total must be positive and count no larger than total to keep progress
 * within 0 to 1.
 */
@Composable
private fun ReviewsHistogramRow(
    stars: Int,
    count: Int,
    total: Int,
    highlighted: Boolean,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    barColor: Int = R.color.denim,
    highlightedBarColor: Int = R.color.denim_1,
    ) {
    Row(
        modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label and the count both use fixed 60dp boxes with SpaceBetween, so bars line up
        // across rows.
        Text(
            modifier = Modifier.width(60.dp).height(20.dp),
            text = pluralStringResource(
                R.plurals.stars_arg, stars, stars,
            ),
            style = if (highlighted) {
                textStyle.copy(fontWeight = FontWeight.Bold)
            } else {
                textStyle
            },
        )

        LinearProgressIndicator(
            progress = count.toFloat() / total,
            modifier = Modifier.fillMaxWidth(.75f).height(12.dp),
            color = if (highlighted) {
                colorResource(highlightedBarColor)
            } else {
                colorResource(barColor)
            },
            backgroundColor = if (highlighted) {
                colorResource(R.color.lightgray)
            } else {
                colorResource(R.color.gray_bg)
            },
            strokeCap = StrokeCap.Round,
        )

        Text(
            modifier = Modifier.width(60.dp).height(20.dp),
            text = String.format("%1\$,d", count),
            textAlign = TextAlign.End,
            style = if (highlighted) {
                textStyle.copy(fontWeight = FontWeight.Bold)
            } else {
                textStyle
            },
        )
    }
}

/**
 * Shared by every row label and the filter caption. The 20sp line height, centered and trimmed at
 * the first line's top, matches the 20dp label boxes so the text sits vertically centered.
 */
@Composable
fun defaultLabelTextStyle(): TextStyle {
    return TextStyle(
        color = colorResource(R.color.gray_secondary_text),
        fontFamily = FontFamily(Font(R.font.roboto)),
        fontSize = 12.sp,
        lineHeight = 20.sp,
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.FirstLineTop,
        ),
    )
}
