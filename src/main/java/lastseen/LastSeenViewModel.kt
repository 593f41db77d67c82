/*
 * View model for the last-seen list. Loading comes from the refreshable base class and its
 * repository. This class adds the load-error string resource and a one-shot error event stream.
 */
package lastseen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.ui.RefreshableListViewModel
import app.data.Event
import app.notes.LastSeenRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.R
import de.mellatec.android.userdata.model.LastSeenEntity
import javax.inject.Inject

@HiltViewModel
class LastSeenViewModel @Inject constructor(repository: LastSeenRepository) :
    RefreshableListViewModel<LastSeenEntity>(repository) {

    override val errorRes: Int
        get() = R.string.load_lastseen_error

    private val mutableError = MutableLiveData<Event<Unit>>()

    val errorMessage: LiveData<Event<Unit>> = mutableError

    fun triggerError() {
        // postValue can be called from any thread, and each call wraps Unit in a new Event.
        mutableError.postValue(Event(Unit))
    }
}
