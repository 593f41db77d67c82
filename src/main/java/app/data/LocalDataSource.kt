/*
 * Declares the store operations a repository runs on one cache entity type. Writes, reads and
 * deletes are suspend calls, while queryBuilder and save are plain calls. The observe methods
 * return LiveData streams wrapped in Result.
 */
package app.data

import androidx.lifecycle.LiveData
import io.objectbox.query.QueryBuilder

/**
 * The store side of a repository; BaseLocalDataSource implements it on an ObjectBox box.
 */
interface LocalDataSource<T : CacheEntity> {
    suspend fun insertAll(list: List<T>?)
    fun queryBuilder(): QueryBuilder<T>
    suspend fun insert(item: T?)
    suspend fun deleteItem(item: T)
    suspend fun deleteAll(list: List<T> = emptyList())
    suspend fun removeItem(item: T): Any?
    suspend fun removeAll(list: List<T>?)
    suspend fun exists(id: Long)
    suspend fun getAll(): List<T>
    suspend fun runQuery(query: Any?): List<T>?
    suspend fun clearAll()
    /**
     * T is nullable inside Result, so even a success may carry null.
     */
    fun observeById(id: Long): LiveData<Result<T?>>
    suspend fun getById(id: Long): T?
    suspend fun updateAll(list: List<Long>)
    fun save(item: T)
    fun observeAll(): LiveData<Result<List<T>>>
}
