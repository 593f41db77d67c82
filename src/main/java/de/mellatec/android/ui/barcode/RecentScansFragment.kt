/*
 * Shows the recent barcode scans, binds its view model to the inflated layout and turns the view
 * model's scan events into navigation. onCreateView creates the binding that onViewCreated and its
 * helpers then use, so the binding must exist before any of them run. Events from viewModel.events
 * are routed by object type to a detail screen or a search. Events from selectedScanEvents always
 * start a search with an EAN-prefixed query.
 */
package de.mellatec.android.ui.barcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.RecentScansFragmentBinding as FragmentRecentScanBinding
import de.mellatec.android.userdata.model.DalriLio
import app.data.EventObserver
import app.ui.dialog.TodoDialog
import app.ui.dialog.observeSnackbar
import app.ui.dialog.setupRefreshLayout
import scans.BaseFragment
import app.dalrilio.ui.RecentScanAdapter
import app.dalrilio.ui.RecentScansViewModel
import app.di.NavGraphDirections

@AndroidEntryPoint
class RecentScansFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragmentRecentScansBinding: FragmentRecentScanBinding

    private val viewModel: RecentScansViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentRecentScansBinding = FragmentRecentScanBinding.inflate(inflater, container, false)
        fragmentRecentScansBinding.viewModel = viewModel

        return fragmentRecentScansBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a lifecycle owner, LiveData referenced from the layout would not update the
        // views.
        fragmentRecentScansBinding.lifecycleOwner = viewLifecycleOwner

        showMessage()
        setupRecyclerView()
        setupRefreshLayout(fragmentRecentScansBinding.refreshLayout, fragmentRecentScansBinding.recentScans)
        observeViewModel()
    }

    private fun handleScan(scan: DalriLio) {
        // The first branch takes scans with no objectId or no results, so the later branches run
        // only with a non-null objectId, which their !! calls rely on; for example, objectId 7
        // with resultCount 0 still goes to a plain search by ean.
        val action = when {
            (scan.objectId == null) || (scan.resultCount <= 0) ->
                NavGraphDirections.searchAction(searchQuery = scan.ean)
            scan.objectType == "baseproduct" ->
                RecentScansFragmentDirections.actionToPageBspDetail(baseProductId = scan.objectId!!.toString())
            scan.objectType == "offer" ->
                RecentScansFragmentDirections.actionToOfferDetail(offerId = scan.objectId!!, freeOffer = true)
            scan.objectType == "product" ->
                RecentScansFragmentDirections.actionToPagePsbDetail(productId = scan.objectId!!.toString())
            else -> {
                // Unknown object types show a placeholder dialog naming the type and yield no
                // action, so nothing is navigated.
                TodoDialog.showTodo(requireContext(), scan.objectType.toString())
                null
            }
        }
        action?.let { navigateTo(it) }
    }

    /**
     * Unlike the fallback in handleScan, the search query here is prefixed with EAN:.
     */
    private fun searchEan(scan: DalriLio) = navigateTo(
        NavGraphDirections.searchAction(searchQuery = "EAN:${scan.ean}")
    )

    private fun setupRecyclerView() {
        RecentScanAdapter(
            viewModel,
            fragmentRecentScansBinding.recentScans,
            fragmentRecentScansBinding.recentScans,
            fragmentRecentScansBinding.emptyMessageContainer
        ).observeScans()
    }

    private fun observeViewModel() {
        viewModel.events.observe(viewLifecycleOwner, EventObserver(::handleScan))
        viewModel.selectedScanEvents.observe(viewLifecycleOwner, EventObserver(::searchEan))
    }

    private fun showMessage() {
        view?.observeSnackbar(viewLifecycleOwner, viewModel.snackbarMessage, -1)
    }

}
