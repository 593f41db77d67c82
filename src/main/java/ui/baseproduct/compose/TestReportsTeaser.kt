/*
 * Shows a horizontally scrolling teaser of test reports under a title header, and shows nothing
 * when the list is null or empty. The header's arrow button calls onOpenTestReportList, and each
 * 300 by 328 dp card passes its report to onOpenTestReport. A private list extension builds the
 * row's items, keyed by report id.
 */
package ui.baseproduct.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.ui.res.stringResource
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.TestReport
import app.account.ui.TypographyStyles

@Composable
fun TestReportsTeaser(
    testReports: List<TestReport>?,
    onOpenTestReportList: () -> Unit,
    onOpenTestReport: (TestReport) -> Unit,
    modifier: Modifier = Modifier
) {
    // Returning early emits nothing, so the caller's modifier is not applied either; past this
    // check testReports is smart-cast to a non-null list.
    if (testReports.isNullOrEmpty()) {
        return
    }
    Column(modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The text and the button both use alignByBaseline, so they line up on their text
            // baselines rather than their tops.
            Text(
                text = stringResource(id = R.string.test_reports),
                modifier = Modifier.alignByBaseline(),
                style = TypographyStyles.largeMediumBlack
            )
            TextButton(
                onClick = onOpenTestReportList,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .alignByBaseline()
            ) {
                Icon(imageVector = Icons.Filled.ArrowForward, contentDescription = null)
            }
        }
        LazyRow(
            contentPadding = PaddingValues(16.dp, 0.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier.padding(bottom = 16.dp)
        ) {
            // The LazyRow scope is passed in explicitly because the builder is an extension on the
            // list, not on LazyListScope.
            testReports.buildTestReportRow(onOpenTestReport, this)
        }
    }
}

private fun List<TestReport>.buildTestReportRow(
    onOpenTestReport: (TestReport) -> Unit,
    lazyListScope: LazyListScope
) {
    lazyListScope.itemsIndexed(
        items = this,
        key = ::testReportKey,
        contentType = { _, _ -> null }
    ) { _, testReport ->
        TestReportCard(
            testReport,
            onOpenTestReport,
            Modifier
                .width(300.dp)
                .height(328.dp),
            9
        )
    }
}

/**
 * The index is ignored, so an item's identity follows its report id when the list is reordered.
 * Ids must be unique within the list, because the lazy list rejects duplicate keys.
 */
private fun testReportKey(index: Int, testReport: TestReport): Any {
    return testReport.id
}
