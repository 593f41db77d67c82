/*
 * Adapts TestReportsViewModel.onReportSelected into a one-argument function. The chosen TestReport
 * goes to the view model directly, and this class adds no logic.
 */
package de.mellatec.android.ui.baseproduct

import app.ui.testreports.TestReportsViewModel
import de.mellatec.android.cachedata.model.TestReport

/**
 * TestReportsViewModel report selection callback.
 */
public class TestReportAction(private val viewModel: TestReportsViewModel) : Function1<TestReport, Unit> {
  public override fun invoke(report: TestReport): Unit = viewModel.onReportSelected(report)
}
