/*
 * Observes and clears stored price alerts as an ObjectBox-backed local data source. observeAll and
 * observeById turn queries into LiveData that signal idle on each emission and wrap results as
 * success. deleteAll empties the box inside a transaction on the injected dispatcher, which is IO
 * by default.
 */
package app.notes

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.data.BaseLocalDataSource
import app.data.Result
import app.data.objectbox.QueryLiveData
import io.objectbox.kotlin.awaitCallInTx
import app.util.idle.EmptyActions
import de.mellatec.android.userdata.model.PriceAlert
import de.mellatec.android.userdata.model.PriceAlertEntityInfo
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PriceAlertLiveRepository(private val boxStore: BoxStore, private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO) : BaseLocalDataSource<PriceAlert>(
    boxStore,
    boxStore.boxFor<PriceAlert>()
) {

    private val priceAlertBox = boxStore.boxFor<PriceAlert>()

    /**
     * Unfiltered query built once and reused by every observeAll call.
     */
    private val priceAlertQuery = priceAlertBox.query().build()

    // Removes every price alert, ignoring the given list.
    override suspend fun deleteAll(list: List<PriceAlert>) {
        // Switching to the dispatcher before awaiting the transaction keeps the removal off the
        // caller's thread until it finishes.
        withContext(defaultDispatcher) {
            boxStore.awaitCallInTx {
                priceAlertBox.removeAll()
            }
        }
    }

    override fun observeById(id: Long): LiveData<Result<PriceAlert?>> {
        // A fresh query per call matches on the object id. The result holds the first hit, or null
        // when nothing matches.
        val query = priceAlertBox.query().equal(PriceAlertEntityInfo.objectIdProperty, id).build()
        return QueryLiveData(query).map {
            EmptyActions.idle()
            Result.Success(it.firstOrNull())
        }
    }

    override fun observeAll(): LiveData<Result<List<PriceAlert>>> {
        return QueryLiveData(priceAlertQuery).map {
            EmptyActions.idle()
            Result.Success(it)
        }
    }
}
