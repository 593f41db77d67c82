/*
 * Shows a product's price history as a chart that can be narrowed to a time interval, and opens
 * the price alert screen from it. onCreate attaches PriceHistoryViewModel to the view model store
 * of a detail destination on the back stack, so the chart data comes from that screen.
 * onCreateView binds the view models and, depending on the objectType nav argument, calls
 * loadPriceHistory on either the base product or the product detail view model. onViewCreated then
 * starts the observers: a change in history or interval redraws the chart, and a saved alert event
 * navigates to the alert screen with the loaded product's data.
 */
package de.mellatec.android.ui.pricehistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsWrapper
import app.baseproduct.BaseProductViewModel as BaseProductDetailViewModel
import app.baseproduct.BaseProductViewModelFactory as BaseProductDetailViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.PriceHistoryFragmentBinding
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.BaseProduct
import de.mellatec.android.cachedata.model.Product
import app.data.EventObserver
import app.resources2.ResourceUris
import app.pricealert.PriceAlertViewModel
import app.pricealert.PriceAlertViewModelFactory
import app.pricehistory.BaseFragment
import app.pricehistory.PriceHistoryChart
import app.pricehistory.PriceHistoryViewModel
import pricehistory.PricehistoryFragmentArgs
import app.productdetail.ProductDetailViewModel
import app.productdetail.ProductDetailViewModelFactory
import app.repository.ProductDataLoader as BaseProductRepository
import app.repository.ProductSyncRepository as ProductRepository
import notes2.NotedEntityViewModel
import notes2.NotesViewModel
import app.notes.PriceAlertRepository as DeviceTokenRepository
import app.notes.LastSeenRepository
import app.notes.AccountRepository as LoginRepository
import app.notes.NotedEntityRepository
import app.notes.PriceAlertRepositoryImpl as PriceAlertRepository
import app.ui.dialog.observeSnackbar
import java.util.Collections
import de.mellatec.android.cachedata.model.PriceHistoryEntry
import javax.inject.Inject

@AndroidEntryPoint
class PricehistoryFragment : BaseFragment() {
    private val navArgs: PricehistoryFragmentArgs by navArgs()

    @Inject
    lateinit var baseProductRepository: BaseProductRepository

    @Inject
    lateinit var productRepository: ProductRepository

    @Inject
    lateinit var lastSeenRepository: LastSeenRepository

    @Inject
    lateinit var loginRepository: LoginRepository

    @Inject
    lateinit var priceAlertRepository: PriceAlertRepository

    @Inject
    lateinit var notedEntityRepository: NotedEntityRepository

    @Inject
    lateinit var deviceTokenRepository: DeviceTokenRepository

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    private lateinit var viewModel: PriceHistoryViewModel
    private lateinit var binding: PriceHistoryFragmentBinding

    private val notesViewModel: NotesViewModel by activityViewModels()
    /**
     * Activity-scoped, so the notes and alert state is shared with other screens of the activity;
     * its factory is built only on first access, from notesViewModel and the injected
     * repositories.
     */
    private val priceAlertViewModel: PriceAlertViewModel by activityViewModels {
        PriceAlertViewModelFactory(
            notesViewModel,
            priceAlertRepository,
            notedEntityRepository,
            loginRepository,
            deviceTokenRepository,
            analyticsWrapper
        )
    }

    private val notedEntityViewModel: NotedEntityViewModel by activityViewModels()

    /**
     * Fragment-scoped; its factory reads priceAlertViewModel, so first access here also creates
     * the activity-scoped alert and notes view models.
     */
    private val baseProductDetailViewModel: BaseProductDetailViewModel by viewModels {
        BaseProductDetailViewModelFactory(
            notedEntityViewModel,
            notesViewModel,
            priceAlertViewModel,
            baseProductRepository,
            lastSeenRepository,
            loginRepository,
            analyticsWrapper
        )
    }

    private val productDetailViewModel: ProductDetailViewModel by viewModels {
        ProductDetailViewModelFactory(
            notedEntityViewModel,
            notesViewModel,
            priceAlertViewModel,
            productRepository,
            lastSeenRepository,
            loginRepository,
            analyticsWrapper
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shares the view model of whichever detail destination is on the back stack.
        val PRICE_HISTORY_DESTINATIONS = listOf(R.id.bsp_detail, R.id.psb_detail)
        // getBackStackEntry throws IllegalArgumentException when the destination is not on the
        // back stack, so each id is tried in turn and the error is rethrown only for the last one.
        // Example: with only psb_detail on the stack, bsp_detail throws and is skipped, psb_detail
        // succeeds, and return ends onCreate.
        PRICE_HISTORY_DESTINATIONS.forEach { destinationId ->
            try {
                val backStackEntry by lazy { findNavController().getBackStackEntry(destinationId) }
                // Reading value creates or fetches the view model at once, in the back stack
                // entry's store, so this screen and the detail screen hold one
                // PriceHistoryViewModel.
                viewModel = createViewModelLazy(PriceHistoryViewModel::class, { backStackEntry.viewModelStore }, { backStackEntry.defaultViewModelCreationExtras }, { backStackEntry.defaultViewModelProviderFactory }).value
                return
            } catch (t: IllegalArgumentException) {
                if (destinationId == PRICE_HISTORY_DESTINATIONS.last()) {
                    throw t
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PriceHistoryFragmentBinding.inflate(inflater, container, false)
        setupToolbar(binding.priceHistoryList.toolbar)

        binding.viewModel = viewModel
        binding.priceHistoryHeader.summary = priceAlertViewModel
        // The header's offerCount and listCount are given the nav argument's id and type string as
        // they stand.
        binding.priceHistoryHeader.offerCount = navArgs.objectId
        binding.priceHistoryHeader.listCount = navArgs.objectType

        // The handlers do nothing; observing keeps product updated so loadPriceHistory below can
        // read its value.
        baseProductDetailViewModel.product.observe(viewLifecycleOwner, ::consumeBaseProduct)
        productDetailViewModel.product.observe(viewLifecycleOwner, ::consumeProduct)

        // Only the exact string "baseproduct" picks the base product view model; any other type,
        // including other casing, goes to the product view model.
        if (navArgs.objectType == "baseproduct") {
            baseProductDetailViewModel.loadPriceHistory(navArgs.objectId)
        } else {
            productDetailViewModel.loadPriceHistory(navArgs.objectId)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed so the binding's expressions follow LiveData changes for the view's lifetime.
        binding.lifecycleOwner = viewLifecycleOwner

        // Runs here rather than in onCreateView because attachMessages reads view, which is set
        // only after onCreateView returns.
        attachMessages()
        observeChartData()
        initMenu()
        observeObjectSpec()
    }

    private fun consumeBaseProduct(product: BaseProduct?) {
        // Nothing to do; the observer keeps the LiveData active.
    }

    private fun consumeProduct(product: Product?) {
        // Nothing to do; the observer keeps the LiveData active.
    }

    /**
     * maxThreshold is the current price truncated, or Int.MAX_VALUE when none is selected; the
     * start threshold is the saved alert's price, else 90% of the current price, else 1. Example:
     * 49.99 and no alert gives maxThreshold 49 and currentThreshold 44 (44.991 truncated).
     */
    private fun loadPriceHistory(objectId: Long, objectSpecType: String) {
        val baseProduct = baseProductDetailViewModel.product.value
        val product = productDetailViewModel.product.value
        val currentPrice = viewModel.selectedPriceView.value
        val minPrice = currentPrice?.toInt() ?: Int.MAX_VALUE
        val alert = priceAlertViewModel.alert.value
        val alertValue = alert?.thresholdPrice?.toInt() ?: currentPrice?.times(0.9f)?.toInt() ?: 1

        // Name, category, offer count and image prefer the base product, then the product, then an
        // empty string, 0 or the placeholder image.
        val navAction = PricehistoryFragmentDirections.actionPricehistoryToPriceAlert(
            itemId = objectId,
            itemType = objectSpecType,
            itemName = baseProduct?.name ?: product?.name ?: "",
            itemCategory = baseProduct?.category ?: product?.category ?: "",
            itemPrice = currentPrice ?: 0f,
            itemOfferCount = baseProduct?.totalOfferCount ?: product?.totalOfferCount ?: 0,
            itemImageUrl = baseProduct?.imageUrl ?: product?.imageUrl ?: ResourceUris.placeholderUri,
            minThreshold = 1,
            maxThreshold = minPrice,
            currentThreshold = alertValue
        )

        navigateTo(navAction)
    }

    private fun initMenu() {
    }

    private fun observeObjectSpec() {
        // Each saved alert source delivered through EventObserver triggers navigation with that
        // spec's id and type.
        priceAlertViewModel.savedAlertSource.observe(viewLifecycleOwner, EventObserver { spec ->
            loadPriceHistory(spec.objectId, spec.objectType)
        })
    }

    private fun observeChartData() {
        viewModel.priceHistory.observe(viewLifecycleOwner){ history ->
            formatChartData(history)
        }
        viewModel.timeIntervalView
            .observe(viewLifecycleOwner) { chartTimeRange ->
                updateChartForInterval(chartTimeRange)
            }
    }

    /**
     * A null or empty history hides the whole header, chart included; otherwise the header is
     * shown and the chart is set up with every entry.
     */
    private fun formatChartData(history: List<PriceHistoryEntry>?){
        // price chart
        if (history.isNullOrEmpty()) {
            binding.priceHistoryHeader.root.visibility = View.GONE
            return
        }
        binding.priceHistoryHeader.root.visibility = View.VISIBLE
        PriceHistoryChart.setup(
            requireContext(),
            binding.priceHistoryHeader.chartView,
            history,
            true,
            binding.scrollContainer,
        )
    }

    private fun updateChartForInterval(chartTimeRange: Int?) {
        val chart = binding.priceHistoryHeader.chartView
        // The interval ids keep the last 31, 91 or 181 entries; takeLast returns the whole list
        // when it is shorter, so 50 entries under six months stay 50. Any other id, or null, uses
        // the full history.
        val timeFilteredList:List<PriceHistoryEntry>? = when(chartTimeRange){
            R.id.time_interval_one_month -> viewModel.priceHistory.value?.takeLast(31)
            R.id.time_interval_three_months -> viewModel.priceHistory.value?.takeLast(91)
            R.id.time_interval_six_months -> viewModel.priceHistory.value?.takeLast(181)
            else -> viewModel.priceHistory.value
        }
        // The chart is cleared before setup and invalidated after it so the old data is dropped
        // and the new series drawn; a null list is passed as an empty one.
        chart.clear()
        PriceHistoryChart.setup(
            requireContext(),
            chart,
            timeFilteredList ?: Collections.emptyList(),
            true,
            binding.scrollContainer,
        )
        chart.invalidate()
    }

    private fun attachMessages() {
        // view is null before onCreateView returns, in which case no snackbar observer is
        // attached.
        view?.let { v ->
            v.observeSnackbar(
                viewLifecycleOwner,
                viewModel.snackbarMessage,
                -1
            )
        }
    }
}
