/*
 * Renders a vertical stack of offer details: an optional item-condition row, a delivery-time row
 * that is always shown, and, only when showReturnInfo is set, a return-days row and a promo-text
 * row. compactDisplay switches the condition and delivery rows between a two-line label/value
 * column and one formatted sentence, and sets the top spacing of every row after the condition
 * row. The modifier and horizontalAlignment reach only the outer Column. shop is read only to
 * build the return-days text.
 */
package offer.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.Offer
import de.mellatec.android.cachedata.model.Shop
import app.account.ui.TypographyStyles
import app.domain.filter.OfferHelper

@Composable
fun OfferExtendedInfo(
    offer: Offer,
    modifier: Modifier = Modifier,
    shop: Shop? = null,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    compactDisplay: Boolean = false,
    showReturnInfo: Boolean = false,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = horizontalAlignment
    ) {
        // The check is exact and case-sensitive, so a null condition or any other value, such as
        // "new" or "Used", produces no condition row at all.
        if (offer.condition == "used" ||
            offer.condition == "refurbished"
        ) {
            Row(
                modifier = Modifier,
                verticalAlignment = if (compactDisplay) Alignment.CenterVertically else Alignment.Top
            ) {
                // Every icon here has a null contentDescription, so it is decorative and screen
                // readers rely on the neighbouring text alone.
                Icon(
                    painter = painterResource(R.drawable.ico_refurbished),
                    modifier = Modifier.size(24.dp),
                    contentDescription = null,
                    tint = colorResource(R.color.green_02)
                )
                // The outer check means only the first two branches can be taken here; the else
                // branch exists so the when expression has a value for every input.
                val condition = when (offer.condition) {
                    "used" -> stringResource(id = R.string.condition_used)
                    "refurbished" -> stringResource(id = R.string.condition_refurbished)
                    else -> ""
                }

                if (compactDisplay) {
                    Column(
                        modifier = Modifier.padding(start = 8.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(R.string.condition_label),
                            style = TypographyStyles.smallNormalGray
                        )
                        Text(
                            text = condition,
                            style = TypographyStyles.smallNormalBlack
                        )
                    }
                } else {
                    // The localized condition word is passed as the format argument of
                    // condition_arg, so the resource string controls wording and word order.
                    Text(
                        modifier = Modifier.padding(start = 8.dp),
                        text = stringResource(id = R.string.condition_arg, condition),
                        style = TypographyStyles.textstyleBody1
                    )
                }
            }
        }

        // Compact display takes some extra space above the row
        val iconDeliverySpacing = if (compactDisplay) 8.dp else 0.dp

        // In compact mode this row gets 8dp of top padding even when no condition row sits above
        // it, so the stack starts with that gap.
        Row(
            modifier = Modifier.padding(top = iconDeliverySpacing),
            verticalAlignment = if (compactDisplay) Alignment.CenterVertically else Alignment.Top
        ) {
            Icon(
                modifier = Modifier.size(24.dp),
                painter = painterResource(R.drawable.ico_availability),
                contentDescription = null,
                tint = colorResource(OfferHelper.availabilityColor(offer))
            )

            // A null availabilityText becomes an empty string, so the row still renders: compact
            // mode shows the label with a blank value, and the other mode formats an empty
            // argument into delivery_time_arg.
            val deliveryTime = offer.availabilityText ?: ""

            if (compactDisplay) {
                Column(
                    modifier = Modifier.padding(start = 8.dp)
                ) {
                    Text(
                        text = stringResource(id = R.string.delivery_time_label),
                        style = TypographyStyles.smallNormalGray
                    )
                    Text(
                        text = deliveryTime,
                        style = TypographyStyles.smallNormalBlack
                    )
                }
            } else {
                Text(
                    text = stringResource(id = R.string.delivery_time_arg, deliveryTime),
                    style = TypographyStyles.textstyleBody1,
                    modifier = Modifier.padding(start = 8.dp)
                )
            }
        }


        // This flag gates the promo row below as well as the return row, so promo text never
        // appears when showReturnInfo is false.
        if (showReturnInfo) {
            // shop is passed unchecked, so returnDaysText must accept a null receiver. The row
            // appears only when it returns a non-empty string.
            val returnDays = OfferHelper.returnDaysText(shop)
            if (returnDays.isNotEmpty()) {
                // Unlike the rows above, this one always centres vertically and always uses the
                // label/value column, whatever compactDisplay is.
                Row(
                    modifier = Modifier.padding(top = iconDeliverySpacing),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ico_return_days),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp),
                        tint = colorResource(R.color.green_02),
                    )
                    Column(
                        modifier = Modifier.padding(start = 8.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(id = R.string.return_shipment_label),
                            style = TypographyStyles.smallNormalGray
                        )
                        Text(
                            text = returnDays,
                            style = TypographyStyles.smallNormalBlack
                        )
                    }
                }
            }

            // The promo row needs promoText to be non-null and non-empty; whitespace-only text
            // still passes and draws a row. The text is shown as is, without a label.
            offer.promoText?.takeIf { it.isNotEmpty() }?.let {
                Row(
                    modifier = Modifier
                        .padding(top = iconDeliverySpacing),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        modifier = Modifier.size(24.dp),
                        painter = painterResource(R.drawable.ico_exclamation),
                        contentDescription = null,
                        tint = colorResource(R.color.green_02)
                    )
                    Text(
                        modifier = Modifier.padding(start = 8.dp),
                        text = it,
                        style = TypographyStyles.smallNormalBlack
                    )
                }
            }
        }
    }
}
