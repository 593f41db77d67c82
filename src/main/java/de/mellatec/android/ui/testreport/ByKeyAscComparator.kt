package de.mellatec.android.ui.testreport

import de.mellatec.android.cachedata.model.TestReport
import java.util.Comparator

class ByKeyAscComparator : Comparator<TestReport> {
    override fun compare(o1: TestReport, o2: TestReport): Int {
        // Ascending by k(); compareValues places null keys before all others.
        return compareValues(o1 .k(), o2 .k())
    }

}
