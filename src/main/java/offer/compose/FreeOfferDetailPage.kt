package offer.compose

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.IconToggleButton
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.account.ui.TypographyStyles
import app.resources2.ResourceUris
import coil.compose.AsyncImage
import com.google.accompanist.themeadapter.material.createMdcTheme
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.Offer
import de.mellatec.android.cachedata.model.Shop

// Written in source form: Kotlin can't call the library's composables with the explicit Composer
// arguments of the compiled form. The layout, its order and its values are the compiled form's.

/**
 * The offer page in the Material theme taken from the Android view theme. Its Scaffold content
 * puts the page content and the refresh indicator into one container.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FreeOfferDetailPage(
    offer: Offer?,
    shop: Shop?,
    navigateBack: () -> Unit,
    onOpenCategory: () -> Unit,
    pullToRefresh: Boolean,
    onNoteOffer: () -> Unit,
    compareEnabled: Boolean,
    onCompareOffer: () -> Unit,
    onOpenClickout: () -> Unit,
    onWriteShopReview: () -> Unit,
    onOpenShopReviews: () -> Unit,
    pullRefreshState: PullRefreshState,
    modifier: Modifier = Modifier,
    isRefreshing: Boolean = false,
) {
    val theme = createMdcTheme(
        context = LocalContext.current,
        layoutDirection = LocalLayoutDirection.current,
        setTextColors = true
    )
    // colors, typography and shapes each fall back on their own, so a theme missing one part
    // still supplies the others.
    MaterialTheme(
        colors = theme.colors ?: MaterialTheme.colors,
        typography = theme.typography ?: MaterialTheme.typography,
        shapes = theme.shapes ?: MaterialTheme.shapes
    ) {
        Scaffold(modifier = modifier) { contentPadding ->
            // The full-size calls wrap first, then contentPadding, then pullRefreshState, so the
            // padding sits inside the full-size area.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(contentPadding)
                    .pullRefresh(pullRefreshState)
            ) {
                showContent(
                    offer, shop, navigateBack, onOpenCategory, pullToRefresh, onNoteOffer,
                    compareEnabled, onCompareOffer, onOpenClickout, onWriteShopReview, onOpenShopReviews
                )
                // Emitted after showContent in the same container, at the top centre.
                PullRefreshIndicator(isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
            }
        }
    }
}

/**
 * showContent builds a scrolling column on R.color.gray_bg holding a top bar, first view,
 * description, shop info and footer.
 */
@Composable
private fun showContent(
    offer: Offer?,
    shop: Shop?,
    navigateBack: () -> Unit,
    onOpenCategory: () -> Unit,
    pullToRefresh: Boolean,
    onNoteOffer: () -> Unit,
    compareEnabled: Boolean,
    onCompareOffer: () -> Unit,
    onOpenClickout: () -> Unit,
    onWriteShopReview: () -> Unit,
    onOpenShopReviews: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val scrollState = rememberScrollState()
    Column(
        modifier = modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .background(colorResource(R.color.gray_bg))
            .verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // contentModifier is built from 360 and 600 dp and is passed to the top bar and every
        // section below. Changing it changes all of them together.
        val contentModifier = Modifier.widthIn(360.dp, 600.dp)
        TopAppBar(
            title = {
                Text(
                    text = stringResource(R.string.page_offer_detail),
                    color = colorResource(R.color.white),
                    style = TypographyStyles.textstyleTitle
                )
            },
            modifier = contentModifier,
            navigationIcon = {
                IconButton(onClick = { navigateBack() }) {
                    // This label is a fixed literal, not a string resource like the title.
                    Icon(Icons.Filled.ArrowBack, "Zur\u00fcck", tint = colorResource(R.color.white))
                }
            },
            backgroundColor = colorResource(R.color.colorPrimary),
            elevation = 0.dp
        )
        FreeOfferFirstView(
            offer, shop, onOpenCategory, pullToRefresh, onNoteOffer, compareEnabled, onCompareOffer,
            onOpenClickout, contentModifier
        )
        freeOfferDescription(offer, contentModifier)
        shopInfoWithFlags(offer, shop, onOpenShopReviews, onWriteShopReview, contentModifier)
        Footer(contentModifier.padding(horizontal = 16.dp))
    }
}

/**
 * FreeOfferFirstView draws a white block with title, summary, image and two toggles. Price,
 * voucher and shop lines follow only with an offer, then a clickout button, then extended info
 * only with both offer and shop.
 */
@Composable
private fun FreeOfferFirstView(
    offer: Offer?,
    shop: Shop?,
    onOpenCategory: () -> Unit,
    pullToRefresh: Boolean,
    onNoteOffer: () -> Unit,
    compareEnabled: Boolean,
    onCompareOffer: () -> Unit,
    onOpenClickout: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val padding = 16.dp
    val largePadding = 24.dp
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(R.color.white))
            .padding(padding, largePadding, padding, padding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null offer or null name shows an empty string. The title uses the link colour and
        // calls onOpenCategory on click.
        Text(
            text = offer?.name ?: "",
            modifier = Modifier.clickable(role = Role.Button) { onOpenCategory() },
            color = colorResource(R.color.btn_link_blue_default),
            style = TypographyStyles.textstyleTitle
        )
        // A null offer or null promotion text shows an empty string.
        Text(
            text = offer?.promoText ?: "",
            modifier = Modifier.padding(top = padding),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = TypographyStyles.mediumNormalDarkGray
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = largePadding),
            contentAlignment = Alignment.TopCenter
        ) {
            val imageWidth = 160.dp
            val imageHeight = 160.dp
            val imageWidthPx = with(LocalDensity.current) { imageWidth.roundToPx() }
            val imageHeightPx = with(LocalDensity.current) { imageHeight.roundToPx() }
            // Requests the image in the pixel size it is drawn at.
            val imageUrl = if (offer?.imageUrl == null) {
                // A null offer loads the placeholder with no size parameters.
                Uri.parse(ResourceUris.placeholderUri).toString()
            } else {
                // appendQueryParameter adds rather than replaces, so a source URL already
                // carrying w or h keeps its own value next to these.
                Uri.parse(offer.imageUrl).buildUpon()
                    .appendQueryParameter("w", imageWidthPx.toString())
                    .appendQueryParameter("h", imageHeightPx.toString())
                    .build()
                    .toString()
            }
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .width(imageWidth)
                    .height(imageHeight),
                // gallery_preview is used only in inspection mode; otherwise no painter is passed.
                placeholder = if (LocalInspectionMode.current) painterResource(R.drawable.gallery_preview) else null,
                contentScale = ContentScale.FillBounds
            )
            // The toggle column sits in the same box as the image, at its top end.
            Column(modifier = Modifier.align(Alignment.TopEnd)) {
                val buttonSize = 40.dp
                // pullToRefresh drives both the checked state given here and the heart drawn
                // below. The callback ignores the Boolean it gets and always calls onNoteOffer.
                IconToggleButton(
                    checked = pullToRefresh,
                    onCheckedChange = { onNoteOffer() },
                    modifier = Modifier.size(buttonSize)
                ) {
                    // false shows ico_heart with the save description, and true shows
                    // ico_heart_filled with the remove description.
                    Icon(
                        painterResource(if (!pullToRefresh) R.drawable.ico_heart else R.drawable.ico_heart_filled),
                        if (!pullToRefresh) "Auf Merkzettel speichern" else "Von Merkzettel entfernen",
                        tint = Color.White
                    )
                }
                // The callback ignores its Boolean and calls onCompareOffer. The drawable stays
                // the same; only the tint (blue or orange) and the description switch.
                IconToggleButton(
                    checked = compareEnabled,
                    onCheckedChange = { onCompareOffer() },
                    modifier = Modifier.size(buttonSize)
                ) {
                    Icon(
                        painterResource(R.drawable.ico_compare),
                        if (!compareEnabled) "Auf Produktvergleich setzen" else "Von Produktvergleich entfernen",
                        tint = colorResource(if (!compareEnabled) R.color.btn_link_blue_default else R.color.btn_link_orange_pressed)
                    )
                }
            }
        }
        // Price, voucher and shop lines appear only for a non-null offer.
        if (offer != null) {
            OfferPriceInfo(offer, verticalAlignment = Alignment.CenterHorizontally)
            OfferVoucherInfo(offer, Modifier.padding(top = padding), Alignment.CenterHorizontally)
            OfferShop(offer, Modifier.padding(top = padding), Alignment.CenterHorizontally)
        }
        // The clickout button is shown even when offer is null.
        OfferClickoutButton(
            onOpenClickout,
            Modifier
                .padding(top = largePadding)
                .height(48.dp)
                .fillMaxWidth()
        )
        if (offer != null && shop != null) {
            OfferExtendedInfo(
                offer,
                Modifier
                    .padding(top = padding)
                    .fillMaxWidth(),
                shop,
                compactDisplay = true,
                showReturnInfo = true
            )
        }
    }
}

/**
 * shopInfoWithFlags shows the shop information header, the payment and delivery methods and the
 * shop's address and certificates.
 */
@Composable
private fun shopInfoWithFlags(
    offer: Offer?,
    shop: Shop?,
    onOpenShopReviews: () -> Unit,
    onWriteShopReview: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        Text(
            text = stringResource(R.string.shop_information),
            modifier = Modifier.fillMaxWidth(),
            style = TypographyStyles.mediumNormalDarkGray
        )
        OfferPaymentDeliveryInfo(
            offer,
            Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
        )
        // A null shop is passed on as is.
        ShopAddressAndCertificates(
            shop,
            onOpenShopReviews,
            onWriteShopReview,
            Modifier.padding(top = 16.dp)
        )
    }
}

/**
 * freeOfferDescription draws a R.string.product_description header over a card.
 */
@Composable
private fun freeOfferDescription(
    offer: Offer?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        Text(
            text = stringResource(R.string.product_description),
            modifier = Modifier.fillMaxWidth(),
            style = TypographyStyles.mediumNormalDarkGray
        )
        Card(modifier = Modifier.padding(top = 8.dp)) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                // A null offer, or a null name or description, shows an empty string.
                Text(text = offer?.name ?: "", style = TypographyStyles.mediumBoldBlack)
                Text(
                    text = offer?.description ?: "",
                    modifier = Modifier.padding(top = 16.dp),
                    style = TypographyStyles.textstyleBody1
                )
            }
        }
    }
}
