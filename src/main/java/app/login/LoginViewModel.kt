/*
 * Sends a login request to AccountRepository on the IO dispatcher and publishes the outcome as
 * LiveData, with setBusy from the base view model bracketing the request. Every exception becomes
 * Result.Error, so each call to login ends with a value on loginResult. Dismiss and reload
 * requests carry no data and are posted as Event wrappers for the UI to observe.
 */
package app.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.ui.BaseObservableViewModel
import app.data.Event
import app.data.Result
import app.notes.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException
import de.mellatec.android.userdata.model.User
import timber.log.Timber

@HiltViewModel
class LoginViewModel @Inject constructor(private val repository: AccountRepository) : BaseObservableViewModel() {
  private val mutableLoginResult = MutableLiveData<Result<User>>()

  val loginResult: LiveData<Result<User>> = mutableLoginResult

  private val mutableReloadEvent = MutableLiveData<Event<Unit>>()

  val reloadEvent: LiveData<Event<Unit>> = mutableReloadEvent

  private val mutableDismissEvent = MutableLiveData<Event<Unit>>()

  val dismissEvent: LiveData<Event<Unit>> = mutableDismissEvent

  fun login(username: String, password: String) {
    // postValue is used because this coroutine runs off the main thread. Values reach observers
    // later on the main thread, and several quick posts may arrive as only the last one.
    viewModelScope.launch(Dispatchers.IO) {
      try {
        setBusy(true)
        val result = repository.login(username, password)
        mutableLoginResult.postValue(result)
      } catch (e: HttpException) {
        Timber.d(e, "Error: ${e.code()}")
        mutableLoginResult.postValue(Result.Error(e))
      } catch (t: Throwable) {
        Timber.d(t, "Error: ${t.message}")
        mutableLoginResult.postValue(Result.Error(t))
      } finally {
        // Busy is cleared whether the repository call returned or threw.
        setBusy(false)
      }
    }
  }

  fun dismiss() {
    mutableDismissEvent.postValue(Event(Unit))
  }

  fun reload() {
    mutableReloadEvent.postValue(Event(Unit))
  }

  public companion object
}
