/*
 * Draws the detail page for either a product or a base product. product is cast to both kinds, and
 * each shared value is read from the variant cast first and the base cast second, so one layout
 * serves both. The list holds three items: the top bar, the first view with the shortcut buttons,
 * and the teasers. The middle shortcut scrolls to the third item by index. The chosen offer tab
 * lives in local state and decides which offers onShowOffers opens, and every other value and
 * action comes from the caller.
 */
package app.ui.baseproduct.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.account.ui.TypographyStyles
import app.domain.filter.OfferListNavArgs
import coil3.compose.AsyncImage
import de.mellatec.android.R
import kotlinx.coroutines.launch
import de.mellatec.android.cachedata.model.BaseProduct
import de.mellatec.android.cachedata.model.CatalogProduct
import de.mellatec.android.cachedata.model.Differentiator
import de.mellatec.android.cachedata.model.GalleryItem
import de.mellatec.android.cachedata.model.Offer
import de.mellatec.android.cachedata.model.Product
import de.mellatec.android.cachedata.model.TestReport
import de.mellatec.android.cachedata.model.UserReview
import ui.baseproduct.compose.CombinedGrade
import ui.baseproduct.compose.DataSheetTeaser
import ui.baseproduct.compose.FirstViewComposables
import ui.baseproduct.compose.OfferTeasers
import ui.baseproduct.compose.OfferType
import ui.baseproduct.compose.PriceHistoryTeaser
import ui.baseproduct.compose.ProductVariantsTeaser
import ui.baseproduct.compose.ShortcutButtons
import ui.baseproduct.compose.ShowUserReviewsTeaser
import ui.baseproduct.compose.TestReportsTeaser

/**
 * The product and base-product detail page: the top bar (back, share, compare, notepad, price
 * alert), the first view (images, name, price, category, differentiators), the shortcut buttons,
 * then the teasers of offers, price history, datasheet, variants, test reports and user reviews and
 * the combined grade, under pull-to-refresh. Nothing but the top bar shows until the product has
 * loaded.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun showDetailPage(
    product: CatalogProduct?,
    differentiators: List<Differentiator>?,
    onNavigateBack: () -> Unit,
    showAllDifferentiators: Boolean,
    onDifferentiatorClicked: (Differentiator) -> Unit,
    onShowAllVariantsClicked: () -> Unit,
    galleryItems: List<GalleryItem>,
    onGalleryItemClicked: (GalleryItem) -> Unit,
    onCategoryClicked: () -> Unit,
    hasNotes: Boolean,
    onDeleteNoteClicked: () -> Unit,
    isNoted: Boolean,
    onToggleNoted: () -> Unit,
    hasPriceAlert: Boolean,
    targetPrice: Float?,
    onTogglePriceAlert: () -> Unit,
    offers: List<Offer>,
    otherOffers: List<Offer>,
    onShowOffers: (OfferListNavArgs) -> Unit,
    onShare: () -> Unit,
    onShopClicked: (Offer) -> Unit,
    onOfferClicked: (Offer) -> Unit,
    onShowDatasheet: () -> Unit,
    onShowPriceHistory: () -> Unit,
    onCompare: () -> Unit,
    onVariantSelected: (Product) -> Unit,
    onClearSelection: () -> Unit,
    reviews: LazyPagingItems<UserReview>,
    ratingDistribution: List<Int>?,
    averageRating: Float?,
    onShowAllReviews: () -> Unit,
    onWriteReview: () -> Unit,
    onReviewClicked: (UserReview) -> Unit,
    testReports: List<TestReport>?,
    onShowAllTests: () -> Unit,
    onTestReportClicked: (TestReport) -> Unit,
    pullRefreshState: PullRefreshState,
    isRefreshing: Boolean,
) {
    // The same fields on both kinds of product
    val base = product as? BaseProduct
    val variant = product as? Product
    // Starts on new offers and survives recomposition. The two tab callbacks below switch it, and
    // the offer-list link reads it.
    var offerType by remember { mutableStateOf(OfferType.NEW_OFFERS) }
    // Created here so the shortcut button can animate the list that the LazyColumn draws with it.
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // The refresh indicator is a later child of this Box, so it is drawn over the list, and the
    // pullRefresh modifier on the Box takes the pull gesture for both.
    Box(Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
        LazyColumn(Modifier.fillMaxSize(), listState) {
            // The top bar is the list's first item, so it scrolls away with the content instead of
            // staying fixed.
            item {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = onNavigateBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                    Box(Modifier.weight(1f))
                    IconButton(onClick = onShare, content = FirstViewComposables.shareLabel)
                    IconButton(onClick = onCompare) { Icon(painterResource(R.drawable.ico_compare), null, tint = Color.Unspecified) }
                    IconButton(onClick = onToggleNoted) {
                        // The filled and outline icons only reflect the current state, and the
                        // toggle itself is left to the caller.
                        Icon(painterResource(if (isNoted) R.drawable.ico_heart_filled else R.drawable.ico_heart), null, tint = Color.Unspecified)
                    }
                    IconButton(onClick = onTogglePriceAlert) {
                        Icon(painterResource(if (hasPriceAlert) R.drawable.ico_preisalarm_filled else R.drawable.ico_preisalarm), null, tint = Color.Unspecified)
                    }
                }
            }
            // With no product, no further items are added and the list holds only the top bar.
            if (product == null) return@LazyColumn
            item {
                // The minimum price comes from the variant cast when that gives one and from the
                // base cast otherwise.
                FirstView(product, variant?.minPrice ?: base?.minPrice, galleryItems, onGalleryItemClicked, onCategoryClicked,
                    differentiators, showAllDifferentiators, onDifferentiatorClicked, onShowAllVariantsClicked, onClearSelection)
                // A note on a note list can be taken off from here too
                if (hasNotes) TextButton(onClick = onDeleteNoteClicked) { Text(stringResource(R.string.delete_noted_btn)) }
                // The middle button scrolls to the teasers, which end with the combined grade
                ShortcutButtons(onShowDatasheet, { scope.launch { listState.animateScrollToItem(2) } }, onShowPriceHistory,
                    Modifier.padding(vertical = 8.dp))
            }
            // This is index 2, the item that animateScrollToItem(2) in the shortcut row reaches.
            // Adding or removing an item above it changes where that button lands.
            item {
                // A variant asks for its own offers only, while a base product asks for those of
                // all its variants. For example, variants with ids 101 and 102 give ["101",
                // "102"], and a base product without variants gives an empty list.
                val productIds = variant?.let { listOf(it.id.toString()) } ?: base?.variants?.map { it.id.toString() }.orEmpty()
                // Each count and the id list prefer the variant's value and fall back to the base
                // product's. The link's first argument is true only while the new-offers tab is
                // chosen, and its last is true only for a base product.
                OfferTeasers(
                    offers, otherOffers, variant?.totalOfferCount ?: base?.totalOfferCount,
                    variant?.newOfferCount ?: base?.newOfferCount, variant?.usedOfferCount ?: base?.usedOfferCount,
                    variant?.lowestTotalPriceOfferIds ?: base?.lowestTotalPriceOfferIds.orEmpty(),
                    { onShowOffers(OfferListNavArgs(offerType == OfferType.NEW_OFFERS, productIds, emptyList(), base != null)) },
                    { offerType = OfferType.NEW_OFFERS }, { offerType = OfferType.USED_OFFERS },
                    offerType, onShopClicked, onOfferClicked,
                )
                PriceHistoryTeaser(product, onShowPriceHistory, hasPriceAlert, targetPrice, onTogglePriceAlert)
                // Missing properties become an empty list, so the datasheet teaser is always
                // composed.
                DataSheetTeaser(variant?.properties ?: base?.properties.orEmpty(), onShowDatasheet)
                // Only a base product with a variant list shows the variants teaser, and its count
                // is simply the size of that list.
                base?.variants?.let { ProductVariantsTeaser(it.size, it, onShowAllVariantsClicked, onVariantSelected) }
                TestReportsTeaser(testReports, onShowAllTests, onTestReportClicked)
                ShowUserReviewsTeaser(product.getDisplayName(), ratingDistribution, averageRating, reviews, onWriteReview,
                    onShowAllReviews, onReviewClicked)
                CombinedGrade(product)
            }
        }
        // isRefreshing comes from the caller, so the indicator keeps spinning until the caller
        // reports that the refresh is done.
        PullRefreshIndicator(isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}

/** The images, name, lowest price and category of the product, then its differentiators. */
@Composable
private fun FirstView(
    product: CatalogProduct,
    minPrice: Float?,
    galleryItems: List<GalleryItem>,
    onGalleryItemClicked: (GalleryItem) -> Unit,
    onCategoryClicked: () -> Unit,
    differentiators: List<Differentiator>?,
    showAllDifferentiators: Boolean,
    onDifferentiatorClicked: (Differentiator) -> Unit,
    onShowAllVariantsClicked: () -> Unit,
    onClearSelection: () -> Unit,
) {
    Column(Modifier.padding(horizontal = 16.dp)) {
        // The row has a fixed height of 240 dp and each image takes that height, so every image is
        // drawn at the same height and the row scrolls sideways.
        LazyRow(Modifier.fillMaxWidth().height(240.dp)) {
            items(galleryItems) { item ->
                AsyncImage(item.imageUrl, null, Modifier.height(240.dp).clickable { onGalleryItemClicked(item) })
            }
        }
        Text(product.getDisplayName(), style = TypographyStyles.textstyleBody2Menu, modifier = Modifier.padding(top = 8.dp))
        // The price line and the category line appear only when their value is non-null, and the
        // price is formatted through a string resource.
        minPrice?.let { Text(stringResource(R.string.minprice_formatted, it)) }
        product.category?.let { Text(it, Modifier.clickable(onClick = onCategoryClicked)) }
        differentiators?.forEach { differentiator ->
            // The differentiator's name with its selected value, if any
            val selected = differentiator.values.firstOrNull { it.selected }?.name
            TextButton(onClick = { onDifferentiatorClicked(differentiator) }) {
                // A name of "Color" with "Red" selected reads "Color: Red". With nothing selected
                // it reads just "Color", and a null name leaves only the value.
                Text(listOfNotNull(differentiator.name, selected).joinToString(": "))
            }
        }
        Row {
            // The show-all button depends only on the caller's flag, not on how many
            // differentiators are listed.
            if (showAllDifferentiators) TextButton(onClick = onShowAllVariantsClicked) { Text(stringResource(R.string.show_all)) }
            // The reset button appears only when at least one value of any differentiator is
            // selected, and a null list counts as none.
            if (differentiators?.any { d -> d.values.any { it.selected } } == true) {
                TextButton(onClick = onClearSelection, content = FirstViewComposables.resetButtonContent)
            }
        }
    }
}

