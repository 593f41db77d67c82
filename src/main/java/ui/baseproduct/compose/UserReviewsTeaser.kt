/*
 * Renders a product's user-review teaser: a title row with a "show all" button, a rating histogram
 * and a horizontal strip of review cards loaded page by page. The averageRating list, whose
 * entries are summed, decides whether ratings exist. A null, empty or zero-sum list disables the
 * list button and hides the card strip, but the histogram is drawn in every case. Clicks leave
 * through the three callbacks, so opening the list, opening a review and writing a review are all
 * handled by the caller.
 */
package ui.baseproduct.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import app.account.ui.TypographyStyles
import app.reviews.compose.UserReviewCard
import app.reviews.compose.UserReviewsHistogram
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.UserReview
import java.util.Locale

@Composable
fun ShowUserReviewsTeaser(
    title: String,
    averageRating: List<Int>?,
    averageRatingScore: Float?,
    userReviewPagingData: LazyPagingItems<UserReview>,
    onWriteUserReviewButtonPress: () -> Unit,
    onOpenUserReviewList: () -> Unit,
    onOpenUserReview: (userReview: UserReview) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = 16.dp
                )
        ) {
            // The title and both buttons use alignByBaseline, so their text baselines line up even
            // though their type styles differ.
            Text(
                text = title,
                style = TypographyStyles.largeMediumBlack,
                modifier = Modifier.alignByBaseline(),
            )
            // Example: null or [0, 0, 0] takes this branch because the sum is 0, while [3, 1] sums
            // to 4 and takes the active branch.
            if (averageRating.isNullOrEmpty() || averageRating.sum() <= 0) {
                // No ratings yet: the button does nothing
                TextButton(
                    onClick = {},
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .alignByBaseline()
                ) {
                    // No colour is set here, so this label lacks the link-blue colour that the
                    // active button's label has.
                    Text(
                        text = stringResource(R.string.show_all).uppercase(Locale.ROOT),
                        style = TypographyStyles.mediumMediumBlack
                    )
                }
            } else {
                TextButton(
                    onClick = onOpenUserReviewList,
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .alignByBaseline()
                ) {
                    Text(
                        text = stringResource(R.string.show_all).uppercase(Locale.ROOT),
                        color = colorResource(R.color.btn_link_blue_default),
                        style = TypographyStyles.mediumMediumBlack
                    )
                }
            }
        }

        // The histogram is drawn whether or not ratings exist, and it receives the write-review
        // callback.
        UserReviewsHistogram(
            userReviews = averageRating,
            averageRating = averageRatingScore,
            hasSingleProductSupplier = false,
            userReviewsCount = R.string.filter_option_nofilter,
            onWriteUserReviewButtonPress = onWriteUserReviewButtonPress,
            modifier = Modifier
                .padding(
                    bottom = 16.dp
            ),
            maxRating = 1.dp
        )

        // This is the negation of the button check above, so the card strip appears exactly when
        // the "show all" button is active.
        if (!averageRating.isNullOrEmpty() && averageRating.sum() > 0) {
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier
                    .padding(
                        bottom = 16.dp
                    ),
            ) {
                // Reviews are only listed once the initial load has finished
                if (userReviewPagingData.loadState.refresh is LoadState.NotLoading) {
                    // itemKey keys each card by review id, so a card keeps its identity when new
                    // pages arrive or items shift position.
                    items(
                        count = userReviewPagingData.itemCount,
                        key = userReviewPagingData.itemKey { item -> item.id }
                    ) { index: Int ->
                        userReviewPagingData[index]?.apply {
                            // Each card has a fixed width of 328 dp and passes its own review to
                            // onOpenUserReview when clicked.
                            UserReviewCard(
                                modifier = Modifier
                                    .width(width = 328.dp),
                                userReview = this,
                                onReviewClick = onOpenUserReview
                            )
                        }
                    }
                }
            }
        }
    }
}
