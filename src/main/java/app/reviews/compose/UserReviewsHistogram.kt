/*
 * Wraps the shared ReviewsHistogram for user reviews, forwarding this function's parameters under
 * the histogram's own parameter names and fixing its colours to the pumpkin palette. Its content
 * slot shows one of two states, chosen from the rating counts in userReviews. Once any rating has
 * been counted, a supplier attribution row appears. Otherwise a centred call to write the first
 * review appears. A write-review button follows in either case, and pressing it calls
 * onWriteUserReviewButtonPress.
 */
package app.reviews.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.account.ui.TypographyStyles
import app.review.ReviewsHistogram
import app.review.defaultLabelTextStyle
import de.mellatec.android.R

@Composable
fun UserReviewsHistogram(
    userReviews: List<Int>?,
    averageRating: Float?,
    hasSingleProductSupplier: Boolean,
    userReviewsCount: Int,
    onWriteUserReviewButtonPress: () -> Unit,
    modifier: Modifier = Modifier,
    maxRating: Dp = 5.dp,
) {
    // The parameters are remapped: hasSingleProductSupplier becomes highlighted, userReviewsCount
    // becomes selectedFilter, and the Dp maxRating, which defaults to 5 dp, becomes elevation.
    ReviewsHistogram(
        ratings = userReviews,
        average = averageRating,
        highlighted = hasSingleProductSupplier,
        selectedFilter = userReviewsCount,
        modifier = modifier,
        elevation = maxRating,
        ratingColor = R.color.pumpkin,
        barColor = R.color.pumpkin,
        highlightedBarColor = R.color.pumpkin_1,
    ) {
        // This style is built on every composition, but only the empty-state text uses it.
        val emptyTextStyle = defaultLabelTextStyle().copy(color = colorResource(R.color.black))
        // The supplier note is only shown once at least one rating was counted
        if (!userReviews.isNullOrEmpty() && userReviews.sum() > 0) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Trimming the line height on both sides and centring it keeps the label
                // vertically in line with the 20 dp logo next to it.
                Text(
                    text = stringResource(id = R.string.supported_by),
                    style =
                        TypographyStyles.smallMediumBlack.copy(
                            lineHeightStyle =
                                LineHeightStyle(
                                    alignment = LineHeightStyle.Alignment.Center,
                                    trim = LineHeightStyle.Trim.Both,
                                ),
                        ),
                )
                // The start padding is applied after the fixed size, so the logo itself is drawn
                // in 82 by 20 dp of the 90 dp slot.
                Image(
                    painterResource(id = R.drawable.trustvoice),
                    modifier =
                        Modifier
                            .width(90.dp)
                            .height(20.dp)
                            .padding(start = 8.dp),
                    contentDescription = null,
                )
            }
        } else {
            // This branch is reached for null, for an empty list, or for counts such as [0, 0, 0,
            // 0, 0] whose sum is 0.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.no_userreviews_write_one_cta),
                textAlign = TextAlign.Center,
                style = emptyTextStyle,
            )
        }

        // The button comes after both branches, so it is shown whether or not any ratings exist.
        // The align modifier centres it horizontally within the histogram's content.
        Button(
            modifier =
                Modifier
                    .padding(top = 16.dp)
                    .height(48.dp)
                    .width(240.dp)
                    .align(Alignment.CenterHorizontally),
            onClick = onWriteUserReviewButtonPress,
            shape = RoundedCornerShape(50),
            colors =
                ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = R.color.btn_link_orange_default),
                ),
        ) {
            Text(
                text = stringResource(id = R.string.write_userreview),
                style = defaultLabelTextStyle(),
            )
        }
    }
}
