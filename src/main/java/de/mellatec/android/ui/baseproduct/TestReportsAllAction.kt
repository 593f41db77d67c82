/*
 * Each invoke calls TestReportsViewModel.openAllTestReports once, and the class holds nothing but
 * the view model.
 */
package de.mellatec.android.ui.baseproduct

import app.ui.testreports.TestReportsViewModel

/**
 * Opens all test reports.
 */
public class TestReportsAllAction(private val viewModel: TestReportsViewModel) : Function0<Unit> {
  public override fun invoke() {
    viewModel.openAllTestReports()
  }
}
