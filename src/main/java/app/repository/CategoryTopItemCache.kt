/*
 * Exposes cached CategoryTopItem rows from an ObjectBox box as LiveData: either every row, or only
 * the rows of one category, sorted by the order property in both cases. Each query emission first
 * calls EmptyActions.idle() and is then wrapped in Result.Success, so neither observe method ever
 * emits an Error.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.data.BaseLocalDataSource
import app.data.Result
import app.data.objectbox.QueryLiveData
import app.util.idle.EmptyActions
import de.mellatec.android.cachedata.model.CategoryTopItem
import de.mellatec.android.cachedata.model.CategoryTopItemInfo
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor

class CategoryTopItemCache(boxStore: BoxStore) : BaseLocalDataSource<CategoryTopItem>(boxStore, boxStore.boxFor()) {
    private val box = boxStore.boxFor<CategoryTopItem>()

    /**
     * This query is built once and shared by every observeAll call, so all of its LiveData follow
     * the same unfiltered result.
     */
    private val allQuery = box
        .query()
        .order(CategoryTopItemInfo.orderProperty)
        .build()

    fun observeByCategory(categoryId: Long): LiveData<Result<List<CategoryTopItem>>> {
        // Each call gets its own query, so earlier LiveData keep their category.
        val query = box
            .query()
            .equal(CategoryTopItemInfo.nodeCategoryIdProperty, categoryId)
            .order(CategoryTopItemInfo.orderProperty)
            .build()
        return QueryLiveData(query).map {
            EmptyActions.idle()
            Result.Success(it)
        }
    }

    override fun observeAll(): LiveData<Result<List<CategoryTopItem>>> = QueryLiveData(allQuery).map {
        EmptyActions.idle()
        Result.Success(it)
    }
}
