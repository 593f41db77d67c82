/*
 * Shows one product's detail page as Compose content and turns its clicks into ViewModel calls and
 * navigation. onCreate resolves the navigation argument to a numeric id and points the product,
 * price alert and note ViewModels at it. onCreateView then observes their LiveData and flows as
 * Compose state and hands them, with callbacks, to showDetailPage. onViewCreated subscribes to
 * event streams that lead to navigate, and fans each loaded product out to the gallery,
 * differentiator, variant, datasheet, price history, test report and review ViewModels.
 * Activity-scoped and nav-graph-scoped ViewModels are shared with other screens, so onResume
 * points them back at this product.
 */
package de.mellatec.android.ui.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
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
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.compose.collectAsLazyPagingItems
import app.analytics.AnalyticsWrapper
import app.datasheet.DatasheetViewModel
import differentiator.select.DifferentiatorSelectViewModel
import app.data.EventObserver
import gallery.GalleryViewModel
import app.di.NavGraphDirections
import notes2.NotedEntityViewModel
import notes2.NotedEntityViewModel as NoteListViewModel
import productcompare.ProductCompareViewModel
import notes2.NotesViewModel
import app.domain.filter.OfferDetailViewModel
import app.domain.filter.OfferListNavArgs
import app.domain.filter.OfferHelper.openOffer
import app.pricealert.PriceAlertViewModel
import app.pricealert.PriceAlertViewModelFactory
import app.pricehistory.PriceHistoryViewModel
import app.productdetail.HiltBaseFragment
import app.productdetail.ProductDetailFragmentArgs
import app.productdetail.ProductDetailViewModel
import app.productdetail.ProductDetailViewModelFactory
import productlist.ProductVariantsViewModel
import app.repository.ProductDataLoader
import app.repository.ProductSyncRepository
import review.UserReviewViewModel
import app.ui.baseproduct.compose.showDetailPage
import app.ui.testreports.TestReportsViewModel
import app.notes.AccountRepository
import app.notes.LastSeenRepository
import app.notes.NotedEntityRepository
import app.notes.PriceAlertRepository
import app.notes.PriceAlertRepositoryImpl
import app.ui.dialog.UrlOpener.openUrl
import review.ReviewUtils.buildReviewUrl as reviewUrl
import app.productdetail.displayName
import app.productdetail.product
import app.productdetail.categoryName
import app.productdetail.offerCount
import app.productdetail.testReportCount
import app.ui.dialog.observeSnackbar
import app.ui.dialog.shareProduct
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import androidx.navigation.NavDirections
import dagger.hilt.android.AndroidEntryPoint
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.Differentiator
import de.mellatec.android.cachedata.model.GalleryItem
import de.mellatec.android.cachedata.model.Offer
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Product detail screen.
 * Hosts a Compose view backed by Hilt-injected ViewModels and navigation event subscriptions
 * handling out-of-composition side effects.
 */
@AndroidEntryPoint
class ProductDetailFragment : HiltBaseFragment() {

    /**
     * The productId argument is passed through slugToId wherever a numeric id is needed (onCreate,
     * onCreateView, onResume); when that returns null, nothing is requested and the view stays
     * empty.
     */
    private val navArgs: ProductDetailFragmentArgs by navArgs()
    /**
     * This and notedEntityViewModel share the class NotedEntityViewModel, imported under two
     * names, and both use activityViewModels with the default key, so they resolve to the same
     * activity-scoped instance.
     */
    private val noteListViewModel: NoteListViewModel by activityViewModels()
    private val notedEntityViewModel: NotedEntityViewModel by activityViewModels()
    private val notesViewModel: NotesViewModel by activityViewModels()
    private val compareViewModel: ProductCompareViewModel by activityViewModels()
    /**
     * The factory lambda runs only on first access of this property and only if the activity holds
     * no PriceAlertViewModel yet. That first access comes from onCreate, after Hilt has filled the
     * lateinit fields the lambda reads; reaching it earlier would hit uninitialized properties.
     * Being activity-scoped, the alert state is shared with other screens of the activity.
     */
    private val priceAlertViewModel: PriceAlertViewModel by activityViewModels {
        PriceAlertViewModelFactory(
            notesViewModel,
            priceAlertRepository,
            notedEntityRepository,
            loginRepository,
            deviceTokenRepository,
            analyticsWrapper,
        )
    }
    /**
     * Fragment-scoped, so each detail screen instance keeps its own product state. Its factory
     * reads noteListViewModel and priceAlertViewModel, so creating it also resolves those
     * activity-scoped instances, under the same lateinit ordering rule.
     */
    private val productDetailViewModel: ProductDetailViewModel by viewModels {
        ProductDetailViewModelFactory(
            noteListViewModel,
            notesViewModel,
            priceAlertViewModel,
            productRepository,
            lastSeenRepository,
            loginRepository,
            analyticsWrapper,
        )
    }
    private val offerDetailViewModel: OfferDetailViewModel by viewModels()
    private val datasheetViewModel: DatasheetViewModel by activityViewModels()
    /**
     * These four are scoped to the R.id.psb_detail navigation graph, so any destination inside
     * that graph gets the same instances, and they live until the graph leaves the back stack.
     */
    private val priceHistoryViewModel: PriceHistoryViewModel by hiltNavGraphViewModels(R.id.psb_detail)
    private val galleryViewModel: GalleryViewModel by hiltNavGraphViewModels(R.id.psb_detail)
    private val differentiatorSelectViewModel: DifferentiatorSelectViewModel by hiltNavGraphViewModels(R.id.psb_detail)
    private val productVariantsViewModel: ProductVariantsViewModel by hiltNavGraphViewModels(R.id.psb_detail)
    private val testReportsViewModel: TestReportsViewModel by activityViewModels()
    private val userReviewViewModel: UserReviewViewModel by activityViewModels()

    // Lazily created so resources are only loaded when the dialog is first needed.
    private val deleteNotedDialogLazy = lazy(::buildDeleteDialog)
    private val deleteNotedDialog: AlertDialog by deleteNotedDialogLazy

    /**
     * The isInitialized check avoids building the dialog just to dismiss it. A dialog that was
     * created is dismissed before the fragment goes away, so a showing dialog does not outlive its
     * host.
     */
    override fun onDestroy() {
        if (deleteNotedDialogLazy.isInitialized()) {
            deleteNotedDialog.dismiss()
        }
        super.onDestroy()
    }

    /**
     * Hilt injects fragment fields in onAttach, before onCreate, which is what lets the ViewModel
     * factories above read these.
     */
    @Inject lateinit var productRepository: ProductSyncRepository
    @Inject lateinit var baseProductRepository: ProductDataLoader
    @Inject lateinit var notedEntityRepository: NotedEntityRepository
    @Inject lateinit var lastSeenRepository: LastSeenRepository
    @Inject lateinit var loginRepository: AccountRepository
    @Inject lateinit var priceAlertRepository: PriceAlertRepositoryImpl
    @Inject lateinit var deviceTokenRepository: PriceAlertRepository
    @Inject lateinit var analyticsWrapper: AnalyticsWrapper

    /** Resolve the product id and kick off data loading if this is a fresh (non-restored) instance. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModels outlive a configuration change, so their ids are only set here on a fresh start. A
        // null id skips this, and onCreateView then leaves the view empty.
        if (savedInstanceState == null) {
            val id = productDetailViewModel.slugToId(navArgs.productId)
            if (id != null) {
                // Initialize the ViewModels that need the product ID.
                productDetailViewModel.requestItem(id)
                priceAlertViewModel.itemType = "product"
                priceAlertViewModel.requestItem(id)
                noteListViewModel.requestItem(id)
            }
        }
    }

    /** Returns a [ComposeView] displaying the product detail page. */
    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A View must be returned on every path, so an unresolvable id still yields an empty
        // ComposeView; onViewCreated attaches its observers to it all the same.
        return ComposeView(requireActivity()).apply {
            // Leave the view empty if the product ID cannot be resolved from navArgs.
            val productId = productDetailViewModel.slugToId(navArgs.productId) ?: return@apply

            // Dispose the Compose composition when the view's lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Everything read inside setContent is re-read on recomposition, so each observed
            // value below drives redraws of the affected sections.
            setContent {
                // Observe LiveData streams as Compose State for recomposition.
                val isLoading by productDetailViewModel.busy.observeAsState(true)
                // The pull gesture calls refresh(). The refreshing flag follows busy, which starts
                // as true until the ViewModel first emits, so the indicator shows during the
                // initial load.
                val pullRefreshState = rememberPullRefreshState(isLoading, { productDetailViewModel.refresh() })
                val product by productDetailViewModel.pagedResultLive.observeAsState()
                // Offers reach the UI sorted by price, lowest first; prices 30, 10, 20 arrive as
                // 10, 20, 30. A null product or null offer list gives an empty list. otherOffers
                // does the same for usedOffers.
                val offers by productDetailViewModel.pagedResultLive
                    .map { it?.offers?.sortedBy { offer -> offer.price } ?: emptyList() }
                    .observeAsState(emptyList())
                val otherOffers by productDetailViewModel.pagedResultLive
                    .map { it?.usedOffers?.sortedBy { offer -> offer.price } ?: emptyList() }
                    .observeAsState(emptyList())
                val galleryItems by galleryViewModel.products.observeAsState(emptyList())
                val hasNotes by noteListViewModel.hasNoteLiveData.observeAsState(false)
                // Keyed by the resolved productId rather than by the loaded product, and collected
                // only while the view lifecycle is at least started.
                val isNoted by notedEntityViewModel.observeNotedEntity(productId).collectAsStateWithLifecycle()
                val hasPriceAlert by priceAlertViewModel.hasAlertLive.observeAsState(false)
                // Null when no price alert data is loaded, which the page receives as no target
                // price.
                val targetPrice by priceAlertViewModel.pagedResultLive
                    .map { it?.thresholdPrice }
                    .observeAsState()
                val differentiatorOptions by differentiatorSelectViewModel.differentiators.observeAsState()
                val showAllDifferentiators by differentiatorSelectViewModel.hasSelectedValues.observeAsState(false)
                // Read from the current product value on each recomposition rather than through an
                // observer of its own.
                val ratingDistribution = product?.userReviewHistogram
                val averageRating by userReviewViewModel.averageRatingLive.observeAsState()
                // Reviews arrive as lazy paging items that load further pages as the list scrolls.
                val reviews = userReviewViewModel.pagingData.collectAsLazyPagingItems()
                val testReports by testReportsViewModel.productReports.observeAsState()

                // Every argument up to isRefreshing is positional, so the order must match the
                // parameter order of showDetailPage. Two swapped lambdas of the same type would
                // still compile and wire the wrong action.
                showDetailPage(
                    product,
                    differentiatorOptions?.sortedBy { it.displayPosition },
                    this@ProductDetailFragment::navigateBack,
                    showAllDifferentiators,
                    differentiatorSelectViewModel::requestSelection,
                    this@ProductDetailFragment::showAllVariants,
                    galleryItems ?: emptyList(),
                    galleryViewModel::showGalleryItem,
                    this@ProductDetailFragment::openCategory,
                    hasNotes,
                    productDetailViewModel::handlePriceAlertClick,
                    isNoted,
                    {
                        productDetailViewModel.handlePriceAlertClick()
                    },
                    hasPriceAlert,
                    targetPrice,
                    {
                        // Click handlers like this read pagedResultLive.value at click time
                        // instead of the composed state, and do nothing while no product is
                        // loaded.
                        val current = productDetailViewModel.pagedResultLive.value
                        if (current != null) {
                            priceAlertViewModel.requestOpenItem(current.id, "product")
                        }
                    },
                    offers,
                    otherOffers,
                    { args: OfferListNavArgs -> productDetailViewModel.postArgs(args) },
                    {
                        val current = productDetailViewModel.pagedResultLive.value
                        if (current != null) {
                            requireContext().shareProduct(current)
                        }
                    },
                    { offerDetailViewModel.selectOffer(it.id) },
                    offerDetailViewModel::onOfferSelected,
                    this@ProductDetailFragment::openDatasheet,
                    this@ProductDetailFragment::openPriceHistory,
                    {
                        val current = productDetailViewModel.pagedResultLive.value
                        if (current != null) {
                            // Adds the loaded product, with its display name and image, to the
                            // comparison. compareViewModel.addedEvents in observeNavigation opens
                            // the compare sheet.
                            compareViewModel.addProduct(current.id, "product", current.getDisplayName(), current.imageUrl)
                        }
                    },
                    productDetailViewModel::postProduct,
                    differentiatorSelectViewModel::clearSelection,
                    reviews,
                    ratingDistribution,
                    averageRating,
                    this@ProductDetailFragment::openUserReviews,
                    { productDetailViewModel.product.value?.let { openReviewUrl(it.id) } },
                    userReviewViewModel::selectReview,
                    testReports,
                    this@ProductDetailFragment::openTestReports,
                    testReportsViewModel::onReportSelected,
                    pullRefreshState,
                    isRefreshing = isLoading,
                )
            }
        }
    }

    /** Reload the product if it arrives without offers. */
    override fun onStart() {
        super.onStart()
        // observe delivers the current value at once, so a product already loaded with an empty
        // offer list refreshes on every start. A null product or null offers list never triggers a
        // refresh, nor does the product a running sync stores before its offers (that reloaded without end).
        productDetailViewModel.pagedResultLive.observe(viewLifecycleOwner) { product ->
            if (product?.offers?.isEmpty() == true && productDetailViewModel.busy.value != true) {
                productDetailViewModel.refresh()
            }
        }
    }

    /** Point the activity's alert and note ViewModels at this product again after another item was shown. */
    override fun onResume() {
        super.onResume()
        val id = productDetailViewModel.slugToId(navArgs.productId) ?: return
        // openProduct pushes another instance of this screen, which points these activity-scoped
        // ViewModels at a different product. For example, this screen shows 42 and the pushed one
        // sets both to 57; on return 57 != 42, so both are requested for 42 again. When both
        // already hold 42, nothing is requested.
        if (priceAlertViewModel.idLive.value != id || noteListViewModel.idLive.value != id) {
            priceAlertViewModel.itemType = "product"
            priceAlertViewModel.requestItem(id)
            noteListViewModel.requestItem(id)
        }
    }

    /** Wire up snackbars and all event observers after the view hierarchy is ready. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every observer below uses viewLifecycleOwner, so it is removed when the view is
        // destroyed and registered again when the view is recreated from the back stack.
        super.onViewCreated(view, savedInstanceState)

        setupSnackbars()
        observeGuard()
        observeNavigation()
        observeEvents()
        observeProductUpdates()
        observeLoading()
    }

    // -------------------------------------------------------------------------
    // Observation setup
    // -------------------------------------------------------------------------

    private fun setupSnackbars() {
        // view is non-null here because this runs from onViewCreated. Messages from each of the
        // four ViewModels appear as short snackbars on this view.
        view?.observeSnackbar(viewLifecycleOwner, notesViewModel.snackbarMessage, Snackbar.LENGTH_SHORT)
        view?.observeSnackbar(viewLifecycleOwner, noteListViewModel.snackbarMessage, Snackbar.LENGTH_SHORT)
        view?.observeSnackbar(viewLifecycleOwner, priceAlertViewModel.snackbarMessage, Snackbar.LENGTH_SHORT)
        view?.observeSnackbar(viewLifecycleOwner, productDetailViewModel.snackbarMessage, Snackbar.LENGTH_SHORT)
    }

    /** No-op observers that keep these streams active while the view is alive. */
    private fun observeGuard() {
        // lastSeenTrigger gets an observer only when none is registered, while trackedProduct gets
        // one on every call.
        if (!productDetailViewModel.lastSeenTrigger.hasObservers()) {
            productDetailViewModel.lastSeenTrigger.observe(viewLifecycleOwner) {}
        }
        productDetailViewModel.trackedProduct.observe(viewLifecycleOwner) {}
    }

    /** Subscribe to the one-time navigation events emitted by the ViewModels. */
    private fun observeNavigation() {
        observeViewModel(productDetailViewModel)
        galleryViewModel.galleryItemEvent.observe(viewLifecycleOwner, EventObserver { handleGalleryClick(it) })
        differentiatorSelectViewModel.selectActionLive.observe(viewLifecycleOwner, EventObserver { openDifferentiator(it) })
        priceAlertViewModel.openItemLive.observe(
            viewLifecycleOwner,
            EventObserver { openPriceAlertSettings(it.objectId, it.objectType) },
        )
        notesViewModel.entityEvent.observe(viewLifecycleOwner, EventObserver { launchPriceAlert(it) })
        productDetailViewModel.priceAlertEvents.observe(
            viewLifecycleOwner,
            EventObserver {
                // The local copy lets the null check, the isFinishing check and the show all use
                // one value; a finishing activity is not given a new dialog. The first show also
                // builds the dialog through the lazy delegate.
                val activity = activity
                if (activity != null && !activity.isFinishing) {
                    deleteNotedDialog.show()
                }
            },
        )
        productDetailViewModel.loginEvents.observe(viewLifecycleOwner, EventObserver { openLogin() })
        // Any addition to the comparison reported by addedEvents, including the compare click on
        // this page, opens the compare sheet from the global graph.
        compareViewModel.addedEvents.observe(viewLifecycleOwner, EventObserver { navigate(NavGraphDirections.productCompareSheetAction()) })
        productDetailViewModel.argsEvents.observe(viewLifecycleOwner, EventObserver { openOffers(it) })
    }

    /** Subscribe to the remaining click events of the detail sections. */
    private fun observeEvents() {
        // Both streams come from the fragment-scoped offerDetailViewModel. An id opens the offer
        // detail page; a full Offer is handed to openOffer.
        offerDetailViewModel.offerIdState.observe(viewLifecycleOwner, EventObserver { openShop(it) })
        offerDetailViewModel.offerState.observe(viewLifecycleOwner, EventObserver { openOfferInStore(it) })
        productDetailViewModel.productEvents.observe(viewLifecycleOwner, EventObserver { openProduct(it.id) })
        testReportsViewModel.selectedReport.observe(viewLifecycleOwner, EventObserver { openTestReport() })
        userReviewViewModel.reviewSelectedLive.observe(viewLifecycleOwner, EventObserver { openReviewDetail() })
    }

    /** Populate all child ViewModels whenever the product data refreshes. */
    private fun observeProductUpdates() {
        // Runs on every new product value, so a refresh pushes fresh data into every section. A
        // null value means nothing is loaded yet, and the sections keep their last data.
        productDetailViewModel.pagedResultLive.observe(viewLifecycleOwner) { product ->
            if (product == null) return@observe

            galleryViewModel.setProducts(product.galleryItems)

            // When differentiators is null, the differentiator ids are left as they were.
            product.differentiators?.let(differentiatorSelectViewModel::setDifferentiatorIds)

            productVariantsViewModel.setVariants(product.variants)
            // The current product is appended so the selection covers it too: variants [A, B]
            // become [A, B, P]. The next line builds the differentiator list from allVariants the
            // same way.
            differentiatorSelectViewModel.setProducts(product.variants + product)
            differentiatorSelectViewModel.setDifferentiatorList(product.allVariants + product)

            datasheetViewModel.setProperties(product.properties)
            priceHistoryViewModel.setPriceHistory(product.priceHistory)
            priceHistoryViewModel.setSelectedPrice(product.minPrice)

            testReportsViewModel.onRatingChanged(product.testRating)
            testReportsViewModel.onProductNameChanged(product.getDisplayName())
            testReportsViewModel.setProductReports(product.testReports)

            // Reviews load for this product only, with a count of 0 when userReviewCount is null.
            userReviewViewModel.loadReviews(listOf(product.id), product.userReviewCount ?: 0)
            userReviewViewModel.setAverageRating(product.userReviewRating)
            userReviewViewModel.setVariants(product, product.allVariants)
        }
    }

    /** Open the product group and forward the loading flag to the differentiator section. */
    private fun observeLoading() {
        // Every busy change is forwarded, including the current value that observe delivers at
        // once.
        productDetailViewModel.busy.observe(viewLifecycleOwner) {
            differentiatorSelectViewModel.setBusy(it)
        }
    }

    private fun showAllVariants() {
                // With no groupId the click does nothing. Filters are cleared
                // first, so the product list for the group opens unfiltered.
                val groupId = productDetailViewModel.pagedResultLive.value?.baseProductId
                if (groupId != null) {
                    baseProductRepository.setFilters(emptyMap())
                    openProductGroup(groupId)
                }
    }

    /**
     * All navigation in this class goes through this one call to navigateTo.
     */
    private fun navigate(directions: NavDirections) = navigateTo(directions)

    // -------------------------------------------------------------------------
    // Navigation helpers
    // -------------------------------------------------------------------------

    private fun openProductGroup(groupId: Long) {
        // The group destination takes its id as a string, hence toString.
        navigate(ProductDetailFragmentDirections.actionPagePsbDetailToPageBspDetail(groupId.toString()))
    }

    private fun openCategory() {
        val product = productDetailViewModel.pagedResultLive.value
        // The navigation needs both the category id and its name; if either is missing, the click
        // does nothing.
        if (product != null && product.categoryId != null && product.category != null) {
            navigate(
                ProductDetailFragmentDirections.actionPagePsbDetailToLeafCategory(product.categoryId!!, product.category!!),
            )
        }
    }

    /**
     * The id comes from notesViewModel.entityEvent; the other chooser arguments come from the
     * loaded product. A missing category name becomes "", and a missing price or offer count
     * becomes 0. Nothing happens while no product is loaded.
     */
    private fun launchPriceAlert(productId: Long) {
        val product = productDetailViewModel.product.value ?: return
        navigate(
            ProductDetailFragmentDirections.actionPagePsbDetailToNoteListChooser(
                productId,
                "product",
                product.displayName,
                product.categoryName ?: "",
                product.minPrice ?: 0f,
                product.imageUrl,
                product.offerCount ?: 0,
                product.efficiencyLabelImageUrl,
            ),
        )
    }

    private fun openDatasheet() {
        val product = productDetailViewModel.product.value ?: return
        navigate(ProductDetailFragmentDirections.actionPagePsbDetailToDatasheet(product.displayName))
    }

    private fun openDifferentiator(differentiator: Differentiator) {
        navigate(ProductDetailFragmentDirections.actionPagePsbDetailToSelectDifferentiatorValue(differentiator.id))
    }

    private fun openPriceAlertSettings(objectId: Long, objectType: String) {
        val product = productDetailViewModel.product.value ?: return
        // Both prices are truncated to whole numbers. With minPrice 199.99, currentPrice is 199;
        // without a saved alert, targetPrice is 199.99 × 0.9 = 179.991, so 179. A saved threshold
        // of 150.5 gives 150 instead. With no minPrice, both are 0.
        val currentPrice = product.minPrice?.toInt() ?: 0
        // Without a saved alert, suggest a target 10% below the current price.
        val targetPrice = priceAlertViewModel.pagedResultLive.value?.thresholdPrice?.toInt()
            ?: product.minPrice?.let { (it * 0.9f).toInt() }
            ?: 0
        navigate(
            ProductDetailFragmentDirections.actionPagePsbDetailToPriceAlert(
                objectId,
                objectType,
                product.displayName,
                product.categoryName ?: "",
                product.minPrice ?: 0f,
                product.offerCount ?: 0,
                product.imageUrl,
                1,
                currentPrice,
                targetPrice,
            ),
        )
    }

    private fun handleGalleryClick(item: GalleryItem) {
        // Does nothing, not even tracking, when the gallery list is null.
        val items = galleryViewModel.products.value ?: return
        val product = productDetailViewModel.product.value
        // Runs in the activity's lifecycleScope, so the tracking call is not cancelled when this
        // fragment navigates to the gallery right after; navigation does not wait for it.
        requireActivity().lifecycleScope.launch {
            try {
                product?.let { analyticsWrapper.loadProductImages(it) }
            } catch (e: Exception) {
                // Tracking errors are ignored.
            }
        }
        // An item not found in the list (indexOf gives -1) opens the gallery at index 0, the first
        // image.
        val index = items.indexOf(item).takeIf { it != -1 } ?: 0
        navigate(ProductDetailFragmentDirections.actionPagePsbDetailToPageGallery(index))
    }

    private fun openShop(shopId: Long) {
        navigate(ProductDetailFragmentDirections.actionPagePsbDetailToOfferDetail(shopId, false))
    }

    private fun openOffers(args: OfferListNavArgs) {
        val product = productDetailViewModel.product.value
        // Only the first entry of args.productIds is forwarded, as a Long. The ids of the lowest
        // total price offers go in the third array, which is empty when the product or that list
        // is null; the second array is always empty.
        val productIds = longArrayOf(args.productIds[0].toLong())
        val variantIds = product?.lowestTotalPriceOfferIds?.toLongArray() ?: LongArray(0)
        navigate(
            ProductDetailFragmentDirections.actionPagePsbDetailToOfferList(
                productIds,
                emptyList<String>().toTypedArray(),
                variantIds,
                false,
                args.showNewOffers,
            ),
        )
    }

    private fun openOfferInStore(offer: Offer) {
        val activity = requireActivity()
        openOffer(activity, offer, analyticsWrapper)
    }

    private fun openPriceHistory() {
        val product = productDetailViewModel.product.value ?: return
        navigate(ProductDetailFragmentDirections.actionPagePsbDetailToPricehistory(product.id, "product"))
    }

    private fun openProduct(productId: Long) {
        // Pushes a new instance of this screen for another product. The id goes as a string
        // because the productId argument is read through slugToId; on return, onResume repoints
        // the shared ViewModels.
        navigate(ProductDetailFragmentDirections.actionPagePsbDetailSelf(productId.toString()))
    }

    private fun openLogin() {
        navigate(NavGraphDirections.loginAction())
    }

    private fun openTestReport() {
        navigate(ProductDetailFragmentDirections.actionPagePsbDetailToPageTestReportDetail())
    }

    private fun openReviewDetail() {
        navigate(ProductDetailFragmentDirections.actionPagePsbDetailToPageUserReviewDetail())
    }

    private fun openUserReviews() {
        val product = productDetailViewModel.product.value
        // Even without a loaded product this navigates, with an empty id array and a count of 0.
        val productIds = if (product?.id != null) listOf(product.id) else emptyList()
        navigate(
            ProductDetailFragmentDirections.actionPagePsbDetailToPageUserReviews(
                productIds.toLongArray(),
                product?.userReviewCount ?: 0,
            ),
        )
    }

    private fun openReviewUrl(reviewId: Long) {
        // The address is built from the id passed in; the page's click handler passes the
        // product's id.
        openUrl(requireContext(), reviewUrl(reviewId))
    }

    private fun openTestReports() {
        // Does nothing while no product is loaded. Otherwise the page gets a one-element id array
        // and the test report count, which is 0 when null.
        val product = productDetailViewModel.product.value ?: return
        val productId = product.id
        navigate(
            ProductDetailFragmentDirections.actionPagePsbDetailToPageTestReports(
                listOf(productId).toLongArray(),
                product.testReportCount ?: 0,
            ),
        )
    }

    // -------------------------------------------------------------------------
    // Delete dialog
    // -------------------------------------------------------------------------

    private fun buildDeleteDialog(): AlertDialog {
        // requireContext means the dialog can only be built while the fragment is attached; it is
        // first built on a priceAlertEvents show. The positive button calls onNoteAction and
        // relies on the dialog closing itself after a button click, while cancel dismisses it
        // explicitly.
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.delete_noted_dialog_title)
            .setMessage(R.string.delete_noted_dialog_description)
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.delete_noted_btn) { _, _ ->
                productDetailViewModel.onNoteAction()
            }
            .create()
    }
}
