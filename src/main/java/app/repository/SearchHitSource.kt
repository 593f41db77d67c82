/*
 * Exposes stored search hits, sorted by result page and then by their order within the page,
 * either as LiveData wrapped in Result.Success or as a Flow of plain lists. Both paths observe the
 * same built query.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.data.BaseLocalDataSource
import app.data.Result
import app.data.objectbox.QueryLiveData
import app.util.idle.EmptyActions
import de.mellatec.android.cachedata.model.search.SearchHit
import de.mellatec.android.cachedata.model.search.SearchHitInfo
import io.objectbox.BoxStore
import io.objectbox.query.Query
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

@Suppress("FunctionName")
class SearchHitSource(
    boxStore: BoxStore
) : BaseLocalDataSource<SearchHit>(
    boxStore,
    boxStore.boxFor(SearchHit::class.java)
) {

    private val box = boxStore.boxFor(SearchHit::class.java)

    /**
     * Sorting by page first and order second keeps hits from several pages in the sequence they
     * were stored.
     */
    private val query: Query<SearchHit> = box.query()
        .order(SearchHitInfo.searchResultPage)
        .order(SearchHitInfo.order)
        .build()

    override fun observeAll(): LiveData<Result<List<SearchHit>>> {
        val queryLiveData = QueryLiveData(query)
        // Every list the query emits goes through wrapHits, so observers only ever receive
        // Result.Success.
        return queryLiveData.map(::wrapHits)
    }

    fun observeHits(): Flow<List<SearchHit>> =
        callbackFlow {
            // Each query result is pushed into the flow, blocking the observer thread while the
            // channel is full.
            val subscription = query.subscribe().observer {
                trySendBlocking(it)
            }
            // Keeps the flow open until the collector stops, then cancels the subscription so the
            // query stops notifying.
            awaitClose {
                subscription.cancel()
            }
        }

    private fun wrapHits(hits: List<SearchHit>): Result<List<SearchHit>> {
        EmptyActions.noOp()

        return Result.Success(hits)
    }
}
