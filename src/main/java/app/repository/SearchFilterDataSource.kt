/*
 * Exposes stored search filters as LiveData backed by ObjectBox queries. observeAll wraps every
 * stored filter in Result.Success, while filterByKey returns the bare list of filters whose
 * filterId equals a given key.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.data.BaseLocalDataSource
import app.data.Result
import app.data.objectbox.QueryLiveData
import de.mellatec.android.cachedata.model.search.SearchFilter
import de.mellatec.android.cachedata.model.search.SearchFilterInfo
import app.util.idle.EmptyActions
import io.objectbox.BoxStore
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class SearchFilterDataSource(
    private val boxStore: BoxStore,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) :
    BaseLocalDataSource<SearchFilter>(boxStore, boxStore.boxFor(SearchFilter::class.java)) {
    private val box = boxStore.boxFor(SearchFilter::class.java)

    /**
     * Each call builds a new query, so every returned LiveData owns its own query. The match is
     * case-sensitive, so keys that differ only in letter case don't match.
     */
    fun filterByKey(filterKey: String): LiveData<List<SearchFilter>> =
        QueryLiveData(
            box.query()
                .equal(
                    SearchFilterInfo.filterId, filterKey,
                    QueryBuilder.StringOrder.CASE_SENSITIVE
                )
                .build()
        )

    private val allQuery = box.query().build()
    private val filterQuery = box.query()
        .equal(
            SearchFilterInfo.filterId, "",
            QueryBuilder.StringOrder.CASE_SENSITIVE
        )
        .build()


    override fun observeAll(): LiveData<Result<List<SearchFilter>>> =
        QueryLiveData(allQuery).map(::toResult)

    /**
     * Every emitted list, empty ones included, becomes a Success; this mapping never produces an
     * error result.
     */
    private fun toResult(list: List<SearchFilter>) =
        EmptyActions.noOp()
            .let { Result.Success(list) }
}
