/*
 * Holds account state for the UI: the logged-in user, a visibility derived from that user's auth
 * token, the tracking opt-in choice, and one-shot events for start, result, data, refresh and
 * navigation. Public LiveData views sit over private MutableLiveData. The init block creates
 * these, derives userStatus from user, and then starts loadUser, which fills the user
 * asynchronously.
 */
package app.account.ui

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsWrapper
import app.data.Event
import app.data.hasData
import app.notes.AccountRepository
import app.notes.OptInPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.mobileapi.MobileApi
import de.mellatec.android.userdata.model.User
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class UserViewModel @Inject constructor(
  private val apiService: MobileApi,
  private val loginRepository: AccountRepository,
  private val userPreferences: OptInPreferences,
  private val analyticsWrapper: AnalyticsWrapper
) : BaseObservableViewModel() {
  val user: LiveData<User?>

  private val trackingOptInEvent: MutableLiveData<Int>
  val trackingOptIn: LiveData<Int>
    get() = this.trackingOptInEvent

  private val firstStartEvent: MutableLiveData<Event<Unit>>

  val firstStart: LiveData<Event<Unit>>
    get() = this.firstStartEvent

  val secondStart: LiveData<Event<Unit>>
    get() = this.secondStartEvent
  private val secondStartEvent: MutableLiveData<Event<Unit>>

  val userStatus: LiveData<Int>

  /**
   * Returns VISIBLE only for a non-null user with an auth token and INVISIBLE otherwise, so the
   * view keeps its space while hidden.
   */
  private fun toUserStatus(user: User?): Int {
    if (user != null && user.hasAuthToken()) {
      return View.VISIBLE
    }
    return View.INVISIBLE
  }

  private val resultEvent: MutableLiveData<Event<Boolean>>
  val result: LiveData<Event<Boolean>>
    get() = this.resultEvent
  private val dataEvent: MutableLiveData<Event<Unit>>
  val data: LiveData<Event<Unit>>
    get() = this.dataEvent

  val refresh: LiveData<Event<Unit>>
  private val refreshEvent: MutableLiveData<Event<Unit>>

  fun triggerRefresh() {
    this.refreshEvent.setValue(Event(Unit))
  }

  private val navigationEvent: MutableLiveData<Event<Unit>>

  private val userEvent: MutableLiveData<User?>

  val navigation: LiveData<Event<Unit>>
    get() = this.navigationEvent

  val loggedIn: LiveData<Event<Unit>>

  fun setTrackingOptInState(state: Int) {
    trackingOptInEvent.postValue(state)
  }

  fun logScreen(className: String) {
    viewModelScope.launch {
      analyticsWrapper.loginUser(className, null)
    }
  }

  /**
   * The opt-in report runs in a coroutine, and the preference calls and the firstStart post do not
   * wait for it. disableTracking mirrors this with 0, false and secondStart.
   */
  fun enableTracking() {
    viewModelScope.launch {
      apiService.trackFirstStartOptIn(isOptin = 1)
    }
    userPreferences.markOptInDialogShown()
    userPreferences.setCrashlyticsOptIn(true)
    userPreferences.setAnalyticsOptIn(true)

    firstStartEvent.postValue(Event(Unit))
  }

  fun disableTracking() {
    viewModelScope.launch {
      apiService.trackFirstStartOptIn(isOptin = 0)
    }

    userPreferences.markOptInDialogShown()
    userPreferences.setCrashlyticsOptIn(false)
    userPreferences.setAnalyticsOptIn(false)

    secondStartEvent.postValue(Event(Unit))
  }

  /**
   * Returns the dialog-shown flag, not the opt-in value the user chose.
   */
  fun isTracking(): Boolean {
    return userPreferences.isOptInDialogShown
  }

  fun loadUser() {
    viewModelScope.launch {
      val data = loginRepository.getLoggedInUser()
      userEvent.postValue(data)
    }
  }

  init {
    this.firstStartEvent = MutableLiveData()
    this.secondStartEvent = MutableLiveData()
    this.navigationEvent = MutableLiveData()
    this.trackingOptInEvent = MutableLiveData()
    this.userEvent = MutableLiveData()

    this.user = userEvent
    this.userStatus = user.map {
      toUserStatus(it)
    }

    this.resultEvent = MutableLiveData()
    this.dataEvent = MutableLiveData()

    this.refreshEvent = MutableLiveData()
    this.refresh = refreshEvent

    this.loggedIn = loginRepository.authEvents

    // This runs last so every field it writes already exists; user.value stays null until the
    // repository returns.
    loadUser()

  }

  fun fetchData() {
    // The coroutine runs on the IO dispatcher, so results are sent with postValue; the finally
    // block clears busy even when logout throws.
    viewModelScope.launch(Dispatchers.IO) {
      try {
        setBusy(true)
        val success = loginRepository.logout()
        resultEvent.postValue(Event(success.hasData))
        dataEvent.postValue(Event(Unit))
      } finally {
        setBusy(false)
      }
    }
  }

  fun onContinueClicked() {
    // A tap before loadUser finishes reads a null user, so it counts as not logged in and posts
    // navigation.
    val isInitial = user.value?.hasAuthToken() ?: false
    if (isInitial) {
      fetchData()
    } else {
      navigationEvent.postValue(Event(Unit))
    }
  }

}
