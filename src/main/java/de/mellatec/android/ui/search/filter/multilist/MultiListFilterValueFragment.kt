/*
 * Shows the values of one multi-list search filter through a SearchFilterViewModel and
 * RecyclerView. onCreateView inflates the binding and selects the filter whose id comes from the
 * navigation arguments. onViewCreated then wires the snackbar, LiveData observers, list adapter
 * and back handling. A messages event or a back press both call setResultAndNavigateBack with
 * "reloadFilters" set to true.
 */
package de.mellatec.android.ui.search.filter.multilist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.Event
import app.data.EventObserver
import app.databinding.FragmentSearchFilterMultiListBinding
import app.search.filter.HiltMultiListFilterBaseFragment
import app.search.filter.MultiListFilterValueFragmentArgs
import app.search.filter.SearchFilterValueAdapter
import app.search.filter.SearchFilterViewModel
import app.ui.dialog.observeSnackbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MultiListFilterValueFragment : HiltMultiListFilterBaseFragment() {

    private val viewModel by viewModels<SearchFilterViewModel>()
    private val argsViewModel by navArgs<MultiListFilterValueFragmentArgs>()

    private lateinit var binding: FragmentSearchFilterMultiListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchFilterMultiListBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        setupToolbar(binding.toolbar.toolbar)
        val filterId = argsViewModel.searchFilterId
        // The filter is selected before onViewCreated runs, so the view model already holds it
        // when the observers and adapter attach.
        viewModel.selectFilter(filterId)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding LiveData to the view lifecycle stops layout updates once the view is destroyed.
        // This relies on binding having been created in onCreateView.
        binding.lifecycleOwner = viewLifecycleOwner
        setupDecorations()
        observeViewModel()
        setupFilterList()
        observeEvents()
    }

    private fun observeViewModel() {
        viewModel.run {
            resetSignal.observe(viewLifecycleOwner, ::notifyAdapterChanged)
            toggleSignal.observe(viewLifecycleOwner, ::scrollToStart)
            rangeStars.observe(viewLifecycleOwner, ::ignoreFirstFlag)
            colorMultiList.observe(viewLifecycleOwner, ::ignoreSecondFlag)
            brand.observe(viewLifecycleOwner, ::ignoreThirdFlag)
        }
    }

    private fun setupFilterList() {
        // No reference to the adapter is kept here. notifyAdapterChanged later reaches whatever
        // adapter the list holds.
        SearchFilterValueAdapter(viewModel, binding.filterValuesList).observeViewModel()
    }

    private fun observeEvents() {
        viewModel.run {
            // Any message is treated as a filter change, and its payload is ignored.
            messages.observe(viewLifecycleOwner, EventObserver(::handleFiltersChanged))
        }
        // The callback is tied to viewLifecycleOwner, so it is removed along with the view. While
        // registered, it takes over back presses.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            handleBackPressed()
        }
    }

    private fun handleFiltersChanged(o: Unit) {
        setResultAndNavigateBack("reloadFilters", true)
    }

    private fun handleBackPressed() {
        setResultAndNavigateBack("reloadFilters", true)
    }

    private fun setupDecorations() {
        view?.observeSnackbar(
            viewLifecycleOwner,
            viewModel.snackbarMessage,
            -1
        )
    }

    private fun notifyAdapterChanged(o: Event<Unit>) {
        binding.filterValuesList.adapter?.notifyDataSetChanged()
    }

    /**
     * The cast succeeds only if the list's layout manager is a LinearLayoutManager.
     */
    private fun scrollToStart(o: Event<Unit>) {
        (binding.filterValuesList.layoutManager as LinearLayoutManager).scrollToPosition(0)
    }

    private fun ignoreFirstFlag(o: Boolean) {
    }

    private fun ignoreSecondFlag(o: Boolean) {
    }

    private fun ignoreThirdFlag(o: Boolean) {
    }
}
