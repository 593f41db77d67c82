/*
 * Stores TopCategory rows in ObjectBox and serves them as LiveData sorted by their order property,
 * with each list wrapped in Result.Success. deleteAll runs on the injected dispatcher, which is IO
 * by default, and clears the box inside a write transaction.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import app.data.BaseLocalDataSource
import app.data.Result
import app.data.objectbox.QueryLiveData
import de.mellatec.android.cachedata.model.TopCategory
import de.mellatec.android.cachedata.model.TopCategoryEntityInfo
import app.util.idle.EmptyActions

import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.kotlin.awaitCallInTx
import io.objectbox.kotlin.boxFor

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TopCategoryRepository2(
    private val boxStore: BoxStore,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO) : BaseLocalDataSource<TopCategory>(boxStore, boxStore.boxFor()) {

    private val box: Box<TopCategory> = boxStore.boxFor()
    private val query = box.query().order(TopCategoryEntityInfo.order).build()

    /**
     * The topCategories argument is never read, so every TopCategory row is removed, not only the
     * rows that are passed in.
     */
    override suspend fun deleteAll(topCategories: List<TopCategory>) {
        // withContext moves the blocking store work off the caller's thread, and awaitCallInTx
        // suspends until the transaction ends.
        withContext(defaultDispatcher) {
            boxStore.awaitCallInTx {
              box.removeAll()
            }
        }
    }

    override fun observeAll(): LiveData<Result<List<TopCategory>>> {
        return QueryLiveData(query).map { list ->
            EmptyActions.perform()
            Result.Success(list)
        }
    }
}
