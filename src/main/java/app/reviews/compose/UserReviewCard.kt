/*
 * Shows a user review as a ReviewCard and fills missing fields with defaults. A user-click action
 * that opens the review's external URL is offered only when that URL is non-empty.
 */
package app.reviews.compose

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.review.ReviewCard
import app.ui.dialog.UrlOpener
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.UserReview
import review.ReviewUtils

@Composable
fun UserReviewCard(
    userReview: UserReview,
    modifier: Modifier = Modifier,
    highlighted: Boolean = false,
    onReviewClick: ((UserReview) -> Unit)? = null
) {
    // Only the "trustvoice" source gets a label; every other source passes null.
    val source = if (userReview.source == "trustvoice") "Trustvoice" else null

    val onCopyClick = if (userReview.externalUrl.isNullOrEmpty()) null else {
        val context = LocalContext.current
        // Keying on the context and the review keeps the same lambda across recompositions until
        // either one changes.
        remember(context, userReview) {
            { copyReviewText(context, userReview) }
        }
    }

    // A null rating becomes 0, and null text fields become empty strings. A highlighted review
    // starts out expanded.
    ReviewCard(
        headline = ReviewUtils.normalizeWhitespace(userReview.headline),
        rating = userReview.rating ?: 0f,
        userName = userReview.userName ?: "",
        creationDateDisplay = userReview.creationDateDisplay ?: "",
        comment = userReview.comment ?: "",
        review = userReview,
        modifier = modifier,
        expanded = highlighted,
        onCallback = onReviewClick,
        onUserClick = onCopyClick,
        source = source,
        ratingColor = R.color.pumpkin
    )
}

private fun copyReviewText(context: Context, review: UserReview) {
    // The non-null assertion holds because this is reached only through onCopyClick, which exists
    // only when externalUrl is non-empty.
    UrlOpener.openUrl(context, review.externalUrl!!)
}
