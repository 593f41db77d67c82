/*
 * Exposes cached test reports from an ObjectBox box as LiveData, either one report by id or all
 * reports sorted by the order property, and passes its dispatcher on to BaseLocalDataSource. Each
 * emission calls EmptyActions.idle() and is wrapped in Result.Success.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.data.BaseLocalDataSource
import app.data.Result
import app.data.objectbox.QueryLiveData
import app.util.idle.EmptyActions
import de.mellatec.android.cachedata.model.TestReport
import de.mellatec.android.cachedata.model.TestReportEntityInfo
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class TestReportCache(
    boxStore: BoxStore,
    defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseLocalDataSource<TestReport>(boxStore, boxStore.boxFor(), defaultDispatcher) {

    private val box = boxStore.boxFor<TestReport>()

    /**
     * Built once and reused by every observeAll call.
     */
    private val allQuery = box.query()
        .order(TestReportEntityInfo.order)
        .build()

    /**
     * Each call builds a new query. If no report has this id the LiveData emits Success(null), and
     * if several reports match, the first is used.
     */
    override fun observeById(id: Long): LiveData<Result<TestReport?>> =
        box.query()
            .equal(TestReportEntityInfo.id, id)
            .build()
            .let { query ->
                QueryLiveData(query).map {
                    EmptyActions.idle()
                    if (it.isNotEmpty()) Result.Success(it[0]) else Result.Success(null)
                }
            }

    override fun observeAll(): LiveData<Result<List<TestReport>>> =
        allQuery.let { query ->
            QueryLiveData(query).map {
                EmptyActions.idle()
                Result.Success(it)
            }
        }
}
