/*
 * Renders an offer's price block as a vertical column: an optional struck-through old price, the
 * current price, and optional unit price, shipping and total lines. The current price turns to the
 * jasper color only when the struck-through old price is shown.
 */
package offer.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import app.domain.filter.OfferHelper
import app.account.ui.TypographyStyles
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.Offer

/**
 * The verticalAlignment parameter is passed to the Column as its horizontal alignment, so it
 * decides whether the lines sit at the start or the end.
 */
@Composable
fun OfferPriceInfo(
    offer: Offer,
    modifier: Modifier = Modifier,
    verticalAlignment: Alignment.Horizontal = Alignment.End,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = verticalAlignment
    ) {
        val oldPrice = offer.oldPrice
        // The old price is only shown when it differs from the current price
        val showOldPrice = oldPrice != null && !OfferHelper.isNearlyEqual(
            oldPrice,
            offer.price
        )
        if (showOldPrice) {
            // The old price is drawn with a line through it, so it reads as the price before a
            // discount.
            Text(
                text = stringResource(R.string.price_formatted, offer.oldPrice!!),
                textDecoration = TextDecoration.LineThrough,
                style = TypographyStyles.mediumNormalBlack
            )
        }

        Text(
            text = stringResource(R.string.price_formatted_asterisk, offer.price),
            color = if (showOldPrice) colorResource(R.color.jasper) else colorResource(R.color.gray_default_text),
            style = TypographyStyles.textstylePriceNormal
        )
        // A null or empty unit price adds no line, so no blank gap appears.
        if (!offer.pricePerUnit.isNullOrEmpty()) {
            Text(
                text = OfferHelper.orEmpty(offer.pricePerUnit),
                style = TypographyStyles.smallNormalGray
            )
        }
        // Shipping and total lines each appear only when their value is present.
        if (offer.shippingCosts != null) {
            Text(
                text = stringResource(R.string.shipping_formatted, offer.shippingCosts!!),
                style = TypographyStyles.smallNormalGray
            )
        }
        if (offer.totalPrice != null) {
            Text(
                text = stringResource(R.string.totalprice_formatted, offer.totalPrice!!),
                style = TypographyStyles.mediumNormalBlack
            )
        }
    }
}
