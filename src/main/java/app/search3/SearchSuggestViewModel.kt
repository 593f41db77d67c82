package app.search3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.ui.BaseObservableViewModel
import app.data.Event
import app.data.Result
import app.model.RecordBase
import app.model.SuggestResult
import app.repository.SuggestRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.R
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class SearchSuggestViewModel @Inject constructor(private val suggestRepository: SuggestRepository):
    BaseObservableViewModel()
{
    /** Current search query  */
    private val mutableQuery = MutableLiveData<String?>()
    val query: LiveData<String?> = mutableQuery

    /** Current suggestions  */
    private val mutableSuggestions = MutableLiveData<SuggestResult?>()
    val suggestions: LiveData<SuggestResult?> = mutableSuggestions

    /** Background task of the search  */
    private var searchJob: Job? = null

    /** Timestamp of the last search  */
    private var lastSearchTime: Long = 0

    private val mutableSelectedItem = MutableLiveData<Event<RecordBase>>()
    val selectedItem: LiveData<Event<RecordBase>> = mutableSelectedItem

    private val mutableClearEvent = MutableLiveData<Event<Unit>>()
    val clearEvent: LiveData<Event<Unit>> = mutableClearEvent

    private val mutableQueryChanges = MutableLiveData<Event<String>>()
    val queryChanges: LiveData<Event<String>> = mutableQueryChanges

    /**
     * Reduces the size of each list to a given limit.
     * And concatenates them, bringing the combined size down to the same given limit.
     *
     * @param limit number of items (max) of each list
     * @param listA items
     * @param listB items
     */
    private fun <T> mergeSuggestions(
        limit: Int,
        listA: List<T>?,
        listB: List<T>?): List<T> =
        ((listA?.take(limit) ?: emptyList()) +
        (listB?.take(limit) ?: emptyList())).take(limit)

    fun clearQuery() {
        // postValue may be called off the main thread, but two posts before the main thread runs
        // deliver only the last one.
        mutableClearEvent.postValue(Event(Unit))
    }

    fun selectItem(item: RecordBase) {
        mutableSelectedItem.postValue(Event(item))
    }

    /**
     * Publishes a non-empty query change as an event.
     *
     * @param query entered by the user
     */
    fun onQueryChanged(query: String)
    {
        // Empty text sends no event, so clearing the field does not count as a query change.
        if(query.isNotEmpty()) mutableQueryChanges.value = Event(query)
    }

    /**
     * Fetches suggestions for the term with the default limits.
     *
     * @param term search query
     */
    fun search(term: String?)
    {
        fetchSuggestions(term)
    }

    /**
     * Fetches suggestions for the given text after a short delay.
     * Any running request is cancelled when a new call arrives.
     *
     * @param text search query, null clears the suggestions
     * @param limitProducts item limit
     * @param limitCategories item limit
     * @param perShopProducts item limit
     * @param perShopCategories item limit
     * @param limitSearches item limit
     */
    fun fetchSuggestions(
        text: String?,
        limitProducts: Int = 3,
        limitCategories: Int = 3,
        perShopProducts: Int = 3,
        perShopCategories: Int = 3,
        limitSearches: Int = 0)
    {
        // The query is published even when it is null, so observers see the cleared input.
        mutableQuery.value = text
        // Any earlier job is cancelled so its late result cannot overwrite newer suggestions.
        searchJob?.cancel()
        // Null clears the suggestions and starts no request.
        if(text == null) {
            mutableSuggestions.value = null
            return
        }
        val currentTime = System.currentTimeMillis()
        val searchInterval = currentTime - lastSearchTime
        // A call within 200 ms of the last start cancels the pending job, so fast typing sends
        // only the latest text.
        if(searchInterval < 200) {
            searchJob?.cancel()
        }
        searchJob = viewModelScope.launch {
            // The start time is recorded before the delay and is used in the next call's interval
            // check.
            lastSearchTime = System.currentTimeMillis()
            // The delay gives a following keystroke time to cancel this job before any request is
            // sent.
            delay(200)
            val result = suggestRepository.suggest(
                text,
                limitProducts,
                limitCategories,
                perShopProducts,
                perShopCategories,
                limitSearches
            )
            if(result is Result.Success) {
                val listResult = result.data
                // Each list is capped at 3 entries, with main entries first and base entries
                // filling the rest, and a null list counts as empty; for example, 2 products plus
                // 4 base products give 2 + 1.
                mutableSuggestions.value = SuggestResult(
                    null,
                    mergeSuggestions(
                        3,
                        listResult.products,
                        listResult.baseProducts),
                    mergeSuggestions(
                        3,
                        listResult.categories,
                        listResult.baseCategories),
                    null,
                    listResult.searches
                )
            } else {
                // A failed request reports the error string and leaves the current suggestions
                // unchanged.
                postSnackbarMessage(R.string.suggest_error)
            }
        }
    }

    companion object
    {
        const val MAX_SUGGESTIONS: Int = 8
    }
}
