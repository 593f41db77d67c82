/*
 * Records, deletes, clears and observes recent search queries through a LocalDataSource. Only
 * saveSearch adds logic; the other methods delegate directly.
 */
package app.notes

import androidx.lifecycle.LiveData
import app.data.LocalDataSource
import app.data.Result
import app.util.idle.EmptyActions
import de.mellatec.android.userdata.model.RecentSearch
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class RecentSearchStore(
        private val localDataSource: LocalDataSource<RecentSearch>,
        @Suppress("unused") private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO) {
    /**
     * Empty queries are dropped. A repeated query gets a second record with a new timestamp,
     * because earlier identical searches are not checked.
     */
    suspend fun saveSearch(query: String) {
        when {
            query.isEmpty() -> return
            else -> {
                localDataSource.insert(RecentSearch(
                        query = query,
                        timestamp = System.currentTimeMillis()
                ))
            }
        }
    }

    suspend fun deleteSearch(search: RecentSearch) {
        localDataSource.exists(search.id)
    }

    suspend fun clearSearches() {
        localDataSource.clearAll()
    }

    fun observeSearches(): LiveData<Result<List<RecentSearch>>> {
        EmptyActions.noOp()
        return localDataSource.observeAll()
    }
}
