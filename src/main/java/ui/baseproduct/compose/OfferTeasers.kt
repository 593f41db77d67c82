/*
 * Shows a product's offer teaser: a headline with the total offer count and a link to the full
 * list, toggle buttons for new and used offers, up to three offer cards for the selected kind, and
 * a wide button that also opens the full list. All data and the selected kind come in as
 * parameters, and every user action goes back out through the callbacks, so the caller owns the
 * selection state and must recompose with a new selectedOfferType after onSelectNewOffers or
 * onSelectUsedOffers.
 */
package ui.baseproduct.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.account.ui.TypographyStyles
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.Offer
import offer.compose.OfferCard

@Composable
fun OfferTeasers(
    newOffers: List<Offer>?,
    usedOffers: List<Offer>?,
    totalOfferCount: Int?,
    newOffersCount: Int?,
    usedOffersCount: Int?,
    lowestTotalPriceOfferIds: List<Long>,
    onOpenOfferList: () -> Unit,
    onSelectNewOffers: () -> Unit,
    onSelectUsedOffers: () -> Unit,
    selectedOfferType: OfferType,
    onOpenShopInfo: (offer: Offer) -> Unit,
    onOpenClickout: (offer: Offer) -> Unit,
    modifier: Modifier = Modifier,
    compact: Boolean = false,
) {
    // A null or zero total makes the composable emit nothing, even when newOffers or usedOffers
    // hold entries.
    if (totalOfferCount == null || totalOfferCount == 0) {
        return
    }

    // The when is used as an expression without else, so it must cover every OfferType, and a new
    // enum value needs a branch here.
    val offers: List<Offer>? = when(selectedOfferType) {
        OfferType.NEW_OFFERS -> newOffers
        OfferType.USED_OFFERS -> usedOffers
    }
    val offersToDisplay = offers?.take(3)  // display max 3 offers
    // Only the first three entries of the list are reordered by ascending price, so a cheaper
    // fourth entry never shows; sortedWith is stable, so equal prices keep their list order.
    val sortedOffersToDisplay = offersToDisplay?.sortedWith { offer1, offer2 ->
        compareValues(offer1.price, offer2.price)
    }

    Column(
        modifier = modifier
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp)
        ) {
            // The headline always shows totalOfferCount, not the count of the selected kind, e.g.
            // 12 even while 4 used offers are selected.
            Text(
                text = stringResource(R.string.headline_offers, totalOfferCount),
                style = TypographyStyles.largeMediumBlack,
                modifier = Modifier.alignByBaseline(),
            )
            // This link and the wide button at the end both call onOpenOfferList.
            TextButton(
                onClick = onOpenOfferList,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .alignByBaseline(),
                content = OfferTeasersComposables.showAllButtonContent,
            )
        }

        Row(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            // The button appears only with a positive count and a non-empty list; the list check
            // also guards newOffers[0] below, so a count of 5 with an empty list hides the button
            // instead of throwing.
            if (newOffersCount != null && newOffersCount > 0 && !newOffers.isNullOrEmpty()) {
                Button(
                    border = if (selectedOfferType == OfferType.NEW_OFFERS) BorderStroke(
                        2.dp,
                        colorResource(R.color.gray_default_text),
                    ) else null,
                    onClick = onSelectNewOffers,
                    colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.white)),
                    modifier = Modifier,
                ) {
                    Column {
                        Text(
                            text = buildAnnotatedString {
                                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                    append(stringResource(R.string.new_offers))
                                }
                                append(" ${stringResource(R.string.count, newOffersCount)}")
                                // The price shown is the first list entry's price; no minimum is
                                // computed here.
                                append("\n${stringResource(R.string.minprice_formatted, newOffers[0].price)}")
                            },
                            style = TypographyStyles.smallMediumBlack,
                            lineHeight = 17.sp,
                        )
                    }
                }
            }

            // The start padding of 8dp separates this button from the new-offers button and stays
            // even when that button is hidden; a 2dp border marks the selected kind, as above.
            if (usedOffersCount != null && usedOffersCount > 0 && !usedOffers.isNullOrEmpty()) {
                Button(
                    border = if (selectedOfferType == OfferType.USED_OFFERS) BorderStroke(
                        2.dp,
                        colorResource(R.color.gray_default_text),
                    ) else null,
                    onClick = onSelectUsedOffers,
                    colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.white)),
                    modifier = Modifier.padding(start = 8.dp),
                ) {
                    Column {
                        Text(
                            text = buildAnnotatedString {
                                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                    append(stringResource(R.string.used_offers))
                                }
                                append(" ${stringResource(R.string.count, usedOffersCount)}")
                                // As with the new offers, usedOffers[0] is reached only after the
                                // non-empty check in the condition.
                                append("\n${stringResource(R.string.minprice_formatted, usedOffers[0].price)}")
                            },
                            style = TypographyStyles.smallMediumBlack,
                            lineHeight = 17.sp,
                        )
                    }
                }
            }
        }

        // remember is called once per card in iteration order, and each call keeps the same no-op
        // lambda across recompositions. It goes to the group-offer loading of the card, which the
        // teaser never expands.
        sortedOffersToDisplay?.forEach { offerToDisplay ->
            val ignore: (offer: Offer, position: Int) -> Unit = remember {
                { _, _ -> }
            }
            // onOpenShopInfo is wrapped so the card's call carries the offer of this iteration,
            // while onOpenClickout is passed on unchanged.
            OfferCard(
                offer = offerToDisplay,
                onOpenShopInfo = { onOpenShopInfo(offerToDisplay) },
                onOpenClickout = onOpenClickout,
                onLoadInitialGroupOffers = ignore,
                lowestTotalPriceOfferIds = lowestTotalPriceOfferIds,
                modifier = Modifier.padding(top = 8.dp),
            )
        }

        // RoundedCornerShape(50) sets the corner radius to 50 percent of the smaller side, giving
        // the 48dp high button fully rounded ends.
        Button(
            shape = RoundedCornerShape(50),
            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.btn_link_blue_default)),
            onClick = onOpenOfferList,
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                )
                .height(48.dp)
                .fillMaxWidth(),
            content = OfferTeasersComposables.showAllOffersButtonContent,
        )
    }
}
