/*
 * Exposes the repository's scans as LiveData and maps any failed result to null, which makes the
 * adapter show its empty state. One-shot Event wrappers carry refresh requests and scan selections
 * to observers. Clearing and deleting run in viewModelScope, and the list updates through the
 * observed repository data. refresh only clears the busy flag. Helpers format scan times and
 * decide whether a scan can be shown.
 */
package app.dalrilio.ui

import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.account.ui.RefreshableListViewModel
import app.data.Event
import app.data.Result
import app.notes.RecentScanRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.userdata.model.DalriLio
import java.text.DateFormat
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class RecentScansViewModel @Inject constructor(
    private val recentScanRepository: RecentScanRepository
) : RefreshableListViewModel<DalriLio>(recentScanRepository) {

    /**
     * Any non-Success result becomes null rather than an empty list.
     */
    val recentScans: LiveData<List<DalriLio>?> = recentScanRepository.observeAll().map { it.extractScans() }

    private val mutableRefresh = MutableLiveData<Event<Unit>>()
    val refreshEvents: LiveData<Event<Unit>> = mutableRefresh

    fun requestRefresh() {
        mutableRefresh.value = Event(Unit)
    }

    private val mutableSelectedScan = MutableLiveData<Event<DalriLio>>()
    val selectedScanEvents: LiveData<Event<DalriLio>> = mutableSelectedScan

    fun selectScan(scan: DalriLio) {
        mutableSelectedScan.value = Event(scan)
    }

    override fun refresh(source: String?) {
        // Nothing to do here, the recent scans are being loaded automatically.
        setBusy(false)
    }

    fun clearHistory() {
        viewModelScope.launch {
            recentScanRepository.clearAll()
        }
    }

    fun deleteScan(scan: DalriLio) {
        viewModelScope.launch {
            recentScanRepository.deleteScan(scan)
        }
    }

    /**
     * formatSameDayTime gives only the time for a scan from today and the date otherwise, so
     * comparing it with the plain short time shows which case applies. For example, a scan at
     * 11:03 today yields "um 11:03", while a scan from an earlier day yields "am" followed by its
     * short date.
     */
    fun formatScanTime(scan: DalriLio) : String {
        val relativeTime = DateUtils.formatSameDayTime(
            scan.timestamp,
            System.currentTimeMillis(),
            DateFormat.SHORT,
            DateFormat.SHORT
        )

        // Scans from today, which give their time, get "um", older ones "am", e.g. "um 11:03".
        val time = DateFormat.getTimeInstance(DateFormat.SHORT).format(scan.timestamp)
        return if (relativeTime == time) "um $relativeTime" else "am $relativeTime"
    }

    /**
     * An offer needs only a minimum price. Other types also need at least one offer, and a null
     * offerCount counts as zero.
     */
    fun isDisplayable(scan: DalriLio) =
        if (scan.objectType == "offer") scan.minPrice != null
        else scan.minPrice != null  && (scan.offerCount ?: 0) > 0

    private fun Result<List<DalriLio>>.extractScans(): List<DalriLio>? {
        return if (this is Result.Success) data else null
    }
}
