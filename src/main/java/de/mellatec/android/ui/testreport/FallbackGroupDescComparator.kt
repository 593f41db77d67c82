package de.mellatec.android.ui.testreport

import de.mellatec.android.cachedata.model.TestReport
import java.util.Comparator

class FallbackGroupDescComparator(private val comparator: Comparator<TestReport>) :
    Comparator<TestReport> {

    /**
     * The wrapped comparator decides first; only its ties fall back to the newest creationDate first.
     */
    override fun compare(o1: TestReport, o2: TestReport): Int {
        val result = comparator.compare(o1, o2)
        return if (result != 0) {
            result
        } else {
            return compareValues(o2.creationDate, o1.creationDate)
        }
    }
}
