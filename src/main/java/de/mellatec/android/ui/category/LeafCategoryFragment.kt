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
import app.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.search.SearchHit
import app.domain.product.EfficiencyLabelViewModel
import efficiencylabel.showEfficiencyLabel
import app.data.EventObserver
import app.di.SearchNavDirections
import notepad.NotedEntityViewModel
import productcompare.ProductCompareViewModel
import app.search3.SearchViewModel
import search.parseFilters
import app.search.SearchFilterViewModel
import app.search.compose.SearchResultPage
import app.ui.dialog.TodoDialog
import util.setupSnackbar

/**
 * Ansicht einer Kategorie.
 */
@AndroidEntryPoint
class LeafCategoryFragment : BaseCategoryFragment() {

    private val args: LeafCategoryFragmentArgs by navArgs()

    private val notepadViewModel by viewModels<NotedEntityViewModel>()
    /**
     * This is shared with the other fragments of the activity, so compare selections carry over
     * when this screen is left.
     */
    private val compareViewModel by activityViewModels<ProductCompareViewModel>()
    private val productViewModel by viewModels<EfficiencyLabelViewModel>()
    /**
     * Both view models are scoped to the leaf_category navigation graph, so every destination
     * inside that graph gets the same instances, and they live as long as the graph stays on the
     * back stack.
     */
    private val categoryViewModel by hiltNavGraphViewModels<SearchViewModel>(R.id.leaf_category)
    private val filterViewModel by hiltNavGraphViewModels<SearchFilterViewModel>(R.id.leaf_category)

    /**
     * The dialog is built lazily because it needs requireContext(). It is then created once and
     * reused for every later show on this fragment instance.
     */
    private val deleteNotedDialog by lazy {
        buildDeleteNotedDialog(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        filterViewModel.setExpanded(true)

        val filters = args.filters.parseFilters()

        // The load runs in onCreate rather than in onCreateView, so rebuilding the view after a
        // back-stack return does not reload the category.
        categoryViewModel.loadCategory(
            refresh = true,
            value = args.categoryId,
            title = args.categoryName,
            persistedFilterValues = filters,
        )
    }

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireActivity())
        // The composition is disposed with the fragment's view lifecycle, not when the window
        // detaches, so it is rebuilt together with the view.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            val items by categoryViewModel.searchResultsFlow.collectAsStateWithLifecycle()
            // The value defaults to false until the LiveData emits, so the refresh indicator
            // starts hidden.
            val isRefresh by categoryViewModel.loadingLive.observeAsState(false)
            val hasMore by categoryViewModel.hasMoreResults.collectAsStateWithLifecycle()

            // The indicator follows loadingLive, and a pull only asks the view model to reload.
            val pullRefreshState = rememberPullRefreshState(isRefresh, { categoryViewModel.reloadResults() })

            val sortLabel by categoryViewModel.sortLabelLive.observeAsState("")

            val title by categoryViewModel.mergedTitle.observeAsState("")

            val filterCount by filterViewModel.activeCount.observeAsState(0)

            SearchResultPage(
                sortLabel = sortLabel,
                title = title,
                isRefresh = isRefresh,
                items = items,
                hasMore = hasMore,
                onLoadMore = categoryViewModel::loadMore,

                pullRefreshState = pullRefreshState,
                onNavigationToLeft = ::navigateBack,
                onSortcriteriaSelected = categoryViewModel::openSortDialog,
                filterCount = filterCount,
                onFiltercriteriaSelected = categoryViewModel::openFilterPage,

                onHitClicked = categoryViewModel::openSearchHit,
                onNotepadButtonClicked = notepadViewModel::handleNotepadButton,
                isNoted = notepadViewModel::isNoted,
                onCompareButtonClicked = compareViewModel::handleProductCompareButton,
                isCompared = compareViewModel::isCompared,
            )
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindSnackbar()
        observeCategoryData()
        observeViewModels()
    }

    private fun observeViewModels() {
        // Observed without a handler so that the data stays active.
        categoryViewModel.countEvents.observe(viewLifecycleOwner) {}

        // EventObserver delivers each event once, so a recreated view does not open the label
        // again.
        productViewModel.openImageEvent.observe(viewLifecycleOwner, EventObserver { imageUrl: String ->
            showEfficiencyLabel(requireActivity(), imageUrl)
        })
    }

    private fun observeCategoryData() {
        categoryViewModel.searchResult.observe(viewLifecycleOwner, EventObserver { searchHit: SearchHit ->
            openSearchHit(searchHit)
        })

        categoryViewModel.sortLive.observe(viewLifecycleOwner, EventObserver { _: Unit ->
            openSortPage()
        })

        categoryViewModel.filterSelectEvent.observe(viewLifecycleOwner, EventObserver { _: Unit ->
            openFilterPage()
        })

        notepadViewModel.hitClickLive.observe(viewLifecycleOwner, EventObserver { searchHit: SearchHit ->
            addSearchHitToNotepad(searchHit)
        })

        notepadViewModel.hasNoteLiveData.observe(viewLifecycleOwner, EventObserver { _: Long ->
            val currentActivity = activity
            // Showing a dialog while there is no activity, or while it is finishing, can fail, so
            // the event is dropped in that case.
            if (currentActivity != null && !currentActivity.isFinishing) {
                deleteNotedDialog.show()
            }
        })

        compareViewModel.entitySelectEvents.observe(viewLifecycleOwner, EventObserver { _: Unit ->
            openProductOverview()
        })
    }

    private fun bindSnackbar() {
        view?.setupSnackbar(viewLifecycleOwner, categoryViewModel.snackbarEvent, -1)
    }

    private fun openFilterPage() {
        startActivityFor(LeafCategoryDirections.toSearchresultFilter(true))
    }

    private fun openProductOverview() {
        startActivityFor(SearchNavDirections.toProductOverview())
    }

    private fun openSortPage() {
        startActivityFor(LeafCategoryDirections.toSortSearchresult(true))
    }

    private fun openSearchHit(searchHit: SearchHit) {
        val direction = when (searchHit.docType) {
            "baseproduct" -> LeafCategoryDirections.toPageBspDetail(
                searchHit.objectId.toString()
            )

            "product" -> LeafCategoryDirections.toPagePsbDetail(
                searchHit.objectId.toString()
            )

            "offer" -> LeafCategoryDirections.toOfferDetail(
                searchHit.objectId, true
            )

            else -> {
                TodoDialog.showTodo(requireContext(), searchHit.docType)
                null
            }
        }
        direction?.let(::startActivityFor)
    }

    private fun addSearchHitToNotepad(searchHit: SearchHit) {
        // A missing subtitle is passed as an empty string and a missing minimum price as 0f. The
        // chooser therefore cannot tell a missing price from a price of zero.
        startActivityFor(
            LeafCategoryDirections.toNoteListChooser(
                searchHit.objectId,
                searchHit.docType,
                searchHit.title,
                searchHit.subtitle.orEmpty(),
                searchHit.minPrice ?: 0f,
                searchHit.imageUrl,
                searchHit.offerCount,
                searchHit.efficiencyLabelImageUrl,
            )
        )
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onDeleteNotedConfirm(fragment: LeafCategoryFragment, di: DialogInterface, i: Int) {
        fragment.notepadViewModel.refresh()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onDeleteNotedCancel(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    /**
     * The dialog captures the context from its first build, because it is cached for the whole
     * lifetime of the fragment instance.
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
