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
import app.analytics.DataRepository
import app.datasheet.DatasheetViewModel
import differentiator.select.DifferentiatorSelectViewModel
import app.data.EventObserver
import gallery.GalleryViewModel
import app.navigation.MainDirections
import app.noted.NotedEntityViewModel
import app.notes.NoteListViewModel
import notes2.NotesViewModel
import app.domain.filter.OfferDetailViewModel
import app.domain.filter.OfferListNavArgs
import app.offers.openOffer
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
import app.review.reviewUrl
import app.ui.baseproduct.compose.showDetailPage
import app.ui.testreports.TestReportsViewModel
import app.notes.AccountRepository
import app.notes.LastSeenRepository2
import app.notes.NotedEntityRepository
import app.notes.PriceAlertRepository
import app.notes.PriceAlertRepositoryImpl
import app.util.openUrl
import app.util.setupSnackbar
import app.util.shareProduct
import app.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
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

    private val navArgs: ProductDetailFragmentArgs by navArgs()
    private val noteListViewModel: NoteListViewModel by activityViewModels()
    private val notedEntityViewModel: NotedEntityViewModel by activityViewModels()
    private val notesViewModel: NotesViewModel by activityViewModels()
    /**
     * The factory only runs when the activity has no PriceAlertViewModel yet. Later fragments get
     * the existing instance with the dependencies it was first built with.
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
     * Creating this ViewModel also creates the activity-scoped noteList, notes and priceAlert
     * ViewModels, because the factory reads them.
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
     * These four are scoped to the psb_detail navigation graph, so other destinations in that
     * graph share the same instances. Resolving them throws if that graph is not on the back
     * stack.
     */
    private val priceHistoryViewModel: PriceHistoryViewModel by hiltNavGraphViewModels(R.id.psb_detail)
    private val galleryViewModel: GalleryViewModel by hiltNavGraphViewModels(R.id.psb_detail)
    private val differentiatorSelectViewModel: DifferentiatorSelectViewModel by hiltNavGraphViewModels(R.id.psb_detail)
    private val productVariantsViewModel: ProductVariantsViewModel by hiltNavGraphViewModels(R.id.psb_detail)
    private val testReportsViewModel: TestReportsViewModel by activityViewModels()
    private val userReviewViewModel: UserReviewViewModel by activityViewModels()

    // Lazily created so resources are only loaded when the dialog is first needed.
    private val deleteNotedDialog: AlertDialog by lazy(::buildDeleteDialog)

    /**
     * Hilt fills these fields when the fragment attaches. The ViewModel factories above read them,
     * so the ViewModels must not be touched before then.
     */
    @Inject lateinit var productRepository: ProductSyncRepository
    @Inject lateinit var baseProductRepository: ProductDataLoader
    @Inject lateinit var notedEntityRepository: NotedEntityRepository
    @Inject lateinit var lastSeenRepository: LastSeenRepository2
    @Inject lateinit var loginRepository: AccountRepository
    @Inject lateinit var priceAlertRepository: PriceAlertRepositoryImpl
    @Inject lateinit var deviceTokenRepository: PriceAlertRepository
    @Inject lateinit var analyticsWrapper: DataRepository

    /** Resolve the product id and kick off data loading if this is a fresh (non-restored) instance. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModels outlive a configuration change, so their ids are only set on a fresh start. A
        // null id skips this, and onCreateView then leaves the view empty.
        if (savedInstanceState == null) {
            val id = productDetailViewModel.getProductId(navArgs.productId)
            if (id != null) {
                // Initialize the ViewModels that need the product ID.
                productDetailViewModel.setId(id)
                priceAlertViewModel.setKind("product")
                priceAlertViewModel.setId(id)
                noteListViewModel.setId(id)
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
        return ComposeView(requireActivity()).apply {
            // Leave the view empty if the product ID cannot be resolved from navArgs.
            val productId = productDetailViewModel.getProductId(navArgs.productId) ?: return@apply

            // Dispose the Compose composition when the view's lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Observe LiveData streams as Compose State for recomposition.
                val isLoading by productDetailViewModel.loading.observeAsState(true)
                val pullRefreshState = rememberPullRefreshState(isLoading, { productDetailViewModel.refresh() })
                val product by productDetailViewModel.product.observeAsState()
                // Offers are sorted by ascending price, so 9.99 comes before 19.99. A null product
                // or offers list gives an empty list.
                val offers by productDetailViewModel.product
                    .map { it?.offers?.sortedBy { offer -> offer.price } ?: emptyList() }
                    .observeAsState(emptyList())
                val otherOffers by productDetailViewModel.product
                    .map { it?.otherOffers?.sortedBy { offer -> offer.price } ?: emptyList() }
                    .observeAsState(emptyList())
                val galleryItems by galleryViewModel.products.observeAsState(emptyList())
                val hasNotes by noteListViewModel.hasNotes.observeAsState(false)
                // Uses the id resolved from navArgs, so the noted state is available before the
                // product itself has loaded.
                val isNoted by notedEntityViewModel.isNoted(productId).collectAsStateWithLifecycle()
                val hasPriceAlert by priceAlertViewModel.hasPriceAlert.observeAsState(false)
                val targetPrice by priceAlertViewModel.priceAlert
                    .map { it?.targetPrice }
                    .observeAsState()
                val differentiatorOptions by differentiatorSelectViewModel.differentiatorOptions.observeAsState()
                val showAllDifferentiators by differentiatorSelectViewModel.showAllDifferentiators.observeAsState(false)
                val ratingDistribution by userReviewViewModel.ratingDistribution.observeAsState()
                val averageRating by userReviewViewModel.averageRating.observeAsState()
                val reviews = userReviewViewModel.reviews.collectAsLazyPagingItems()
                val testReports by testReportsViewModel.testReports.observeAsState()

                showDetailPage(
                    product,
                    differentiatorOptions?.sortedBy { it.position },
                    this@ProductDetailFragment::navigateBack,
                    showAllDifferentiators,
                    differentiatorSelectViewModel::onDifferentiatorClicked,
                    differentiatorSelectViewModel::onShowAllVariantsClicked,
                    galleryItems ?: emptyList(),
                    galleryViewModel::onGalleryItemClicked,
                    productDetailViewModel::onCategoryClicked,
                    hasNotes,
                    productDetailViewModel::onDeleteNoteClicked,
                    isNoted,
                    {
                        // The product is read at click time, so taps before the first load do
                        // nothing.
                        val current = productDetailViewModel.product.value
                        if (current != null) {
                            notedEntityViewModel.toggleNoted(current.id, "product", current.displayName, current.imageUrl)
                        }
                    },
                    hasPriceAlert,
                    targetPrice,
                    {
                        val current = productDetailViewModel.product.value
                        if (current != null) {
                            priceAlertViewModel.togglePriceAlert(current.id, "product")
                        }
                    },
                    offers,
                    otherOffers,
                    { args: OfferListNavArgs -> productDetailViewModel.showOffers(args) },
                    {
                        val current = productDetailViewModel.product.value
                        if (current != null) {
                            shareProduct(requireContext(), current)
                        }
                    },
                    offerDetailViewModel::onShopClicked,
                    offerDetailViewModel::onOfferClicked,
                    datasheetViewModel::onShowDatasheetClicked,
                    priceHistoryViewModel::onShowPriceHistoryClicked,
                    productDetailViewModel::onCompareClicked,
                    productDetailViewModel::onVariantSelected,
                    datasheetViewModel::onExpandClicked,
                    reviews,
                    ratingDistribution,
                    averageRating,
                    userReviewViewModel::onShowAllReviewsClicked,
                    userReviewViewModel::onWriteReviewClicked,
                    userReviewViewModel::onReviewClicked,
                    testReports,
                    testReportsViewModel::onShowAllTestsClicked,
                    testReportsViewModel::onTestReportClicked,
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
        // refresh.
        productDetailViewModel.product.observe(viewLifecycleOwner) { product ->
            if (product?.offers?.isEmpty() == true) {
                productDetailViewModel.refresh()
            }
        }
    }

    /** Wire up snackbars and all event observers after the view hierarchy is ready. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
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
        // All four ViewModels show their messages as short snackbars on this fragment's view while
        // its lifecycle lasts.
        view?.setupSnackbar(viewLifecycleOwner, notesViewModel.snackbarMessage, Snackbar.LENGTH_SHORT)
        view?.setupSnackbar(viewLifecycleOwner, noteListViewModel.snackbarMessage, Snackbar.LENGTH_SHORT)
        view?.setupSnackbar(viewLifecycleOwner, priceAlertViewModel.snackbarMessage, Snackbar.LENGTH_SHORT)
        view?.setupSnackbar(viewLifecycleOwner, productDetailViewModel.snackbarMessage, Snackbar.LENGTH_SHORT)
    }

    /** No-op observers that keep these streams active while the view is alive. */
    private fun observeGuard() {
        // The subscription stream only runs while observed. The check keeps a second no-op
        // observer from being added when one is already attached.
        if (!productDetailViewModel.subscription.hasObservers()) {
            productDetailViewModel.subscription.observe(viewLifecycleOwner) {}
        }
        productDetailViewModel.noteAdded.observe(viewLifecycleOwner) {}
    }

    /** Subscribe to the one-time navigation events emitted by the ViewModels. */
    private fun observeNavigation() {
        bindViewModel(productDetailViewModel)
        galleryViewModel.galleryItem.observe(viewLifecycleOwner, EventObserver { handleGalleryClick(it) })
        differentiatorSelectViewModel.selectAction.observe(viewLifecycleOwner, EventObserver { openDifferentiator(it) })
        priceAlertViewModel.setPriceAlert.observe(
            viewLifecycleOwner,
            EventObserver { openPriceAlertSettings(it.objectId, it.objectType) },
        )
        notesViewModel.startPriceAlert.observe(viewLifecycleOwner, EventObserver { launchPriceAlert(it) })
        productDetailViewModel.deleteNoteRequested.observe(
            viewLifecycleOwner,
            EventObserver {
                val activity = activity
                // Showing a dialog on a finishing or detached activity can fail with a bad window
                // token, so the request is dropped in that case. The dialog is built on its first
                // show.
                if (activity != null && !activity.isFinishing) {
                    deleteNotedDialog.show()
                }
            },
        )
        notedEntityViewModel.loginRequired.observe(viewLifecycleOwner, EventObserver { openLogin() })
        productDetailViewModel.categoryClicked.observe(viewLifecycleOwner, EventObserver { openCategory() })
        productDetailViewModel.offersRequested.observe(viewLifecycleOwner, EventObserver { openOffers(it) })
        productDetailViewModel.runSearch.observe(viewLifecycleOwner, EventObserver { openSearch() })
    }

    /** Subscribe to the remaining click events of the detail sections. */
    private fun observeEvents() {
        offerDetailViewModel.shopClicked.observe(viewLifecycleOwner, EventObserver { openShop(it) })
        offerDetailViewModel.offerClicked.observe(viewLifecycleOwner, EventObserver { openOfferInStore(it) })
        productDetailViewModel.openProduct.observe(viewLifecycleOwner, EventObserver { openProduct(it.id) })
        datasheetViewModel.datasheetClicked.observe(viewLifecycleOwner, EventObserver { openDatasheet() })
        priceHistoryViewModel.priceHistoryClicked.observe(viewLifecycleOwner, EventObserver { openPriceHistory() })
        testReportsViewModel.showAllReports.observe(viewLifecycleOwner, EventObserver { openTestReports() })
        testReportsViewModel.testReportClicked.observe(viewLifecycleOwner, EventObserver { openTestReport() })
        userReviewViewModel.showAllReviews.observe(viewLifecycleOwner, EventObserver { openUserReviews() })
        userReviewViewModel.openReviewDetail.observe(viewLifecycleOwner, EventObserver { openReviewDetail() })
        userReviewViewModel.reviewUrlClicked.observe(viewLifecycleOwner, EventObserver { openReviewUrl(it) })
    }

    /** Populate all child ViewModels whenever the product data refreshes. */
    private fun observeProductUpdates() {
        productDetailViewModel.product.observe(viewLifecycleOwner) { product ->
            if (product == null) return@observe

            // Each product emission pushes its data to the child ViewModels. Null emissions are
            // skipped, so the sections keep their last values.
            galleryViewModel.setProducts(product.galleryItems)

            // A null differentiator list leaves the previously set list in place.
            product.differentiators?.let(differentiatorSelectViewModel::setDifferentiatorList)

            productVariantsViewModel.setVariants(product.productVariants)
            // The current product is appended after its variants, so the selection covers it too.
            differentiatorSelectViewModel.setProducts(product.productVariants + product)
            differentiatorSelectViewModel.setDifferentiatorIds(product.allVariants + product)

            datasheetViewModel.setDatasheet(product.datasheet)
            priceHistoryViewModel.setPriceHistory(product.priceHistory)
            priceHistoryViewModel.setPrice(product.minPrice)

            testReportsViewModel.setScore(product.totalRating)
            testReportsViewModel.setName(product.displayName)
            testReportsViewModel.setType(product.testCount)

            // A missing review count is passed as 0.
            userReviewViewModel.setProductId(listOf(product.id), product.userReviewCount ?: 0)
            userReviewViewModel.setHistogram(product.userReviewHistogram)
            userReviewViewModel.setRating(product.userReviewRating)
            userReviewViewModel.setVariants(product, product.allVariants)
        }
    }

    /** Open the product group and forward the loading flag to the differentiator section. */
    private fun observeLoading() {
        differentiatorSelectViewModel.showAllVariants.observe(
            viewLifecycleOwner,
            EventObserver {
                // With no groupId the event is consumed and nothing opens. Filters are cleared
                // first, so the product list for the group opens unfiltered.
                val groupId = productDetailViewModel.product.value?.groupId
                if (groupId != null) {
                    baseProductRepository.setFilters(emptyMap())
                    openProductGroup(groupId)
                }
            },
        )
        // Every loading emission is forwarded, including the initial value delivered on observe.
        productDetailViewModel.loading.observe(viewLifecycleOwner) {
            differentiatorSelectViewModel.setLoading(it)
        }
    }

    // -------------------------------------------------------------------------
    // Navigation helpers
    // -------------------------------------------------------------------------

    private fun openProductGroup(groupId: Long) {
        // The product list destination takes the group id as a string.
        navigate(ProductDetailFragmentDirections.actionToProductList(groupId.toString()))
    }

    private fun openCategory() {
        val product = productDetailViewModel.product.value
        // Both category fields must be present, otherwise the click is ignored. The null checks
        // make the !! assertions hold.
        if (product != null && product.categoryId != null && product.categoryName != null) {
            navigate(
                ProductDetailFragmentDirections.actionToCategory(product.categoryId!!, product.categoryName!!),
            )
        }
    }

    private fun launchPriceAlert(productId: Long) {
        // Does nothing until the product has loaded. The alert uses the id from the event, while
        // name, price and image come from the loaded product.
        val product = productDetailViewModel.product.value ?: return
        navigate(
            ProductDetailFragmentDirections.actionToAddToNoteList(
                productId,
                "product",
                product.displayName,
                product.categoryName ?: "",
                product.minPrice ?: 0f,
                product.imageUrl,
                product.offerCount ?: 0,
                product.brandName,
            ),
        )
    }

    private fun openDatasheet() {
        val product = productDetailViewModel.product.value ?: return
        // Tracking runs in the activity's scope, so it continues after this fragment navigates
        // away. Navigation does not wait for it, and tracking failures never block it.
        requireActivity().lifecycleScope.launch {
            try {
                analyticsWrapper.trackDatasheet(product)
            } catch (e: Exception) {
                // Tracking errors are ignored.
            }
        }
        navigate(ProductDetailFragmentDirections.actionToDatasheet(product.displayName))
    }

    private fun openDifferentiator(differentiator: Differentiator) {
        navigate(ProductDetailFragmentDirections.actionToDifferentiator(differentiator.id))
    }

    private fun openPriceAlertSettings(objectId: Long, objectType: String) {
        val product = productDetailViewModel.product.value ?: return
        // minPrice is truncated, not rounded: 199.99 becomes 199. Without a saved alert the
        // suggested target becomes (199.99 * 0.9).toInt() = 179, and 0 when there is no price.
        val currentPrice = product.minPrice?.toInt() ?: 0
        // Without a saved alert, suggest a target 10% below the current price.
        val targetPrice = priceAlertViewModel.priceAlert.value?.targetPrice?.toInt()
            ?: product.minPrice?.let { (it * 0.9f).toInt() }
            ?: 0
        navigate(
            ProductDetailFragmentDirections.actionToPriceAlertFragment(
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
        // Does nothing until the gallery list exists. An item not found in the list opens the
        // gallery at index 0.
        val items = galleryViewModel.products.value ?: return
        val product = productDetailViewModel.product.value
        requireActivity().lifecycleScope.launch {
            try {
                analyticsWrapper.trackGallery(product)
            } catch (e: Exception) {
                // Tracking errors are ignored.
            }
        }
        val index = items.indexOf(item).takeIf { it != -1 } ?: 0
        navigate(ProductDetailFragmentDirections.actionToGallery(index))
    }

    private fun openShop(shopId: Long) {
        navigate(ProductDetailFragmentDirections.actionToShop(shopId, false))
    }

    private fun openOffers(args: OfferListNavArgs) {
        val product = productDetailViewModel.product.value
        // args.productIds must not be empty, or indexing throws. Only its first id is forwarded.
        // Variant ids come from the current product, or an empty array before it has loaded.
        val productIds = longArrayOf(args.productIds[0])
        val variantIds = product?.variantIds?.toLongArray() ?: LongArray(0)
        navigate(
            ProductDetailFragmentDirections.actionToOfferListFragment(
                productIds,
                emptyList<String>().toTypedArray(),
                variantIds,
                false,
                args.filtered,
            ),
        )
    }

    private fun openOfferInStore(offer: Offer) {
        val activity = requireActivity()
        openOffer(activity, offer, analyticsWrapper)
    }

    private fun openPriceHistory() {
        val product = productDetailViewModel.product.value ?: return
        navigate(ProductDetailFragmentDirections.actionToPriceHistory(product.id, "product"))
    }

    private fun openProduct(productId: Long) {
        // The product destination takes the id as a string.
        navigate(ProductDetailFragmentDirections.actionToProduct(productId.toString()))
    }

    private fun openLogin() {
        navigate(MainDirections.actionGlobalLogin())
    }

    private fun openSearch() {
        navigate(ProductDetailFragmentDirections.actionToSearch())
    }

    private fun openTestReport() {
        navigate(ProductDetailFragmentDirections.actionToTestReport())
    }

    private fun openReviewDetail() {
        navigate(ProductDetailFragmentDirections.actionToUserReview())
    }

    private fun openUserReviews() {
        val product = productDetailViewModel.product.value
        requireActivity().lifecycleScope.launch {
            try {
                analyticsWrapper.trackUserReviews(product)
            } catch (e: Exception) {
                // Tracking errors are ignored.
            }
        }
        // Without a loaded product the review list opens with no ids and a count of 0.
        val productIds = if (product?.id != null) listOf(product.id) else emptyList()
        navigate(
            ProductDetailFragmentDirections.actionToUserReviews(
                productIds.toLongArray(),
                product?.userReviewCount ?: 0,
            ),
        )
    }

    private fun openReviewUrl(reviewId: Long) {
        openUrl(requireContext(), reviewUrl(reviewId))
    }

    private fun openTestReports() {
        val product = productDetailViewModel.product.value ?: return
        // Does nothing until the product has loaded. A missing test report count is passed as 0.
        val productId = product.id
        requireActivity().lifecycleScope.launch {
            try {
                analyticsWrapper.trackTestReports(product)
            } catch (e: Exception) {
                // Tracking errors are ignored.
            }
        }
        navigate(
            ProductDetailFragmentDirections.actionToTestReports(
                listOf(productId).toLongArray(),
                product.testReportCount ?: 0,
            ),
        )
    }

    // -------------------------------------------------------------------------
    // Delete dialog
    // -------------------------------------------------------------------------

    private fun buildDeleteDialog(): AlertDialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.delete_noted_dialog_title)
            .setMessage(R.string.delete_noted_dialog_description)
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.delete_noted_btn) { _, _ ->
                productDetailViewModel.deleteNote()
            }
            .create()
    }

    /**
     * The Boolean result of navigateUp is ignored, so nothing happens if there is no destination
     * to go up to.
     */
    private fun navigateBack() {
        findNavController().navigateUp()
    }
}
