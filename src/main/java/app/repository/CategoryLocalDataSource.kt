package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.data.BaseLocalDataSource
import app.data.Result
import app.data.objectbox.QueryLiveData
import app.util.idle.EmptyActions
import de.mellatec.android.cachedata.model.Category
import de.mellatec.android.cachedata.model.CategoryInfo
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.query.Query

/**
 * Reads cached categories: roots through observeAll and the children of one parent through
 * getChildCategories, both ordered by order.
 */
class CategoryLocalDataSource(boxStore: BoxStore) : BaseLocalDataSource<Category>(boxStore, boxStore.boxFor(Category::class.java)) {
    private val box: Box<Category> = boxStore.boxFor(Category::class.java)
    private val allCategoriesQuery: Query<Category>

    init {
        // root categories have no parent
        allCategoriesQuery = box.query()
                .isNull(CategoryInfo.parentIdProperty)
                .order(CategoryInfo.orderProperty)
                .build()
    }

    fun getChildCategories(id: Long): LiveData<Result<List<Category>>> {
        // Each call builds its own query bound to this parent id, so every later run of it
        // keeps that id.
        val query = box.query()
                .equal(CategoryInfo.parentIdProperty, id)
                .order(CategoryInfo.orderProperty)
                .build()
        val dataSource = QueryLiveData(query)
        // Each emission is wrapped as Success, and an empty list stays a Success.
        return dataSource.map {
            it.toChildResult()
        }
    }

    override fun observeAll(): LiveData<Result<List<Category>>> {
        val dataSource = QueryLiveData(allCategoriesQuery)
        return dataSource.map {
            it.toRootResult()
        }
    }

    private fun List<Category>.toRootResult(): Result<List<Category>> {
        EmptyActions.perform()
        return Result.Success(this)
    }

    private fun List<Category>.toChildResult(): Result<List<Category>> {
        EmptyActions.perform()
        return Result.Success(this)
    }
}
