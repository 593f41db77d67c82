/*
 * Serves the stored recent-scan entries from ObjectBox ordered by their timestamp property, both
 * as a one-time read and as an observable stream. Both paths share a single query built once at
 * construction.
 */
package app.notes

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.data.BaseLocalDataSource
import app.data.Result
import app.data.objectbox.QueryLiveData
import app.util.idle.EmptyActions
import de.mellatec.android.userdata.model.DalriLio
import de.mellatec.android.userdata.model.DalriLioEntityInfo
import io.objectbox.BoxStore
import io.objectbox.kotlin.awaitCallInTx
import io.objectbox.kotlin.boxFor
import io.objectbox.query.Query
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecentScanLocalDataSource(
        private val boxStore: BoxStore,
        private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseLocalDataSource<DalriLio>(boxStore, boxStore.boxFor()) {

    private val recentScanBox = boxStore.boxFor<DalriLio>()

    private val recentScanQuery: Query<DalriLio> =
            recentScanBox.query().order(DalriLioEntityInfo.timestampProperty).build()

    override suspend fun getAll(): List<DalriLio> = withContext(defaultDispatcher) {
        // The query runs inside a transaction on the given dispatcher, and a null result is turned
        // into an empty list.
        boxStore.awaitCallInTx {
            recentScanQuery.find()
        } ?: emptyList()
    }

    override fun observeAll(): LiveData<Result<List<DalriLio>>> =
            QueryLiveData(recentScanQuery).map {
                // Called on every emission of the query, including later updates, before each list
                // is wrapped as Result.Success.
                EmptyActions.onLoaded()
                Result.Success(it)
            }
}
