/*
 * Drives the suggestion list of a search box. Each query goes through fetchSuggestions, which
 * cancels the earlier job and waits 200 ms before asking the repository, so a query replaced
 * within that time never reaches it. A success is topped up to three entries and published in
 * suggestions; a failure calls showError. Clear, select and submit actions reach the UI as
 * one-shot Event values.
 */
package de.mellatec.android.ui.search

import suggest.Suggestion
import suggest.SuggestionResult
import repository.SuggestRepository
import app.data.Event
import common.Result
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.R
import de.mellatec.android.ui.BaseViewModel2
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class SearchSuggestViewModel @Inject constructor(private val repository: SuggestRepository) : BaseViewModel2() {
    private val _clearRequests = MutableLiveData<Event<Unit>>()
    val clearRequests: LiveData<Event<Unit>>
        get() = _clearRequests

    private val _itemSelections = MutableLiveData<Event<Suggestion>>()
    val itemSelections: LiveData<Event<Suggestion>>
        get() = _itemSelections

    private val _submissions = MutableLiveData<Event<String>>()
    val submissions: LiveData<Event<String>>
        get() = _submissions

    private val _query = MutableLiveData<String?>()
    val query: LiveData<String?>
        get() = _query

    private val _suggestions = MutableLiveData<SuggestionResult?>()
    val suggestions: LiveData<SuggestionResult?>
        get() = _suggestions

    /**
     * Holds the one pending or running request, replaced on every non-null fetchSuggestions call.
     */
    private var searchJob: Job? = null
    /**
     * Set when the launched job starts running, so it marks the start of the latest request.
     */
    private var lastSearchTime = 0L

    fun requestClear() {
        // postValue lets this be called from any thread; several posts before the main thread runs
        // keep only the last.
        _clearRequests.postValue(Event(Unit))
    }

    fun selectItem(item: Suggestion) {
        _itemSelections.postValue(Event(item))
    }

    fun submitQuery(query: String) {
        // An empty query emits nothing.
        if (query.isNotEmpty()) {
            _submissions.value = Event(query)
        }
    }

    fun search(query: String?) {
        // Uses the default limit of 3 for every kind and offset 0.
        fetchSuggestions(query)
    }

    // Tops up fewer than three suggestions with entries from the remaining list
    private fun fillSuggestions(result: SuggestionResult): SuggestionResult {
        val suggestions = result.suggestions?.size ?: 0
        var filledSuggestions = result.suggestions
        // Three or more suggestions pass through unchanged and are never trimmed.
        if (suggestions < 3) {
            val remainingSuggestions = 3 - suggestions
            // When suggestions is null, merged is null too, so no remaining entries are added and
            // the list stays null.
            val merged = result.suggestions?.toMutableList()
            // Example: 1 suggestion and 5 remaining give remainingSuggestions 2 and available
            // min(5, 2) = 2, so three entries result; with 0 remaining nothing is added.
            val available = (result.remaining?.size ?: 0).coerceAtMost(remainingSuggestions)
            merged?.addAll(result.remaining?.subList(0, available) ?: emptyList())
            filledSuggestions = merged
        }
        return SuggestionResult(result.query, result.total, filledSuggestions?.toImmutableList(), null, result.extra)
    }

    fun fetchSuggestions(
        query: String?,
        productLimit: Int = 3,
        categoryLimit: Int = 3,
        brandLimit: Int = 3,
        totalLimit: Int = 3,
        offset: Int = 0
    ) {
        // Published before any check, so observers also see a null query.
        _query.value = query
        searchJob?.cancel()
        if (query == null) {
            // Any pending job was cancelled above and cannot set suggestions afterwards.
            _suggestions.value = null
        } else {
            // Drop the pending request when queries follow each other within 200 ms
            if (System.currentTimeMillis() - lastSearchTime < 200L) {
                // A job started 200 ms or more earlier was already cancelled above and cannot
                // publish its result.
                searchJob?.cancel()
            }
            searchJob = viewModelScope.launch {
                lastSearchTime = System.currentTimeMillis()
                // A request superseded during this delay is cancelled here, before it calls the
                // repository.
                delay(200L)
                val result = repository.suggest(query, productLimit, categoryLimit, brandLimit, totalLimit, offset)
                if (result is Result.Success) {
                    // The cast throws ClassCastException if the success value is not a
                    // SuggestionResult.
                    _suggestions.value = fillSuggestions(result.value as SuggestionResult)
                } else {
                    // Leaves the previous suggestions in place and reports the generic error
                    // string.
                    showError(R.string.error)
                }
            }
        }
    }

    companion object
}
