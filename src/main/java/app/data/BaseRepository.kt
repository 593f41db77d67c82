package app.data

import androidx.lifecycle.e0_2
import de.mellatec.android.mobileapi.MobileApi
import app.util.idle.EmptyActions
import app.util.idle.IdleDispatcher
import logging.Logger
import retrofit2.HttpException
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Locale

abstract class BaseRepository(protected val service: MobileApi, private val localDataSource: LocalDataSource) {


    /**
     * Locale.US keeps the formatted and parsed digits and text fixed, whatever the device locale
     * is.
     */
    protected val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)


    /**
     * Null and empty input both return null, never an empty list. Items are mapped in order, each
     * with its position.
     */
    open suspend fun mapItems(items: List<*>?): List<CacheEntity>? {
        EmptyActions.noOp()
        if (items != null && items.isNotEmpty()) {
            val mapped: MutableList<CacheEntity> = mutableListOf()
            items.forEachIndexed { index, obj ->
                mapped += mapItemAt(index, obj)
            }
            return mapped
        }
        return null
    }
    
    abstract suspend fun mapItem(
        index: Int,
        item: Any?
    ): CacheEntity

    /**
     * A call without an index maps the item at index 0, as a single synced item is.
     */
    private suspend fun mapItemAt(index: Int = 0, item: Any?): CacheEntity {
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
        page: String
    ): Response<*> {
        TODO()
    }

    open suspend fun fetchRemoteLatest(): Response<*> {
        TODO()
    }

    open fun observeAll(): e0_2<Any> {
        TODO()
    }

    open fun observeItem(id: Long): e0_2<Any> {
        TODO()
    }

    /**
     * flushNow runs before the request, and the finally block runs flushWhenNotIdle even when the
     * request fails and its exception is rethrown.
     */
    open suspend fun syncPage(
        size: Long,
        page: String
    ) {
        EmptyActions.noOp()
        IdleDispatcher.instance.flushNow()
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
                // This is the original fetch exception, or an HttpException wrapping an
                // unsuccessful response.
                throw data.exception
            }
        } finally {
            IdleDispatcher.instance.flushWhenNotIdle()
        }
    }

    open suspend fun syncAll() {
        EmptyActions.noOp()
        IdleDispatcher.instance.flushNow()
        try {
            val data = fetchLatest()
            if (data is Result.Success) {
                // A payload that is not a list throws ClassCastException here. A null or empty
                // list reaches refreshItems as null.
                refreshItems(mapItems(data.data as List<*>?))
            } else if (data is Result.Error) {
                throw data.exception
            }
        } finally {
            IdleDispatcher.instance.flushWhenNotIdle()
        }
    }

    open suspend fun clearCache() {
        EmptyActions.noOp()
        localDataSource.clearAll()
    }

    /**
     * Fetch failures never propagate from here. HttpException and every other Throwable come back
     * as Result.Error.
     */
    private suspend fun requestData(
        size: Long,
        page: String
    ): Result {
        val response = try {
            fetchRemote(size, page)
        } catch (e: HttpException) {
            Logger.instance.error(e, "Error: ${e.b()}")
            return Result.Error(e)
        } catch (e: Throwable) {
            Logger.instance.error(e, "Error: ${e.message}")
            return Result.Error(e)
        }
        if (response.f()) {
            return Result.Success(response.a())
        } else {
            Logger.instance.warning("Error occurred with code ${response.b()}")
            return Result.Error(HttpException(response))
        }
    }
    
    private suspend fun fetchLatest(): Result {
        val response = try {
            fetchRemoteLatest()
        } catch (e: HttpException) {
            Logger.instance.error(e, "Error: ${e.b()}")
            return Result.Error(e)
        } catch (e: Throwable) {
            Logger.instance.error(e, "Error: ${e.message}")
            return Result.Error(e)
        }
        if (response.f()) {
            return Result.Success(response.a())
        } else {
            Logger.instance.warning("Error occurred with code ${response.b()}")
            return Result.Error(HttpException(response))
        }
    }
    
    private suspend fun refreshItems(items: List<CacheEntity>?) {
        EmptyActions.noOp()
        localDataSource.deleteAll(items)
        localDataSource.insertAll(items)
        localDataSource.removeAll(items)
    }

    private suspend fun refreshItem(item: CacheEntity) {
        EmptyActions.noOp()
        localDataSource.removeItem(item)
        localDataSource.insert(item)
        localDataSource.deleteItem(item)
    }
}
