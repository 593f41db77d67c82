package de.mellatec.android.ui.testreport

import de.mellatec.android.cachedata.model.TestReport
import java.util.Comparator

class ByGroupDescComparator : Comparator<TestReport> {
    override fun compare(o1: TestReport, o2: TestReport): Int {
        // Swapped arguments give the newest creationDate first; reports with a null date come last.
        return compareValues(o2.creationDate, o1.creationDate)
    }

}
