package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.data.BaseLocalDataSource
import app.data.Result
import app.data.objectbox.QueryLiveData
import de.mellatec.android.cachedata.model.Category
import de.mellatec.android.cachedata.model.CategoryInfo
import app.util.idle.EmptyActions
import io.objectbox.BoxStore

/**
 * Observes the stored root categories (those without a parent), sorted by their order.
 */
class CategoryDataSource(boxStore: BoxStore) :
    BaseLocalDataSource<Category>(boxStore, boxStore.boxFor(Category::class.java)) {
    private val box = boxStore.boxFor(Category::class.java)
    /**
     * Built once and reused by every observeAll LiveData. Categories with a parentId (a node's
     * children, kept in the same box) never appear.
     */
    private val query = box.query().isNull(CategoryInfo.parentIdProperty).order(CategoryInfo.orderProperty).build()

    override fun observeAll(): LiveData<Result<List<Category>>> =
        QueryLiveData(query).map(::toResult)

    /**
     * Every emission, empty or not, is wrapped in Success.
     */
    private fun toResult(list: List<Category>) =
        EmptyActions.noOp()
            .let { Result.Success(list) }

}
