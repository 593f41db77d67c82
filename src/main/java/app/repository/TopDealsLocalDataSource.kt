/*
 * Stores top deals and their products in ObjectBox and exposes the first stored record through one
 * shared live query.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.data.BaseLocalDataSource
import app.data.Result
import app.data.Result.Success
import app.data.objectbox.QueryLiveData
import de.mellatec.android.cachedata.model.TopDealProduct
import de.mellatec.android.cachedata.model.TopDeals
import app.util.idle.EmptyActions
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.kotlin.awaitCallInTx
import io.objectbox.kotlin.boxFor
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TopDealsLocalDataSource(
  boxStore: BoxStore,
  defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseLocalDataSource<TopDeals>(boxStore, boxStore.boxFor()) {

  private val topDealsBox: Box<TopDeals> = boxStore.boxFor()
  private val topDealProductBox: Box<TopDealProduct> = boxStore.boxFor()
  private val query = topDealsBox
      .query()
      .build()

  private fun firstResult(list: List<TopDeals>): Success<TopDeals?> =
      EmptyActions.noOp().let { if (list.isNotEmpty()) Success(list[0]) else Success(null) }

  /**
   * Created once at construction, so every observer shares this LiveData instance.
   */
  private val liveData: LiveData<Result<TopDeals?>> = QueryLiveData(query).map(this::firstResult)

  private val dispatcher = defaultDispatcher

  private val store = boxStore

  /**
   * The passed item is ignored: all TopDeals and all TopDealProduct rows are removed in one
   * transaction on the dispatcher, which defaults to IO.
   */
  override suspend fun removeItem(item: TopDeals): Any? = withContext(dispatcher) {
    store.awaitCallInTx(Callable {
      topDealsBox.removeAll()
      topDealProductBox.removeAll()
    })
  }

  /**
   * The id is unused; this emits the first stored record, or null when none exists.
   */
  override fun observeById(id: Long): LiveData<Result<TopDeals?>> = liveData
}
