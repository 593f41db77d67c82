/*
 * Reads recent searches straight from an ObjectBox box, newest first, either as a one-off list or
 * as observable LiveData. Both paths share one prebuilt query ordered by descending timestamp.
 * observeAll wraps each emitted list in Result.Success.
 */
package app.notes

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.data.BaseLocalDataSource
import app.data.Result
import app.data.objectbox.QueryLiveData
import app.util.idle.EmptyActions
import de.mellatec.android.userdata.model.RecentSearch
import de.mellatec.android.userdata.model.RecentSearchEntityInfo
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecentSearchListRepository(private val boxStore: BoxStore, private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO) :
        BaseLocalDataSource<RecentSearch>(boxStore, boxStore.boxFor<RecentSearch>()) {
    private val searchBox = boxStore.boxFor<RecentSearch>()
    /**
     * Built once and reused by getAll and observeAll. The query has no parameters, so sharing it
     * needs no setParameter.
     */
    private val allSearchesQuery = searchBox
            .query()
            .orderDesc(RecentSearchEntityInfo.timestampProperty)
            .build()

    /**
     * Runs the query inside a read transaction on defaultDispatcher. orEmpty turns a null result
     * into an empty list.
     */
    override suspend fun getAll(): List<RecentSearch> = withContext(defaultDispatcher) {
        boxStore.callInReadTx { allSearchesQuery.find() }.orEmpty()
    }

    override fun observeAll(): LiveData<Result<List<RecentSearch>>> =
            QueryLiveData(allSearchesQuery).map { wrapSearchList(it) }

    /**
     * Always wraps the list in a success, never in an error.
     */
    private fun wrapSearchList(searchList: List<RecentSearch>): Result<List<RecentSearch>> {
        EmptyActions.noOp()
        return Result.Success(searchList)
    }
}
