/*
 * Builds a home screen out of several fragment-scoped view models, a merged view model over eight
 * of them, and list adapters bound into sections of one inflated layout. onCreateView inflates the
 * binding and assigns a view model to each included section, and onViewCreated then wires the
 * snackbar, lists, refresh layout and event observers. Events from the view models reach small
 * on...Clicked handlers through EventObserver, and those handlers call open... helpers that build
 * HomeFragmentDirections and pass them to navigateTo. The bottom navigation is driven the same
 * way. Some events instead select a menu item, and one starts a barcode scan.
 */
package de.mellatec.android.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsWrapper
import app.data.EventObserver
import app.databinding.FragmentHomeBinding
import app.domain.deal.DealsViewModel
import app.domain.product.EfficiencyLabelViewModel
import app.domain.shop.TopProductsViewModel
import app.lastseen.BaseFragment
import app.lastseen.LastSeenAdapter
import app.lastseen.MergedDetailViewModel
import app.lastseen.MergedDetailViewModelFactory
import app.lastseen.NotedAdapter
import app.lastseen.TopCategoryAdapter
import app.lastseen.TopDealsAdapter
import app.lastseen.TopDealsViewModel
import app.lastseen.TopProductAdapter
import app.pricealert.AlertListViewModel
import app.topcategories.TopCategoriesViewModel
import app.ui.dialog.startBarcodeScan
import app.ui.dialog.observeSnackbar
import app.ui.dialog.setupRefreshLayout
import app.ui.recycler.SortimentBinder
import de.mellatec.android.ui.sortiment.SortimentViewModel
import dagger.hilt.android.AndroidEntryPoint
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.Category
import de.mellatec.android.cachedata.model.TopBaseProduct
import de.mellatec.android.cachedata.model.TopCategory
import de.mellatec.android.cachedata.model.TopDealProduct
import de.mellatec.android.userdata.model.LastSeenEntity
import de.mellatec.android.userdata.model.NotedEntity
import kotlinx.coroutines.launch
import javax.inject.Inject
import lastseen.LastSeenViewModel
import notes2.NoteListViewModel
import notes2.NotedEntitiesViewModel
import logging.Logger
import androidx.navigation.ui.onNavDestinationSelected as navigate

/**
 * Hilt supplies the injected fields, so analyticsWrapper can only be used once injection has run,
 * before the view is created.
 */
@AndroidEntryPoint
class HomeFragment : BaseFragment() {
    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper
    /**
     * Assigned in onCreateView and replaced each time the view is recreated, so any use before
     * then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHomeBinding

    /**
     * Each delegate lazily creates a view model scoped to this fragment, on first access of the
     * property.
     */
    private val lastSeenViewModel: LastSeenViewModel by viewModels()
    private val watchlistViewModel: NoteListViewModel by viewModels()
    private val notesViewModel: NotedEntitiesViewModel by viewModels()
    private val priceAlertViewModel: AlertListViewModel by viewModels()
    private val topBaseProductViewModel: TopProductsViewModel by viewModels()
    private val topCategoryViewModel: TopCategoriesViewModel by viewModels()
    private val dealViewModel: TopDealsViewModel by viewModels()
    private val sharedViewModel: EfficiencyLabelViewModel by viewModels()
    private val settingsViewModel: DealsViewModel by viewModels()
    private val sortimentViewModel: SortimentViewModel by viewModels()
    /**
     * The factory lambda runs on the first read of homeViewModel (in onCreateView), and passing
     * the eight properties as arguments forces each of their lazy delegates to create its view
     * model at that moment.
     */
    private val homeViewModel: MergedDetailViewModel by viewModels {
        MergedDetailViewModelFactory(
            watchlistViewModel, lastSeenViewModel, priceAlertViewModel, topBaseProductViewModel,
            topCategoryViewModel, dealViewModel, sortimentViewModel, notesViewModel)
    }

    /**
     * Selects the deals bottom-navigation item through onNavDestinationSelected, which navigates
     * to the destination with the same id as the menu item; the returned Boolean is discarded.
     */
    private fun setupDealsMenuItem() {
        val item = bottomNavigationView.menu.findItem(R.id.deals)
        item.navigate(findNavController())
    }

    /**
     * objectType is nullable, and null or any string other than the three listed gives null
     * directions, so the click is silently dropped; for example ("product", 42) navigates with
     * toPagePsbDetail("42").
     */
    private fun openLastSeenEntry(objectId: Long, objectType: String?) {
        val directions = when (objectType) {
            "offer" -> HomeFragmentDirections.toOfferDetail(objectId, true)
            "product" -> HomeFragmentDirections.toPagePsbDetail(objectId.toString())
            "baseproduct" -> HomeFragmentDirections.toPageBspDetail(objectId.toString())
            else -> null
        }
        // navigateTo is only called when a destination matched.
        directions?.let(this::navigateTo)
    }

    private fun openHome() {
        navigateTo(HomeFragmentDirections.toLastSeen())
    }

    private fun setupNoteListMenuItem() {
        val item = bottomNavigationView.menu.findItem(R.id.notelist)
        item.navigate(findNavController())
    }

    /**
     * Same mapping as openLastSeenEntry, but objectType is non-null here; an unknown type still
     * leads to no navigation.
     */
    private fun openNotedEntry(objectId: Long, objectType: String) {
        val directions = when (objectType) {
            "offer" -> HomeFragmentDirections.toOfferDetail(objectId, true)
            "product" -> HomeFragmentDirections.toPagePsbDetail(objectId.toString())
            "baseproduct" -> HomeFragmentDirections.toPageBspDetail(objectId.toString())
            else -> null
        }
        directions?.let(this::navigateTo)
    }

    private fun openTopDeal(dealResult: TopDealProduct) {
        // Uses the deal's productId, not an offer id, so a top deal opens the product detail page.
        navigateTo(HomeFragmentDirections.toPagePsbDetail(dealResult.productId.toString()))
    }

    private fun setupSearchMenuItem() {
        val item = bottomNavigationView.menu.findItem(R.id.search)
        item.navigate(findNavController())
    }

    /**
     * The analytics call runs in the activity's lifecycleScope, so it is tied to the activity and
     * not to this fragment's view, which navigation may tear down. launch returns at once, so
     * navigation below does not wait for it.
     */
    private fun openSortiment(sortiment: Category) {
        requireActivity().lifecycleScope.launch {
            try {
                analyticsWrapper.loadCategory(sortiment)
            } catch (e: Exception) {
                // Failures here are ignored
            }
        }
        // A null description is passed as an empty title.
        navigateTo(HomeFragmentDirections.toNodeCategory(sortiment.id, sortiment.description ?: ""))
    }

    private fun openBaseProduct(productId: Long) {
        navigateTo(
            HomeFragmentDirections.toPageBspDetail(productId.toString())
        )
    }

    private fun openCatalog() {
        navigateTo(
            HomeFragmentDirections.toTopBaseproductsPage()
        )
    }

    private fun openAllCategories() {
        navigateTo(
            HomeFragmentDirections.toTopCategoriesPage()
        )
    }

    private fun openTopCategory(category: TopCategory) {
        // Top categories go to the leaf category page, while sortiment categories in openSortiment
        // go to the node category page.
        navigateTo(
            HomeFragmentDirections.toLeafCategory(
                category.id, category.description ?: ""
            )
        )
    }

    /**
     * Each event from sharedViewModel.results carries a URL string that is handed to showImage.
     */
    private fun observeImages() =
        sharedViewModel.results.observe(viewLifecycleOwner, EventObserver<String>(::showImage))

    private fun showImage(url: String) {
        app.domain.product.showImage(requireActivity(), url)
    }

    private fun setupLists() {
        // The adapter instances are not kept in fields; each one is created and immediately told
        // to start observing its view model.
        LastSeenAdapter(
                lastSeenViewModel,
                sharedViewModel,
                settingsViewModel,
                binding.titleView.listLastseen,
                binding.titleView.root
        )
                .observeLastSeen()

        NotedAdapter(
                notesViewModel,
                sharedViewModel,
                settingsViewModel,
                binding.listContainer.notepadList,
                binding.listContainer.root
        )
                .observeNoted()

        // The observer is registered before reload() so that the result of the reload reaches
        // logPriceAlerts.
        priceAlertViewModel.refreshing.observe(viewLifecycleOwner) { priceAlerts ->
            logPriceAlerts(priceAlerts)
        }
        priceAlertViewModel.reload()

        // Watchlist updates are observed only so that the list LiveData has an active observer
        // while reload() runs; the callback does nothing.
        watchlistViewModel.listsLive.observe(viewLifecycleOwner) { ignoreList(it) }
        watchlistViewModel.reload()

        TopProductAdapter(
                topBaseProductViewModel, sharedViewModel, settingsViewModel,
                binding.lastSeenSwitch.listTopBaseproducts
        ).observeProducts()

        TopCategoryAdapter(
                topCategoryViewModel,
                binding.bannerView.listTopCategories
        ).observeCategories()

        // Clears the percentage input each time the view is created.
        binding.percentageButton.percentageInput.setText("")

        TopDealsAdapter(
                dealViewModel,
                sharedViewModel,
                settingsViewModel,
                binding.percentageButton.listTopDeals
        ).observeDeals()

        SortimentBinder(sortimentViewModel, binding.lastSeenContainer.sortimentList)
                .bind()
    }

    private fun logPriceAlerts(priceAlerts: List<*>?) {
        Logger.log("Fetched priceAlerts: $priceAlerts")
    }

    private fun ignoreList(watchlists: List<*>?) {
        // No action on updates
    }

    /**
     * Must run after onCreateView, since homeViewModel is first created there and all observers
     * use viewLifecycleOwner.
     */
    private fun observeViewModels() {
        observeViewModel(homeViewModel)
        // A refresh event selects the search menu item, and a reload event starts a barcode scan.
        homeViewModel.refresh.observe(viewLifecycleOwner, EventObserver {
            onSearchMenuClicked()
        })
        homeViewModel.reload.observe(viewLifecycleOwner, EventObserver {
            onBarcodeClicked()
        })
        lastSeenViewModel.events.observe(viewLifecycleOwner, EventObserver(::onLastSeenClicked))
        notesViewModel.events.observe(viewLifecycleOwner, EventObserver(::onNotedClicked))
        notesViewModel.events2.observe(viewLifecycleOwner, EventObserver {
            onNoteListMenuClicked()
        })
        // An errorMessage event navigates to the last-seen page through openHome.
        lastSeenViewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            onHomeClicked()
        })
        topBaseProductViewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver {
            onCatalogClicked()
        })
        topBaseProductViewModel.events.observe(viewLifecycleOwner, EventObserver(::onTopBaseProductClicked))
        topCategoryViewModel.categoriesLive.observe(viewLifecycleOwner, EventObserver {
            onAllCategoriesClicked()
        })
        topCategoryViewModel.events.observe(viewLifecycleOwner, EventObserver(::onTopCategoryClicked))
        // Deal objects arrive on the deals stream, while the separate events stream selects the
        // deals menu item.
        dealViewModel.deals.observe(viewLifecycleOwner, EventObserver(::onTopDealClicked))
        dealViewModel.events.observe(viewLifecycleOwner, EventObserver {
            onDealsMenuClicked()
        })
        sortimentViewModel.events.observe(viewLifecycleOwner, EventObserver(::onSortimentClicked))
    }

    private fun onTopBaseProductClicked(baseProduct: TopBaseProduct) {
        openBaseProduct(baseProduct.id)
    }

    private fun onAllCategoriesClicked() {
        openAllCategories()
    }

    private fun onTopCategoryClicked(category: TopCategory) {
        openTopCategory(category)
    }

    private fun onTopDealClicked(topDeal: TopDealProduct) {
        openTopDeal(topDeal)
    }

    private fun onDealsMenuClicked() {
        setupDealsMenuItem()
    }

    private fun onSortimentClicked(sortiment: Category) {
        openSortiment(sortiment)
    }

    private fun onSearchMenuClicked() {
        setupSearchMenuItem()
    }

    private fun onBarcodeClicked() {
        // The callback receives the scanned barcode, which may be null, and shows it in a short
        // toast.
        startBarcodeScan(requireActivity(), findNavController()) { barcode ->
            showBarcodeScanned(barcode)
        }
    }

    private fun showBarcodeScanned(barcode: String?) {
        // The barcode is inserted as a format argument into the barcode_scanned string resource.
        Toast.makeText(requireContext(), getString(R.string.barcode_scanned, barcode), Toast.LENGTH_SHORT).show()
    }

    private fun onLastSeenClicked(entry: LastSeenEntity) {
        openLastSeenEntry(entry.objectId, entry.objectType)
    }

    private fun onNotedClicked(noted: NotedEntity) {
        openNotedEntry(noted.objectId, noted.objectType)
    }

    private fun onNoteListMenuClicked() {
        setupNoteListMenuItem()
    }

    private fun onHomeClicked() {
        openHome()
    }

    private fun onCatalogClicked() {
        openCatalog()
    }

    private fun setupBanner() {
        // Nothing is observed when the fragment has no view; the snackbar message stream comes
        // from the merged view model.
        view?.let {
            it.observeSnackbar(viewLifecycleOwner, homeViewModel.snackbarMessage, -1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        binding.viewModel = homeViewModel
        binding.alertThresholdLayout.alertThresholdButton.viewModel = homeViewModel
        binding.titleView.viewModel = lastSeenViewModel
        binding.lastSeenSwitch.viewModel = topBaseProductViewModel
        binding.bannerView.viewModel = topCategoryViewModel
        binding.listContainer.viewModel = notesViewModel
        binding.percentageButton.viewModel = dealViewModel
        // Requests item 1 from the deals view model as soon as the view is inflated, before any
        // observers are attached in onViewCreated.
        dealViewModel.requestItem(1L)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed so that data-binding expressions observing LiveData update with the view's
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        // Order matters: setupLists and observeViewModels read binding and viewLifecycleOwner,
        // which are only valid from this point on.
        setupBanner()
        setupLists()
        setupRefreshLayout(binding.refreshLayout, binding.homeScroll)
        observeViewModels()
        observeImages()
    }
}
