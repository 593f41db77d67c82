/*
 * Exposes stored SearchResult rows through one unfiltered ObjectBox query in three forms: a
 * LiveData of the first row, a LiveData of the whole list and a coroutine Flow of raw lists.
 * observeById ignores its id and returns the shared first-row LiveData, which is built once with
 * the repository.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import app.data.BaseLocalDataSource
import app.data.Result
import app.data.objectbox.QueryLiveData
import de.mellatec.android.cachedata.model.search.SearchResult
import app.util.idle.EmptyActions

import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class SearchResultRepository(
        boxStore: BoxStore
) : BaseLocalDataSource<SearchResult>(boxStore, boxStore.boxFor()) {

    private val box: Box<SearchResult> = boxStore.boxFor()

    private val query = box.query().build()


    private val results = QueryLiveData(query).map {
        firstResult(it)
    }

    /**
     * An empty list gives Success(null), not an error, so observers see "no result" as a
     * successful state.
     */
    private fun firstResult(searchResults: List<SearchResult>): Result<SearchResult?> {
        EmptyActions.perform()
        if (searchResults.isNotEmpty())
            return Result.Success(searchResults[0])
        return Result.Success(null)
    }


    private fun listResult(searchResults: List<SearchResult>): Result<List<SearchResult>> {
        EmptyActions.perform()
        return Result.Success(searchResults)
    }

    fun observeResults(): Flow<List<SearchResult>> = callbackFlow {
        val subscription = query.subscribe().observer {
             // trySendBlocking blocks the ObjectBox observer thread while the channel buffer is
             // full, rather than dropping the list.
             trySendBlocking(it)
        }
        // Cancelling the subscription when collection stops keeps the observer from outliving the
        // flow.
        awaitClose { subscription.cancel() }
    }

    override fun observeById(id: Long): LiveData<Result<SearchResult?>> {
        return results
    }

    override fun observeAll(): LiveData<Result<List<SearchResult>>> {
        return QueryLiveData(query).map {
            listResult(it)
        }
    }
}
