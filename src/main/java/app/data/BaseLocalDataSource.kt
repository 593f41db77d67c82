/*
 * Stores and reads ObjectBox entities of one type through a Box, moving blocking work onto a
 * coroutine dispatcher and wrapping it in a BoxStore transaction. Most suspend methods switch
 * context and then run a single callInTx. Reactive reads instead build a query, wrap it in
 * QueryLiveData and map each emitted list into Result.Success. Subclasses supply the store and box
 * and inherit no-op delete and remove methods.
 */
package app.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.data.objectbox.QueryLiveData
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dispatcher defaults to Dispatchers.IO; passing another one moves the box work of every
 * context-switching method onto it.
 */
abstract class BaseLocalDataSource<T : CacheEntity>(
    private val store: BoxStore,
    private val box: Box<T>,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : LocalDataSource<T> {

    override suspend fun insertAll(list: List<T>?) {
        withContext(dispatcher) {
            // The whole list is written in one transaction, so an exception during the put rolls
            // back every item in it.
            store.callInTx(Callable { box.put(list) })
        }
    }

    override fun queryBuilder(): QueryBuilder<T> = box.query()

    override suspend fun insert(item: T?) {
        // A null item returns at once, without switching threads or opening a transaction.
        item?.let {
            withContext(dispatcher) {
                store.callInTx(Callable { box.put(it) })
            }
        }
    }

    // No-op in the base implementation.
    override suspend fun deleteItem(item: T) {
    }

    // No-op in the base implementation.
    override suspend fun deleteAll(list: List<T>) {
    }

    // No-op in the base implementation.
    override suspend fun removeItem(item: T): Any? = Unit

    // No-op in the base implementation.
    override suspend fun removeAll(list: List<T>?) {
    }

    override suspend fun exists(id: Long) {
        withContext(dispatcher) {
            store.callInTx(Callable { box.remove(id) })
        }
    }

    override suspend fun getAll(): List<T> =
        withContext(dispatcher) {
            // box.all is read inside a transaction, and the elvis fallback turns a null result
            // into an empty list.
            store.callInTx<List<T>>(Callable { box.all }) ?: emptyList()
        }

    override suspend fun runQuery(query: Any?): List<T>? {
        // Only an ObjectBox Query is accepted; anything else, including null, throws
        // IllegalArgumentException before any thread switch.
        val objectBoxQuery = query as? Query<*>
            ?: throw IllegalArgumentException("You must pass a Query-instance!")
        @Suppress("UNCHECKED_CAST")
        return withContext(dispatcher) {
            store.callInTx<List<T>>(Callable { objectBoxQuery.find() as List<T> })
        }
    }

    override suspend fun clearAll() {
        withContext(dispatcher) {
            store.callInTx(Callable { box.removeAll() })
        }
    }

    override fun observeById(id: Long): LiveData<Result<T?>> =
        QueryLiveData(box.query().equal(box.entityInfo.idProperty, id).build())
            .map { Result.Success(it.firstOrNull()) }

    override suspend fun getById(id: Long): T? = withContext(dispatcher) {
        store.callInTx(Callable { box.get(id) })
    }

    override suspend fun updateAll(list: List<Long>) {
        withContext(dispatcher) {
            store.callInTx(Callable { box.removeByIds(list) })
        }
    }

    override fun save(item: T) {
        // Runs on the caller's thread, with no withContext and no explicit callInTx.
        box.put(item)
    }

    override fun observeAll(): LiveData<Result<List<T>>> =
        QueryLiveData(box.query().build()).map { Result.Success(it) }
}
