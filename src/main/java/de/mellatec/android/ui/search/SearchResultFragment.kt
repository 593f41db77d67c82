/*
 * Shows search results on a Compose page and turns one-shot events from several view models into
 * navigation, dialogs and image display. onCreate starts the search from the navigation arguments
 * once per fragment instance. onCreateView builds the page from view-model state and passes
 * view-model methods in as callbacks. onViewCreated then observes event LiveData on the view
 * lifecycle and answers with navigateTo calls or dialogs. Search and filter view models are shared
 * across the searchresult graph, the compare view model across the activity, and the noted and
 * efficiency-label view models belong to this fragment.
 */
package de.mellatec.android.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.search.SearchHit
import app.domain.product.showImage
import app.domain.product.EfficiencyLabelViewModel
import app.data.EventObserver
import notes2.NotedEntityViewModel
import productcompare.ProductCompareViewModel
import app.search.SearchFilterViewModel
import app.di.NavGraphDirections
import app.search.compose.SearchResultPage
import searchresult.SearchResultFragmentArgs
import app.search3.SearchResultHiltBase
import app.search3.SearchViewModel
import app.ui.dialog.TodoDialog
import app.ui.dialog.observeSnackbar

@AndroidEntryPoint
class SearchResultFragment : SearchResultHiltBase() {
    private val args by navArgs<SearchResultFragmentArgs>()
    private val notedViewModel: NotedEntityViewModel by viewModels()
    private val productCompareViewModel: ProductCompareViewModel by activityViewModels()
    private val efficiencyLabelViewModel: EfficiencyLabelViewModel by viewModels()

    // Both view models are scoped to the search result navigation graph
    private val searchViewModel: SearchViewModel by hiltNavGraphViewModels(R.id.searchresult)
    private val searchFilterViewModel: SearchFilterViewModel by hiltNavGraphViewModels(R.id.searchresult)

    /**
     * The Lazy is kept as its own field so onDestroy can ask isInitialized() and not build a
     * dialog just to dismiss it.
     */
    private val deleteDialogLazy = lazy {
        createDeleteDialog()
    }
    private val deleteDialog by deleteDialogLazy

    /**
     * Dismisses the dialog only if it was ever built, so a dialog still showing does not outlive
     * the fragment.
     */
    override fun onDestroy() {
        if (deleteDialogLazy.isInitialized()) {
            deleteDialog.dismiss()
        }
        super.onDestroy()
    }

    /**
     * Uses requireContext(), so the first read of deleteDialog must happen while the fragment is
     * attached. The positive button only calls notedViewModel.loadNotedEntity(), and the negative
     * button only dismisses.
     */
    private fun createDeleteDialog(): AlertDialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.delete_noted_dialog_title)
            .setMessage(R.string.delete_noted_dialog_description)
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(R.string.delete_noted_btn) { _, _ ->
                notedViewModel.loadNotedEntity()
            }
            .create()
    }

    /**
     * Fills missing values with defaults: a null category becomes an empty string and a null
     * minPrice becomes 0f. For example, a hit with no price is passed on with itemPrice 0.0.
     */
    private fun openNoteListChooser(hit: SearchHit) {
        navigateTo(
            SearchResultFragmentDirections.actionSearchresultToNoteListChooser(
                itemId = hit.objectId,
                itemType = hit.docType,
                itemName = hit.getDisplayName(),
                itemCategory = hit.category.orEmpty(),
                itemPrice = hit.minPrice ?: 0f,
                itemImageUrl = hit.imageUrl,
                itemOfferCount = hit.offerCount,
                itemEfficiencyLabelImageUrl = hit.efficiencyLabelImageUrl
            )
        )
    }

    /**
     * Opens the filter screen with isCategory false, the same flag openSortSearch passes to the
     * sort screen.
     */
    private fun openSearchFilter() {
        navigateTo(
            SearchResultFragmentDirections.actionSearchresultToSearchresultFilter(
                isCategory = false
            )
        )
    }

    /**
     * Runs the global productCompareSheetAction. It is called only from the addedEvents observer,
     * after a product has been added to the comparison.
     */
    private fun openSearch() {
        navigateTo(
            NavGraphDirections.productCompareSheetAction()
        )
    }

    private fun openSearchHit(hit: SearchHit) {
        when (hit.docType) {
            "product" -> navigateTo(
                SearchResultFragmentDirections.actionSearchresultToPagePsbDetail(
                    productId = hit.objectId.toString()
                )
            )
            "offer" -> navigateTo(
                SearchResultFragmentDirections.actionSearchresultToOfferDetail(
                    offerId = hit.objectId,
                    freeOffer = true
                )
            )
            "baseproduct" -> navigateTo(
                SearchResultFragmentDirections.actionSearchresultToPageBspDetail(
                    baseProductId = hit.objectId.toString()
                )
            )
            else -> {
                TodoDialog.showTodo(requireContext(), hit.docType)
            }
        }
    }

    private fun openSortSearch() {
        navigateTo(
            SearchResultFragmentDirections.actionSearchresultToSortSearchresult(
                isCategory = false
            )
        )
    }

    /**
     * The safe call on view means nothing is observed if there is no view yet. It is only called
     * from onViewCreated, where the view exists.
     */
    private fun observeSearchSnackbar() {
        view?.observeSnackbar(viewLifecycleOwner, searchViewModel.snackbarMessage, -1)
    }

    /**
     * The empty observers keep these two LiveData observed while the view is active. The
     * hasActiveObservers check skips adding another one if an observer is already active. Each
     * efficiency-label result URL is shown with showImage on the activity.
     */
    private fun observeLiveState() {
        if (!searchViewModel.scannedProductLive.hasActiveObservers()) {
            searchViewModel.scannedProductLive.observe(viewLifecycleOwner) { }
        }
        if (!searchViewModel.filterMapLive.hasActiveObservers()) {
            searchViewModel.filterMapLive.observe(viewLifecycleOwner) { }
        }
        efficiencyLabelViewModel.results.observe(
            viewLifecycleOwner,
            EventObserver<String> { imageUrl ->
                showImage(
                    requireActivity(),
                    imageUrl
                )
            }
        )
    }

    /**
     * Every observer is tied to viewLifecycleOwner. It is removed when the view is destroyed and
     * registered again on the next onViewCreated, so no observer stays behind.
     */
    private fun observeSearchState() {
        searchViewModel.hitClickLive.observe(
            viewLifecycleOwner,
            EventObserver { hit ->
                // Open the hit
                openSearchHit(hit)
            }
        )
        searchViewModel.sortDialogLive.observe(
            viewLifecycleOwner,
            EventObserver {
                openSortSearch()
            }
        )
        searchViewModel.filterDialogLive.observe(
            viewLifecycleOwner,
            EventObserver {
                openSearchFilter()
            }
        )
        // The event payload must be a SearchHit. Any other type fails the cast.
        notedViewModel.messageEvents.observe(
            viewLifecycleOwner,
            EventObserver<Any?> { openNoteListChooser(it as SearchHit) }
        )
        notedViewModel.refreshEvents.observe(
            viewLifecycleOwner,
            EventObserver {
                // Shows the dialog only when the fragment has an activity that is not finishing.
                // The first show builds the dialog through the lazy.
                activity?.takeIf { !it.isFinishing }?.let { deleteDialog.show() }
            }
        )
        productCompareViewModel.addedEvents.observe(
            viewLifecycleOwner,
            EventObserver {
                openSearch()
            }
        )
    }

    /**
     * onCreate runs once per fragment instance, not each time the view is recreated. Returning
     * from the back stack therefore does not restart the search.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collapses the filter state before the search starts. The search then runs with an empty
        // filter map, and isSelectedTextSearch is passed as isEANSearch.
        searchFilterViewModel.setExpanded(false)
        // Start search with default logic
        searchViewModel.applySearch(
            query = args.searchQuery,
            isEANSearch = args.isSelectedTextSearch,
            filterMap = emptyMap()
        )
    }

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // DisposeOnViewTreeLifecycleDestroyed ends the composition when the fragment's view
        // lifecycle is destroyed, not when the ComposeView is detached.
        return ComposeView(requireActivity()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                val searchResults = searchViewModel.searchResults.collectAsStateWithLifecycle()

                val isRefreshing = searchViewModel.busy.observeAsState(false)
                val hasMore = searchViewModel.hasMoreResults.collectAsStateWithLifecycle()

                // The pull-refresh indicator follows busy, which starts as false, and a pull calls
                // searchViewModel.refresh().
                val pullRefreshState = rememberPullRefreshState(
                    refreshing = isRefreshing.value,
                    onRefresh = { searchViewModel.refresh() }
                )

                val sortLabel = searchViewModel.queryTitleLive.observeAsState("")
                val mergedTitle = searchViewModel.titleMerged.observeAsState("")
                val activeCount = searchFilterViewModel.activeCount.observeAsState(0)

                // title gets queryTitleLive, subtitle gets titleMerged, and sortIndex gets the
                // filter view model's activeCount. The hit callbacks go to the search, noted and
                // compare view models, whose events come back through the observers registered in
                // onViewCreated.
                SearchResultPage(
                    title = sortLabel.value,
                    subtitle = mergedTitle.value,
                    isLoading = isRefreshing.value,
                    searchHits = searchResults.value,
                    hasMore = hasMore.value,
                    loadMore = searchViewModel::reloadResults,
                    pullRefreshState = pullRefreshState,
                    navigateBack = ::navigateBack,
                    onOpenSortOptions = searchViewModel::showSortDialog,
                    sortIndex = activeCount.value,
                    onOpenFilterDialog = searchViewModel::showFilterDialog,
                    onOpenSearchHit = searchViewModel::onHitClicked,
                    onNoteSearchHit = notedViewModel::recordSearchHit,
                    isSearchHitNoted = notedViewModel::observeNotedEntity,
                    onProductCompareSearchHit = productCompareViewModel::addProduct,
                    isSearchHitCompared = productCompareViewModel::isInCompareFlow
                )
            }
        }
    }

    /**
     * The snackbar observer needs the view, so it is registered here and not in onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeSearchSnackbar()
        observeSearchState()
        observeLiveState()
    }
}
