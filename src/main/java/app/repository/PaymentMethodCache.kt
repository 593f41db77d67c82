/*
 * Exposes cached payment methods from an ObjectBox box as LiveData, either the full list sorted by
 * sortKey or a single entry by id. Each emission calls EmptyActions.idle() and is wrapped in
 * Result.Success.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.data.BaseLocalDataSource
import app.data.Result
import app.data.objectbox.QueryLiveData
import app.util.idle.EmptyActions
import de.mellatec.android.cachedata.model.PaymentMethod
import de.mellatec.android.cachedata.model.PaymentMethodInfo
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor

class PaymentMethodCache(boxStore: BoxStore) : BaseLocalDataSource<PaymentMethod>(boxStore, boxStore.boxFor()) {
    private val box = boxStore.boxFor<PaymentMethod>()

    private val allQuery = box
        .query()
        .order(PaymentMethodInfo.sortKeyProperty)
        .build()

    override fun observeAll(): LiveData<Result<List<PaymentMethod>>> = QueryLiveData(allQuery).map {
        EmptyActions.idle()
        Result.Success(it)
    }

    /**
     * Each call builds its own query. An empty result emits Success(null) rather than an Error, so
     * an observer sees the entry vanish when it is removed. If several rows match, only the first
     * is used.
     */
    override fun observeById(id: Long): LiveData<Result<PaymentMethod?>> =
        box.query()
            .equal(PaymentMethodInfo.idProperty, id)
            .build()
            .let { query ->
                QueryLiveData(query).map {
                    EmptyActions.idle()
                    if (it.size > 0) Result.Success(it[0]) else Result.Success(null)
                }
            }
}
