/*
 * Renders one review as a Material card, stacking headline, rating bar, author name, date line,
 * comment text and a footer row. The card keeps no state of its own: the caller decides `expanded`
 * and recomposes, and the collapsed card's arrow button only hands the generic `review` object
 * back through `onCallback`. The `expanded` flag drives the elevation, the line limits of headline
 * and comment, and whether the arrow or a placeholder spacer fills the footer. The optional
 * callbacks and `source` add features only when they are non-null.
 */
package app.review

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.ui.TypographyStyles
import de.mellatec.android.R

@Composable
fun <T> ReviewCard(
    headline: String,
    rating: Float,
    userName: String,
    creationDateDisplay: String,
    comment: String,
    review: T,
    modifier: Modifier = Modifier,
    expanded: Boolean = false,
    onCallback: ((T) -> Unit)? = null,
    onUserClick: (() -> Unit)? = null,
    source: String? = null,
    ratingColor: Int = RatingBarDefaults.filledColor(),
    ratingEmptyColor: Int = RatingBarDefaults.emptyColor()
) {
    // The card is only raised while collapsed
    Card(
        modifier = modifier,
        elevation = (if (!expanded) 5 else 0).dp
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // The headline is cut to one line with an ellipsis while collapsed and gets up to two
            // lines when expanded.
            Text(
                headline,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (!expanded) 1 else 2,
                style = TextStyle(
                    color = colorResource(R.color.outer_space),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.roboto_bold))
                )
            )
            RatingBar(
                modifier = Modifier.padding(top = 4.dp),
                rating = rating,
                filledColor = ratingColor,
                emptyColor = ratingEmptyColor
            )
            // The link colour shows that the name can be tapped, so it is tied to the same null
            // check that adds the click handler below.
            val userNameColor = if (onUserClick != null) R.color.btn_link_blue_default else R.color.outer_space
            Text(
                userName,
                modifier = Modifier
                    .padding(top = 10.dp)
                    .then(
                        if (onUserClick != null) {
                            // The click handler is added only when a callback exists, so a plain
                            // name gets no touch feedback.
                            Modifier.clickable { onUserClick() }
                        } else {
                            Modifier
                        }
                    ),
                style = TextStyle(
                    color = colorResource(userNameColor),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.roboto))
                )
            )
            // With an empty date the Text is still composed with an empty string, so the 2dp
            // padding and the row height remain.
            Text(
                if (creationDateDisplay.isNotEmpty()) "am $creationDateDisplay" else "",
                modifier = Modifier.padding(top = 2.dp),
                style = TextStyle(
                    color = colorResource(R.color.outer_space),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.roboto))
                )
            )
            Box(modifier = Modifier.padding(top = 8.dp)) {
                // minLines = 5 makes every card reserve five lines, so collapsed cards keep the
                // same height. A two-line comment still takes five lines, and an eight-line
                // comment shows five lines ending in an ellipsis until it is expanded.
                Text(
                    comment,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (expanded) Int.MAX_VALUE else 5,
                    minLines = 5,
                    style = TextStyle(
                        color = colorResource(R.color.outer_space),
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.roboto))
                    )
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // isNullOrEmpty treats null and "" alike, so neither one shows a source line.
                if (!source.isNullOrEmpty()) {
                    Text(
                        stringResource(R.string.product_review_source, source),
                        modifier = Modifier.padding(bottom = 8.dp),
                        style = TypographyStyles.smallNormalGray
                    )
                } else {
                    // Without a source text, this weighted spacer takes the free width and pushes
                    // the arrow to the right end.
                    Spacer(Modifier.weight(1f))
                }
                if (!expanded) {
                    // The arrow appears only while collapsed. A tap passes `review` back
                    // unchanged, and with no `onCallback` the tap does nothing.
                    TextButton(
                        onClick = { onCallback?.invoke(review) },
                        modifier = Modifier.size(30.dp)
                    ) {
                        Icon(
                            imageVector = Icons.Filled.KeyboardArrowDown,
                            contentDescription = null
                        )
                    }
                } else {
                    // When the arrow is hidden, a 30dp spacer fills its place so the footer row
                    // keeps its layout.
                    Spacer(Modifier.size(30.dp).weight(1f))
                }
            }
        }
    }
}
