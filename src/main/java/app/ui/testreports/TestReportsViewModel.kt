package app.ui.testreports

import androidx.lifecycle.LiveData as e0_2
import androidx.lifecycle.MutableLiveData as j0_2
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.account.ui.BaseObservableViewModel
import app.data.Event
import app.repository.TestReportRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.TestReport
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import logging.Logger

/** The compiled code's names for MutableLiveData.setValue (p) and postValue (n). */
private fun <T> j0_2<T>.p(value: T) = setValue(value)
private fun <T> j0_2<T>.n(value: T) = postValue(value)

@HiltViewModel
class TestReportsViewModel @Inject constructor(
    private val testReportRepository: TestReportRepository
) : BaseObservableViewModel() {

    private val loadErrorResId = R.string.load_testreports_error

    private val retrySignalMutable = j0_2<Event<Unit>>()
    val retrySignal: e0_2<Event<Unit>> get() = retrySignalMutable

    private val selectedReportMutable = j0_2<Event<TestReport>>()
    val selectedReport: e0_2<Event<TestReport>> get() = selectedReportMutable

    private val pendingReportMutable = j0_2<TestReport>()
    val pendingReport: e0_2<TestReport> get() = pendingReportMutable

    private val refreshSignalMutable = j0_2<Event<Unit>>()
    val refreshSignal: e0_2<Event<Unit>> get() = refreshSignalMutable

    private val productReportsMutable = j0_2<List<TestReport>?>()
    val productReports: e0_2<List<TestReport>?> get() = productReportsMutable

    private val productNameMutable = j0_2<String>()
    val productName: e0_2<String> get() = productNameMutable


    /**
     * The getter reads ratingMutable only when called, so declaring the field below it works.
     */
    val rating: e0_2<Float?> get() = ratingMutable
    private val ratingMutable = j0_2<Float?>()

    lateinit var testReportPagingData: Flow<PagingData<TestReport>>

    private val sortOptionMutable = j0_2(R.id.sortTestReportRankAscending)
    val sortOption: e0_2<Int> get() = sortOptionMutable
    private var sortOrderQuery = "publication_rank asc"

    private val sortChangedMutable = j0_2<Event<Unit>>()
    val sortChanged: e0_2<Event<Unit>> get() = sortChangedMutable

    /**
     * Unrecognised sort ids map to 0.
     */
    val sortLabel = sortOption.map { sortId -> sortOptionLabelRes(sortId) }

    private val scrollToTopMutable = j0_2<Event<Unit>>()
    val scrollToTop: e0_2<Event<Unit>> get() = scrollToTopMutable

    private val reportNameMutable = j0_2<Event<String>>()
    val reportName: e0_2<Event<String>> get() = reportNameMutable

    fun requestScrollToTop() {
        scrollToTopMutable.n(Event(Unit))
    }

    fun onReportSelected(report: TestReport) {
        // pendingReport keeps the latest report as a plain value, while selectedReport wraps the
        // same report in an Event.
        pendingReportMutable.p(report)
        selectedReportMutable.p(Event(report))
    }

    fun onReportNameChanged(testReport: TestReport) {
        // A null or empty reportUrl emits nothing.
        if (!testReport.reportUrl.isNullOrEmpty()) {
            reportNameMutable.p(Event(testReport.reportUrl!!))
        }
    }

    fun onRatingChanged(rating: Float?) {
        ratingMutable.p(rating)
    }

    fun onSortOptionSelected(sortId: Int) {
        sortOptionMutable.p(sortId)
        // An unknown id still gets stored in sortOption, but the query falls back to rank
        // ascending.
        sortOrderQuery = when (sortId) {
            R.id.sortTestReportNewestDescending -> "date desc"
            R.id.sortTestReportScoreDescending -> "rating_percent desc"
            else -> "publication_rank asc" // Default
        }
        sortChangedMutable.p(Event(Unit))
        // The repository gets the new order before refresh(), so the reload uses it.
        testReportRepository.updateSortOrder(sortOrderQuery)
        refresh() // Reload with new sort order
    }

    fun onProductNameChanged(productName: String) {
        productNameMutable.p(productName)
    }

    fun setProductReports(list: List<TestReport>?) {
        // A null list stays null; otherwise reports are ordered by ascending rank.
        productReportsMutable.p(list?.sortedWith(TestReportComparator()))
    }

    class TestReportComparator : Comparator<TestReport> {
        override fun compare(lhs: TestReport, rhs: TestReport): Int {
            return compareValues(lhs.rank, rhs.rank)
        }
    }

    private fun sortOptionLabelRes(sortId: Int?): Int {
        return when (sortId) {
            R.id.sortTestReportRankAscending -> R.string.sort_option_testreport_rank_ascending
            R.id.sortTestReportNewestDescending -> R.string.sort_option_testreport_newest_descending
            R.id.sortTestReportScoreDescending -> R.string.sort_option_testreport_score_descending
            else -> 0
        }
    }

    override fun refresh(query: String?) {
        // The query is ignored; only the retry signal fires.
        retrySignalMutable.n(Event(Unit)) // Trigger load again
    }

    fun loadTestReports(productIds: List<Long>, totalCount: Int, query: String? = null) {
        // Only reset sort order if no query
        if (query == null) {
            // Only the selected option resets; sortOrderQuery and the repository's sort order keep
            // their last value.
            sortOptionMutable.n(R.id.sortTestReportRankAscending)
        }
        // Each call replaces the previous flow, and hasPagingData stays false until the first
        // call.
        testReportPagingData = testReportRepository.pagedReports(productIds.map { it.toString() }, totalCount, query)
            .cachedIn(viewModelScope)
        Logger.log("testReportPagingData: $testReportPagingData")
    }

    val hasPagingData: Boolean
        get() = this::testReportPagingData.isInitialized

    fun requestRefresh() {
        refreshSignalMutable.p(Event(Unit))
    }
}
