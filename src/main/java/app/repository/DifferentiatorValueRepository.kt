/*
 * Serves DifferentiatorValue rows from the ObjectBox store as LiveData, sorted by numeric sort key
 * and then by text sort key, with each list wrapped in Result.Success.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import app.data.BaseLocalDataSource
import app.data.Result
import app.data.objectbox.QueryLiveData
import de.mellatec.android.cachedata.model.DifferentiatorValue
import de.mellatec.android.cachedata.model.DifferentiatorValueInfo
import app.util.idle.EmptyActions

import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor

class DifferentiatorValueRepository(
    boxStore: BoxStore
) : BaseLocalDataSource<DifferentiatorValue>(boxStore, boxStore.boxFor()) {

    private val box: Box<DifferentiatorValue> = boxStore.boxFor()

    /**
     * sortKeyProperty only breaks ties between equal numeric keys, so a row with numeric key 1 and
     * text "b" comes before a row with 2 and "a".
     */
    private val query = box.query().order(DifferentiatorValueInfo.numericSortKeyProperty).order(DifferentiatorValueInfo.sortKeyProperty).build()

    override fun observeAll(): LiveData<Result<List<DifferentiatorValue>>> {
        return QueryLiveData(query).map {
            // Every emitted list, including an empty one, becomes Success, so this method never
            // produces an error result.
            EmptyActions.perform()
            Result.Success(it)
        }
    }
}
