/*
 * Draws a clickable card for one product variant: a 72 dp image, a name that always takes two
 * lines, and, only when a minimum price exists, a "from" price row and a per-unit price. The image
 * is loaded asynchronously from the variant's image URL, with the displayed pixel size added as
 * query parameters. Tapping anywhere on the surface calls onOpenProductVariant, and the card keeps
 * no state of its own.
 */
package ui.baseproduct.compose

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.account.ui.TypographyStyles
import app.domain.filter.OfferHelper
import coil3.compose.AsyncImage
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.Product

@Composable
fun ProductVariantCard(
    productVariant: Product,
    onOpenProductVariant: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier.clickable { onOpenProductVariant() },
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth()
        ) {
            // One value sets both the on-screen image box and the pixel size requested in the URL,
            // so changing it keeps the two in step.
            val sizeDp = 72
            // Request the image in the pixel size it is shown in
            val imageWidthPx = with(LocalDensity.current) { sizeDp.dp.roundToPx() }
            // roundToPx uses the current screen density; for example, 72 dp at density 2.625 gives
            // 189 px. Width and height are equal because the box is square.
            val imageHeightPx = with(LocalDensity.current) { sizeDp.dp.roundToPx() }

            // The w and h parameters are appended to any query the URL already has; for example, a
            // URL ending in img.jpg becomes img.jpg?w=189&h=189.
            val uri = Uri.parse(productVariant.imageUrl).buildUpon()
                .appendQueryParameter("w", imageWidthPx.toString())
                .appendQueryParameter("h", imageHeightPx.toString())
                .build()
                .toString()
            // Show a temporary placeholder if in previews
            val placeholderPainter = if (LocalInspectionMode.current) painterResource(id = R.drawable.gallery_preview) else null

            // A null contentDescription marks the image as decorative. Fit scales the whole image
            // to lie inside the 72 by 72 box, and outside previews there is no placeholder.
            AsyncImage(
                model = uri,
                placeholder = placeholderPainter,
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .width(sizeDp.dp)
                    .height(sizeDp.dp),
            )

            // With minLines equal to maxLines, the name always takes two lines, so short names
            // keep cards the same height. Longer names end in an ellipsis, and a null shortName
            // leaves the two lines blank.
            Text(
                text = productVariant.shortName ?: "",
                textAlign = TextAlign.Start,
                style = TypographyStyles.textstyleBody1,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2,
                modifier = Modifier
                    .padding(
                        start = 8.dp,
                        top = 8.dp,
                        end = 8.dp
                    )
                    .fillMaxWidth(),
            )

            // When minPrice is null, the whole price block is left out, so such a card is shorter
            // than cards with a price.
            if (productVariant.minPrice != null) {
                // Both texts align by baseline, so the smaller prefix and the larger price sit on
                // one shared text line.
                Row(
                    modifier = Modifier
                        .padding(
                            start = 8.dp,
                            top = 8.dp,
                            end = 8.dp
                        ),
                ) {
                    Text(
                        text = stringResource(id = R.string.price_from_prefix),
                        style = TypographyStyles.textstylePriceSmallPrefix,
                        modifier = Modifier
                            .alignByBaseline()
                            .padding(end = 4.dp)
                    )

                    // minPrice is passed as the format argument of price_formatted; the enclosing
                    // null check is what makes the !! access hold here.
                    Text(
                        text = stringResource(id = R.string.price_formatted, productVariant.minPrice!!),
                        style = TypographyStyles.textstylePriceSmall,
                        modifier = Modifier
                            .alignByBaseline(),
                    )
                }
                // This text sits outside the Row, so it gets its own line, centred by the Column,
                // with 4 dp below it to the card edge.
                Text(
                    text = OfferHelper.orEmpty(productVariant.pricePerUnit),
                    style = TypographyStyles.smallNormalGray,
                    modifier =
                        Modifier
                            .padding(bottom = 4.dp),
                )
            }
        }
    }
}
