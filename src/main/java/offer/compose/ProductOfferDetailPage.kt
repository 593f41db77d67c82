/*
 * Renders a product offer detail screen from an optional offer and shop, with every user action
 * handed back to the caller as a callback. ProductOfferDetailPage sets up the theme, the scaffold
 * and pull-to-refresh, then hands off to a private scrolling column. That column stacks the top
 * bar, the offer summary from ProductOfferFirstView, the payment and delivery info, the shop
 * details and a footer. The caller owns both the PullRefreshState and the isRefreshing flag, so a
 * refresh only appears to run while the caller passes true.
 */
package offer.compose

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.google.accompanist.themeadapter.material.createMdcTheme
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.Offer
import de.mellatec.android.cachedata.model.Shop
import app.resources2.ResourceUris
import app.account.ui.TypographyStyles
import app.review.RatingBar

@OptIn(ExperimentalMaterialApi::class)
@ExperimentalMaterialApi
@Composable
fun ProductOfferDetailPage(
    offer: Offer?,
    shop: Shop?,
    navigateBack: () -> Unit,
    onOpenClickout: () -> Unit,
    onWriteShopReview: () -> Unit,
    onOpenShopReviews: () -> Unit,
    pullRefreshState: PullRefreshState,
    modifier: Modifier = Modifier,
    isRefreshing: Boolean = false,
) {
    // Material theme values taken from the Android view theme
    val (colors, typography, shapes) = createMdcTheme(
        context = LocalContext.current,
        layoutDirection = LocalLayoutDirection.current,
        setTextColors = true
    )

    // createMdcTheme can return null for each of the three values separately, and each null falls
    // back on its own to the enclosing MaterialTheme value.
    MaterialTheme(
        colors = colors ?: MaterialTheme.colors,
        typography = typography ?: MaterialTheme.typography,
        shapes = shapes ?: MaterialTheme.shapes
    ) {
        // The Box applies the scaffold's contentPadding before pullRefresh, so the pull gesture
        // and the indicator sit inside the padded area. The gesture is picked up from the nested
        // scroll of the scrolling column inside it.
        Scaffold(
            modifier = modifier
        ) { contentPadding ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(contentPadding)
                    .pullRefresh(pullRefreshState)
            ) {
                ProductOfferDetailPageContent(
                    offer = offer,
                    shop = shop,
                    navigateBack = navigateBack,
                    onOpenClickout = onOpenClickout,
                    onWriteShopReview = onWriteShopReview,
                    onOpenShopReviews = onOpenShopReviews
                )
                // The indicator comes after the content in the Box, so it is drawn on top of it,
                // centred at the top edge.
                PullRefreshIndicator(isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
            }
        }
    }
}

@Composable
private fun ProductOfferDetailPageContent(
    offer: Offer?,
    shop: Shop?,
    navigateBack: () -> Unit,
    onOpenClickout: () -> Unit,
    onWriteShopReview: () -> Unit,
    onOpenShopReviews: () -> Unit,
    modifier: Modifier = Modifier
) {
    // rememberScrollState keeps the scroll offset across recompositions, including those caused by
    // a refresh.
    val scrollState = rememberScrollState()
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .background(colorResource(R.color.gray_bg))
            .verticalScroll(scrollState)
    ) {
        // One width bound is shared by every section. On screens wider than 600dp the sections
        // stop at 600dp and are centred by the Column's horizontal alignment.
        val widthModifier = Modifier.widthIn(360.dp, 600.dp)

        // The title is empty and elevation is 0dp, so the bar shows only the back arrow over the
        // primary colour.
        TopAppBar(
            title = {},
            modifier = widthModifier,
            navigationIcon = {
                IconButton(onClick = { navigateBack() }) {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = null
                    )
                }
            },
            backgroundColor = colorResource(R.color.colorPrimary),
            elevation = 0.dp
        )

        ProductOfferFirstView(
            offer = offer,
            shop = shop,
            onOpenClickout = onOpenClickout,
            modifier = widthModifier
        )
        // The 16dp top padding here, and on the shop section below, leaves a gap where the gray
        // page background shows between sections.
        OfferPaymentDeliveryInfo(
            offer,
            widthModifier
                .padding(top = 16.dp)
        )
        ShopAddressAndCertificates(
            shop,
            onOpenShopReviews,
            onWriteShopReview,
            widthModifier
                .padding(top = 16.dp)
        )
        Footer(
            widthModifier
                .padding(horizontal = 16.dp)
        )
    }
}

@Composable
fun ProductOfferFirstView(
    offer: Offer?,
    shop: Shop?,
    onOpenClickout: () -> Unit,
    modifier: Modifier = Modifier,
    hasHighlight: Boolean = false,
) {
    // The padding comes after the white background, so the 16dp inset lies inside the white area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(R.color.white))
            .padding(16.dp)
    ) {
        // A null offer gives an empty title, and long names are cut to three lines with an
        // ellipsis.
        Text(
            text = offer?.name ?: "",
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = TypographyStyles.textstyleTitle
        )

        Row(
            modifier = Modifier
                .padding(top = 16.dp)
        ) {
            val imageWidth = 80.dp
            val imageHeight = 80.dp
            // The dp size is turned into whole pixels at the current density. For example, at
            // density 3.0 the 80dp side becomes 240px.
            val imageWidthPx = with(LocalDensity.current) { imageWidth.roundToPx() }
            val imageHeightPx = with(LocalDensity.current) { imageHeight.roundToPx() }
            // Request the image in the pixel size it is shown in
            val imageUrl = if (offer?.imageUrl == null) {
                // Without an offer image URL, the fallback resource URI is used as it is, without
                // size parameters.
                Uri.parse(ResourceUris.imageUri).toString()
            } else {
                // The pixel size is appended as w and h query parameters, and any existing query
                // is kept. At density 3.0 the request ends in w=240&h=240.
                Uri.parse(offer.imageUrl).buildUpon()
                    .appendQueryParameter("w", imageWidthPx.toString())
                    .appendQueryParameter("h", imageHeightPx.toString())
                    .build().toString()
            }
            // FillBounds stretches the image to exactly 80 by 80dp without keeping its aspect
            // ratio. The placeholder is set only in inspection mode, so at runtime nothing is
            // drawn until the image loads.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .width(imageWidth)
                    .height(imageHeight),
                contentScale = ContentScale.FillBounds,
                placeholder =
                if (LocalInspectionMode.current) painterResource(id = R.drawable.gallery_preview) else null
            )
            // The description sits to the right of the image and can run to seven lines before it
            // is cut.
            Text(
                modifier = Modifier
                    .padding(start = 16.dp),
                text = offer?.description ?: "",
                overflow = TextOverflow.Ellipsis,
                maxLines = 7,
                style = TypographyStyles.textstyleHeadline2
            )
        }

        // The shop row, price, rating and clickout button appear only when both offer and shop are
        // non-null. The calls inside read their data from the offer alone.
        if (offer != null && shop != null) {
            OfferShop(
                offer,
                Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
            )

            // SpaceBetween puts the price at the start of the row and the shop name at the end.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
            ) {
                OfferPriceInfo(offer)
                ClickoutRowShopName(offer)
            }
            ClickoutRowShopRating(offer)

            // The button takes the full card width at a fixed 48dp height, 24dp below the rating.
            // Tapping it only calls the caller's onOpenClickout.
            OfferClickoutButton(
                onOpenClickout,
                Modifier
                    .padding(top = 24.dp)
                    .height(48.dp)
                    .fillMaxWidth()
            )
        }
    }
}

// The shop's name beside the price in the clickout row; empty without a name.
@Composable
private fun ClickoutRowShopName(offer: Offer) {
    Text(text = offer.shopName ?: "", style = TypographyStyles.mediumNormalBlack)
}

// The shop's rating below the clickout row, with its review count.
@Composable
private fun ClickoutRowShopRating(offer: Offer) {
    RatingBar(rating = offer.shopUserReviewRating, count = offer.shopUserReviewCount)
}
