/*
 * Holds the UI state for the test reports screen: a paged report flow from TestReportRepository,
 * the current sort choice, and one-shot signals wrapped in Event. loadTestReports must run before
 * testReportPagingData is read, and hasPagingData reports whether it has run. A sort change maps
 * the chosen menu id to an order clause, hands that clause to the repository and then posts
 * retrySignal, so observers of that signal reload with the new order. The other setters only push
 * values into LiveData that the UI observes.
 */
package app.ui.testreports

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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

@HiltViewModel
class TestReportsViewModel @Inject constructor(
    private val testReportRepository: TestReportRepository
) : BaseObservableViewModel() {

    private val loadErrorResId = R.string.load_testreports_error

    private val retrySignalMutable = MutableLiveData<Event<Unit>>()
    val retrySignal: LiveData<Event<Unit>> get() = retrySignalMutable

    private val selectedReportMutable = MutableLiveData<Event<TestReport>>()
    val selectedReport: LiveData<Event<TestReport>> get() = selectedReportMutable

    /**
     * Kept as a plain value rather than an Event, so the last selected report stays readable after
     * the selectedReport event has been consumed.
     */
    private val pendingReportMutable = MutableLiveData<TestReport>()
    val pendingReport: LiveData<TestReport> get() = pendingReportMutable

    private val refreshSignalMutable = MutableLiveData<Event<Unit>>()
    val refreshSignal: LiveData<Event<Unit>> get() = refreshSignalMutable

    private val productReportsMutable = MutableLiveData<List<TestReport>?>()
    val productReports: LiveData<List<TestReport>?> get() = productReportsMutable

    private val productNameMutable = MutableLiveData<String>()
    val productName: LiveData<String> get() = productNameMutable


    val rating: LiveData<Float?> get() = ratingMutable
    private val ratingMutable = MutableLiveData<Float?>()

    /**
     * Reading this before loadTestReports throws UninitializedPropertyAccessException, so callers
     * check hasPagingData first.
     */
    lateinit var testReportPagingData: Flow<PagingData<TestReport>>

    private val sortOptionMutable = MutableLiveData(R.id.sortTestReportRankAscending)
    val sortOption: LiveData<Int> get() = sortOptionMutable
    /**
     * Starts at rank ascending to match the initial value of sortOptionMutable.
     */
    private var sortOrderQuery = "publication_rank asc"

    private val sortChangedMutable = MutableLiveData<Event<Unit>>()
    val sortChanged: LiveData<Event<Unit>> get() = sortChangedMutable

    /**
     * Unknown ids map to 0, so observers receive no real string resource for them.
     */
    val sortLabel = sortOption.map { sortId -> sortOptionLabelRes(sortId) }

    private val scrollToTopMutable = MutableLiveData<Event<Unit>>()
    val scrollToTop: LiveData<Event<Unit>> get() = scrollToTopMutable

    private val reportNameMutable = MutableLiveData<Event<String>>()
    val reportName: LiveData<Event<String>> get() = reportNameMutable

    fun requestScrollToTop() {
        scrollToTopMutable.postValue(Event(Unit))
    }

    fun onReportSelected(report: TestReport) {
        // The pending report is set before the event fires, so an observer of selectedReport that
        // reads pendingReport sees the new report.
        pendingReportMutable.value = report
        selectedReportMutable.value = Event(report)
    }

    fun onReportNameChanged(testReport: TestReport) {
        // Reports whose reportUrl is null or empty emit nothing, and the previous event stays in
        // place.
        if (!testReport.reportUrl.isNullOrEmpty()) {
            reportNameMutable.value = Event(testReport.reportUrl!!)
        }
    }

    fun onRatingChanged(rating: Float?) {
        ratingMutable.value = rating
    }

    fun onSortOptionSelected(sortId: Int) {
        sortOptionMutable.value = sortId
        // For example, sortTestReportScoreDescending gives "rating_percent desc", while
        // sortTestReportRankAscending and any unknown id fall back to "publication_rank asc".
        sortOrderQuery = when (sortId) {
            R.id.sortTestReportNewestDescending -> "date desc"
            R.id.sortTestReportScoreDescending -> "rating_percent desc"
            else -> "publication_rank asc" // Default
        }
        sortChangedMutable.value = Event(Unit)
        // The repository gets the new order before refresh posts the retry signal, so the reload
        // triggered by that signal already uses it.
        testReportRepository.updateSortOrder(sortOrderQuery)
        refresh() // Reload with new sort order
    }

    fun onProductNameChanged(productName: String) {
        productNameMutable.value = productName
    }

    fun setProductReports(list: List<TestReport>?) {
        // A null list stays null; otherwise sortedWith returns a new stable-sorted list, so
        // reports with equal rank keep their input order.
        productReportsMutable.value = list?.sortedWith(TestReportComparator())
    }

    class TestReportComparator : Comparator<TestReport> {
        override fun compare(lhs: TestReport, rhs: TestReport): Int {
            return compareValues(lhs.rank, rhs.rank)
        }
    }

    /**
     * Takes a nullable id because it is fed the raw LiveData value inside map.
     */
    private fun sortOptionLabelRes(sortId: Int?): Int {
        return when (sortId) {
            R.id.sortTestReportRankAscending -> R.string.sort_option_testreport_rank_ascending
            R.id.sortTestReportNewestDescending -> R.string.sort_option_testreport_newest_descending
            R.id.sortTestReportScoreDescending -> R.string.sort_option_testreport_score_descending
            else -> 0
        }
    }

    override fun refresh(query: String?) {
        // The query argument is ignored; postValue lets this be called off the main thread.
        retrySignalMutable.postValue(Event(Unit)) // Trigger load again
    }

    fun loadTestReports(productIds: List<Long>, totalCount: Int, query: String? = null) {
        // Only reset sort order if no query
        if (query == null) {
            // Only the displayed sort option is reset here; sortOrderQuery and the repository's
            // order are left untouched.
            sortOptionMutable.postValue(R.id.sortTestReportRankAscending)
        }
        // Ids are passed as strings, and each call replaces the flow, so collectors of the
        // previous flow must collect the new one; cachedIn keeps the loaded pages for the lifetime
        // of viewModelScope.
        testReportPagingData = testReportRepository.pagedReports(productIds.map { it.toString() }, totalCount, query)
            .cachedIn(viewModelScope)
        Logger.log("testReportPagingData: $testReportPagingData")
    }

    val hasPagingData: Boolean
        get() = this::testReportPagingData.isInitialized

    fun requestRefresh() {
        refreshSignalMutable.value = Event(Unit)
    }
}
