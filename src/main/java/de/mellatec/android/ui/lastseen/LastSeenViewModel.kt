/*
 * Adds a stream of refresh requests on top of the category behaviour inherited from the base
 * class, which receives the repository.
 */
package de.mellatec.android.ui.lastseen

import J6.LastSeenRepository
import app.data.Event
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.ui.BaseCategoryViewModel
import javax.inject.Inject

@HiltViewModel
class LastSeenViewModel @Inject constructor(
    repository: LastSeenRepository,
) : BaseCategoryViewModel(repository) {

    override val layoutRes: Int
        get() = 2131951842

    private val refreshEvents = MutableLiveData<Event<Unit>>()
    val refreshed: LiveData<Event<Unit>> = refreshEvents

    /**
     * This can be called off the main thread because it uses postValue.
     */
    fun requestRefresh() {
        refreshEvents.postValue(Event(Unit))
    }
}
