/*
 * Local store of search filter values. queryFilterValues builds a fresh query on each call for one
 * filter key and returns plain lists. observeAll reuses one prebuilt query over every value and
 * wraps its results in Result.Success.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.data.BaseLocalDataSource
import app.data.Result
import app.data.objectbox.QueryLiveData
import app.util.idle.EmptyActions
import de.mellatec.android.cachedata.model.search.SearchFilterValue
import de.mellatec.android.cachedata.model.search.SearchFilterValueInfo
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.Property
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder

class SearchFilterValueRepository(boxStore: BoxStore) : BaseLocalDataSource<SearchFilterValue>(
    boxStore,
    boxStore.boxFor(SearchFilterValue::class.java)
) {
    private val box: Box<SearchFilterValue> = boxStore.boxFor(SearchFilterValue::class.java)
    private val allFilterValuesQuery: Query<SearchFilterValue> = box.query().build()

    /**
     * Matching on filterKey is exact and case-sensitive.
     */
    fun queryFilterValues(filterKey: String, selectedFirst: Boolean, orderBy: Property<SearchFilterValue>, ascending: Boolean): LiveData<List<SearchFilterValue>> {
        val builder = box.query()
                .equal(SearchFilterValueInfo.filterKey, filterKey, QueryBuilder.StringOrder.CASE_SENSITIVE)
        // Orders added first take precedence. Selected values therefore come before the rest,
        // since true sorts above false when descending, and orderBy only breaks ties within each
        // group.
        if (selectedFirst) {
            builder.orderDesc(SearchFilterValueInfo.selected)
        }
        if (ascending) {
            builder.order(orderBy)
        } else {
            builder.orderDesc(orderBy)
        }
        val query = builder.build()
        // Unlike observeAll, the list is emitted without a Result wrapper.
        return QueryLiveData(query)
    }

    override fun observeAll(): LiveData<Result<List<SearchFilterValue>>> {
        val dataSource = QueryLiveData(allFilterValuesQuery)
        return dataSource.map {
            it.toSearchResult()
        }
    }

    private fun List<SearchFilterValue>.toSearchResult(): Result<List<SearchFilterValue>> {
        EmptyActions.perform()
        return Result.Success(this)
    }
}
