/*
 * Backs a list of recent searches. The list comes from observing the repository, and a result that
 * is not a success becomes a null list. User actions either emit one-shot Event values for the UI
 * to open or confirm deletion, or launch repository writes in viewModelScope.
 */
package de.mellatec.android.ui.search

import recentsearches.RecentSearchRepository
import app.data.Event
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import android.text.format.DateUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.ui.BaseViewModel2
import de.mellatec.android.userdata.model.RecentSearch
import java.text.DateFormat
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class RecentSearchesViewModel @Inject constructor(private val repository: RecentSearchRepository) : BaseViewModel2() {
    /**
     * Each repository emission passes through SuccessListExtractor, so any non-success result
     * shows up as a null list rather than as an error.
     */
    val recentSearches = repository.observeRecentSearches().map(SuccessListExtractor())
    /**
     * Being a getter rather than an initializer, this reads _deleteRequests when accessed, even
     * though that field is declared further down.
     */
    val deleteRequests: LiveData<Event<RecentSearch>>
        get() = _deleteRequests

    private val _deleteRequests = MutableLiveData<Event<RecentSearch>>()
    val openEvents: LiveData<Event<RecentSearch>>
        get() = _openEvents

    private val _openEvents = MutableLiveData<Event<RecentSearch>>()

    fun openSearch(recentSearch: RecentSearch) {
        _openEvents.value = Event(recentSearch)
    }

    fun clearHistory() {
        viewModelScope.launch { repository.clear() }
    }

    fun deleteSearch(recentSearch: RecentSearch) {
        viewModelScope.launch { repository.delete(recentSearch) }
    }

    fun requestDelete(item: RecentSearch) {
        // Only announces the request; the item is removed only when deleteSearch is later called
        // with it.
        _deleteRequests.value = Event(item)
    }

    fun formatRelativeTime(search: RecentSearch): String {
        // formatSameDayTime prints only the SHORT time when the timestamp falls on the same day as
        // now, otherwise only the SHORT date.
        val relative = DateUtils.formatSameDayTime(search.timestamp, System.currentTimeMillis(), DateFormat.SHORT, DateFormat.SHORT)
        // A search from today shows a time of day, an older one a date
        val prefix = if (DateUtils.isToday(search.timestamp)) "um " else "am "
        return "$prefix$relative"
    }

    override fun onQueryChanged(query: String?) {
        // The query value is ignored; every change, null included, leads to setActive(false).
        setActive(false)
    }
}
