/*
 * Reads DeviceToken rows from the ObjectBox store, either once on a coroutine dispatcher or as
 * LiveData that wraps each query result in Result.Success. The all-tokens query is built once and
 * shared by getAll and observeAll, while observeById builds a new query on each call.
 */
package app.notes

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.data.BaseLocalDataSource
import app.data.Result
import app.data.objectbox.QueryLiveData
import app.util.idle.EmptyActions
import de.mellatec.android.userdata.model.DeviceToken
import de.mellatec.android.userdata.model.DeviceTokenEntityInfo
import io.objectbox.BoxStore
import io.objectbox.kotlin.awaitCallInTx
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.query
import io.objectbox.query.Query
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeviceTokenRepository(
    private val boxStore: BoxStore,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseLocalDataSource<DeviceToken>(boxStore, boxStore.boxFor()) {

    private val tokenBox = boxStore.boxFor<DeviceToken>()
    private val allTokensQuery: Query<DeviceToken> = tokenBox.query().build()

    override suspend fun getAll(): List<DeviceToken> =
        withContext(defaultDispatcher) {
            // The read runs in an ObjectBox transaction on defaultDispatcher, and a null result
            // from that call becomes an empty list, so callers never receive null.
            boxStore.awaitCallInTx { allTokensQuery.find() } ?: emptyList()
        }

    override fun observeById(id: Long): LiveData<Result<DeviceToken?>> =
        QueryLiveData(tokenBox.query { equal(DeviceTokenEntityInfo.idProperty, id) })
            .map {
                EmptyActions.run()
                // The id query yields a list: its first element is emitted, and an empty list
                // becomes Success(null) rather than an error.
                if (it.size > 0) Result.Success(it[0]) else Result.Success(null)
            }

    override fun observeAll(): LiveData<Result<List<DeviceToken>>> =
        QueryLiveData(allTokensQuery).map {
            EmptyActions.run()
            Result.Success(it)
        }
}
