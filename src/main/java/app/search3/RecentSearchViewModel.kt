package app.search3

import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.account.ui.BaseObservableViewModel
import app.data.Event
import app.data.Result
import app.notes.RecentSearchStore
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.userdata.model.RecentSearch
import java.text.DateFormat
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class RecentSearchViewModel @Inject constructor(recentSearchRepository: RecentSearchStore): BaseObservableViewModel()
{
    private val repository = recentSearchRepository

    /**
     * Anything but a success maps to null, so observers must handle a null list.
     */
    val recentSearches: LiveData<List<RecentSearch>?> =
        repository.observeSearches().map { recentSearchesResult -> recentSearchesResult.extractDataOrNull() }

    private val mutableSearch = MutableLiveData<Event<RecentSearch>>()
    val search: LiveData<Event<RecentSearch>> = mutableSearch

    /**
     * Kept apart from search so that selecting an entry does not by itself start a search.
     */
    private val mutableSelection = MutableLiveData<Event<RecentSearch>>()
    val selection: LiveData<Event<RecentSearch>> = mutableSelection

    /**
     * Resets the busy state.
     *
     * @param query the search query, not used here
     */
    override fun refresh(query: String?)
    {
        setBusy(false)
    }

    /**
     * Returns the data only if this is a [Result.Success].
     *
     * @return null on error or if there is no data
     */
    private fun Result<List<RecentSearch>>.extractDataOrNull(): List<RecentSearch>? =
        if(this is Result.Success) data else null

    fun selectRecentSearch(recentSearch: RecentSearch)
    {
        mutableSelection.value = Event(recentSearch)
    }

    fun clearAll()
    {
        // Runs in viewModelScope, so the clear is cancelled if the view model is cleared before it
        // finishes.
        viewModelScope.launch { repository.clearSearches() }
    }

    fun deleteSearch(recentSearch: RecentSearch)
    {
        // Runs in viewModelScope, so the delete is cancelled if the view model is cleared before
        // it finishes.
        viewModelScope.launch { repository.deleteSearch(recentSearch) }
    }

    /**
     * Formats the time of a search, prefixed with "am" for a date and "um" for a time of day.
     *
     * @param recentSearch the search whose timestamp is formatted
     */
    fun formatDate(recentSearch: RecentSearch): String
    {
        val dateFormatted =
            DateUtils.formatSameDayTime(recentSearch.timestamp,
                                        System.currentTimeMillis(),
                                        DateFormat.SHORT,
                                        DateFormat.SHORT)

        // formatSameDayTime gives only a time for today and a date otherwise; a search from today
        // gets "um", an older one "am".
        val time = DateFormat.getTimeInstance(DateFormat.SHORT).format(recentSearch.timestamp)
        return if(dateFormatted == time) "um $dateFormatted" else "am $dateFormatted"
    }

    fun searchFor(recentSearch: RecentSearch)
    {
        mutableSearch.value = Event(recentSearch)
    }
}
