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
     * Built once with a placeholder 0L. The real category id is set on each call to
     * observeByCategory.
     */
    private val byCategoryQuery = box
        .query()
        .equal(CategoryTopItemInfo.nodeCategoryIdProperty, 0L)
        .order(CategoryTopItemInfo.orderProperty)
        .build()

    private val allQuery = box
        .query()
        .order(CategoryTopItemInfo.orderProperty)
        .build()

    fun observeByCategory(categoryId: Long): LiveData<Result<List<CategoryTopItem>>> {
        // The query object is shared, so every call overwrites the category parameter set by
        // earlier calls.
        byCategoryQuery.setParameter(CategoryTopItemInfo.nodeCategoryIdProperty, categoryId)
        return QueryLiveData(byCategoryQuery).map {
            // Signals idle on every emission, not only the first.
            EmptyActions.idle()
            Result.Success(it)
        }
    }

    override fun observeAll(): LiveData<Result<List<CategoryTopItem>>> = QueryLiveData(allQuery).map {
        EmptyActions.idle()
        Result.Success(it)
    }
}
