/*
 * Holds the state of the note-list screen and the rules for naming, creating, renaming and syncing
 * lists. Results reach the UI as Event-wrapped LiveData for refreshes, selections, errors and
 * messages. Create and rename check the trimmed name at once, then in a coroutine reject names
 * already in use. The remaining work branches on the logged-in user: without a premium user it
 * stays local, with one it goes through the repository's remote calls. Several methods return a
 * StateFlow that holds a placeholder until a viewModelScope coroutine emits the real value.
 */
package de.mellatec.android.ui.notepad

import repository.LoginRepository
import repository.NoteListRepository
import repository.PriceAlertRepository
import logging.Logger
import app.data.Event
import common.Result
import extensions.empty
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.R
import de.mellatec.android.ui.BaseCategoryViewModel
import de.mellatec.android.userdata.model.NoteList
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class NoteListsViewModel @Inject constructor(
    private val noteListRepository: NoteListRepository,
    private val priceAlertRepository: PriceAlertRepository,
    private val loginRepository: LoginRepository
) : BaseCategoryViewModel<NoteList>(noteListRepository) {

    public override val titleResId = R.string.notepad

    /**
     * Maps a null list to 0 rather than null, so observers get a number even before lists load,
     * and logs every emission.
     */
    private val listCount = listsSource.map { items ->
        Logger.log("NoteListsViewModel.listCount: items -> $items")
        items?.size ?: 0
    }

    /**
     * Each mutable holder is private and exposed only through a read-only LiveData, so only this
     * class can post values.
     */
    private val mutableRefresh = MutableLiveData<Event<Unit>>()
    val refreshEvents: LiveData<Event<Unit>> = mutableRefresh

    private val mutableSelection = MutableLiveData<Event<NoteList>>()
    val selection: LiveData<Event<NoteList>> = mutableSelection

    private val mutableErrors = MutableLiveData<Event<Result>>()
    val errors: LiveData<Event<Result>> = mutableErrors

    private val mutableMessages = MutableLiveData<Event<Result>>()
    val messages: LiveData<Event<Result>> = mutableMessages

    /**
     * Without a premium user, the list and its price alerts are synced, with item ids split by the
     * exact type strings "product" and "baseproduct". Items of any other type go into neither id
     * list. With a premium user, the list is synced only if a remote list with the same name
     * exists, and price alerts are not touched.
     */
    fun publishList(list: NoteList) {
        viewModelScope.launch {
            val user = loginRepository.getUser()
            if (user == null || !user.isPremium) {
                val productIds = list.items.filter { it.type == "product" }.map { it.id }
                val baseProductIds = list.items.filter { it.type == "baseproduct" }.map { it.id }

                noteListRepository.syncList(list)
                priceAlertRepository.syncPriceAlerts(productIds, baseProductIds)
            } else {
                if (noteListRepository.hasRemoteList(list.name)) {
                    noteListRepository.syncList(list)
                }
            }
        }
    }

    /**
     * Observers see String.empty first, then the found name; a null lookup also ends as
     * String.empty.
     */
    fun listNameFlow(list: NoteList): StateFlow<String> = MutableStateFlow<String>(String.empty).also {
        viewModelScope.launch {
            it.emit(noteListRepository.findName(list) ?: String.empty)
        }
    }

    /**
     * Eine Liste mit leerem Namen wird als "Favoriten" angezeigt.
     */
    fun displayName(list: NoteList): String {
        return if (list.name.isEmpty()) "Favoriten" else list.name
    }

    /**
     * For a list with an empty name and 3 base products, this emits "Favoriten (3)"; before that
     * it holds "".
     */
    fun observeListTitle(list: NoteList): StateFlow<String> = MutableStateFlow<String>("").also {
        viewModelScope.launch {
            it.emit("${displayName(list)} (${noteListRepository.countBaseProducts(list)})")
        }
    }

    fun selectList(list: NoteList) {
        mutableSelection.value = Event(list)
    }

    /**
     * Failures and success go to messages, not errors. "Favoriten" is refused because displayName
     * already shows the empty-named list under that label.
     */
    fun renameList(list: NoteList, newListName: String) {
        val normalizedName = newListName.trim()
        if (normalizedName.isEmpty()) {
            mutableMessages.value = Event(Result.Failure(IllegalArgumentException(noteListRepository.emptyNameMessage())))
            return
        }
        if (normalizedName == "Favoriten") {
            mutableMessages.value = Event(Result.Failure(IllegalArgumentException(noteListRepository.favoritesNameMessage())))
            return
        }

        viewModelScope.launch {
            if (noteListRepository.findListByName(normalizedName) != null) {
                mutableMessages.value = Event(Result.Failure(IllegalArgumentException(noteListRepository.favoritesNameMessage())))
                // Cancels this launched coroutine; together with the return, no rename happens for
                // a name that is already taken.
                cancel()
                return@launch
            }
            val user = loginRepository.getUser()
            if (user == null || !user.isPremium) {
                try {
                    noteListRepository.renameListLocal(list, normalizedName)
                    mutableMessages.value = Event(Result.Success(Unit))
                } catch (error: IllegalArgumentException) {
                    mutableMessages.value = Event(Result.Failure(error))
                }
            } else {
                // The remote rename must succeed before the local one runs. A failure is passed on
                // with only its message kept, and any other Result emits nothing.
                when (val result = noteListRepository.renameListRemote(list.name, normalizedName)) {
                    is Result.Success -> {
                        try {
                            noteListRepository.renameListLocal(list, normalizedName)
                            mutableMessages.value = Event(Result.Success(Unit))
                        } catch (error: IllegalArgumentException) {
                            mutableMessages.value = Event(Result.Failure(error))
                        }
                    }
                    is Result.Failure -> mutableMessages.value =
                        Event(Result.Failure(IllegalArgumentException(result.exception.message)))
                    else -> Unit
                }
            }
        }
    }

    /**
     * The sync runs in its own child coroutine, so super.load does not wait for it. The user
     * lookup, however, is awaited first.
     */
    override fun load(listName: String) {
        viewModelScope.launch {
            val user = loginRepository.getUser()
            if (user != null && user.isPremium) {
                viewModelScope.launch {
                    noteListRepository.syncLists()
                }
            }
            super.load(listName)
        }
    }

    /**
     * Each call posts a new Event, so repeated refreshes with the same Unit payload still reach
     * observers.
     */
    fun refresh() {
        mutableRefresh.value = Event(Unit)
    }

    fun getListCount(): LiveData<Int?> = listCount

    /**
     * Returns null when validation fails. Otherwise it returns the lookup LiveData at once, before
     * the coroutine has created the list. Success is reported on errors as Result.Success, and the
     * premium path also calls resetState after the remote creation.
     */
    fun createList(listName: String): LiveData<*>? {
        val normalizedName = listName.trim()
        if (normalizedName == "") {
            mutableErrors.value = Event(Result.Failure(IllegalArgumentException(noteListRepository.emptyNameMessage())))
            return null
        }
        if (normalizedName == "Favoriten") {
            mutableErrors.value = Event(Result.Failure(IllegalArgumentException(noteListRepository.favoritesNameMessage())))
            return null
        }

        viewModelScope.launch {
            if (noteListRepository.findListByName(normalizedName) != null) {
                mutableErrors.value = Event(Result.Failure(IllegalArgumentException(noteListRepository.favoritesNameMessage())))
                cancel()
                return@launch
            }
            val user = loginRepository.getUser()
            if (user == null || !user.isPremium) {
                noteListRepository.createListLocal(normalizedName)
            } else {
                noteListRepository.createListRemote(normalizedName)
                resetState()
            }
            mutableErrors.value = Event(Result.Success(Unit))
        }
        return noteListRepository.lookupLiveData(normalizedName)
    }

    /**
     * Starts at 0 until the repository count arrives, so a brief 0 does not mean the list is
     * empty.
     */
    fun productCountFlow(list: NoteList): StateFlow<Int> = MutableStateFlow(0).also {
        viewModelScope.launch {
            it.emit(noteListRepository.countProducts(list))
        }
    }

    fun baseProductCountFlow(list: NoteList): StateFlow<Int> = MutableStateFlow(0).also {
        viewModelScope.launch {
            it.emit(noteListRepository.countBaseProducts(list))
        }
    }

}
