/*
 * Provides the navigation directions leaving the test reports page; both actions carry no
 * arguments, so each yields an ActionOnlyNavDirections holding only an action id.
 */
package de.mellatec.android.ui.testreport

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.mellatec.android.R

class TestReportsFragmentDirections private constructor() {
    companion object Actions {
        fun toPageTestReportDetail(): NavDirections = ActionOnlyNavDirections(
            R.id.action_page_test_reports_to_page_test_report_detail
        )

        fun toSortTestReports(): NavDirections = ActionOnlyNavDirections(
            R.id.action_page_test_reports_to_sort_testreports
        )
    }
}
