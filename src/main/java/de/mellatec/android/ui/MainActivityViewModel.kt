/*
 * Backs the main screen: it keeps the current user in LiveData, sends the continue, login and
 * navigation outcomes to the UI as Event values, and saves the first-start tracking choice. The
 * init block runs after the property initializers, so visibilityStatus is created before it is
 * reset and before the user is loaded. Until loadUser finishes, the user value is null, which
 * counts as logged out.
 */
package de.mellatec.android.ui

import analytics.AnalyticsWrapper
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.mobileapi.MobileApi
import de.mellatec.android.userdata.model.User
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repository.LoginRepository
import repository.UserPreferencesRepository
import app.data.Event
import util.isSuccess

@HiltViewModel
class MainActivityViewModel @Inject constructor(
  private val service: MobileApi,
  private val loginRepository: LoginRepository,
  private val userPreferencesRepository: UserPreferencesRepository,
  private val analyticsWrapper: AnalyticsWrapper
) : BaseViewModel2() {
  /**
   * Has no initializer; it is assigned in init, which must happen before resetVisibilityStatus
   * posts to it.
   */
  private val visibilityStatus: MutableLiveData<Int>

  private val optInEvents = MutableLiveData<Event<Unit>>()
  val optInResults: LiveData<Event<Unit>>
    get() = optInEvents
  private val optOutEvents = MutableLiveData<Event<Unit>>()
  val optOutResults: LiveData<Event<Unit>>
    get() = optOutEvents
  private val userData = MutableLiveData<User?>()
  private val userLiveData: LiveData<User?>
    get() = userData
  val user: LiveData<User?>
    get() = userLiveData

  /**
   * A null user and a user whose isLoggedIn is false both give INVISIBLE; only an explicit true
   * gives VISIBLE.
   */
  val userVisibility = userLiveData.map { user: User? ->
    val isLoggedIn = user?.isLoggedIn == true
    if (isLoggedIn) View.VISIBLE else View.INVISIBLE
  }
  private val loginClicks = MutableLiveData<Event<Unit>>()
  val loginClickResults: LiveData<Event<Unit>>
    get() = loginClicks
  private val loginResultEvents = MutableLiveData<Event<Boolean>>()
  val loginResults: LiveData<Event<Boolean>>
    get() = loginResultEvents
  private val navigationEvents = MutableLiveData<Event<Unit>>()
  val navigationTargets: LiveData<Event<Unit>>
    get() = navigationEvents
  private val completionEvents = MutableLiveData<Event<Unit>>()
  val completionStates: LiveData<Event<Unit>>
    get() = completionEvents
  val loginState = loginRepository.loginState
  val isTrackingEnabled: Boolean
    get() = userPreferencesRepository.isTrackingEnabled

  /**
   * A logged-in user refreshes the login state; anyone else, including a null user before loading
   * finishes, makes the UI start login.
   */
  fun onContinueClicked() {
    val isLoggedIn = userLiveData.value?.isLoggedIn == true
    if (isLoggedIn) {
      checkLoginState()
    } else {
      loginClicks.value = Event(Unit)
    }
  }

  fun loadUser() {
    viewModelScope.launch {
      val user = loginRepository.fetchUser()
      // setValue is usable here because viewModelScope runs on the main dispatcher by default.
      userData.value = user
    }
  }

  fun requestNavigation() {
    // postValue lets this be called from any thread.
    navigationEvents.postValue(Event(Unit))
  }

  fun resetVisibilityStatus() {
    visibilityStatus.postValue(View.VISIBLE)
  }

  fun trackScreenView(className: String) {
    viewModelScope.launch {
      analyticsWrapper.sendScreenView(className, null)
    }
  }

  /**
   * The server call is launched without being awaited, so the preferences and the event below are
   * set before it completes and whether or not it succeeds.
   */
  fun optInToTracking() {
    viewModelScope.launch {
      service.trackFirstStartOptIn(isAgreed = 1)
    }
    // Clearing comes first so that the two flags written next are not wiped.
    userPreferencesRepository.clearSettings()
    userPreferencesRepository.setTrackingEnabled(true)
    userPreferencesRepository.setFirstStartCompleted(true)
    optInEvents.value = Event(Unit)
  }

  fun optOutOfTracking() {
    viewModelScope.launch {
      service.trackFirstStartOptIn(isAgreed = 0)
    }
    userPreferencesRepository.clearSettings()
    userPreferencesRepository.setTrackingEnabled(false)
    userPreferencesRepository.setFirstStartCompleted(true)
    optOutEvents.value = Event(Unit)
  }

  fun checkLoginState() {
    // Runs on the IO dispatcher, so results are sent with postValue rather than setValue.
    viewModelScope.launch(Dispatchers.IO) {
      try {
        setLoading(true)
        val result = loginRepository.refreshLoginState()
        // The UI gets only a success flag; the completion event follows it in posting order.
        loginResultEvents.postValue(Event(result.isSuccess))
        completionEvents.postValue(Event(Unit))
      } finally {
        // Loading is switched off even if the refresh throws.
        setLoading(false)
      }
    }
  }

  init {
    visibilityStatus = MutableLiveData()
    resetVisibilityStatus()
    loadUser()
  }
}
