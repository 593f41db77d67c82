/*
 * Sorts test reports by rank, lowest first; compareValues puts any report with a null rank before
 * all others.
 */
package de.mellatec.android.ui.testreport

import de.mellatec.android.cachedata.model.TestReport
import java.util.Comparator

class ByKeyAscComparator : Comparator<TestReport> {
    override fun compare(o1: TestReport, o2: TestReport): Int {
        // Ascending by rank.
        return compareValues(o1.rank, o2.rank)
    }

}
