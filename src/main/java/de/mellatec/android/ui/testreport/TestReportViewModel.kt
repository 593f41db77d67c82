/*
 * Holds the UI state of the test report screen as LiveData: the report list, the selected and
 * current report, the chosen sort option and its label, and Event signals for reload, refresh,
 * filter changes and titles. Reports enter through publishReports, and applyFilter sorts that same
 * list again with a comparator chosen by the option id. The default option sorts by rank. Every
 * setter but refresh uses setValue, so it must be called on the main thread; refresh posts its
 * value.
 */
package de.mellatec.android.ui.testreport

import app.data.Event
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.TestReport
import de.mellatec.android.ui.BaseViewModel2
import javax.inject.Inject

@HiltViewModel
class TestReportViewModel @Inject constructor() : BaseViewModel2() {
    private val _selectedReport = MutableLiveData<Event<TestReport>>()
    val selectedReport: LiveData<Event<TestReport>> = _selectedReport
    private val _currentReport = MutableLiveData<TestReport>()
    val currentReport: LiveData<TestReport> = _currentReport
    private val _reloadRequests = MutableLiveData<Event<Unit>>()
    val reloadRequests: LiveData<Event<Unit>> = _reloadRequests

    private val _reportList = MutableLiveData<List<TestReport>?>()
    val reportList: LiveData<List<TestReport>?> = _reportList

    private val _filterOption =
        MutableLiveData(R.id.menu_filteroption_default)
    val filterOption: LiveData<Int> = _filterOption

    private val _filterChanged = MutableLiveData<Event<Unit>>()
    val filterChanged: LiveData<Event<Unit>> = _filterChanged

    val filterLabel: LiveData<Int> = _filterOption.map(FilterLabelMapper::mapFilterLabel)

    private val _refreshRequests = MutableLiveData<Event<Unit>>()
    val refreshRequests: LiveData<Event<Unit>> = _refreshRequests


    fun selectReport(testReport: TestReport) {
        _currentReport.value = testReport
        _selectedReport.value = Event(testReport)
    }

    fun reload() {
        _reloadRequests.value = Event(Unit)
    }

    fun refresh() {
        _refreshRequests.postValue(Event(Unit))
    }

    private val _reportTitle = MutableLiveData<Event<String>>()
    val reportTitle: LiveData<Event<String>> = _reportTitle

    fun updateTitle(testReport: TestReport) {
        // Only a non-empty l() value emits a title; otherwise the previous title stays.
        if (testReport.l().isNullOrEmpty().not()) {
            _reportTitle.value = Event(testReport.l()!!)
        }
    }

    fun firstWordCapitalized(testReport: TestReport): String {
        val displayName = testReport.s()
        // For example, "test report" yields "Test", while an empty name or exactly "TestReports"
        // yields an empty string.
        return if (displayName.isNullOrEmpty() || displayName == "TestReports") {
            ""
        } else {
            val split = displayName.split(" ", limit = 2)
            return split[0].replaceFirstChar(Char::uppercaseChar)
        }
    }

    fun applyFilter(menuFilterOption: Int) {
        _filterOption.value = menuFilterOption
        _filterChanged.value = Event(Unit)
        // Reads back the option just set, so the sort follows menuFilterOption. A null list stays
        // null, and any unknown id falls back to rank order.
        _reportList.value = when (filterOption.value) {
            R.id.menu_filteroption_by_group -> _reportList.value?.sortedWith(
                ByGroupDescComparator()
            )

            // Sorts by score, highest first, and breaks ties with the newest creationDate.
            R.id.menu_filteroption_by_power_desc -> _reportList.value?.sortedWith(
                FallbackGroupDescComparator(ByDisplayNameDescComparator())
            )

            else ->
                // default: sort by key ascending
                _reportList.value?.sortedWith(ByKeyAscComparator())
        }
    }

    fun publishReports(reports: List<TestReport>?) {
        _reportList.value = reports
    }

}
