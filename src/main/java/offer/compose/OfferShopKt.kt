/*
 * Renders the shop part of an offer: the shop logo, an optional marketplace badge, and either the
 * marketplace seller's rating and name or the shop's own rating. When the offer has a non-empty
 * marketplace feedback URL, the whole column becomes clickable and opens that URL through
 * openOffer. The same check also colors the seller name as a link, so the tap target and the link
 * look always match.
 */
package offer.compose

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.review.RatingBar
import app.ui.dialog.ScalableNetworkImage
import app.ui.dialog.UrlOpener
import app.account.ui.TypographyStyles
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.Offer

@Composable
private fun MarketPlaceBadge(
    modifier: Modifier = Modifier
) {
    // RoundedCornerShape(50) rounds each corner by 50 percent, giving a pill shape. Clipping comes
    // before the border and background so both follow that shape.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(50))
            .border(1.dp, colorResource(R.color.platinum), RoundedCornerShape(50))
            .background(color = colorResource(R.color.gray_bg)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.marketplace),
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            style = TypographyStyles.euLabelSmall,
            color = colorResource(R.color.gray_default_text)
        )
    }
}

/**
 * When providesLink is false, Color.Unspecified leaves the color to the text style.
 */
@Composable
private fun MarketPlaceSellerName(
    sellerName: String,
    providesLink: Boolean,
    modifier: Modifier = Modifier
) {
    Text(
        text = stringResource(R.string.marketplace_seller_arg, sellerName),
        modifier = modifier,
        color =
        if (providesLink) colorResource(R.color.btn_link_blue_default) else Color.Unspecified,
        style = TypographyStyles.smallNormalBlack
    )
}

/**
 * As in OfferPriceInfo, verticalAlignment is applied as the Column's horizontal alignment.
 */
@Composable
fun OfferShop(
    offer: Offer,
    modifier: Modifier = Modifier,
    verticalAlignment: Alignment.Horizontal = Alignment.Start,
) {
    // An empty URL counts as no link, the same as null.
    val providesLink = !offer.marketplaceFeedbackUrl.isNullOrEmpty()
    Column(
        modifier = modifier
            .let { mod ->
                if (providesLink) {
                    val context = LocalContext.current
                    // The lambda is kept with remember, keyed on context and offer, so clickable
                    // gets the same instance across recompositions until one of them changes.
                    val onClick = remember(context, offer) { {
                        openOffer(context, offer)
                    } }
                    mod.clickable(onClick = onClick)
                } else mod
            },
        horizontalAlignment = verticalAlignment
    ) {
        // The logo is fixed at 90 by 30 dp, and the placeholder drawable is passed for the image.
        ScalableNetworkImage(
            imageUrl = offer.shopLogoUrl,
            width = 90.dp,
            height = 30.dp,
            placeholder = R.drawable.ic_logo_amazon
        )

        // A null tag list makes the comparison false, so no badge is shown.
        if (offer.shopTags?.contains("marketplace") == true) {
            MarketPlaceBadge(modifier = Modifier.padding(top = 4.dp))
        }

        // The branches are tried in order. With a seller rating and a seller name, both are shown.
        // With only a seller name, just the name is shown. Without a seller name, the shop's own
        // rating is shown if it has at least one review. If none of these apply, nothing appears
        // below the logo or badge.
        if (offer.marketplaceSellerUserReviewRating != null && offer.marketplaceSellerName != null) {
            RatingBar(
                modifier = Modifier.padding(top = 4.dp),
                rating = offer.marketplaceSellerUserReviewRating,
                count = offer.marketplaceSellerUserReviewCount
            )
            MarketPlaceSellerName(
                sellerName = offer.marketplaceSellerName!!,
                providesLink = providesLink,
                modifier = Modifier.padding(top = 4.dp)
            )
        } else if (offer.marketplaceSellerName != null) {
            MarketPlaceSellerName(
                sellerName = offer.marketplaceSellerName!!,
                providesLink = providesLink,
                modifier = Modifier.padding(top = 4.dp)
            )
        } else if (offer.shopUserReviewCount > 0) {
            RatingBar(
                modifier = Modifier.padding(top = 4.dp),
                rating = offer.shopUserReviewRating,
                count = offer.shopUserReviewCount
            )
        }
    }
}

/**
 * This is only reached from the click handler, which is attached only when marketplaceFeedbackUrl
 * is non-empty.
 */
private fun openOffer(context: Context, offerData: Offer) {
    UrlOpener.openUrl(context, offerData.marketplaceFeedbackUrl!!)
}
