/*
 * Shows the user's recent barcode scans as a list taken from RecentScanRepository, where only a
 * successful result becomes a list. Coroutines in viewModelScope delete single scans or clear them
 * all. It also formats each scan's time, decides whether a scan is complete, and reports the
 * chosen scan to the UI as an Event.
 */
package de.mellatec.android.ui.barcode

import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.ui.BaseCategoryViewModel
import de.mellatec.android.userdata.model.DalriLio
import java.text.DateFormat
import javax.inject.Inject
import kotlinx.coroutines.launch
import repository.RecentScanRepository
import app.data.Event
import util.Result

@HiltViewModel
class RecentScansViewModel @Inject constructor(
  private val repository: RecentScanRepository
) : BaseCategoryViewModel(repository) {

  /**
   * Loading is switched off whatever name is passed, including null.
   */
  override fun onLoadFinished(name: String?) {
    setLoading(false)
  }

  val dalriLioList: LiveData<List<DalriLio>?> =
    repository.recentScans.map {
      // Any result that is not Success, such as a failure, gives null rather than an empty list.
      when (it) {
        is Result.Success<*> -> it.value as List<DalriLio>?
        else -> null
      }
    }

  private val selectedScanEvents = MutableLiveData<Event<DalriLio>>()
  val selectedScanResults: LiveData<Event<DalriLio>>
    get() = selectedScanEvents

  fun clearRecentScans() {
    viewModelScope.launch {
      repository.clear()
    }
  }

  fun deleteScan(dalriLio: DalriLio) {
    viewModelScope.launch {
      repository.delete(dalriLio)
    }
  }

  fun formatScanTime(dalriLio: DalriLio): String {
    // If the scan is from the current day, this is a short time; otherwise it is a short date.
    val time = DateUtils.formatSameDayTime(
      dalriLio.scanTime,
      System.currentTimeMillis(),
      DateFormat.SHORT,
      DateFormat.SHORT
    )
    // A scan from today is a time of day ("um ..."), otherwise a date ("am ...")
    return if (DateUtils.isToday(dalriLio.scanTime)) "um $time" else "am $time"
  }

  fun isScanComplete(dalriLio: DalriLio): Boolean {
    // An "offer" scan needs only a product id; any other type also needs a quantity above zero, so
    // quantity 0 or null gives false.
    return if (dalriLio.type == "offer") dalriLio.productId != null
    else dalriLio.productId != null && dalriLio.quantity != null && dalriLio.quantity!! > 0
  }

  fun selectScan(dalriLio: DalriLio) {
    // postValue lets a selection be reported from any thread.
    selectedScanEvents.postValue(Event(dalriLio))
  }
}
