/*
 * Shows one category's search results as a Compose page and turns view-model events into
 * navigation. onCreate parses the filter argument and starts a category search on the
 * SearchViewModel, which is scoped to the leaf_category navigation graph. onCreateView renders
 * SearchResultPage from that model's flows and LiveData. onViewCreated subscribes to one-shot
 * events that open detail, sort, filter, notepad and compare destinations. A confirmation dialog
 * is built lazily on the first refresh event and is dismissed in onDestroy only if it was ever
 * created.
 */
package de.mellatec.android.ui.category

import android.content.DialogInterface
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
import androidx.navigation.fragment.navArgs
import category.BaseCategoryFragment
import app.category.LeafCategoryFragmentArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.search.SearchHit
import app.domain.product.EfficiencyLabelViewModel
import app.domain.product.showImage
import app.data.EventObserver
import app.di.NavGraphDirections
import notes2.NotedEntityViewModel
import productcompare.ProductCompareViewModel
import app.search3.SearchViewModel
import app.search3.SearchFilterParser.parseFilters
import app.search.SearchFilterViewModel
import app.search.compose.SearchResultPage
import app.ui.dialog.TodoDialog
import app.ui.dialog.observeSnackbar

/**
 * Ansicht einer Kategorie.
 */
@AndroidEntryPoint
class LeafCategoryFragment : BaseCategoryFragment() {

    /**
     * Supplies categoryId, categoryName and the raw filters string that onCreate parses.
     */
    private val args: LeafCategoryFragmentArgs by navArgs()

    /**
     * Notepad and product models live only as long as this fragment, while compare is
     * activity-scoped so its state is shared beyond this screen.
     */
    private val notepadViewModel by viewModels<NotedEntityViewModel>()
    private val compareViewModel by activityViewModels<ProductCompareViewModel>()
    private val productViewModel by viewModels<EfficiencyLabelViewModel>()
    /**
     * Both models are scoped to the leaf_category graph, so any destination in that graph asking
     * for the same scope gets these same instances.
     */
    private val categoryViewModel by hiltNavGraphViewModels<SearchViewModel>(R.id.leaf_category)
    private val filterViewModel by hiltNavGraphViewModels<SearchFilterViewModel>(R.id.leaf_category)

    /**
     * The Lazy object is kept as well as the delegate so onDestroy can check isInitialized without
     * building a dialog just to dismiss it.
     */
    private val deleteNotedDialogLazy = lazy {
        buildDeleteNotedDialog(this)
    }
    private val deleteNotedDialog by deleteNotedDialogLazy

    override fun onDestroy() {
        // Dismisses a dialog that may still be showing so it does not outlive the fragment.
        if (deleteNotedDialogLazy.isInitialized()) {
            deleteNotedDialog.dismiss()
        }
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        filterViewModel.setExpanded(true)

        val filters = parseFilters(args.filters)

        // Runs in onCreate, so the search starts once per fragment instance and not each time the
        // view is recreated.
        categoryViewModel.applySearch(
            isCategoryPage = true,
            categoryId = args.categoryId,
            categoryName = args.categoryName,
            filterMap = filters,
        )
    }

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ComposeView is created with the activity as its context.
        val view = ComposeView(requireActivity())
        // Ties disposal of the composition to the fragment's view lifecycle rather than to window
        // detachment.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            val items by categoryViewModel.searchResults.collectAsStateWithLifecycle()
            // Defaults to false until busy emits, and drives both the pull-refresh indicator and
            // isLoading.
            val isRefresh by categoryViewModel.busy.observeAsState(false)
            val hasMore by categoryViewModel.hasMoreResults.collectAsStateWithLifecycle()

            // A pull gesture triggers refresh, and the indicator follows busy rather than local
            // state.
            val pullRefreshState = rememberPullRefreshState(isRefresh, { categoryViewModel.refresh() })

            // queryTitleLive is passed as the page title and titleMerged as its subtitle.
            val sortLabel by categoryViewModel.queryTitleLive.observeAsState("")

            val title by categoryViewModel.titleMerged.observeAsState("")

            // The active filter count, defaulting to 0, is what the page receives as sortIndex.
            val filterCount by filterViewModel.activeCount.observeAsState(0)

            // Click callbacks go to view-model methods whose events come back through
            // observeCategoryData, rather than navigating directly from the composable.
            SearchResultPage(
                title = sortLabel,
                subtitle = title,
                isLoading = isRefresh,
                searchHits = items,
                hasMore = hasMore,
                loadMore = categoryViewModel::reloadResults,

                pullRefreshState = pullRefreshState,
                navigateBack = ::navigateBack,
                onOpenSortOptions = categoryViewModel::showSortDialog,
                sortIndex = filterCount,
                onOpenFilterDialog = categoryViewModel::showFilterDialog,

                onOpenSearchHit = categoryViewModel::onHitClicked,
                onNoteSearchHit = notepadViewModel::recordSearchHit,
                isSearchHitNoted = notepadViewModel::observeNotedEntity,
                onProductCompareSearchHit = compareViewModel::addProduct,
                isSearchHitCompared = compareViewModel::isInCompareFlow,
            )
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super so that viewLifecycleOwner and view are available to every observer
        // registered here.
        bindSnackbar()
        observeCategoryData()
        observeViewModels()
    }

    private fun observeViewModels() {
        // Observed without a handler so that the data stays active.
        categoryViewModel.filterMapLive.observe(viewLifecycleOwner) {}

        // Each image URL emitted by the product model is shown in the activity through showImage.
        productViewModel.results.observe(viewLifecycleOwner, EventObserver { imageUrl: String ->
            showImage(requireActivity(), imageUrl)
        })
    }

    private fun observeCategoryData() {
        categoryViewModel.hitClickLive.observe(viewLifecycleOwner, EventObserver { searchHit: SearchHit ->
            openSearchHit(searchHit)
        })

        categoryViewModel.sortDialogLive.observe(viewLifecycleOwner, EventObserver { _: Unit ->
            openSortPage()
        })

        categoryViewModel.filterDialogLive.observe(viewLifecycleOwner, EventObserver { _: Unit ->
            openFilterPage()
        })

        // The payload is typed Any? and cast to SearchHit, so any other payload type throws
        // ClassCastException.
        notepadViewModel.messageEvents.observe(viewLifecycleOwner, EventObserver<Any?> { searchHit ->
            addSearchHitToNotepad(searchHit as SearchHit)
        })

        // The Long payload is ignored, and the dialog is only shown, and on first use built, while
        // an activity is attached and not finishing.
        notepadViewModel.refreshEvents.observe(viewLifecycleOwner, EventObserver { _: Long ->
            val currentActivity = activity
            if (currentActivity != null && !currentActivity.isFinishing) {
                deleteNotedDialog.show()
            }
        })

        compareViewModel.addedEvents.observe(viewLifecycleOwner, EventObserver { _: Unit ->
            openProductOverview()
        })
    }

    private fun bindSnackbar() {
        // If the view is already null, nothing is bound.
        view?.observeSnackbar(viewLifecycleOwner, categoryViewModel.snackbarMessage, -1)
    }

    private fun openFilterPage() {
        navigateTo(LeafCategoryFragmentDirections.toSearchresultFilter(true))
    }

    private fun openProductOverview() {
        navigateTo(NavGraphDirections.productCompareSheetAction())
    }

    private fun openSortPage() {
        navigateTo(LeafCategoryFragmentDirections.toSortSearchresult(true))
    }

    private fun openSearchHit(searchHit: SearchHit) {
        // "baseproduct" and "product" pass objectId as a string to different detail pages, while
        // "offer" passes the raw objectId plus true. For example, docType "offer" leads to
        // toOfferDetail(objectId, true).
        val direction = when (searchHit.docType) {
            "baseproduct" -> LeafCategoryFragmentDirections.toPageBspDetail(
                searchHit.objectId.toString()
            )

            "product" -> LeafCategoryFragmentDirections.toPagePsbDetail(
                searchHit.objectId.toString()
            )

            "offer" -> LeafCategoryFragmentDirections.toOfferDetail(
                searchHit.objectId, true
            )

            else -> {
                TodoDialog.showTodo(requireContext(), searchHit.docType)
                null
            }
        }
        // Navigates only when a direction was chosen above.
        direction?.let(::navigateTo)
    }

    private fun addSearchHitToNotepad(searchHit: SearchHit) {
        // Missing values are defaulted here: a null category becomes an empty string and a null
        // minPrice becomes 0f.
        navigateTo(
            LeafCategoryFragmentDirections.toNoteListChooser(
                searchHit.objectId,
                searchHit.docType,
                searchHit.getDisplayName(),
                searchHit.category.orEmpty(),
                searchHit.minPrice ?: 0f,
                searchHit.imageUrl,
                searchHit.offerCount,
                searchHit.efficiencyLabelImageUrl,
            )
        )
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onDeleteNotedConfirm(fragment: LeafCategoryFragment, di: DialogInterface, i: Int) {
        // Confirming only reloads the noted entity through the fragment that was passed in when
        // the dialog was built.
        fragment.notepadViewModel.loadNotedEntity()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onDeleteNotedCancel(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    /**
     * Uses requireContext, so it throws if the fragment is detached; it is only reached lazily
     * from the refresh observer while the view is alive.
     */
    private fun buildDeleteNotedDialog(fragment: LeafCategoryFragment): AlertDialog =
        MaterialAlertDialogBuilder(fragment.requireContext())
            .setTitle(R.string.delete_noted_dialog_title)
            .setMessage(R.string.delete_noted_dialog_description)
            .setNegativeButton(R.string.cancel) { di, i ->
                onDeleteNotedCancel(di, i)
            }
            .setPositiveButton(R.string.delete_noted_btn) { di, i ->
                onDeleteNotedConfirm(fragment, di, i)
            }
            .create()
}
