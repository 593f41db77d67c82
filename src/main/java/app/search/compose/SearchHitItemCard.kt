/*
 * Renders one search hit as a tappable card in two layouts, a vertical grid tile and a horizontal
 * list row, built from the same private pieces. Each card shows the hit's image, name, offer
 * condition, rating, minimum price, deal badge and efficiency labels, and overlays a column of two
 * toggle buttons, one for notes and one for product compare. The cards hold no state of their own:
 * whether a hit is noted or compared comes in as Booleans, and taps only hand the hit, or its id,
 * doc type, name and image URL, to callbacks the caller supplies. When a hit lacks a condition,
 * ratings or a price, a fixed-height spacer takes its place, so cards in the same grid or list
 * keep similar heights.
 */
package app.search.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconToggleButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.account.ui.TypographyStyles
import app.review.RatingBar
import app.ui.dialog.ScalableNetworkImage
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.search.SearchHit
import ui.badges.SearchHitBadge
import ui.eulabels.EfficiencyLabels

/** Adds a hit to the product compare or removes it: id, doc type, display name, image URL. */
typealias SearchHitToggleProductCompare = (Long, String, String, String?) -> Unit

/**
 * Grid tile: a 112dp header box layers the image, action buttons, deal badge and efficiency
 * labels, and a centered column below holds name, condition, rating and price. Tapping anywhere on
 * the card opens the hit, while the toggle buttons in the header send their taps to the note and
 * compare callbacks.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun gridItemCard(
    searchHit: SearchHit,
    onOpenSearchHit: (SearchHit) -> Unit,
    isNoted: Boolean,
    onNoteSearchHit: (SearchHit) -> Unit,
    isCompared: Boolean,
    onProductCompareSearchHit: SearchHitToggleProductCompare,
    modifier: Modifier = Modifier
) {
    // The white comes from a background modifier added to the passed-in modifier, whereas the list
    // card sets backgroundColor. A 0.dp border width equals Dp.Hairline, which Compose draws one
    // pixel wide.
    Card(
        onClick = { onOpenSearchHit(searchHit) },
        modifier = modifier.background(color = colorResource(id = R.color.white)),
        shape = RoundedCornerShape(0.dp),
        border = BorderStroke(
            width = 0.dp,
            color = colorResource(id = R.color.platinum)
        ),
        elevation = 0.dp
    ) {
        // Centers every child horizontally, so the name, condition, rating and price line up under
        // the image.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The height is exactly the image's 16dp top padding plus its 96dp size, so the image
            // reaches the box's bottom edge and the efficiency labels at BottomStart overlap its
            // lower part.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(112.dp)
            ) {
                ScalableNetworkImage(
                    imageUrl = searchHit.imageUrl,
                    width = 96.dp,
                    height = 96.dp,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = 16.dp)
                )
                // Later Box children are drawn above earlier ones, so the buttons sit on top of
                // the image in the top-right corner.
                actionButtons(
                    isNoted = isNoted,
                    onNoteSearchHit = onNoteSearchHit,
                    hit = searchHit,
                    isCompared = isCompared,
                    onProductCompareSearchHit = onProductCompareSearchHit,
                    modifier = Modifier.align(Alignment.TopEnd)
                )
                // Gets no alignment from this call and is drawn after the buttons, so it lies
                // above them wherever they overlap.
                SearchHitBadge(
                    label = searchHit.dealDiscount,
                    detail = searchHit.dealDiscountAbsolute
                )
                EfficiencyLabels(
                    modifier = Modifier.align(Alignment.BottomStart),
                    primaryLabels = searchHit.efficiencyLabels,
                    title = searchHit.efficiencyLabelImageUrl,
                    showImage = true
                )
            }
            // Setting minLines and maxLines both to 2 makes every name take exactly two lines, so
            // a one-line name doesn't shift the rows beneath it relative to neighbouring tiles.
            Text(
                text = searchHit.getDisplayName(),
                style = TypographyStyles.textstyleBody2Menu,
                textAlign = TextAlign.Center,
                maxLines = 2,
                minLines = 2,
                modifier = Modifier.padding(start = 12.dp, top = 16.dp, end = 12.dp)
            )
            // offerCondition always takes height, drawing either the condition row or a 24dp
            // spacer.
            offerCondition(
                hit = searchHit,
                modifier = Modifier.padding(top = 4.dp)
            )
            // Null and zero counts both take the spacer branch, so RatingBar only ever gets a
            // positive count.
            if (searchHit.ratingCount != null && searchHit.ratingCount!! > 0) {
                RatingBar(
                    modifier = Modifier.padding(top = 6.dp),
                    rating = searchHit.combinedGrade,
                    count = searchHit.ratingCount,
                    filledColor = R.color.pumpkin
                )
            } else {
                // Keeps the card height stable when there are no ratings
                Spacer(modifier = Modifier.height(22.dp))
            }
            // Without a price, minPrice draws a 72dp spacer instead of the price row.
            minPrice(
                hit = searchHit,
                modifier = Modifier.padding(top = 8.dp)
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * List row: image on the left, a column with name, condition, rating and price, and, layered in
 * the same Box, the deal badge, the efficiency labels pinned bottom-left and the action buttons
 * top-right. The buttons are the last Box child, so they are drawn above everything else in the
 * card.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun listItemCard(
    searchHit: SearchHit,
    onOpenSearchHit: (SearchHit) -> Unit,
    isNoted: Boolean,
    onNoteSearchHit: (SearchHit) -> Unit,
    isCompared: Boolean,
    onProductCompareSearchHit: SearchHitToggleProductCompare,
    modifier: Modifier = Modifier
) {
    Card(
        onClick = { onOpenSearchHit(searchHit) },
        modifier = modifier,
        shape = RoundedCornerShape(0.dp),
        backgroundColor = colorResource(id = R.color.white),
        border = BorderStroke(
            width = 0.dp,
            color = colorResource(id = R.color.platinum)
        ),
        elevation = 0.dp
    ) {
        Box {
            Row {
                ScalableNetworkImage(
                    imageUrl = searchHit.imageUrl,
                    width = 64.dp,
                    height = 64.dp,
                    modifier = Modifier.padding(start = 16.dp, top = 24.dp)
                )
                Column(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 24.dp)
                ) {
                    // The 48dp end padding keeps the name clear of the button column: 32dp buttons
                    // plus their 16dp end padding.
                    Text(
                        text = searchHit.getDisplayName(),
                        style = TypographyStyles.textstyleTitle,
                        maxLines = 2,
                        minLines = 2,
                        modifier = Modifier.padding(end = 48.dp)
                    )
                    offerCondition(
                        hit = searchHit,
                        modifier = Modifier.padding(top = 4.dp)
                    )
                    // Same null-or-zero rule as the grid tile. The placeholders differ by the same
                    // 2dp as the top paddings: the grid uses 6dp padding with a 22dp spacer, this
                    // row 4dp padding with a 20dp spacer.
                    if (searchHit.ratingCount != null && searchHit.ratingCount!! > 0) {
                        RatingBar(
                            modifier = Modifier.padding(top = 4.dp),
                            rating = searchHit.combinedGrade,
                            count = searchHit.ratingCount,
                            filledColor = R.color.pumpkin
                        )
                    } else {
                        // Keeps the card height stable when there are no ratings
                        Spacer(modifier = Modifier.height(20.dp))
                    }
                    minPrice(
                        hit = searchHit,
                        modifier = Modifier.padding(top = 8.dp)
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
            SearchHitBadge(
                label = searchHit.dealDiscount,
                detail = searchHit.dealDiscountAbsolute
            )
            // Pinned bottom-left of the whole Box with 8dp bottom padding, so it can overlap the
            // lower part of the image and text column.
            EfficiencyLabels(
                primaryLabels = searchHit.efficiencyLabels,
                title = searchHit.efficiencyLabelImageUrl,
                showImage = true,
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .align(Alignment.BottomStart)
            )
            actionButtons(
                isNoted = isNoted,
                onNoteSearchHit = onNoteSearchHit,
                hit = searchHit,
                isCompared = isCompared,
                onProductCompareSearchHit = onProductCompareSearchHit,
                modifier = Modifier
                    .padding(
                        top = 16.dp,
                        end = 16.dp
                    )
                    .align(Alignment.TopEnd)
            )
        }
    }
}

/**
 * Shows the lowest price formatted through the price_formatted string resource, adding a
 * from-prefix only for doc types baseproduct and product; any other doc type gets the bare price.
 * alignByBaseline puts the prefix and the price on a common text baseline although their styles
 * differ.
 */
@Composable
private fun minPrice(
    hit: SearchHit,
    modifier: Modifier = Modifier
) {
    // With a null price, a 72dp spacer replaces the row, and the caller's modifier is not applied
    // to it, so the 8dp top padding the cards pass is dropped in that case.
    if (hit.minPrice != null) {
        Row(
            modifier = modifier
        ) {
            if (hit.docType in arrayOf("baseproduct", "product")) {
                Text(
                    text = stringResource(id = R.string.price_from_prefix),
                    modifier = Modifier.alignByBaseline().padding(end = 4.dp),
                    style = TypographyStyles.textstylePriceSmallPrefix
                )
            }
            // The !! reads minPrice again after the null check above and passes it as the format
            // argument.
            Text(
                text = stringResource(id = R.string.price_formatted, hit.minPrice!!),
                modifier = Modifier.alignByBaseline(),
                style = TypographyStyles.textstylePriceSmall
            )
        }
    } else {
        Spacer(modifier = Modifier.height(72.dp))
    }
}

/**
 * Shows a row of the refurbished icon and a label for any non-null condition other than new.
 */
@Composable
private fun offerCondition(
    hit: SearchHit,
    modifier: Modifier = Modifier
) {
    // Null and "new" both take the spacer branch. Its 24dp equals the 4dp top padding the cards
    // pass plus the 20dp icon height.
    if (hit.condition != null && hit.condition != "new") {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ico_refurbished),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = colorResource(id = R.color.dollarbill)
            )
            // Only used and refurbished map to labels. Any other value, e.g. a condition "demo",
            // yields empty text, so the row shows just the icon.
            val conditionText = when (hit.condition) {
                "used" -> stringResource(R.string.condition_used)
                "refurbished" -> stringResource(R.string.condition_refurbished)
                else -> ""
            }
            Text(
                text = conditionText,
                style = TypographyStyles.smallNormalBlack,
                modifier = Modifier.padding(start = 4.dp)
            )
        }
    } else {
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * Two stacked 32dp toggle buttons, note above compare. checked comes from the caller, and
 * onCheckedChange ignores the new value and only calls the callback, so the icons change only once
 * the caller flips isNoted or isCompared.
 */
@Composable
private fun actionButtons(
    isNoted: Boolean,
    onNoteSearchHit: (SearchHit) -> Unit,
    hit: SearchHit,
    isCompared: Boolean,
    onProductCompareSearchHit: SearchHitToggleProductCompare,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        IconToggleButton(
            checked = isNoted,
            onCheckedChange = { onNoteSearchHit(hit) },
            modifier = Modifier.size(32.dp)
        ) {
            // The heart switches between outline and filled drawables. Color.Unspecified leaves
            // the drawable's own colors untinted.
            Icon(
                painter = painterResource(
                    id = if (!isNoted) R.drawable.ico_heart else R.drawable.ico_heart_filled
                ),
                contentDescription = if (!isNoted) "Auf Merkzettel speichern" else "Von Merkzettel entfernen",
                tint = Color.Unspecified
            )
        }
        // Passes the hit's fields in the order SearchHitToggleProductCompare declares: objectId,
        // docType, display name, image URL.
        IconToggleButton(
            checked = isCompared,
            onCheckedChange = {
                onProductCompareSearchHit(hit.objectId, hit.docType, hit.getDisplayName(), hit.imageUrl)
            },
            modifier = Modifier.size(32.dp)
        ) {
            // Unlike the heart, the compare icon keeps one drawable and shows its state only by
            // tint: the btn_link_blue_default color when not compared, btn_link_orange_pressed
            // when compared.
            Icon(
                painter = painterResource(id = R.drawable.ico_compare),
                contentDescription = if (!isCompared) "Auf Produktvergleich setzen" else "Von Produktvergleich entfernen",
                tint = if (!isCompared) colorResource(id = R.color.btn_link_blue_default) else colorResource(
                    id = R.color.btn_link_orange_pressed
                )
            )
        }
    }
}
