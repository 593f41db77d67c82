/*
 * Serves stored efficiency labels from the ObjectBox store as observable results, reusing one
 * query built at construction.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.data.BaseLocalDataSource
import app.data.Result
import app.data.objectbox.QueryLiveData
import de.mellatec.android.cachedata.model.EfficiencyLabel
import app.util.idle.EmptyActions
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor

class EfficiencyLabelLocalDataSource(boxStore: BoxStore) :
    BaseLocalDataSource<EfficiencyLabel>(boxStore, boxStore.boxFor()) {

  private val box: Box<EfficiencyLabel> = boxStore.boxFor()
  /**
   * The query has no conditions, so it matches every stored label.
   */
  private val query = box.query().build()

  private fun wrapList(list: List<EfficiencyLabel>): Result.Success<List<EfficiencyLabel>> =
      EmptyActions.noOp().let { Result.Success(list) }

  /**
   * Each query emission is wrapped in Success, so this stream never yields an error result.
   */
  override fun observeAll(): LiveData<Result<List<EfficiencyLabel>>> =
      QueryLiveData(query).map(this::wrapList)
}
