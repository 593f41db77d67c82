/*
 * On first creation the fragment turns the navigation slug into an id, applies the incoming filter
 * and points the base-product, price-alert and note view models at that id. The Compose page
 * observes their LiveData and flows and wires each action to a view-model call or a navigation.
 * onViewCreated pushes every loaded product into the section view models and turns their one-off
 * events into navigation, dialogs or offer opening. Helpers read the product through the
 * baseProduct getter and do nothing while it is still null.
 */
package de.mellatec.android.ui.baseproduct

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.map
import androidx.navigation.fragment.navArgs
import androidx.paging.compose.collectAsLazyPagingItems
import app.analytics.AnalyticsWrapper
import app.baseproduct.BaseProductDetailHiltBase
import app.baseproduct.BaseProductViewModel
import app.baseproduct.BaseProductViewModelFactory
import app.data.EventObserver
import app.datasheet.DatasheetViewModel
import app.domain.filter.OfferDetailViewModel
import app.domain.filter.OfferHelper
import app.domain.filter.OfferListNavArgs
import app.notes.AccountRepository
import app.notes.LastSeenRepository
import app.notes.NotedEntityRepository
import app.notes.PriceAlertRepository
import app.notes.PriceAlertRepositoryImpl
import app.pricealert.PriceAlertViewModel
import app.pricealert.PriceAlertViewModelFactory
import app.pricehistory.PriceHistoryViewModel
import app.repository.ProductDataLoader
import app.repository.ProductSyncRepository
import app.ui.baseproduct.compose.showDetailPage
import app.ui.dialog.UrlOpener
import app.ui.dialog.observeSnackbar
import app.ui.dialog.shareBaseProduct
import app.ui.testreports.TestReportsViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.BaseProduct
import differentiator.select.DifferentiatorSelectViewModel
import gallery.GalleryViewModel
import javax.inject.Inject
import notes2.NotedEntityViewModel
import notes2.NotesViewModel
import productcompare.ProductCompareViewModel
import productlist.ProductVariantsViewModel
import review.ReviewUtils
import review.UserReviewViewModel

/**
 * Base-product detail screen: the same page and teasers as the product detail, for a product group
 * with its variants. The sections' view models are scoped to the bsp_detail graph, so its variant,
 * gallery and price-history screens share them; the datasheet's is the activity's, as DatasheetFragment's.
 */
@AndroidEntryPoint
class BaseProductDetailFragment : BaseProductDetailHiltBase() {

    /**
     * baseProductId is a slug that slugToId turns into the numeric id; filter is the optional
     * differentiator filter string.
     */
    private val navArgs: BaseProductDetailFragmentArgs by navArgs()
    private val notedEntityViewModel: NotedEntityViewModel by activityViewModels()
    private val notesViewModel: NotesViewModel by activityViewModels()
    private val compareViewModel: ProductCompareViewModel by activityViewModels()
    /**
     * Activity-scoped, so the factory is used only when the activity has no instance yet; it reads
     * the injected repositories, which Hilt sets on attach, before the first access in onCreate.
     */
    private val priceAlertViewModel: PriceAlertViewModel by activityViewModels {
        PriceAlertViewModelFactory(notesViewModel, priceAlertRepository, notedEntityRepository, loginRepository,
            deviceTokenRepository, analyticsWrapper)
    }
    /**
     * Fragment-scoped but built from the activity-scoped note, notes and alert view models, so its
     * state dies with this screen while the shared ones persist.
     */
    private val baseProductViewModel: BaseProductViewModel by viewModels {
        BaseProductViewModelFactory(notedEntityViewModel, notesViewModel, priceAlertViewModel, baseProductRepository,
            lastSeenRepository, loginRepository, analyticsWrapper)
    }
    /**
     * Fragment-scoped, so an offer selection does not carry over to other detail screens.
     */
    private val offerDetailViewModel: OfferDetailViewModel by viewModels()
    private val datasheetViewModel: DatasheetViewModel by activityViewModels()
    private val priceHistoryViewModel: PriceHistoryViewModel by hiltNavGraphViewModels(R.id.bsp_detail)
    private val galleryViewModel: GalleryViewModel by hiltNavGraphViewModels(R.id.bsp_detail)
    private val differentiatorSelectViewModel: DifferentiatorSelectViewModel by hiltNavGraphViewModels(R.id.bsp_detail)
    private val productVariantsViewModel: ProductVariantsViewModel by hiltNavGraphViewModels(R.id.bsp_detail)
    /**
     * Activity-scoped, like the datasheet's, so the report and review state set here outlives this
     * fragment's back-stack entry.
     */
    private val testReportsViewModel: TestReportsViewModel by activityViewModels()
    private val userReviewViewModel: UserReviewViewModel by activityViewModels()

    /**
     * Hilt sets these on attach, before onCreate, which is where the view-model factories above
     * first read them.
     */
    @Inject lateinit var analyticsWrapper: AnalyticsWrapper
    @Inject lateinit var baseProductRepository: ProductDataLoader
    @Inject lateinit var deviceTokenRepository: PriceAlertRepository
    @Inject lateinit var lastSeenRepository: LastSeenRepository
    @Inject lateinit var loginRepository: AccountRepository
    @Inject lateinit var notedEntityRepository: NotedEntityRepository
    @Inject lateinit var priceAlertRepository: PriceAlertRepositoryImpl
    @Inject lateinit var productRepository: ProductSyncRepository

    /**
     * The current value of the loaded product; it is null before the first load, so callers return
     * early or pass defaults.
     */
    private val baseProduct: BaseProduct? get() = baseProductViewModel.pagedResultLive.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requests run only when no saved state is restored; the fragment-scoped view model keeps
        // its item across a configuration change.
        if (savedInstanceState == null) {
            // An unresolvable slug stops all requests here, and onCreateView and onResume likewise
            // do nothing for it.
            val id = baseProductViewModel.slugToId(navArgs.baseProductId) ?: return
            // The filter argument (differentiator values chosen elsewhere) narrows the variants.
            baseProductRepository.setFilters(differentiatorSelectViewModel.parseFilters(navArgs.filter))
            baseProductViewModel.requestItem(id)
            // The alert view model is shared across the activity, so its item type is set to this
            // page's type before each request, here and in onResume.
            priceAlertViewModel.itemType = VIEW_TYPE
            priceAlertViewModel.requestItem(id)
            notedEntityViewModel.requestItem(id)
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireActivity()).apply {
            // With no id the ComposeView is returned without content.
            val id = baseProductViewModel.slugToId(navArgs.baseProductId) ?: return@apply
            // The composition is disposed with the view's lifecycle, not the fragment's, so a
            // fragment kept on the back stack holds no composition for a destroyed view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // busy starts as true, so the pull-refresh indicator shows until the view model
                // reports its first value.
                val isLoading by baseProductViewModel.busy.observeAsState(true)
                val pullRefreshState = rememberPullRefreshState(isLoading, { baseProductViewModel.refresh() })
                val product by baseProductViewModel.pagedResultLive.observeAsState()
                // New offers sorted by ascending price, for example prices 30, 10 and 20 become
                // 10, 20 and 30; a null product or null list gives an empty list.
                val offers by baseProductViewModel.pagedResultLive
                    .map { it?.offers?.sortedBy { offer -> offer.price } ?: emptyList() }.observeAsState(emptyList())
                val otherOffers by baseProductViewModel.pagedResultLive
                    .map { it?.usedOffers?.sortedBy { offer -> offer.price } ?: emptyList() }.observeAsState(emptyList())
                val galleryItems by galleryViewModel.products.observeAsState(emptyList())
                val hasNotes by notedEntityViewModel.hasNoteLiveData.observeAsState(false)
                // Collected only while the lifecycle is at least STARTED, so note changes stop
                // updating a hidden page.
                val isNoted by notedEntityViewModel.observeNotedEntity(id).collectAsStateWithLifecycle()
                val hasPriceAlert by priceAlertViewModel.hasAlertLive.observeAsState(false)
                val targetPrice by priceAlertViewModel.pagedResultLive.map { it?.thresholdPrice }.observeAsState()
                val differentiators by differentiatorSelectViewModel.differentiators.observeAsState()
                val hasSelection by differentiatorSelectViewModel.hasSelectedValues.observeAsState(false)
                val averageRating by userReviewViewModel.averageRatingLive.observeAsState()
                val reviews = userReviewViewModel.pagingData.collectAsLazyPagingItems()
                val testReports by testReportsViewModel.productReports.observeAsState()

                // The arguments are positional and must match showDetailPage's parameter order.
                // Callbacks that need the product read baseProduct when tapped and do nothing
                // while it is null. Review and test-report counts fall back to 0, so a product
                // without a userReviewCount opens the reviews page with count 0.
                showDetailPage(
                    product, differentiators?.sortedBy { it.displayPosition }, ::navigateBack, hasSelection,
                    differentiatorSelectViewModel::requestSelection, { navigateTo(BaseProductDetailFragmentDirections.pageProductVariants()) },
                    galleryItems ?: emptyList(), galleryViewModel::showGalleryItem, ::openCategory,
                    hasNotes, baseProductViewModel::onPriceAlertClicked, isNoted, baseProductViewModel::onPriceAlertClicked,
                    hasPriceAlert, targetPrice, { priceAlertViewModel.requestOpenItem(id, VIEW_TYPE) },
                    offers, otherOffers, baseProductViewModel::onNavigationRequested,
                    { baseProduct?.let { requireContext().shareBaseProduct(it) } },
                    { offerDetailViewModel.selectOffer(it.id) }, offerDetailViewModel::onOfferSelected,
                    { baseProduct?.let { navigateTo(BaseProductDetailFragmentDirections.datasheet(it.getDisplayName())) } },
                    { navigateTo(BaseProductDetailFragmentDirections.priceHistory(id, VIEW_TYPE)) },
                    { baseProduct?.let { compareViewModel.addProduct(it.id, VIEW_TYPE, it.getDisplayName(), it.imageUrl) } },
                    { navigateTo(BaseProductDetailFragmentDirections.pagePsbDetail(it.id.toString())) },
                    differentiatorSelectViewModel::clearSelection,
                    reviews, product?.userReviewHistogram, averageRating,
                    { navigateTo(BaseProductDetailFragmentDirections.pageUserReviews(variantIds(), baseProduct?.userReviewCount ?: 0)) },
                    { UrlOpener.openUrl(requireContext(), ReviewUtils.buildReviewUrl(id)) },
                    userReviewViewModel::selectReview,
                    testReports,
                    { navigateTo(BaseProductDetailFragmentDirections.pageTestReports(variantIds(), baseProduct?.testCount ?: 0)) },
                    testReportsViewModel::onReportSelected,
                    pullRefreshState,
                    isRefreshing = isLoading,
                )
            }
        }

    // The activity's alert and note view models follow this base product again after another item was shown
    override fun onResume() {
        super.onResume()
        // Returning from another detail page can leave the activity-scoped alert and note view
        // models on another id.
        val id = baseProductViewModel.slugToId(navArgs.baseProductId) ?: return
        // Re-requesting only on a mismatch avoids reloading both view models on every resume of
        // the same product.
        if (priceAlertViewModel.idLive.value != id || notedEntityViewModel.idLive.value != id) {
            priceAlertViewModel.itemType = VIEW_TYPE
            priceAlertViewModel.requestItem(id)
            notedEntityViewModel.requestItem(id)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each of the three view models reports its own messages, and each is shown as a short
        // snackbar while the view lives.
        view.observeSnackbar(viewLifecycleOwner, baseProductViewModel.snackbarMessage, Snackbar.LENGTH_SHORT)
        view.observeSnackbar(viewLifecycleOwner, notesViewModel.snackbarMessage, Snackbar.LENGTH_SHORT)
        view.observeSnackbar(viewLifecycleOwner, priceAlertViewModel.snackbarMessage, Snackbar.LENGTH_SHORT)
        observeViewModel(baseProductViewModel)
        // Kept active while the view lives: the last-seen entry and the tracking of the shown product
        baseProductViewModel.productViewTrigger.observe(viewLifecycleOwner) {}
        baseProductViewModel.debouncedTrackingJob.observe(viewLifecycleOwner) {}
        // Each loaded product is pushed into the section view models; a null value is skipped, so
        // the sections keep showing the previous product's data.
        baseProductViewModel.pagedResultLive.observe(viewLifecycleOwner) { product ->
            if (product == null) return@observe
            galleryViewModel.setProducts(product.galleryItems)
            // Differentiator ids are replaced only when the product has them; otherwise the
            // earlier ids stay in place.
            product.differentiators?.let(differentiatorSelectViewModel::setDifferentiatorIds)
            productVariantsViewModel.setVariants(product.variants)
            differentiatorSelectViewModel.setProducts(product.variants)
            differentiatorSelectViewModel.setDifferentiatorList(product.allVariants)
            datasheetViewModel.setProperties(product.properties)
            priceHistoryViewModel.setPriceHistory(product.priceHistory)
            priceHistoryViewModel.setSelectedPrice(product.minPrice)
            testReportsViewModel.onRatingChanged(product.testRating)
            testReportsViewModel.onProductNameChanged(product.getDisplayName())
            testReportsViewModel.setProductReports(product.testReports)
            // variantIds() reads pagedResultLive.value, which already holds this product when the
            // observer runs, so reviews load for its variants.
            userReviewViewModel.loadReviews(variantIds().toList(), product.userReviewCount ?: 0)
            userReviewViewModel.setAverageRating(product.userReviewRating)
            userReviewViewModel.setVariants(product, product.allVariants)
        }
        // The selection screen mirrors the product's busy flag, so it can show loading while a
        // filtered reload runs.
        baseProductViewModel.busy.observe(viewLifecycleOwner) { differentiatorSelectViewModel.setBusy(it) }
        baseProductViewModel.navigationEvents.observe(viewLifecycleOwner, EventObserver(::openOffers))
        baseProductViewModel.priceAlertEvents.observe(viewLifecycleOwner, EventObserver { confirmDeleteNote() })
        notesViewModel.entityEvent.observe(viewLifecycleOwner, EventObserver { openNoteListChooser() })
        priceAlertViewModel.openItemLive.observe(viewLifecycleOwner, EventObserver { openPriceAlert() })
        compareViewModel.addedEvents.observe(viewLifecycleOwner, EventObserver {
            navigateTo(app.di.NavGraphDirections.productCompareSheetAction())
        })
        // The page index is the item's position in the gallery list: a missing item gives indexOf
        // -1, which is raised to 0, and a null list also gives 0.
        galleryViewModel.galleryItemEvent.observe(viewLifecycleOwner, EventObserver { item ->
            navigateTo(BaseProductDetailFragmentDirections.pageGallery(galleryViewModel.products.value?.indexOf(item)?.coerceAtLeast(0) ?: 0))
        })
        differentiatorSelectViewModel.selectActionLive.observe(viewLifecycleOwner, EventObserver {
            navigateTo(BaseProductDetailFragmentDirections.selectDifferentiatorValue(it.id))
        })
        // A reset choice shows the base product again, unfiltered and with no value chosen
        differentiatorSelectViewModel.clearResultLive.observe(viewLifecycleOwner, EventObserver {
            // The empty filter map is set before refresh, so the reload that follows runs with no
            // filters set.
            baseProductRepository.setFilters(emptyMap())
            baseProductViewModel.refresh()
        })
        offerDetailViewModel.offerIdState.observe(viewLifecycleOwner, EventObserver {
            navigateTo(BaseProductDetailFragmentDirections.offerDetail(it, false))
        })
        // The selected offer is opened with the activity as context and analyticsWrapper passed
        // along for tracking.
        offerDetailViewModel.offerState.observe(viewLifecycleOwner, EventObserver {
            OfferHelper.openOffer(requireActivity(), it, analyticsWrapper)
        })
        testReportsViewModel.selectedReport.observe(viewLifecycleOwner, EventObserver { navigateTo(BaseProductDetailFragmentDirections.pageTestReportDetail()) })
        userReviewViewModel.reviewSelectedLive.observe(viewLifecycleOwner, EventObserver { navigateTo(BaseProductDetailFragmentDirections.pageUserReviewDetail()) })
    }

    /** The variants' ids, which the offer, review and test-report lists of a base product take. */
    private fun variantIds(): LongArray =
        baseProduct?.productIds?.toLongArray() ?: baseProduct?.variants?.map { it.id }?.toLongArray() ?: LongArray(0)

    /**
     * Both categoryId and category are needed to open the leaf category; if either is missing the
     * tap does nothing.
     */
    private fun openCategory() {
        val product = baseProduct ?: return
        if (product.categoryId != null && product.category != null) {
            navigateTo(BaseProductDetailFragmentDirections.leafCategory(product.categoryId!!, product.category!!))
        }
    }

    /**
     * The offer ids of the lowest total price come from the current product, or an empty array
     * before it has loaded.
     */
    private fun openOffers(args: OfferListNavArgs) {
        val product = baseProduct
        navigateTo(
            BaseProductDetailFragmentDirections.offerList(
                args.productIds.map { it.toLong() }.toLongArray(),
                args.variantShortNames.toTypedArray(),
                product?.lowestTotalPriceOfferIds?.toLongArray() ?: LongArray(0),
                args.showVariantShortNames,
                args.showNewOffers,
            ),
        )
    }

    /**
     * Missing values get defaults: an empty category, price 0 and offer count 0; the image URLs
     * are passed as they are, even when null.
     */
    private fun openNoteListChooser() {
        val product = baseProduct ?: return
        navigateTo(
            BaseProductDetailFragmentDirections.noteListChooser(
                product.id, VIEW_TYPE, product.getDisplayName(), product.category ?: "",
                product.minPrice ?: 0f, product.imageUrl, product.totalOfferCount ?: 0, product.efficiencyLabelImageUrl,
            ),
        )
    }

    private fun openPriceAlert() {
        val product = baseProduct ?: return
        // Without a saved alert, suggest a target 10% below the current price.
        val currentPrice = product.minPrice?.toInt() ?: 0
        // A saved alert's threshold wins: 150.0 gives 150. Without one, a minPrice of 199.99 gives
        // currentPrice 199 and a target of 179, since 199.99 × 0.9 = 179.991 is truncated; a
        // missing minPrice gives 0 for both.
        val targetPrice = priceAlertViewModel.pagedResultLive.value?.thresholdPrice?.toInt()
            ?: product.minPrice?.let { (it * 0.9f).toInt() } ?: 0
        navigateTo(
            BaseProductDetailFragmentDirections.priceAlert(
                product.id, VIEW_TYPE, product.getDisplayName(), product.category ?: "",
                product.minPrice ?: 0f, product.totalOfferCount ?: 0, product.imageUrl, 1, currentPrice, targetPrice,
            ),
        )
    }

    /** A note with a price alert is removed only once the user confirms, as on the product page. */
    private fun confirmDeleteNote() {
        // Only the positive button calls refreshNotedEntity; cancelling dismisses the dialog and
        // changes nothing.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.delete_noted_dialog_title)
            .setMessage(R.string.delete_noted_dialog_description)
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.delete_noted_btn) { _, _ -> baseProductViewModel.refreshNotedEntity() }
            .show()
    }

    private companion object {
        /** The object type of base products in notes, price alerts, compare and price history. */
        const val VIEW_TYPE = "baseproduct"
    }
}
