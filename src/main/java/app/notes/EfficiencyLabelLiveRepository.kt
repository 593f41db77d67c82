/*
 * Serves every stored efficiency label as LiveData over an ObjectBox query. Each emitted list
 * first triggers the idle signal and is then wrapped as a success result.
 */
package app.notes

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.data.BaseLocalDataSource
import app.data.Result
import app.data.objectbox.QueryLiveData
import app.util.idle.EmptyActions
import de.mellatec.android.userdata.model.EfficiencyLabel
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor

class EfficiencyLabelLiveRepository(
    boxStore: BoxStore
) : BaseLocalDataSource<EfficiencyLabel>(
    boxStore,
    boxStore.boxFor<EfficiencyLabel>()
) {

    private val efficiencyLabelBox = boxStore.boxFor<EfficiencyLabel>()
    /**
     * Built once and shared, so each observeAll call wraps the same unfiltered query in a new
     * LiveData.
     */
    private val efficiencyLabelQuery = efficiencyLabelBox.query().build()

    override fun observeAll(): LiveData<Result<List<EfficiencyLabel>>> {
        return QueryLiveData(efficiencyLabelQuery).map {
            EmptyActions.idle()
            Result.Success(it)
        }
    }
}
