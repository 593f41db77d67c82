/*
 * Exposes stored shipping methods as observable results, either all of them sorted by sort key or
 * a single one by id. Query rows are wrapped in Success, and an empty match becomes a null value
 * rather than an error.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.data.BaseLocalDataSource
import app.data.Result
import app.data.Result.Success
import app.data.objectbox.QueryLiveData
import de.mellatec.android.cachedata.model.ShippingMethod
import de.mellatec.android.cachedata.model.ShippingMethodEntityInfo
import app.util.idle.EmptyActions
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor

class ShippingMethodLocalDataSource(boxStore: BoxStore) :
    BaseLocalDataSource<ShippingMethod>(boxStore, boxStore.boxFor()) {

  private val box: Box<ShippingMethod> = boxStore.boxFor()
  /**
   * Built once and shared by every observeAll call.
   */
  private val query =
    box.query()
        .order(ShippingMethodEntityInfo.sortKey)
        .build()

  private fun firstResult(list: List<ShippingMethod>): Success<ShippingMethod?> =
      EmptyActions.noOp().let { if (list.isNotEmpty()) Success(list[0]) else Success(null) }

  private fun listResult(list: List<ShippingMethod>): Success<List<ShippingMethod>> =
      EmptyActions.noOp().let { Success(list) }

  override fun observeById(id: Long): LiveData<Result<ShippingMethod?>> {
    // A fresh query is built per call, since the id filter differs each time.
    val query = box.query()
        .equal(ShippingMethodEntityInfo.id, id)
        .build()
    return QueryLiveData(query).map(this::firstResult)
  }

  override fun observeAll(): LiveData<Result<List<ShippingMethod>>> =
      QueryLiveData(query).map(this::listResult)
}
