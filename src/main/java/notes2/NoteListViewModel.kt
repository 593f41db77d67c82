package notes2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.account.ui.RefreshableListViewModel
import app.data.Event
import app.data.Result
import app.notes.AccountRepository
import app.notes.NoteListRepository
import app.notes.PriceAlertRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.R
import de.mellatec.android.userdata.model.NoteList
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The note lists of the notepad tab and of the list chooser: listed, created, renamed and deleted
 * locally, and, for a logged-in user, in the account's watchlists as well.
 */
@HiltViewModel
class NoteListViewModel @Inject constructor(
    private val noteListRepository: NoteListRepository,
    private val priceAlertRepository: PriceAlertRepositoryImpl,
    private val loginRepository: AccountRepository
) : RefreshableListViewModel<NoteList>(noteListRepository) {

    override val errorRes: Int
        get() = R.string.load_noted_list_error

    @Suppress("UNCHECKED_CAST")
    val listsLive: LiveData<List<NoteList>?> = refreshing as LiveData<List<NoteList>?>

    private val mutableLists = MutableLiveData<Event<Unit>>()
    /** A request to show the add-list dialog. */
    val lists: LiveData<Event<Unit>> = mutableLists

    private val mutableCreate = MutableLiveData<Event<Result<Long>>>()
    val createLive: LiveData<Event<Result<Long>>> = mutableCreate

    private val mutableRename = MutableLiveData<Event<Result<Unit>>>()
    val renameLive: LiveData<Event<Result<Unit>>> = mutableRename

    private val mutableDeleteNoted = MutableLiveData<Event<NoteList>>()
    /** A request to rename this list. */
    val deleteNoted: LiveData<Event<NoteList>> = mutableDeleteNoted

    /** A request to open this list, posted by postItem. */
    @Suppress("UNCHECKED_CAST")
    val openNoted: LiveData<Event<NoteList>> = events as LiveData<Event<NoteList>>

    init {
        // The default list (empty name, shown as "Favoriten") is there before any other.
        viewModelScope.launch { noteListRepository.getFavoriteLists() }
    }

    private suspend fun isLoggedIn() = loginRepository.getLoggedInUser()?.hasAuthToken() == true

    fun resetLists() {
        mutableLists.value = Event(Unit)
    }

    fun deleteList(noteList: NoteList) {
        mutableDeleteNoted.value = Event(noteList)
    }

    /**
     * Creates the list; a logged-in user's list is created in the account and synced back. The
     * outcome arrives on createLive, the list itself on the returned LiveData once it is stored.
     */
    fun createList(listName: String): LiveData<NoteList?> {
        viewModelScope.launch {
            val result = try {
                if (isLoggedIn()) {
                    // An empty name (the default list's) gets createEmptyListWatchlistEntry's message.
                    if (listName != "" && noteListRepository.findNoteListByName(listName) != null) {
                        throw IllegalArgumentException(noteListRepository.listExistsMessage)
                    }
                    noteListRepository.createEmptyListWatchlistEntry(listName).also { syncList(listName) }
                } else {
                    noteListRepository.createNoteList(listName)
                    Result.Success(noteListRepository.findNoteListByName(listName)?.id)
                }
            } catch (e: IllegalArgumentException) {
                Result.Error(e)
            }
            @Suppress("UNCHECKED_CAST")
            mutableCreate.value = Event(result as Result<Long>)
        }
        return noteListRepository.observeNoteList(listName)
    }

    fun renameList(noteList: NoteList, listName: String) {
        viewModelScope.launch {
            val oldName = noteList.listName
            val result: Result<Unit> = try {
                val renamed = if (isLoggedIn()) noteListRepository.renameWatchList(oldName, listName) else null
                if (renamed is Result.Error) renamed else Result.Success(noteListRepository.renameNoteList(noteList, listName))
            } catch (e: IllegalArgumentException) {
                Result.Error(e)
            }
            mutableRename.value = Event(result)
        }
    }

    /**
     * Deletes the list with its entries; the anonymous price alerts of its products go with it, a
     * logged-in user's watchlist is removed from the account.
     */
    fun syncNoteEntries(noteList: NoteList) {
        viewModelScope.launch {
            try {
                if (isLoggedIn()) {
                    if (!noteListRepository.removeWatchlist(noteList.listName)) {
                        postSnackbarMessage(R.string.delete_list_error)
                        return@launch
                    }
                } else {
                    val entities = noteList.notedEntities
                    priceAlertRepository.deletePriceAlerts(
                        entities.filter { it.objectType == "product" && priceAlertRepository.loadLocalPriceAlert(it.objectId) != null }.map { it.objectId },
                        entities.filter { it.objectType == "baseproduct" && priceAlertRepository.loadLocalPriceAlert(it.objectId) != null }.map { it.objectId })
                }
                noteListRepository.deleteNoteList(noteList)
                postSnackbarMessage(R.string.delete_list_success)
            } catch (e: IllegalArgumentException) {
                postSnackbarMessage(R.string.delete_list_error)
            }
        }
    }

    /** The number of lists, for the notepad's heading. */
    val listCountLive: LiveData<Int> = listsLive.map { it?.size ?: 0 }

    /** A list is shown by its name; the default list, which has none, as "Favoriten". */
    fun getDisplayName(noteList: NoteList): String = noteList.listName.ifEmpty { "Favoriten" }

    /** The list's name with its number of entries, e.g. "Favoriten (3)". */
    fun observeLabel(noteList: NoteList): StateFlow<String> =
        MutableStateFlow("${getDisplayName(noteList)} (${noteListRepository.countEntriesNamed(noteList)})")

    /** The image of the list's first entry. */
    fun observeNoteText(noteList: NoteList): StateFlow<String?> = MutableStateFlow(noteListRepository.getFirstEntryName(noteList))

    fun observeItemCount(noteList: NoteList): StateFlow<Int> = MutableStateFlow(noteListRepository.countEntriesNamed(noteList))

    /** The number of the list's entries that are cheaper now than when they were noted. */
    fun observeSelectedCount(noteList: NoteList): StateFlow<Int> = MutableStateFlow(noteListRepository.countListEntries(noteList))

    private suspend fun syncList(listName: String) {
        setBusy(true)
        noteListRepository.setListFilterValue(listName)
        noteListRepository.syncAll()
        noteListRepository.setListFilterValue(null)
        setBusy(false)
    }
}
