/*
 * Shows the deals search results as a Compose page inside a fragment, and turns the page's
 * callbacks and the view models' one-shot events into navigation. The search and filter view
 * models are scoped to the R.id.deals navigation graph, the compare model to the activity, and the
 * notepad and image models to this fragment. onCreate starts an unfiltered search once per
 * fragment instance. onViewCreated then subscribes to snackbar, click, sort, filter, notepad,
 * compare and image events on the view lifecycle. A lazily built delete confirmation dialog is
 * shown on notepad refresh events and is dismissed in onDestroy only if it was ever created.
 */
package de.mellatec.android.ui.deals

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
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.domain.deal.DealsFragmentBase
import app.domain.product.EfficiencyLabelViewModel
import app.domain.product.showImage
import app.search.SearchFilterViewModel
import app.search.compose.SearchResultPage
import app.search3.SearchViewModel
import app.ui.dialog.TodoDialog
import app.ui.dialog.observeSnackbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.search.SearchHit
import app.data.EventObserver
import notes2.NotedEntityViewModel
import productcompare.ProductCompareViewModel

/**
 * Hilt entry point, needed so the viewModels and hiltNavGraphViewModels delegates below can supply
 * injected view models.
 */
@AndroidEntryPoint
class DealsFragment : DealsFragmentBase() {

    private val notepadViewModel: NotedEntityViewModel by viewModels()
    private val compareViewModel: ProductCompareViewModel by activityViewModels()

    /**
     * Scoped to the R.id.deals graph's back-stack entry, so it outlives this fragment's view and
     * is shared with any destination in that graph that requests it the same way.
     */
    private val dealsViewModel: SearchViewModel
        by hiltNavGraphViewModels(R.id.deals)

    private val imageViewModel: EfficiencyLabelViewModel by viewModels()

    private val resultsViewModel
        by hiltNavGraphViewModels<SearchFilterViewModel>(R.id.deals)

    /**
     * Built lazily because requireContext() would throw during construction, before the fragment
     * is attached; keeping the Lazy object itself lets onDestroy test isInitialized without
     * forcing creation.
     */
    private val deleteDialogLazy = lazy {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.delete_noted_dialog_title)
            .setMessage(R.string.delete_noted_dialog_description)
            .setNegativeButton(R.string.cancel) { di, _ -> di.dismiss() }
            .setPositiveButton(R.string.delete_noted_btn) { _, _ -> notepadViewModel.loadNotedEntity() }
            .create()
    }
    private val deleteDialog: AlertDialog by deleteDialogLazy

    override fun onDestroy() {
        // Skips building a dialog just to dismiss it, while making sure a shown dialog does not
        // outlive the fragment.
        if (deleteDialogLazy.isInitialized()) {
            deleteDialog.dismiss()
        }
        super.onDestroy()
    }

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireActivity()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle instead of window
            // detachment, so it ends when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val results by dealsViewModel.searchResults.collectAsStateWithLifecycle()
                // The busy flag starts as false until the LiveData emits, and it drives both the
                // pull-refresh indicator and the page's loading state.
                val refreshing by dealsViewModel.busy.observeAsState(false)
                val hasMoreResults: Boolean by dealsViewModel.hasMoreResults
                    .collectAsStateWithLifecycle()
                val mergedTitle: String by dealsViewModel.titleMerged.observeAsState("")
                // The filter model's active count is passed to the page as sortIndex, defaulting
                // to 0 before the first emission.
                val activeCount: Int by resultsViewModel.activeCount.observeAsState(0)
                val pullRefreshState = rememberPullRefreshState(
                    refreshing = refreshing,
                    onRefresh = { dealsViewModel.refresh() },
                )
                // Taps do not navigate here. For example, onHitClicked makes the view model emit
                // on hitClickLive, which observeViewModels routes to openSearchHit.
                SearchResultPage(
                    title = stringResource(R.string.page_deals),
                    subtitle = mergedTitle,
                    isLoading = refreshing,
                    searchHits = results,
                    hasMore = hasMoreResults,
                    loadMore = dealsViewModel::reloadResults,
                    pullRefreshState = pullRefreshState,
                    navigateBack = ::navigateBack,
                    onOpenSortOptions = dealsViewModel::showSortDialog,
                    sortIndex = activeCount,
                    onOpenFilterDialog = dealsViewModel::showFilterDialog,
                    onOpenSearchHit = dealsViewModel::onHitClicked,
                    onNoteSearchHit = notepadViewModel::recordSearchHit,
                    isSearchHitNoted = notepadViewModel::observeNotedEntity,
                    onProductCompareSearchHit = compareViewModel::addProduct,
                    isSearchHitCompared = compareViewModel::isInCompareFlow,
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showSnackbar()
        observeViewModels()
        observeImageUrls()
    }

    /**
     * Runs once per fragment instance, not per view recreation, so coming back to a retained
     * fragment whose view was destroyed does not start a new search.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resultsViewModel.setExpanded(false)
        // A null query with an empty filter map asks for the unfiltered deals list after the
        // filter panel is collapsed.
        dealsViewModel.runSearch(null, emptyMap())
    }

    private fun openSearchHit(hit: SearchHit) {
        // Maps docType to a destination. "offer" passes objectId as is, while the others pass it
        // as a string, so a "product" hit with objectId 42 opens productId "42". Any other type
        // shows a placeholder dialog and yields null, which skips navigation.
        when (hit.docType) {
            "offer" -> DealsFragmentDirections.toOfferDetail(
                offerId = hit.objectId,
                freeOffer = true,
            )
            "baseproduct" -> DealsFragmentDirections.toPageBspDetail(
                baseProductId = hit.objectId.toString(),
            )
            "product" -> DealsFragmentDirections.toPagePsbDetail(
                productId = hit.objectId.toString(),
            )
            else -> {
                TodoDialog.showTodo(requireContext(), hit.docType)
                null
            }
        }?.let(this::navigateTo)
    }

    /**
     * Fills the note-list chooser arguments, replacing a null category with "" and a null minPrice
     * with 0F.
     */
    private fun openSearchHitDetails(hit: SearchHit) {
        navigateTo(
            DealsFragmentDirections.toNoteListChooser(
                itemId = hit.objectId,
                itemType = hit.docType,
                itemName = hit.getDisplayName(),
                itemCategory = hit.category ?: "",
                itemPrice = hit.minPrice ?: 0F,
                itemImageUrl = hit.imageUrl,
                itemOfferCount = hit.offerCount,
                itemEfficiencyLabelImageUrl = hit.efficiencyLabelImageUrl,
            ),
        )
    }

    /**
     * isCategory = false opens the filter screen in its plain search mode rather than its category
     * mode.
     */
    private fun navigateToFilter() {
        navigateTo(
            DealsFragmentDirections.toSearchresultFilter(isCategory = false),
        )
    }

    private fun navigateToCompare() {
        navigateTo(
            app.di.NavGraphDirections.productCompareSheetAction(),
        )
    }

    /**
     * Both flags describe this page to the sort screen: not a category listing, but deals.
     */
    private fun navigateToSortOptions() {
        navigateTo(
            DealsFragmentDirections.toSortSearchresult(
                isCategory = false,
                isDeals = true,
            ),
        )
    }

    private fun observeImageUrls() {
        // An empty observer keeps the filter map LiveData active.
        if (!dealsViewModel.filterMapLive.hasObservers()) {
            dealsViewModel.filterMapLive.observe(viewLifecycleOwner) { }
        }
        // Each image URL emitted by the image model is displayed through showImage with the host
        // activity.
        imageViewModel.results.observe(viewLifecycleOwner, EventObserver { imageUrl: String ->
            showImage(requireActivity(), imageUrl)
        })
    }

    private fun observeViewModels() {
        dealsViewModel.hitClickLive.observe(viewLifecycleOwner, EventObserver { searchHit: SearchHit ->
            openSearchHit(searchHit)
        })
        dealsViewModel.sortDialogLive.observe(viewLifecycleOwner, EventObserver<Unit> { navigateToSortOptions() })
        dealsViewModel.filterDialogLive.observe(viewLifecycleOwner, EventObserver<Unit> { navigateToFilter() })
        // The payload arrives as Any? and is cast to SearchHit before the note-list chooser is
        // opened.
        notepadViewModel.messageEvents.observe(viewLifecycleOwner, EventObserver<Any?> { searchHit ->
            openSearchHitDetails(searchHit as SearchHit)
        })
        // The Long payload is ignored. The dialog is shown only while an activity exists and is
        // not finishing, and the first show also builds it.
        notepadViewModel.refreshEvents.observe(viewLifecycleOwner, EventObserver<Long> {
            activity?.also {
                if (!it.isFinishing) deleteDialog.show()
            }
        })
        compareViewModel.addedEvents.observe(viewLifecycleOwner, EventObserver<Unit> { navigateToCompare() })
    }

    private fun showSnackbar() {
        // The null check on view is needed because view is nullable, even though onViewCreated has
        // already set it.
        view?.also {
            it.observeSnackbar(
                viewLifecycleOwner,
                dealsViewModel.snackbarMessage,
                -1,
            )
        }
    }
}
