/*
 * Shows a side-by-side comparison of the base products, products and offers held by
 * ProductCompareViewModel, drawn with Compose inside a Hilt fragment. The fragment collects the
 * view model's flows and passes them to ProductComparePage. It passes each user action (remove,
 * open, move left or right, toggle differences, select a property) back to the view model as a
 * method reference. Each compared entry becomes one half-screen-wide column of a LazyRow, built
 * from stacked cells with fixed heights so the rows stay level across columns. Opening an entry
 * goes through the view model's entitySelectEvents, which the fragment observes once its view
 * exists and turns into navigation. Group and property titles are pinned to the left edge by
 * offsets computed from the row's layout info.
 */
package de.mellatec.android.ui.productcompare

import app.analytics.AnalyticsWrapper
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ui.badges.SearchHitBadge as ProductBadge
import coil3.compose.AsyncImage
import com.google.accompanist.themeadapter.material.MdcTheme
import productcompare.HiltProductCompareFragment
import productcompare.ProductCompareEntityWrapper
import productcompare.ProductCompareViewModel
import productcompare.getWrappedEntity as cachedModel
import productcompare.getProductUri as imageUri
import productcompare.getOffer as offerAt
import productcompare.pickHighlightColor
import productcompare.formatPropertyText
import productcompare.hasDifferentValues
import dagger.hilt.android.AndroidEntryPoint
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.BaseProduct
import de.mellatec.android.cachedata.model.Offer
import de.mellatec.android.cachedata.model.Product
import de.mellatec.android.cachedata.model.Property
import de.mellatec.android.userdata.model.ProductCompareEntity
import app.ui.dialog.InfoDialogs
import ui.eulabels.EfficiencyLabels
import app.data.EventObserver
import grade.GradeTable.formatScore as formatGrade
import grade.GradeTable.getGradeName as gradeLabel
import javax.inject.Inject
import app.domain.filter.OfferHelper.availabilityColor as deliveryColor
import app.domain.filter.OfferHelper.openOffer
import app.review.RatingBar

/**
 * Lets Hilt inject analyticsWrapper when the fragment attaches, so it is set before any view or
 * click handler can use it.
 */
@AndroidEntryPoint
class ProductCompareFragment : HiltProductCompareFragment() {

    /**
     * Scoped to the hosting activity, so the compared list, the differences switch and the
     * selected property are shared with other fragments of that activity and outlive this
     * fragment's view.
     */
    private val viewModel: ProductCompareViewModel by activityViewModels()

    /**
     * Read only when an offer cell is tapped, where it is handed to openOffer together with the
     * activity and the offer.
     */
    @Inject lateinit var analyticsWrapper: AnalyticsWrapper

    /**
     * Vertical scroll distance past which the sticky product strip appears. It is compared with
     * scrollState, which counts pixels, so the page first converts it with the current density,
     * e.g. 260dp at density 3.0 gives 780 px.
     */
    private val headerHeight = 260.dp

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The whole screen is composed in code and returned as a ComposeView, with no inflated
        // layout.
        return ComposeView(requireContext()).apply {
            // Disposal of the composition follows the fragment's view lifecycle, not the
            // fragment's own. A fragment kept on the back stack loses its view, and the
            // composition then goes with it instead of living on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Each flow is collected only while the view lifecycle is at least started. The
                // page recomposes whenever any of the five collected values changes.
                val entities by viewModel.enrichedEntries.collectAsStateWithLifecycle()
                val groups by viewModel.groupedProperties.collectAsStateWithLifecycle()
                val loading by viewModel.loading.collectAsStateWithLifecycle()
                val showOnlyDifferences by viewModel.showOnlyDifferences.collectAsStateWithLifecycle()
                val selectedProperty by viewModel.selectedProperty.collectAsStateWithLifecycle()
                // Only state and view-model callbacks go in. The page itself keeps nothing but
                // scroll positions and the set of collapsed groups.
                ProductComparePage(
                    loading = loading,
                    entities = entities,
                    groups = groups,
                    onRemove = viewModel::remove,
                    onOpenEntity = viewModel::openEntity,
                    onScrollLeft = viewModel::scrollLeft,
                    onScrollRight = viewModel::scrollRight,
                    onShowOnlyDifferencesChange = viewModel::setShowOnlyDifferences,
                    showOnlyDifferences = showOnlyDifferences,
                    onPropertySelect = viewModel::selectProperty,
                    selectedProperty = selectedProperty,
                )
            }
        }
    }

    /**
     * Reloads the comparison every time the fragment returns to the foreground, so changes made on
     * a detail screen are shown when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    /**
     * Maps the entity's objectType text to a navigation destination. Base products and products
     * pass their id as a string, and offers pass the raw id plus a true flag. Any other type gives
     * null, so the tap leads nowhere.
     */
    private fun openEntity(entity: ProductCompareEntity) {
        val directions = when (entity.objectType) {
            "baseproduct" -> ProductCompareFragmentDirections.toBspDetail(
                entity.objectId.toString()
            )

            "product" -> ProductCompareFragmentDirections.toPsbDetail(entity.objectId.toString())
            "offer" -> ProductCompareFragmentDirections.toOfferDetail(entity.objectId, true)
            else -> null
        }
        if (directions != null) {
            navigateTo(directions)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation starts here rather than in onCreateView because it binds to
        // viewLifecycleOwner, which is only valid once the view exists.
        observeEntities()
    }

    private fun observeEntities() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and a
        // recreated view registers a fresh one instead of stacking a second. Select events from
        // the view model end in openEntity and thus in navigation.
        viewModel.entitySelectEvents.observe(
            viewLifecycleOwner,
            EventObserver { productCompareEntity: ProductCompareEntity -> openEntity(productCompareEntity) }
        )
    }

    /**
     * Builds the top bar and, once loading is false, the comparison grid. It also owns the
     * horizontal and vertical scroll states and the collapsed-group set that every column shares.
     * Every property row is repeated once per column, so the grid is a set of independent columns
     * that only look like a table because their cells have matching heights.
     */
    @Composable
    private fun ProductComparePage(
        onRemove: (ProductCompareEntity) -> Unit,
        onOpenEntity: (ProductCompareEntity) -> Unit,
        onScrollLeft: (ProductCompareEntity) -> Unit,
        onScrollRight: (ProductCompareEntity) -> Unit,
        onShowOnlyDifferencesChange: (Boolean) -> Unit,
        onPropertySelect: (Property) -> Unit,
        selectedProperty: Property?,
        loading: Boolean = true,
        entities: List<ProductCompareEntityWrapper>? = null,
        groups: Map<String, List<Property>> = emptyMap(),
        showOnlyDifferences: Boolean = false,
    ) {
        MdcTheme(setTextColors = true) {
            // Null entities, the default before any data arrives, count as an empty list and give
            // an empty row.
            val products = entities.orEmpty()
            // Horizontal position of the columns. The group and property headers also read it to
            // work out how far to shift themselves.
            val lazyListState = rememberLazyListState()
            // One vertical position for all columns, because the vertical scroll wraps the whole
            // LazyRow rather than each column.
            val scrollState = rememberScrollState()
            // Names of the collapsed groups. Every column reads this one set, so collapsing a
            // group in any column hides it in all of them. It is held with remember only and is
            // not written to saved instance state.
            var collapsedGroups by remember { mutableStateOf(emptySet<String>()) }
            val headerHeightPx = with(LocalDensity.current) { headerHeight.toPx() }
            Column(modifier = Modifier.fillMaxSize()) {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // navigateBack belongs to the base fragment and leaves the comparison screen
                    // without involving the view model.
                    IconButton(onClick = { navigateBack() }) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                    Spacer(modifier = Modifier.weight(1f))
                    // The switch does not hold its own state. Its new value goes to the view model
                    // and comes back through the collected showOnlyDifferences flow.
                    Switch(checked = showOnlyDifferences, onCheckedChange = onShowOnlyDifferencesChange)
                }
                // While loading, the spinner replaces only the grid area and the top bar stays
                // usable.
                if (loading) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                } else {
                    Box(modifier = Modifier.fillMaxSize()) {
                        // With verticalScroll on the LazyRow itself, all columns move up and down
                        // as one block while each can still be scrolled sideways.
                        LazyRow(
                            state = lazyListState,
                            modifier = Modifier
                                .fillMaxSize()
                                .verticalScroll(scrollState),
                        ) {
                            // The column index feeds the move arrows and picks which entry of the
                            // pinned-offset map a header in this column reads.
                            itemsIndexed(products) { index, product ->
                                Column(modifier = Modifier.fillParentMaxWidth(0.5f)) {
                                    // The cells below always come in this order and have fixed
                                    // heights of 296, 88, 48 and 165 dp. Each column is laid out
                                    // on its own, so only equal heights keep a row level with the
                                    // same row in the neighbouring column.
                                    ProductFirstView(product, onRemove, onOpenEntity)
                                    HorizontalDivider()
                                    // Always shows the entry's first offer, at index 0.
                                    ProductOffer(product, 0)
                                    HorizontalDivider()
                                    // With three entries the first column gets only a right arrow,
                                    // the middle one both arrows and the last only a left arrow.
                                    // With a single entry neither arrow appears.
                                    ChangePositionRow(
                                        canMoveLeft = index > 0,
                                        onMoveLeft = { onScrollLeft(product.entity) },
                                        canMoveRight = index < products.lastIndex,
                                        onMoveRight = { onScrollRight(product.entity) },
                                    )
                                    HorizontalDivider()
                                    CombinedGrade(product)
                                    // Groups are taken in the map's iteration order and repeated
                                    // in every column, so each column draws its own copy of every
                                    // group header.
                                    groups.forEach { (group, properties) ->
                                        val collapsed = group in collapsedGroups
                                        // The toggle builds a new set with the group added or
                                        // removed instead of changing the old one. Assigning the
                                        // new set to collapsedGroups is what triggers
                                        // recomposition of every column.
                                        GroupHeader(
                                            index = index,
                                            title = group,
                                            collapsed = collapsed,
                                            onCollapsedChange = { newCollapsed ->
                                                collapsedGroups = if (newCollapsed) {
                                                    collapsedGroups + group
                                                } else {
                                                    collapsedGroups - group
                                                }
                                            },
                                            lazyListState = lazyListState,
                                        )
                                        // A collapsed group skips its property rows in every
                                        // column at once, which keeps the columns in step. With
                                        // only one entry every property stays visible even when
                                        // the switch is on, because there is nothing to compare
                                        // against.
                                        if (!collapsed) {
                                            // With only differences shown, a property whose values are alike in every column is left out.
                                            properties.filter { products.size == 1 || !showOnlyDifferences || it.propertyId.hasDifferentValues(products) }.forEach { property ->
                                                SectionHeader(
                                                    index = index,
                                                    title = property.name ?: "",
                                                    lazyListState = lazyListState,
                                                    selectable = true,
                                                    onSelect = { onPropertySelect(property) },
                                                    property = property,
                                                    selectedPropertyId = selectedProperty?.id,
                                                )
                                                // Each value cell gets the full product list, so
                                                // both its colour and its text can depend on the
                                                // other columns.
                                                PropertyValueCell(
                                                    property.propertyId,
                                                    product,
                                                    products,
                                                    showOnlyDifferences,
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Once the content has scrolled further than headerHeight, a strip with
                        // one compact entry per product is drawn over the top of the grid. At
                        // density 2.0 this happens past 520 px. Weight 1f splits the strip evenly
                        // over all products, not only those visible in the LazyRow.
                        if (scrollState.value > headerHeightPx) {
                            Row(modifier = Modifier.fillMaxWidth()) {
                                products.forEach { product ->
                                    StickyProductFirstView(product, onOpenEntity, Modifier.weight(1f))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Tall top cell of a column, showing image, badge, efficiency labels, remove button, name,
     * price and an open button. Each field is read from the cached model by checking its type.
     */
    @Composable
    private fun ProductFirstView(
        product: ProductCompareEntityWrapper,
        onRemove: (ProductCompareEntity) -> Unit,
        onOpen: (ProductCompareEntity) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // May be null, a BaseProduct, a Product or an Offer. Every later type check falls back to
        // null, empty text or 0 for anything else.
        val item = cachedModel(product)
        // The fixed 296dp height keeps this cell level with its neighbours whatever content it
        // has.
        Box(modifier = modifier.height(296.dp).fillMaxWidth()) {
            Column(modifier = Modifier) {
                Box(modifier = Modifier.height(180.dp).fillMaxWidth()) {
                    val imageUri = imageUri(product)
                    val imageWidth = 140.dp
                    val imageHeight = 140.dp
                    // The rendered size in pixels is added to the image address as w and h query
                    // parameters. For example, 140dp at density 2.75 rounds to 385 for both
                    // values.
                    val widthPx = with(LocalDensity.current) { imageWidth.roundToPx() }
                    val heightPx = with(LocalDensity.current) { imageHeight.roundToPx() }
                    AsyncImage(
                        model = imageUri.buildUpon()
                            .appendQueryParameter("w", widthPx.toString())
                            .appendQueryParameter("h", heightPx.toString())
                            .build()
                            .toString(),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(vertical = 16.dp)
                            .width(imageWidth)
                            .height(imageHeight)
                            .align(Alignment.TopCenter)
                            .clickable { onOpen(product.entity) },
                        placeholder = if (LocalInspectionMode.current) {
                            // A placeholder is drawn only in inspection or preview mode. At
                            // runtime the area stays empty until the image has loaded.
                            painterResource(R.drawable.gallery_preview)
                        } else {
                            null
                        },
                        contentScale = ContentScale.Fit,
                    )
                    // Badge values exist only on Product. For base products and offers both values
                    // are null.
                    val (rank, highlighted) = if (item is Product) {
                        item.dealDiscount to item.dealDiscountAbsolute
                    } else {
                        null to null
                    }
                    ProductBadge(label = rank, detail = highlighted)
                    // Efficiency classes, the label URL and data sheets come from BaseProduct or
                    // Product alike and are null for offers.
                    val efficiencyClasses = when (item) {
                        is BaseProduct -> item.efficiencyClasses
                        is Product -> item.efficiencyClasses
                        else -> null
                    }
                    val efficiencyLabelUrl = when (item) {
                        is BaseProduct -> item.efficiencyLabelUrl
                        is Product -> item.efficiencyLabelUrl
                        else -> null
                    }
                    val dataSheets = when (item) {
                        is BaseProduct -> item.dataSheets
                        is Product -> item.dataSheets
                        else -> null
                    }
                    EfficiencyLabels(
                        Modifier
                            .padding(bottom = 16.dp)
                            .align(Alignment.BottomStart),
                        efficiencyClasses,
                        dataSheets,
                        efficiencyLabelUrl,
                    )
                    // Removal goes straight to the view model, and the shortened list comes back
                    // through the collected flow.
                    IconButton(
                        onClick = { onRemove(product.entity) },
                        modifier = Modifier
                            .size(48.dp)
                            .align(Alignment.TopEnd),
                    ) {
                        Icon(Icons.Filled.Close, contentDescription = null)
                    }
                }
                // A missing model gives blank strings, so the text is then a single space.
                val manufacturer = item?.manufacturer ?: ""
                val name = item?.name ?: ""
                // Setting both minLines and maxLines to 2 gives short and long names the same
                // block height.
                Text(
                    text = "$manufacturer $name",
                    modifier = Modifier.padding(horizontal = 32.dp),
                    maxLines = 2,
                    minLines = 2,
                    style = TextStyle(
                        color = colorResource(R.color.gray_default_text),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily(Font(R.font.roboto)),
                    ),
                )
                // Base products and products show their lowest price and offers their own price.
                // Without a price the whole price row is left out.
                val price = when (item) {
                    is BaseProduct -> item.minPrice
                    is Product -> item.minPrice
                    is Offer -> item.price
                    else -> null
                }
                if (price != null) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 32.dp, vertical = 8.dp),
                    ) {
                        // Only BaseProduct and Product prices get the prefix string, since their
                        // value is a minimum over several offers.
                        if (item is BaseProduct || item is Product) {
                            Text(
                                text = stringResource(R.string.price_from_prefix),
                                modifier = Modifier
                                    .alignByBaseline()
                                    .padding(end = 4.dp),
                                style = TextStyle(
                                    color = colorResource(R.color.gray_default_text),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = FontFamily(Font(R.font.roboto)),
                                ),
                            )
                        }
                        // Both texts use alignByBaseline, so the smaller prefix and the larger
                        // price sit on one baseline.
                        Text(
                            text = stringResource(R.string.price_formatted, price),
                            modifier = Modifier.alignByBaseline(),
                            style = TextStyle(
                                color = colorResource(R.color.gray_default_text),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = FontFamily(Font(R.font.roboto_bold)),
                            ),
                        )
                    }
                }
                // Offers get the details label. Other types get a plural label counted by
                // offerCount, where a missing count or an unknown type gives 0 and thus the zero
                // plural form.
                val buttonText = if (item is Offer) {
                    stringResource(R.string.product_details)
                } else {
                    val offerCount = when (item) {
                        is BaseProduct -> item.offerCount
                        is Product -> item.offerCount
                        else -> 0
                    } ?: 0
                    pluralStringResource(R.plurals.productcompare_compare_prices, offerCount, offerCount)
                }
                // Opens the same entity as a tap on the image.
                Button(
                    onClick = { onOpen(product.entity) },
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                        .height(38.dp)
                        .width(240.dp),
                    shape = RoundedCornerShape(50),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(R.color.btn_link_blue_default)
                    ),
                ) {
                    Text(text = buttonText)
                }
            }
            // Drawn last in the Box, so it sits on top at the cell's right edge. Every cell ends
            // with one, and together they form the column separators.
            VerticalDivider(modifier = Modifier.align(Alignment.TopEnd))
        }
    }

    /**
     * Cell showing one offer of an entry, chosen by index; the page always passes 0.
     */
    @Composable
    private fun ProductOffer(
        product: ProductCompareEntityWrapper,
        index: Int,
        modifier: Modifier = Modifier,
    ) {
        // offerAt may return null, and then a dash is shown instead of price, delivery icon and
        // logo.
        val offer = offerAt(product, index)
        // The whole 88dp cell is the click target. It hands the activity, the offer and
        // analyticsWrapper to openOffer.
        Box(
            modifier = modifier
                .height(88.dp)
                .fillMaxWidth()
                .clickable(role = Role.Button) {
                    openOffer(requireActivity(), offer, analyticsWrapper)
                },
        ) {
            if (offer != null) {
                Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
                    Column(
                        modifier = Modifier.padding(start = 32.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = stringResource(R.string.price_formatted, offer.price),
                            style = TextStyle(
                                color = colorResource(R.color.gray_default_text),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = FontFamily(Font(R.font.roboto_bold)),
                            ),
                        )
                        // The shipping line appears only when the offer has shipping costs.
                        if (offer.shippingCosts != null) {
                            Text(
                                text = stringResource(R.string.shipping_formatted, offer.shippingCosts!!),
                                style = TextStyle(
                                    color = colorResource(R.color.gray_default_text),
                                    fontSize = 12.sp,
                                    fontFamily = FontFamily(Font(R.font.roboto)),
                                ),
                            )
                        }
                    }
                    // The tint is the colour resource that deliveryColor picks for this offer.
                    Icon(
                        painter = painterResource(R.drawable.ico_delivery),
                        contentDescription = null,
                        modifier = Modifier.padding(horizontal = 12.dp),
                        tint = colorResource(deliveryColor(offer)),
                    )
                    // The shop logo address is sized the same way as product images; at density
                    // 3.0 the 100x27dp box asks for w=300 and h=81.
                    val logoUri = Uri.parse(offer.shopLogoUrl)
                    val logoWidth = 100.dp
                    val logoHeight = 27.dp
                    val widthPx = with(LocalDensity.current) { logoWidth.roundToPx() }
                    val heightPx = with(LocalDensity.current) { logoHeight.roundToPx() }
                    AsyncImage(
                        model = logoUri.buildUpon()
                            .appendQueryParameter("w", widthPx.toString())
                            .appendQueryParameter("h", heightPx.toString())
                            .build()
                            .toString(),
                        contentDescription = null,
                        modifier = Modifier
                            .width(logoWidth)
                            .height(logoHeight)
                            .padding(end = 16.dp),
                        placeholder = if (LocalInspectionMode.current) {
                            painterResource(R.drawable.ic_logo_amazon_de)
                        } else {
                            null
                        },
                        contentScale = ContentScale.Fit,
                    )
                }
            } else {
                Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
                    // An em dash marks the missing offer, and the cell keeps its fixed 88dp
                    // height.
                    Text(
                        text = "\u2014",
                        modifier = Modifier.padding(start = 32.dp),
                        style = TextStyle(
                            color = colorResource(R.color.gray_default_text),
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(R.font.roboto)),
                        ),
                    )
                }
            }
            // Keeps the column separator running through this row even when there is no offer.
            VerticalDivider(modifier = Modifier.align(Alignment.TopEnd))
        }
    }

    /**
     * Compact 48dp entry used in the sticky strip. A tap anywhere on it opens the entity, the same
     * as the large header.
     */
    @Composable
    private fun StickyProductFirstView(
        product: ProductCompareEntityWrapper,
        onOpen: (ProductCompareEntity) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        Row(
            modifier = modifier
                .shadow(4.dp)
                .height(48.dp)
                .fillMaxWidth()
                .background(Color.White)
                .clickable { onOpen(product.entity) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val imageUri = imageUri(product)
            val imageWidth = 48.dp
            val imageHeight = 48.dp
            // The 48dp image is requested at full pixel size, while its padding shrinks the area
            // it is drawn in.
            val widthPx = with(LocalDensity.current) { imageWidth.roundToPx() }
            val heightPx = with(LocalDensity.current) { imageHeight.roundToPx() }
            AsyncImage(
                model = imageUri.buildUpon()
                    .appendQueryParameter("w", widthPx.toString())
                    .appendQueryParameter("h", heightPx.toString())
                    .build()
                    .toString(),
                contentDescription = null,
                modifier = Modifier
                    .width(imageWidth)
                    .height(imageHeight)
                    .padding(start = 8.dp, top = 8.dp, bottom = 8.dp),
                placeholder = if (LocalInspectionMode.current) {
                    painterResource(R.drawable.gallery_preview)
                } else {
                    null
                },
                contentScale = ContentScale.Fit,
            )
            // Name is built as in the large header, but it is cut with an ellipsis because the
            // strip is only 48dp tall.
            val manufacturer = cachedModel(product)?.manufacturer ?: ""
            val name = cachedModel(product)?.name ?: ""
            Text(
                text = "$manufacturer $name",
                modifier = Modifier
                    .padding(start = 4.dp, end = 8.dp)
                    .fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyle(
                    color = colorResource(R.color.gray_default_text),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily(Font(R.font.roboto)),
                ),
            )
        }
    }

    /**
     * Draws a vertical line over the full height its parent allows. The line is centred at half
     * the thickness and stroked with the full thickness, so it covers the canvas width exactly.
     * For 1dp at density 3.0 it is centred at x=1.5 and spans 0 to 3 px.
     */
    @Composable
    fun VerticalDivider(
        modifier: Modifier = Modifier,
        thickness: Dp = 1.dp,
        color: Color = Color(0xFFE2E8F0),
    ) {
        Canvas(
            modifier = modifier
                .fillMaxHeight()
                .width(thickness),
        ) {
            drawLine(
                color = color,
                start = Offset(thickness.toPx() / 2, 0f),
                end = Offset(thickness.toPx() / 2, size.height),
                strokeWidth = thickness.toPx(),
            )
        }
    }

    /**
     * requiredWidth forces twice the screen width and ignores the half-width column constraint.
     * The line therefore overhangs its column on both sides, and the lines of neighbouring columns
     * meet. On a 400dp screen it is 800dp wide inside a 200dp column.
     */
    @Composable
    private fun HorizontalDivider(modifier: Modifier = Modifier) {
        val width = LocalConfiguration.current.screenWidthDp * 2
        Divider(
            modifier = modifier.requiredWidth(width.dp),
            color = Color(0xFFE2E8F0),
            thickness = 1.dp,
        )
    }

    /**
     * Row with the position label between optional left and right arrows that move the entry
     * within the comparison.
     */
    @Composable
    private fun ChangePositionRow(
        canMoveLeft: Boolean,
        onMoveLeft: () -> Unit,
        canMoveRight: Boolean,
        onMoveRight: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Applied after fillMaxWidth, size(48.dp) only fixes the height, because the width is
        // already pinned to the column.
        Box(modifier = modifier.fillMaxWidth().size(48.dp)) {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A missing arrow is replaced by an equal-sized Spacer. SpaceBetween then keeps
                // the label centred and the remaining arrow at its edge.
                if (canMoveLeft) {
                    IconButton(onClick = onMoveLeft, modifier = Modifier.size(48.dp)) {
                        Icon(Icons.Filled.KeyboardArrowLeft, contentDescription = null)
                    }
                } else {
                    Spacer(modifier = Modifier.size(48.dp))
                }
                Text(
                    text = stringResource(R.string.productcompare_change_position),
                    style = TextStyle(
                        color = colorResource(R.color.gray_default_text),
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.roboto)),
                    ),
                )
                if (canMoveRight) {
                    IconButton(onClick = onMoveRight, modifier = Modifier.size(48.dp)) {
                        Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null)
                    }
                } else {
                    Spacer(modifier = Modifier.size(48.dp))
                }
            }
            VerticalDivider(modifier = Modifier.align(Alignment.TopEnd))
        }
    }

    /**
     * Fixed 165dp cell showing the overall grade box, or a message when the entry has no grade.
     */
    @Composable
    private fun CombinedGrade(product: ProductCompareEntityWrapper, modifier: Modifier = Modifier) {
        val captionStyle = TextStyle(
            color = colorResource(R.color.outer_space),
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(R.font.roboto)),
        )
        Box(
            modifier = modifier.height(165.dp).fillMaxWidth(),
            contentAlignment = Alignment.TopCenter,
        ) {
            val item = cachedModel(product)
            // The formatted grade is empty when there is no grade or the model is neither Product
            // nor BaseProduct. Empty text selects the no-grade message below.
            val grade = when (item) {
                is Product -> if (item.grade != null) formatGrade(item.grade!!) else ""
                is BaseProduct -> if (item.grade != null) formatGrade(item.grade!!) else ""
                else -> ""
            }
            val gradeText = when (item) {
                is Product -> if (item.grade != null) gradeLabel(item.grade!!) else ""
                is BaseProduct -> if (item.grade != null) gradeLabel(item.grade!!) else ""
                else -> ""
            }
            if (grade.isEmpty()) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    Text(
                        text = stringResource(R.string.no_overall_grade),
                        modifier = Modifier.padding(16.dp),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = colorResource(R.color.gray_default_text),
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(R.font.roboto)),
                        ),
                    )
                }
            } else {
                // The grade box takes half the column width, and the border and clip share the
                // same 8dp rounded shape.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .padding(16.dp)
                        .border(
                            1.dp,
                            colorResource(R.color.combined_grade_background),
                            RoundedCornerShape(8.dp),
                        )
                        .clip(RoundedCornerShape(8.dp)),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(
                        painter = painterResource(R.drawable.mellatec_logo),
                        contentDescription = null,
                        modifier = Modifier
                            .background(colorResource(R.color.combined_grade_background))
                            .padding(8.dp),
                    )
                    Text(
                        text = stringResource(R.string.overall_grade),
                        modifier = Modifier.padding(top = 8.dp),
                        style = captionStyle,
                    )
                    Text(
                        text = grade,
                        modifier = Modifier.padding(top = 4.dp),
                        style = TextStyle(
                            color = colorResource(R.color.gray_default_text),
                            fontSize = 20.sp,
                            fontFamily = FontFamily(Font(R.font.roboto_bold)),
                        ),
                    )
                    Text(
                        text = gradeText,
                        modifier = Modifier.padding(top = 4.dp),
                        style = captionStyle,
                    )
                    // The rating bar gets the raw numeric grade, not the formatted text, with 0f
                    // as the fallback.
                    val rating = when (item) {
                        is Product -> item.grade ?: 0f
                        is BaseProduct -> item.grade ?: 0f
                        else -> 0f
                    }
                    RatingBar(
                        modifier = Modifier.padding(top = 4.dp, bottom = 8.dp),
                        rating = rating,
                        filledColor = R.color.pumpkin,
                    )
                }
            }
            VerticalDivider(modifier = Modifier.align(Alignment.TopEnd))
        }
    }

    /**
     * Value cell for one property in one column. Its text and background are computed against all
     * compared products.
     */
    @Composable
    private fun PropertyValueCell(
        propertyId: Long,
        product: ProductCompareEntityWrapper,
        products: List<ProductCompareEntityWrapper>,
        highlightDifferences: Boolean,
        modifier: Modifier = Modifier,
    ) {
        // The colour resource is chosen per cell by comparing this product's value with those in
        // the other columns.
        val backgroundColor = propertyId.pickHighlightColor(product, products)
        val text = propertyId.formatPropertyText(product, products)
        // IntrinsicSize.Min gives the Box a height taken from its text. That gives the divider's
        // fillMaxHeight a bound to fill.
        Box(
            modifier = modifier
                .height(IntrinsicSize.Min)
                .fillMaxWidth()
                .background(colorResource(backgroundColor)),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = text,
                    modifier = Modifier.padding(horizontal = 32.dp),
                    style = TextStyle(
                        color = colorResource(R.color.gray_default_text),
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.roboto)),
                    ),
                )
            }
            VerticalDivider(modifier = Modifier.align(Alignment.TopEnd))
        }
    }

    /**
     * Collapsible title row of a property group, shifted sideways so it appears pinned at the left
     * edge of the viewport.
     */
    @Composable
    private fun GroupHeader(
        index: Int,
        title: String,
        collapsed: Boolean,
        onCollapsedChange: (Boolean) -> Unit,
        lazyListState: LazyListState,
        modifier: Modifier = Modifier,
    ) {
        // Every column's header reads the same offset map, using its own column index as the key.
        val headerOffset by staticHeaderOffset(lazyListState)
        // The map value is negated to move the header. The first visible column's header shifts
        // right by as much as the column is scrolled off, and all other headers are pushed past
        // the viewport. The background comes after the offset, so the white fill moves with the
        // text.
        Column(
            modifier = modifier
                .clickable(role = Role.DropdownList) { onCollapsedChange(!collapsed) }
                .offset { IntOffset(-headerOffset[index]!!, 0) }
                .background(Color.White),
        ) {
            Row(
                modifier = Modifier.height(48.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = title,
                    modifier = Modifier.padding(start = 32.dp, end = 8.dp),
                    style = TextStyle(
                        color = colorResource(R.color.gray_default_text),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily(Font(R.font.roboto_medium)),
                    ),
                )
                // Arrow and accessibility description both flip with collapsed, and the
                // description includes the group title.
                val icon = when (collapsed) {
                    true -> R.drawable.ico_arrow_up
                    false -> R.drawable.ico_arrow_down
                }
                val description = when (collapsed) {
                    true -> "Gruppe $title aufklappen"
                    false -> "Gruppe $title zuklappen"
                }
                Icon(
                    painter = painterResource(icon),
                    contentDescription = description,
                    tint = colorResource(R.color.denim),
                )
            }
        }
    }

    /**
     * Property title row, pinned the same way as the group header. It can carry an info button and
     * a select toggle.
     */
    @Composable
    private fun SectionHeader(
        index: Int,
        title: String,
        lazyListState: LazyListState,
        modifier: Modifier = Modifier,
        infoText: String? = null,
        selectable: Boolean = false,
        onSelect: (() -> Unit)? = null,
        property: Property? = null,
        selectedPropertyId: Long? = null,
    ) {
        // Same pinned offsets as GroupHeader, keyed by this column's index.
        val headerOffset by staticHeaderOffset(lazyListState)
        Row(
            modifier = modifier
                .height(48.dp)
                .offset { IntOffset(-headerOffset[index]!!, 0) }
                .background(Color.White),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(start = 32.dp),
                style = TextStyle(
                    color = colorResource(R.color.gray_default_text),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily(Font(R.font.roboto_medium)),
                ),
            )
            // The info button appears only when infoText is given and opens a dialog showing that
            // text.
            if (infoText != null) {
                IconButton(
                    onClick = { InfoDialogs.show(requireActivity(), message = infoText) },
                    modifier = Modifier.size(48.dp),
                ) {
                    Icon(Icons.Outlined.Info, contentDescription = title)
                }
            }
            // The select toggle appears only when a callback exists and selectable is true.
            if (onSelect != null && selectable) {
                // A row counts as selected only when both the property and selectedPropertyId are
                // present and the ids match. With no selection every toggle shows the outlined
                // icon.
                val selected = if (property != null) {
                    selectedPropertyId != null && property.id == selectedPropertyId
                } else {
                    false
                }
                // selectable reports the selected state with the Switch role for accessibility,
                // and both it and the button send clicks to onSelect.
                IconButton(
                    onClick = onSelect,
                    modifier = Modifier
                        .size(48.dp)
                        .selectable(
                            selected = selected,
                            enabled = true,
                            role = Role.Switch,
                            onClick = onSelect,
                        ),
                ) {
                    Icon(
                        imageVector = if (selected) Icons.Filled.CheckCircle else Icons.Outlined.CheckCircle,
                        contentDescription = title,
                    )
                }
            }
        }
    }

    // Keeps the header of the first visible column in place and pushes the others out of the viewport.
    @Composable
    private fun staticHeaderOffset(lazyListState: LazyListState): State<Map<Int, Int>> {
        // Reading layoutInfo here makes this composable recompose when the row's layout changes,
        // and remember keyed on it then builds a fresh derived state.
        val layoutInfo = lazyListState.layoutInfo
        return remember(layoutInfo) {
            derivedStateOf {
                val info = lazyListState.layoutInfo
                // Only visible items get an entry, keyed by their item index. The first visible
                // item maps to its own offset, for example -120 when scrolled 120 px past its
                // start, so the header is shifted 120 px right and stays at the left edge. A later
                // item at offset 300 with viewportEndOffset 1080 maps to -1380, so its header is
                // shifted 1380 px right to x=1680, outside the viewport.
                info.visibleItemsInfo.mapIndexed { position, item ->
                    item.index to if (position == 0) {
                        item.offset
                    } else {
                        -(item.offset + info.viewportEndOffset)
                    }
                }.toMap()
            }
        }
    }
}
