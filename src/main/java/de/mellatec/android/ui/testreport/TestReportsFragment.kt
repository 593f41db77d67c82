/*
 * Shows a paged, pull-to-refresh list of test reports for the product IDs and total count passed
 * as navigation arguments. onCreate asks the activity-scoped view model to load the reports, and
 * the Compose page collects its paging data. Button presses go to view model methods, and the
 * fragment observes the resulting scrollToTop and selectedReport events to navigate to the sort
 * screen or the detail screen. A retrySignal event refreshes the paging items collected in the
 * current composition.
 */
package de.mellatec.android.ui.testreport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.data.EventObserver
import app.ui.testreports.BaseReportsFragment
import app.ui.testreports.TestReportsFragmentArgs
import app.ui.testreports.TestReportsViewModel
import dagger.hilt.android.AndroidEntryPoint
import testreport.TestReportsPage

@AndroidEntryPoint
class TestReportsFragment : BaseReportsFragment() {
    private val args by navArgs<TestReportsFragmentArgs>()

    private val viewModel: TestReportsViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On restore, reuse the paging data still held by the view model
        if (savedInstanceState == null || !viewModel.hasPagingData) {
            loadTestReports()
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Dispose the Composition when viewLifecycleOwner is destroyed
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            val pagingItems = viewModel.testReportPagingData.collectAsLazyPagingItems()
            // Keyed on pagingItems, so the retry observer is tied to the current items. When the
            // key changes or the composition leaves, onDispose removes the observer, so observers
            // don't pile up on the view lifecycle.
            DisposableEffect(pagingItems) {
                val retryObserver = EventObserver<Any?> { pagingItems.refresh() }
                viewModel.retrySignal.observe(viewLifecycleOwner, retryObserver)
                onDispose { viewModel.retrySignal.removeObserver(retryObserver) }
            }
            // Only the refresh load state counts. Append or prepend loads don't turn on the
            // pull-refresh indicator.
            val isRefreshing = pagingItems.loadState.refresh is LoadState.Loading
            // The pull gesture calls viewModel.refresh rather than refreshing pagingItems
            // directly.
            val refreshState = rememberPullRefreshState(isRefreshing, { viewModel.refresh() })
            val totalCount = args.totalCount
            // Until the LiveData emits, the page gets an empty product name, a null rating and a
            // sort label of 0.
            val productName by viewModel.productName.observeAsState("")
            val rating by viewModel.rating.observeAsState()
            // The sort label is used as a title resource ID, so the initial 0 stands for no label
            // yet.
            val sortLabelResId by viewModel.sortLabel.observeAsState(0)
            TestReportsPage(
                testReportPagingData = pagingItems,
                numberOfReports = totalCount,
                averageRating = rating,
                productName = productName,
                title = sortLabelResId,
                onSortButtonPress = viewModel::requestScrollToTop,
                onReadButtonPress = viewModel::onReportSelected,
                isRefreshing = isRefreshing,
                pullRefreshState = refreshState,
                onNavigateBack = ::navigateBack
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    private fun loadTestReports() {
        // productIds comes from the navigation arguments as an array and is turned into a List for
        // the view model.
        viewModel.loadTestReports(productIds = args.productIds.toList(), totalCount = args.totalCount)
    }

    private fun navigateToSortScreen() {
        navigateTo(TestReportsFragmentDirections.toSortTestReports())
    }

    private fun navigateToReportDetail() {
        navigateTo(TestReportsFragmentDirections.toPageTestReportDetail())
    }

    private fun observeViewModel() {
        viewModel.scrollToTop.observe(viewLifecycleOwner, EventObserver {
            navigateToSortScreen()
        })
        // Selecting a report only reaches the view model through onReportSelected. The resulting
        // selectedReport event is what opens the detail screen, which reads the report from the
        // shared view model.
        viewModel.selectedReport.observe(viewLifecycleOwner, EventObserver {
            navigateToReportDetail()
        })
    }
}
