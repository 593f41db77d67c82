/*
 * Shows the test report that the activity-scoped view model holds as pending, drawn with Compose,
 * and opens a URL when that view model emits a report name. The report and its pros and cons lists
 * all come from the same pendingReport LiveData, so all three update together. The page's
 * open-source callback goes to onReportNameChanged, and reportName is observed separately, handing
 * each value to UrlOpener.
 */
package de.mellatec.android.ui.testreport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.map
import app.data.EventObserver
import app.ui.dialog.UrlOpener
import app.ui.testreports.BaseFragment
import app.ui.testreports.TestReportsViewModel
import dagger.hilt.android.AndroidEntryPoint
import testreport.TestReportDetailPage

@AndroidEntryPoint
class TestReportDetailFragment : BaseFragment() {
    /**
     * Scoped to the activity, so this fragment gets the same instance as TestReportsFragment when
     * both run in one activity.
     */
    private val viewModel: TestReportsViewModel by activityViewModels()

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
            val report by viewModel.pendingReport.observeAsState()
            // Pros and cons are mapped from pendingReport instead of being read from report, so
            // each list becomes its own observed state.
            val prosList by viewModel.pendingReport.map { it.prosList }.observeAsState()
            val consList by viewModel.pendingReport.map { it.consList }.observeAsState()
            TestReportDetailPage(
                report = report,
                pros = prosList,
                cons = consList,
                onOpenSource = viewModel::onReportNameChanged,
                onNavigateBack = ::navigateBack
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and not in onCreate, because viewLifecycleOwner only exists once the
        // view has been created.
        observeTestReportUrl()
    }

    private fun observeTestReportUrl() {
        // Bound to the view lifecycle, so LiveData delivers only while the view is at least
        // started and requireContext can return the context. The observer is also dropped when the
        // view is destroyed.
        viewModel.reportName.observe(viewLifecycleOwner, EventObserver { testReportUrl ->
            UrlOpener.openUrl(requireContext(), testReportUrl)
        })
    }
}
