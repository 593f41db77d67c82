/*
 * Shows the list of search filters for a results screen and sends the user to the matching filter
 * editor. onCreate takes two view models from whichever of three navigation graphs is on the back
 * stack, so this screen shares state with its parent results screen. onCreateView inflates and
 * binds the views, and onViewCreated then sets up the adapter and all LiveData observers. onCreate
 * must run first, since both later steps read the lateinit view models. A tapped filter opens an
 * editor chosen by its display type, reset events go back, and count or reload events refresh the
 * results.
 */
package de.mellatec.android.ui.search.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentSearchFilterBinding
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.search.SearchFilter
import app.data.EventObserver
import logging.Logger
import app.search3.SearchViewModel
import app.search.BaseFilterFragment
import app.search.SearchFilterAdapter
import app.search.SearchFilterFragmentArgs
import app.search.SearchFilterViewModel
import app.ui.dialog.InfoDialogs
import app.ui.dialog.observeSnackbar
import app.ui.dialog.setupRefreshLayout

@AndroidEntryPoint
class SearchFilterFragment : BaseFilterFragment() {

    /**
     * Created in onCreateView and read by onViewCreated and every setup helper, so those helpers
     * depend on that order.
     */
    private lateinit var binding: FragmentSearchFilterBinding

    private val args: SearchFilterFragmentArgs by navArgs()

    private lateinit var viewModel: SearchFilterViewModel
    /**
     * Built in setupFilterList; updateProgressVisibility reads it, so the busy observer must be
     * registered after setupFilterList, which is the order onViewCreated uses.
     */
    private lateinit var searchFiltersAdapter: SearchFilterAdapter
    private lateinit var searchResultViewModel: SearchViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view models are scoped to one of several navigation graphs. Try each
        // graph in turn and use the first one that is on the back stack; if none is,
        // the last lookup failure is rethrown.
        fun getScopedFilterViewModel(): SearchFilterViewModel {
            var exeption: IllegalArgumentException? = null
            for(id in listOf(R.id.searchresult, R.id.deals, R.id.leaf_category)) {
                try {
                    // .value forces the lazy lookup inside the try, so a graph that is not on the
                    // back stack throws here and the loop moves on to the next id.
                    return hiltNavGraphViewModels<SearchFilterViewModel>(id).value
                } catch(e: IllegalArgumentException) {
                    exeption = e
                }
            }
            // Reached only after all three lookups have failed, so exeption holds the last failure
            // at this point.
            throw exeption!!
        }
        viewModel = getScopedFilterViewModel()

        // Tries the same ids in the same order, so it settles on the same graph as the filter view
        // model and both share one scope.
        fun getScopedSearchViewModel(): SearchViewModel {
            var exeption: IllegalArgumentException? = null
            for(id in listOf(R.id.searchresult, R.id.deals, R.id.leaf_category)) {
                try {
                    return hiltNavGraphViewModels<SearchViewModel>(id).value
                } catch(e: IllegalArgumentException) {
                    exeption = e
                }
            }
            throw exeption!!
        }
        searchResultViewModel = getScopedSearchViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchFilterBinding.inflate(inflater, container, false)

        // args.isCategory sets the expanded state here and also configures the adapter in
        // setupFilterList.
        viewModel.setExpanded(args.isCategory)

        Logger.debug("searchFilter: bound searchResultViewModel-instance: $searchResultViewModel")
        Logger.debug("searchFilter: bound searchFilterViewModel-instance: $viewModel")

        // views
        binding.filterItem = viewModel
        binding.selectedFilter = searchResultViewModel

        // toolbar
        setupToolbar(binding.toolbar.toolbar)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets LiveData used in the layout's binding expressions update the views while the view
        // lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner

        setupErrorSnackbar()
        setupFilterList()
        setupRefreshLayout(binding.refreshLayout, binding.filterList)

        observeViewModels()
        observeFilterState()
    }

    private fun setupErrorSnackbar() {
        view?.observeSnackbar(viewLifecycleOwner, viewModel.snackbarMessage, -1)
    }

    private fun observeFilterState() {
        // react to search filter changing
        viewModel.filterSelectEvents.observe(viewLifecycleOwner, EventObserver {
            onSearchFilterChanged(it)
        })
        viewModel.resetEvents.observe(viewLifecycleOwner, EventObserver {
            onRefreshRequested()
        })
    }

    private fun setupFilterList() {
        searchFiltersAdapter = SearchFilterAdapter(viewModel, binding.filterList, args.isCategory).apply {
            observeFilters()
        }
    }

    private fun observeViewModels() {
        // Show tooltip
        viewModel.tooltipEvents.observe(viewLifecycleOwner, EventObserver {
            showTooltip(it)
        })

        // Navigation result
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(RELOAD_SEARCH_FILTER)?.observe(viewLifecycleOwner) {
            refreshSearchResults(it)
        }

        // Filter
        viewModel.countEvents.observe(viewLifecycleOwner, EventObserver {
            refreshResultsAfterClick()
        })

        // LoadingEvents
        searchResultViewModel.busy.observe(viewLifecycleOwner) {
            updateProgressVisibility(it)
        }
        searchResultViewModel.filterMapLive.observe(viewLifecycleOwner) {
            handleFacetsChanged(it)
        }
    }

    private fun showTooltip(tooltip: String) {
        InfoDialogs.showInfo(requireActivity(), infoText = tooltip)
    }

    private fun refreshSearchResults(it: Boolean) {
        // A false value is ignored, so only an explicit true reloads the results.
        if (it) {
            searchResultViewModel.reloadCurrentResults()
        }
    }

    private fun refreshResultsAfterClick() {
        searchResultViewModel.reloadCurrentResults()
    }

    private fun updateProgressVisibility(busy: Boolean) {
        // Disables the filter list while results load. Busy true sets enabled to false, and the
        // list turns back on when busy returns to false.
        searchFiltersAdapter.getEnabled().value = !busy
    }

    private fun handleFacetsChanged(facetMap: Map<*, *>) {
    }

    private fun onSearchFilterChanged(id: SearchFilter) {
        navigateToFilter(id)
    }

    private fun onRefreshRequested() {
        navigateBack()
    }

    private fun navigateToFilter(filter: SearchFilter) {
        // Maps the display type to a destination. The four list-like types share the multilist
        // editor, "pricerange" needs no filter id, and any other type gives null.
        val destination = when (filter.displayType) {
            "multilist",
            "rangestars",
            "colormultilist",
            "sizepicker" -> {
                SearchFilterFragmentDirections.toMultilistFilterAction(filter.filterId)
            }
            "pricerange" -> {
                SearchFilterFragmentDirections.toPriceFilterAction()
            }
            "rangeslider", "rangedropdown" -> {
                SearchFilterFragmentDirections.toRangeFilterAction(filter.filterId)
            }
            else -> {
                null
            }
        }
        // A null destination, as for an unknown display type, means the tap does nothing.
        destination?.let { navigateTo(it) }
    }

    companion object {
        /**
         * Key for reading the reload flag from the saved state handle; whoever writes the flag
         * must use the same string.
         */
        private const val RELOAD_SEARCH_FILTER = "reloadFilters"
    }

}
