/*
 * Reads the user-data store's last-seen entries newest first, either once on a background
 * dispatcher or as LiveData. One descending query, built at construction, serves both paths, and
 * each observed result is wrapped in Result.Success.
 */
package app.notes

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.data.BaseLocalDataSource
import app.data.Result
import app.data.objectbox.QueryLiveData
import app.util.idle.EmptyActions
import de.mellatec.android.userdata.model.LastSeenEntity
import de.mellatec.android.userdata.model.LastSeenEntityInfo
import io.objectbox.BoxStore
import io.objectbox.kotlin.awaitCallInTx
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LastSeenLocalDataSource(
    private val boxStore: BoxStore,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseLocalDataSource<LastSeenEntity>(boxStore,
    boxStore.boxFor(LastSeenEntity::class.java)) {

    private val box = boxStore.boxFor(LastSeenEntity::class.java)
    /**
     * Built once and reused by getAll and observeAll, so both give the same ordering, with the
     * highest lastSeenProperty first.
     */
    private val query = box.query()
        .orderDesc(LastSeenEntityInfo.lastSeenProperty)
        .build()

    override suspend fun getAll(): List<LastSeenEntity> {
        return withContext(dispatcher) {
            // A null result from the transaction becomes an empty list, so callers never get null.
            boxStore.awaitCallInTx {
                query.find()
            } ?: emptyList()
        }
    }

    override fun observeAll(): LiveData<Result<List<LastSeenEntity>>> {
        // EmptyActions.decrement runs on every emission of the query, not only the first.
        return QueryLiveData(query).map {
            EmptyActions.decrement()
            Result.Success(it)
        }
    }
}
