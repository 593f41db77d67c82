/*
 * Keeps top base products in ObjectBox and exposes them in their stored order as LiveData. Each
 * emitted list goes through a helper that calls throwIfMainThread and wraps the list in
 * Result.Success. Deleting empties the whole box in one transaction on defaultDispatcher.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.data.BaseLocalDataSource
import app.data.Result
import app.data.objectbox.QueryLiveData
import app.util.idle.throwIfMainThread
import de.mellatec.android.cachedata.model.TopBaseProduct
import de.mellatec.android.cachedata.model.TopBaseProductEntityInfo
import io.objectbox.BoxStore
import io.objectbox.kotlin.awaitCallInTx
import io.objectbox.query.Query
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TopProductRepository(
    private val boxStore: BoxStore,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseLocalDataSource<TopBaseProduct>(
    boxStore,
    boxStore.boxFor(TopBaseProduct::class.java)
) {

    private val topBaseProductBox = boxStore.boxFor(TopBaseProduct::class.java)

    /**
     * Built once and reused by every observeAll call, sorted by the order property.
     */
    private val topProductsQuery: Query<TopBaseProduct> = topBaseProductBox
        .query()
        .order(TopBaseProductEntityInfo.order)
        .build()

    private fun clearTopProducts() {
        topBaseProductBox.removeAll()
    }

    // Clears the whole box regardless of the given items.
    override suspend fun deleteAll(items: List<TopBaseProduct>) {
        // Switches to defaultDispatcher (IO by default) and waits for the transaction to finish
        // before it returns.
        withContext(defaultDispatcher) {
            boxStore.awaitCallInTx {
                clearTopProducts()
            }
        }
    }

    override fun observeAll(): LiveData<Result<List<TopBaseProduct>>> =
        QueryLiveData(topProductsQuery)
            .map { it.result() }

    /**
     * Calls throwIfMainThread, then wraps the list, empty or not, unchanged in a success result.
     */
    private fun List<TopBaseProduct>.result(): Result<List<TopBaseProduct>> {
        throwIfMainThread()
        return Result.Success(this)
    }
}
