package app.data

import androidx.lifecycle.e0_2
import io.objectbox.BoxStore
import io.objectbox.a_2
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import uh.a

/**
 * Suspend operations run on the given dispatcher, Dispatchers.IO by default, whatever context the
 * caller is in.
 */
abstract class BaseLocalDataSource(
    private val store: BoxStore,
    private val box: a_2<CacheEntity>,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : LocalDataSource {

    override suspend fun insertAll(list: List<CacheEntity>) {
        withContext(dispatcher) {
            store.a(Callable { box.r(list) })
        }
    }

    override fun queryBuilder(): QueryBuilder<CacheEntity> = box.s()

    override suspend fun insert(item: CacheEntity?) {
        // A null item is skipped without touching the dispatcher or the store.
        item?.let {
            withContext(dispatcher) {
                store.a(Callable { box.q(it) })
            }
        }
    }

    // No-op in the base implementation.
    override suspend fun deleteItem(item: CacheEntity) {
    }

    // No-op in the base implementation.
    override suspend fun deleteAll(list: List<CacheEntity>) {
    }

    // No-op in the base implementation.
    override suspend fun removeItem(item: CacheEntity) {
    }

    // No-op in the base implementation.
    override suspend fun removeAll(list: List<CacheEntity>) {
    }

    override suspend fun exists(id: Long) {
        withContext(dispatcher) {
            store.a(Callable { box.x(id) })
        }
    }

    override suspend fun getAll(): List<CacheEntity> =
        withContext(dispatcher) {
            // A null result becomes an empty list, so callers never receive null.
            store.a<List<CacheEntity>>(Callable { box.g() }) ?: emptyList()
        }

    override suspend fun runQuery(query: Any?): List<CacheEntity>? {
        // A non-Query argument fails here, before any switch to the dispatcher, so the caller gets
        // the IllegalArgumentException directly.
        val objectBoxQuery = query as? Query<*>
            ?: throw IllegalArgumentException("You must pass a Query-instance!")
        @Suppress("UNCHECKED_CAST")
        return withContext(dispatcher) {
            store.a<List<CacheEntity>>(Callable { objectBoxQuery.s0() as List<CacheEntity> })
        }
    }

    override suspend fun clearAll() {
        withContext(dispatcher) {
            store.a(Callable { box.y() })
        }
    }

    override fun observeById(id: Long): e0_2<CacheEntity> = TODO()

    override suspend fun getById(id: Long): CacheEntity? = withContext(dispatcher) {
        store.a(Callable { box.e(id) })
    }

    override suspend fun updateAll(list: List<CacheEntity>) {
        withContext(dispatcher) {
            store.a(Callable { box.z(list) })
        }
    }

    /**
     * Unlike the suspend methods, this runs on the calling thread with no dispatcher switch.
     */
    override fun save(item: CacheEntity) {
        box.a(item)
    }

    override fun observeAll(): e0_2<List<CacheEntity>> = TODO()
}
