/*
 * Shows a paged list of offers in Compose and routes the user's actions to the activity-scoped
 * OfferDetailViewModel. onCreate starts loading offers from the navigation arguments. The
 * composition collects the view model's paging data, LiveData and flows into local state and hands
 * them to offerListPage with callbacks into the view model. The view model answers some of these
 * calls through LiveData that observeViewModel maps to navigation or to opening an offer. The view
 * model outlives this fragment, so it is told to refresh whenever the fragment's view is torn
 * down.
 */
package de.mellatec.android.ui.offer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.map
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import dagger.hilt.android.AndroidEntryPoint
import de.mellatec.android.cachedata.model.Offer
import offers.BaseFragment
import app.domain.filter.OfferDetailViewModel
import app.domain.filter.OfferListFragmentArgs
import app.analytics.AnalyticsWrapper
import app.domain.filter.OfferHelper
import app.ui.dialog.observeSnackbar
import app.data.EventObserver
import offer.compose.offerListPage
import javax.inject.Inject

@AndroidEntryPoint
class OfferListFragment : BaseFragment() {

    private val listViewModel by navArgs<OfferListFragmentArgs>()
    /**
     * Scoped to the activity, so paging data and filter state outlive this fragment and are shared
     * with the filter, sort and detail screens it navigates to.
     */
    private val offerViewModel by activityViewModels<OfferDetailViewModel>()
    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On a fresh start, offers always load. After a restore, they reload only if the shared
        // view model no longer holds paging data, which keeps existing pages and avoids a second
        // fetch.
        if (savedInstanceState == null || !offerViewModel.hasOfferPagingData()) {
            loadOffers()
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireActivity()).apply {
            // Ties the composition to the fragment's view lifecycle instead of the window, so it
            // is disposed together with the view in onDestroyView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val offers = offerViewModel.offerPagingData.collectAsLazyPagingItems()
                // Keyed on the paging items, so a new instance re-registers the observer and a
                // payment filter event refreshes the list currently on screen. onDispose removes
                // every observer this view owner holds on that LiveData.
                DisposableEffect(offers) {
                    offerViewModel.paymentFilterState.observe(viewLifecycleOwner, EventObserver { offers.refresh() })
                    onDispose { offerViewModel.paymentFilterState.removeObservers(viewLifecycleOwner) }
                }
                // Only the refresh state counts, so appending further pages never shows the
                // pull-refresh spinner.
                val isLoading = offers.loadState.refresh is LoadState.Loading
                val pullRefreshState = rememberPullRefreshState(
                    refreshing = isLoading,
                    onRefresh = { offerViewModel.refresh() }
                )
                // A null filter result counts as zero hits.
                val offerCount by offerViewModel.shopFilters.map { it?.totalHits ?: 0 }.observeAsState(0)
                val filter by offerViewModel.availabilityLive.observeAsState(false)
                val sortText by offerViewModel.sortTextLive.observeAsState(0)
                // Remembered across recompositions and passed to the page as expandedState, keyed
                // by a Long id.
                val pagingItems = remember { mutableStateMapOf<Long, Boolean>() }
                val groupOffers by offerViewModel.offersFlow.collectAsStateWithLifecycle()

                // Drop the kept items while the paged list is refreshing
                LaunchedEffect(isLoading) {
                    if (isLoading) {
                        pagingItems.clear()
                    }
                }

                offerListPage(
                    refreshing = isLoading,
                    offerPagingData = offers,
                    offerCount = offerCount,
                    sortOption = sortText,
                    pullRefreshState = pullRefreshState,
                    navigateBack = ::navigateBack,
                    readilyAvailableOnly = filter,
                    onToggleAvailabilityFilter = offerViewModel::toggleAvailabilityFilter,
                    onOpenSortOptions = offerViewModel::triggerFilterChanged,
                    onOpenFilterDialog = offerViewModel::triggerReload,
                    lowestTotalPriceOfferIds = listViewModel.lowestTotalPriceOfferIds.toList(),
                    onOpenShopInfo = offerViewModel::selectOffer,
                    onOpenClickout = offerViewModel::onOfferSelected,
                    onLoadInitialGroupOffers = offerViewModel::loadOfferDetails,
                    offerItemFlag = listViewModel.showVariantShortNames,
                    groupedOffers = groupOffers,
                    expandedState = pagingItems
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each time the view is destroyed, the shared view model is asked to refresh, whether or
        // not the fragment comes back.
        offerViewModel.refresh()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run after the view exists because it observes with viewLifecycleOwner.
        view.observeSnackbar(viewLifecycleOwner, offerViewModel.snackbarMessage, -1)
        observeViewModel()
    }


    private fun loadOffers() = with(offerViewModel) {
        // The navigation arguments are copied into lists before they are passed to the view model.
        loadOffers(listViewModel.productIds.toList(), listViewModel.variantShortNames.toList(), listViewModel.showNewCondition)
    }

    private fun navigateToOfferDetail(offerId: Long) {
        navigateTo(OfferListFragmentDirections.actionToOfferDetail(offerId, false))
    }

    private fun navigateToFilter() {
        navigateTo(OfferListFragmentDirections.actionToFilterOffers())
    }

    private fun navigateToSort() {
        navigateTo(OfferListFragmentDirections.actionToSortOffers())
    }

    private fun openClickout(offer: Offer) {
        OfferHelper.openOffer(requireActivity(), offer, analyticsWrapper)
    }


    /**
     * Each observer uses viewLifecycleOwner, so it stops with the view and is added again when a
     * new view is created.
     */
    private fun observeViewModel() = with(offerViewModel) {

        offerIdState.observe(viewLifecycleOwner, EventObserver { navigateToOfferDetail(it) })
        offerState.observe(viewLifecycleOwner, EventObserver { offer -> this@OfferListFragment.openClickout(offer) })
        reloadState.observe(viewLifecycleOwner, EventObserver { navigateToFilter() })
        filterChangedState.observe(viewLifecycleOwner, EventObserver { navigateToSort() })
    }

}
