/*
 * Runs a login through the repository on an IO coroutine and publishes the outcome as a Result. It
 * also exposes retry and navigate-back requests for the screen.
 */
package de.mellatec.android.ui.login

import J6.LoginRepository
import Q7.Logger
import app.data.Event
import U5.Result
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.ui.BaseViewModel2
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val repository: LoginRepository,
) : BaseViewModel2() {

    companion object {
        const val MAX_LENGTH = 8
    }

    /**
     * This holds a plain Result, not an Event, so an observer that attaches later still receives
     * the most recent outcome.
     */
    private val loginResultEvents = MutableLiveData<Result<Any>>()
    val loginResult: LiveData<Result<Any>> = loginResultEvents

    /**
     * Emitted when the user requests to navigate back.
     */
    private val navigateBackEvents = MutableLiveData<Event<Unit>>()
    val navigateBack: LiveData<Event<Unit>> = navigateBackEvents

    private val retryEvents = MutableLiveData<Event<Unit>>()
    val retry: LiveData<Event<Unit>> = retryEvents

    /**
     * The loading flag is raised before the call and lowered in finally, so it is reset after
     * success and after any caught error. HttpException is matched before Throwable so it is
     * logged with its own detail. Both catch paths post Result.Failure wrapping the exception.
     * postValue is needed because the coroutine runs on Dispatchers.IO.
     */
    fun login(username: String, password: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                setLoading(true)
                loginResultEvents.postValue(repository.login(username, password))
            } catch (e: HttpException) {
                Logger.d(e, "Error: " + e.b())
                loginResultEvents.postValue(Result.Failure(e))
            } catch (e: Throwable) {
                Logger.d(e, "Error: " + e.message)
                loginResultEvents.postValue(Result.Failure(e))
            } finally {
                setLoading(false)
            }
        }
    }

    fun requestRetry() {
        retryEvents.postValue(Event(Unit))
    }

    fun requestNavigateBack() {
        navigateBackEvents.postValue(Event(Unit))
    }
}
