package offer.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.ui.TypographyStyles
import ui.baseproduct.compose.LowestTotalPriceOfferBadge
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.Offer
import logging.Logger

/**
 * Shows one offer in a square-cornered card and, when enabled, a collapsible list of further
 * offers from the same group beneath it. The caller owns the group state: hasMoreInitialPages acts
 * as the expanded flag, initialGroupOffers holds the offers loaded so far, and initialOfferCount
 * is the group total. This composable only reports toggles and page requests through its callbacks
 * and redraws from the new values.
 */
@Composable
fun OfferCard(
    offer: Offer,
    onOpenShopInfo: (Long) -> Unit,
    onOpenClickout: (Offer) -> Unit,
    lowestTotalPriceOfferIds: List<Long>,
    onLoadInitialGroupOffers: (Offer, Int) -> Unit,
    modifier: Modifier = Modifier,
    initialGroupOffers: List<Offer> = emptyList(),
    initialOfferCount: Int = 0,
    isGroupInitiallyExpanded: Boolean = false,
    showGroupOffers: Boolean = false,
    hasMoreInitialPages: Boolean = false,
    onLoadMoreInitialPages: (Offer, Boolean) -> Unit = { _, _ -> },
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(0.dp),
    ) {
        Column {
            // The main offer always comes first. Its showDivider flag only decides whether the
            // title uses the variant short name.
            OfferContent(
                offer = offer,
                onOpenShopInfo = onOpenShopInfo,
                onOpenClickout = onOpenClickout,
                lowestTotalPriceOfferIds = lowestTotalPriceOfferIds,
                modifier = Modifier.fillMaxWidth(),
                showDivider = isGroupInitiallyExpanded,
            )

            // The group section appears only when the caller enables it and the group has at least
            // one offer. With a count of 0, no expand button is drawn.
            if (showGroupOffers && initialOfferCount > 0) {
                // Set while the first group page is requested, cleared once group offers are shown.
                var isLoadingGroupOffers by remember { mutableStateOf(false) }
                // The toggle passes the new expanded value to onLoadMoreInitialPages. If the group
                // is being opened and no group offers are held yet, the loading flag is set and
                // page 0 is requested. Reopening with offers already loaded fetches nothing.
                ShopGroupExpandButton(
                    count = initialOfferCount,
                    expanded = hasMoreInitialPages,
                    onToggle = {
                        onLoadMoreInitialPages(offer, it)
                        if (it && initialGroupOffers.isEmpty()) {
                            isLoadingGroupOffers = true
                            onLoadInitialGroupOffers(offer, 0)
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                )
                // The group body is drawn only while the caller reports the group as expanded.
                if (hasMoreInitialPages) {
                    // The spinner needs both conditions. An empty list without a pending request
                    // goes to the else branch and draws nothing but the possible next-page button.
                    if (isLoadingGroupOffers && initialGroupOffers.isEmpty()) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(16.dp),
                        )
                    } else {
                        // The flag is reset as soon as offers are present, so the next empty-list
                        // open must set it again through the toggle.
                        isLoadingGroupOffers = false
                        // Every group offer except the first gets a divider above it, separating
                        // consecutive entries.
                        initialGroupOffers.forEachIndexed { index, groupOffer ->
                            OfferContent(
                                offer = groupOffer,
                                onOpenShopInfo = onOpenShopInfo,
                                onOpenClickout = onOpenClickout,
                                lowestTotalPriceOfferIds = lowestTotalPriceOfferIds,
                                showDivider = isGroupInitiallyExpanded,
                                isMarketplaceOfferVisible = index >= 1,
                            )
                        }
                        // The next-page button stays while fewer offers are loaded than the group
                        // total. Once the counts match, or the list somehow holds more, it
                        // disappears.
                        if (initialGroupOffers.size < initialOfferCount) {
                            // The page number comes from the loaded count in steps of three. For
                            // example, 3 loaded gives 3 / 3 + 1 = 2, and 4 loaded gives 4 / 3 + 1
                            // = 2 because of integer division.
                            val nextPageNo = (initialGroupOffers.size / 3) + 1
                            // The button label shows how many offers are still missing. For
                            // example, a total of 10 with 3 loaded gives 7.
                            val remaining = initialOfferCount - initialGroupOffers.size
                            ShopGroupNextPageButton(
                                count = remaining,
                                onLoadNext = {
                                    Logger.debug("offer-Group: " + offer.variantShortName + ", " + offer.shopId + ", extend nextPageNo=" + nextPageNo)
                                    onLoadInitialGroupOffers(offer, nextPageNo)
                                },
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Lays out a single offer as a padded column with 8 dp between rows. The rows are the optional
 * divider, badge and title, then shop and price, voucher, shop-info link, extended info and
 * clickout button.
 */
@Composable
private fun OfferContent(
    offer: Offer,
    onOpenShopInfo: (Long) -> Unit,
    onOpenClickout: (Offer) -> Unit,
    lowestTotalPriceOfferIds: List<Long>,
    modifier: Modifier = Modifier,
    showDivider: Boolean = false,
    isMarketplaceOfferVisible: Boolean = false,
) {
    Column(
        modifier = modifier.padding(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The marketplace flag here only adds a top divider.
        if (isMarketplaceOfferVisible) {
            Divider(color = colorResource(id = R.color.gray_borders))
        }

        // remember is keyed on the offer id and lowestTotalPriceOfferIds, so a change to either
        // updates the badge.
        val isLowestTotalPriceOffer = remember(offer.id, lowestTotalPriceOfferIds) {
            offer.id in lowestTotalPriceOfferIds
        }
        if (isLowestTotalPriceOffer) {
            LowestTotalPriceOfferBadge()
        }
        // The variant short name is used only when showDivider is true and the name is non-null.
        // Otherwise the offer name is used, falling back to an empty string.
        val title = if (showDivider && offer.variantShortName != null) {
            offer.variantShortName!!
        } else {
            offer.name ?: ""
        }
        // When the badge is shown it already sits above the title, so the top padding is dropped.
        // Otherwise the title gets 16 dp at the top.
        Text(
            text = title,
            style = TypographyStyles.textstyleBody1,
            maxLines = 3,
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    if (isLowestTotalPriceOffer) Modifier.padding(horizontal = 16.dp)
                    else Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
                )
        )

        // PRICE INFO
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            // Shop and price are pushed to opposite edges by SpaceBetween and aligned at their
            // tops.
            OfferShop(offer = offer)
            OfferPriceInfo(offer = offer)
        }

        OfferVoucherInfo(
            offer = offer,
            modifier = Modifier.padding(horizontal = 16.dp)
        )

        // The whole icon-plus-text row is the tap target. It passes only the offer id, not the
        // offer itself.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(start = 16.dp)
                .clickable { onOpenShopInfo(offer.id) }
        ) {
            // An Unspecified tint keeps the drawable's own colors.
            Icon(
                painter = painterResource(id = R.drawable.ico_info),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified
            )
            Text(
                text = stringResource(id = R.string.shop_info),
                style = TypographyStyles.textstyleLightButton,
                color = colorResource(id = R.color.btn_link_blue_default),
                modifier = Modifier.padding(start = 8.dp)
            )
        }

        OfferExtendedInfo(
            offer = offer,
            modifier = Modifier.padding(horizontal = 16.dp)
        )

        // Unlike the shop-info link, the clickout hands the whole offer to its callback.
        OfferClickoutButton(
            onClick = { onOpenClickout(offer) },
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .height(48.dp)
                .fillMaxWidth()
        )
    }
}

/**
 * Draws a divider and a full-width row that flips the expanded state on tap. It calls onToggle
 * with the opposite of the current value and lets the caller decide the new state. The label and
 * arrow follow the expanded value passed in.
 */
@Composable
private fun ShopGroupExpandButton(
    count: Int,
    expanded: Boolean,
    onToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.clickable { onToggle(!expanded) }
    ) {
        Divider(color = colorResource(id = R.color.gray_borders))
        Row(
            modifier = Modifier
                .height(48.dp)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = when (expanded) {
                    // The count both selects the plural form and fills the string's placeholder.
                    false -> pluralStringResource(id = R.plurals.shopgroup_total_offer_count_expand, count = count, count)
                    true -> pluralStringResource(id = R.plurals.shopgroup_total_offer_count_close, count = count, count)
                },
                style = TypographyStyles.textstyleBody1,
                color = colorResource(id = R.color.btn_link_blue_default)
            )
            // The weighted spacer takes the leftover width, pushing the arrow to the row's end.
            Spacer(modifier = Modifier.weight(1f))
            Icon(
                painter = painterResource(
                    id = when (expanded) {
                        true -> R.drawable.ico_arrow_up
                        false -> R.drawable.ico_arrow_down
                    }
                ),
                contentDescription = null,
                tint = colorResource(id = R.color.btn_link_blue_default)
            )
        }
    }
}

/**
 * Draws a centered, tappable label under a divider. The count selects the plural form and fills
 * the placeholder, and a tap anywhere in the column calls onLoadNext.
 */
@Composable
private fun ShopGroupNextPageButton(
    count: Int,
    onLoadNext: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.clickable(onClick = onLoadNext),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Divider(color = colorResource(id = R.color.gray_borders))
        Text(
            text = pluralStringResource(id = R.plurals.shopgroup_load_next_group, count = count, count),
            style = TypographyStyles.textstyleBody1,
            color = colorResource(id = R.color.btn_link_blue_default),
            modifier = Modifier.padding(16.dp)
        )
    }
}
