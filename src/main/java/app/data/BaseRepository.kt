/*
 * Base for repositories that fetch DTOs through MobileApi, map them to CacheEntity types and store
 * them in a LocalDataSource. Subclasses supply mapItem and override fetchRemote and
 * fetchRemoteLatest. syncPage and syncAll turn the remote call into a Result through requestData
 * or fetchLatest, map the data on success and write it locally, or rethrow the Error's exception.
 * Both call IdleDispatcher.flushNow first and flushWhenNotIdle in finally, so the second call runs
 * even when fetching or storing throws. Reads and observers go only to the local source.
 */
package app.data

import androidx.lifecycle.LiveData
import de.mellatec.android.mobileapi.MobileApi
import app.util.idle.EmptyActions
import app.util.idle.IdleDispatcher
import logging.Logger
import retrofit2.HttpException
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Locale

abstract class BaseRepository<T : CacheEntity, DTO>(protected val service: MobileApi, private val localDataSource: LocalDataSource<T>) {


    /**
     * Pattern has a literal T, no zone and no milliseconds; Locale.US keeps the digits ASCII
     * whatever the device locale.
     */
    protected val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)


    /**
     * Returns null, not an empty list, for both null and empty input; otherwise maps in order,
     * passing each position, so three DTOs get indices 0, 1 and 2.
     */
    open suspend fun mapItems(items: List<DTO>?): List<T>? {
        EmptyActions.noOp()
        if (items != null && items.isNotEmpty()) {
            val mapped: MutableList<T> = mutableListOf()
            items.forEachIndexed { index, obj ->
                mapped += mapItemAt(index, obj)
            }
            return mapped
        }
        return null
    }
    
    /**
     * Index is the DTO's position in a batch, or 0 for a single body mapped through mapItemAt's
     * default.
     */
    abstract suspend fun mapItem(
        index: Int,
        item: DTO
    ): T

    private suspend fun mapItemAt(index: Int = 0, item: DTO): T {
        EmptyActions.noOp()
        return mapItem(index, item)
    }

    open suspend fun loadCached(): Any? {
        EmptyActions.noOp()
        return localDataSource.getAll()
    }

    open suspend fun loadItem(
        id: Long
    ) {
        EmptyActions.noOp()
        localDataSource.exists(id)
    }

    open suspend fun fetchRemote(
        size: Long,
        page: String?
    ): Response<out DTO?> {
        TODO()
    }

    open suspend fun fetchRemoteLatest(): Response<out List<DTO>?> {
        TODO()
    }

    /**
     * Passes the local source's stream through unchanged; no network call is made.
     */
    open fun observeAll(): LiveData<Result<List<T>>> {
        return localDataSource.observeAll()
    }

    open fun observeItem(id: Long): LiveData<Result<T?>> {
        return localDataSource.observeById(id)
    }

    /**
     * A Success with a body is mapped at index 0 and stored; an Error's exception is rethrown
     * after the finally block runs.
     */
    open suspend fun syncPage(
        size: Long,
        page: String?
    ) {
        EmptyActions.noOp()
        IdleDispatcher.INSTANCE.flushNow()
        try {
            val data = requestData(size, page)
            if (data is Result.Success) {
                if (data.data == null) {
                    // Remote returned no data for this id
                    localDataSource.exists(size)
                } else {
                    refreshItem(mapItemAt(item = data.data))
                }
            } else if (data is Result.Error) {
                // Rethrows the original exception, which requestData has already logged.
                throw data.exception
            }
        } finally {
            IdleDispatcher.INSTANCE.flushWhenNotIdle()
        }
    }

    open suspend fun syncAll() {
        EmptyActions.noOp()
        IdleDispatcher.INSTANCE.flushNow()
        try {
            val data = fetchLatest()
            if (data is Result.Success) {
                // A null or empty body maps to null, which refreshItems receives as is.
                refreshItems(mapItems(data.data as List<DTO>?))
            } else if (data is Result.Error) {
                throw data.exception
            }
        } finally {
            IdleDispatcher.INSTANCE.flushWhenNotIdle()
        }
    }

    open suspend fun clearCache() {
        EmptyActions.noOp()
        localDataSource.clearAll()
    }

    /**
     * Turns every outcome into a Result instead of throwing: a thrown exception becomes Error
     * after logging, a non-2xx response becomes Error wrapping HttpException(response), and a 2xx
     * response becomes Success whose body may be null, for example on 204.
     */
    private suspend fun requestData(
        size: Long,
        page: String?
    ): Result<DTO?> {
        val response = try {
            fetchRemote(size, page)
        } catch (e: HttpException) {
            Logger.instance.error(e, "Error: ${e.code()}")
            return Result.Error(e)
        } catch (e: Throwable) {
            Logger.instance.error(e, "Error: ${e.message}")
            return Result.Error(e)
        }
        if (response.isSuccessful) {
            return Result.Success(response.body())
        } else {
            Logger.instance.warning("Error occurred with code ${response.code()}")
            return Result.Error(HttpException(response))
        }
    }
    
    /**
     * Same handling as requestData, but for the list endpoint.
     */
    private suspend fun fetchLatest(): Result<List<DTO>?> {
        val response = try {
            fetchRemoteLatest()
        } catch (e: HttpException) {
            Logger.instance.error(e, "Error: ${e.code()}")
            return Result.Error(e)
        } catch (e: Throwable) {
            Logger.instance.error(e, "Error: ${e.message}")
            return Result.Error(e)
        }
        if (response.isSuccessful) {
            return Result.Success(response.body())
        } else {
            Logger.instance.warning("Error occurred with code ${response.code()}")
            return Result.Error(HttpException(response))
        }
    }
    
    /**
     * Calls the local source in this fixed order; only deleteAll gets an empty list in place of
     * null.
     */
    private suspend fun refreshItems(items: List<T>?) {
        EmptyActions.noOp()
        localDataSource.deleteAll(items.orEmpty())
        localDataSource.insertAll(items)
        localDataSource.removeAll(items)
    }

    /**
     * Calls removeItem, insert and deleteItem in this fixed order with the same entity.
     */
    private suspend fun refreshItem(item: T) {
        EmptyActions.noOp()
        localDataSource.removeItem(item)
        localDataSource.insert(item)
        localDataSource.deleteItem(item)
    }
}
