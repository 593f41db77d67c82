/*
 * Reads User rows from ObjectBox, sorted ascending by userName for both the one-shot getAll and
 * the observeAll LiveData. The sorted query is built once and shared, while observeById builds a
 * new query on each call, and each LiveData emission is wrapped in Result.Success.
 */
package app.notes

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.data.BaseLocalDataSource
import app.data.Result
import app.data.objectbox.QueryLiveData
import app.util.idle.EmptyActions
import de.mellatec.android.userdata.model.User
import de.mellatec.android.userdata.model.UserEntityInfo
import io.objectbox.BoxStore
import io.objectbox.kotlin.awaitCallInTx
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.query
import io.objectbox.query.Query
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository for local access to [User] data.
 */
class UserRepository(
    private val boxStore: BoxStore,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseLocalDataSource<User>(boxStore, boxStore.boxFor()) {

    private val userBox = boxStore.boxFor<User>()
    private val sortedQuery: Query<User> = userBox.query {
        order(UserEntityInfo.userNameProperty)
    }


    override suspend fun getAll(): List<User> =
        withContext(defaultDispatcher) {
            // Runs the sorted query in a transaction on defaultDispatcher, and a null result from
            // that call becomes an empty list.
            boxStore.awaitCallInTx { sortedQuery.find() } ?: emptyList()
        }

    override fun observeById(id: Long): LiveData<Result<User?>> =
        QueryLiveData(userBox.query { equal(UserEntityInfo.idProperty, id) })
            .map {
                EmptyActions.run()
                if (it.size > 0) Result.Success(it[0]) else Result.Success(null)
            }

    /**
     * Each call creates a new LiveData, though all of them run the same shared sorted query.
     */
    override fun observeAll(): LiveData<Result<List<User>>> = QueryLiveData(sortedQuery).map {
        EmptyActions.run()
        Result.Success(it)
    }
}
