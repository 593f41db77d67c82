package de.mellatec.android.ui.testreport

import de.mellatec.android.R
import de.mellatec.android.cachedata.model.TestReport
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test

/** The test-report sort orders (rank, newest first, best grade first) and their labels. */
class TestReportSortTest {
    private val old = TestReport(id = 1, score = 90, creationDate = Date(1_000), rank = 3f)
    private val new = TestReport(id = 2, score = 90, creationDate = Date(3_000), rank = 1f)
    private val low = TestReport(id = 3, score = 70, creationDate = Date(2_000), rank = 2f)
    private val bare = TestReport(id = 4, rank = 4f)
    private val reports = listOf(bare, low, old, new)

    private fun ids(c: Comparator<TestReport>) = reports.sortedWith(c).map { it.id }

    @Test
    fun sortsByRankDateAndGrade() {
        assertEquals(listOf(2L, 3L, 1L, 4L), ids(ByKeyAscComparator()))
        // Newest first, a report without a date last
        assertEquals(listOf(2L, 3L, 1L, 4L), ids(ByGroupDescComparator()))
        // Best score first, equal scores newest first, no score last
        assertEquals(listOf(2L, 1L, 3L, 4L), ids(FallbackGroupDescComparator(ByDisplayNameDescComparator())))
    }

    @Test
    fun mapsSortOptionsToLabels() {
        assertEquals(R.string.menu_title_filteroption_default, FilterLabelMapper.mapFilterLabel(R.id.menu_filteroption_default))
        assertEquals(R.string.menu_title_filteroption_by_group, FilterLabelMapper.mapFilterLabel(R.id.menu_filteroption_by_group))
        assertEquals(R.string.menu_title_filteroption_by_power_desc, FilterLabelMapper.mapFilterLabel(R.id.menu_filteroption_by_power_desc))
        assertEquals(0, FilterLabelMapper.mapFilterLabel(null))
        assertEquals(0, FilterLabelMapper.mapFilterLabel(R.string.menu_title_filteroption_default))
    }
}
