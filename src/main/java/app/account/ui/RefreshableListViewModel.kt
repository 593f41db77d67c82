/*
 * Shows a repository's cached list and re-syncs it on demand. refresh() posts true to
 * refreshTrigger, and refreshing reacts by launching repository.syncAll() in viewModelScope while
 * it keeps observing repository.observeAll(). busy wraps the sync, and any sync failure or
 * non-success result posts errorRes as a snackbar message. events carries single items that are
 * pushed through postItem.
 */
package app.account.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.data.BaseRepository
import app.data.CacheEntity
import app.data.Event
import app.data.Result
import app.util.idle.EmptyActions
import logging.Logger
import kotlinx.coroutines.launch

abstract class RefreshableListViewModel<T : CacheEntity>(protected open val repository: BaseRepository<T, *>) :
    BaseObservableViewModel() {

    /**
     * Starts as false, so the first observer gets the cached list without a sync.
     */
    private val refreshTrigger = MutableLiveData<Boolean>(false)

    private val mutableEvents = MutableLiveData<Event<T>>()
    val events: LiveData<Event<T>>
        get() = mutableEvents

    override fun refresh(additionalLoadTrigger: String?) {
        // postValue can be called from any thread, and the trigger is applied later on the main
        // thread.
        refreshTrigger.postValue(true)
    }

    /**
     * The getter builds a new chain on every access, so an observer should read it once and keep
     * it.
     */
    val refreshing: LiveData<List<T>>
        get() = refreshTrigger.switchMap { needsRefresh ->
            if (needsRefresh) {
                // The reset makes the next refresh() a real change from false to true. The false
                // emission re-enters this block and only re-subscribes to observeAll.
                refreshTrigger.value = false
                setBusy(true)
                viewModelScope.launch {
                    try {
                        repository.syncAll()
                    } catch (e: Throwable) {
                        Logger.d(e, "refreshList failed!")
                        // On a sync failure the error message is re-posted, but the cached list
                        // stays observed.
                        postSnackbarMessage(errorRes)
                    }
                    // Runs after a successful sync and after a caught failure alike, so busy is
                    // always cleared.
                    setBusy(false)
                }
            }

            repository
                .observeAll()
                .distinctUntilChanged()
                .switchMap { result ->
                    val entities = MutableLiveData<List<T>>()
                    // Any result other than Success shows an empty list and also posts the error
                    // message.
                    if (result is Result.Success) {
                        entities.value = result.data
                    } else {
                        entities.value = emptyList()
                        postSnackbarMessage(errorRes)
                    }

                    entities
                }
        }.distinctUntilChanged()

    fun reload() {
        EmptyActions.noOp()
        refresh()
    }

    fun postItem(item: T) {
        // Setting value directly requires the main thread, unlike the posts used for busy and
        // snackbar state.
        mutableEvents.value = Event(item)
    }
}
