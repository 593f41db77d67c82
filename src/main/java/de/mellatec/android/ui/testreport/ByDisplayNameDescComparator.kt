package de.mellatec.android.ui.testreport

import de.mellatec.android.cachedata.model.TestReport
import java.util.Comparator

class ByDisplayNameDescComparator : Comparator<TestReport> {
    override fun compare(o1: TestReport, o2: TestReport): Int {
        // Arguments swapped for descending order; reports with a null score sort last.
        return compareValues(o2.score, o1.score)
    }

}
