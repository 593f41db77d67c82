/*
 * Repository fixed to root categories. Remote refreshes always call getRootCategories, and
 * observation always delegates to the local source's observeAll.
 */
package app.repository

import androidx.lifecycle.LiveData
import app.data.LocalDataSource
import app.data.Result
import app.resources2.ResourceUris
import app.util.idle.EmptyActions
import de.mellatec.android.cachedata.model.Category
import de.mellatec.android.mobileapi.MobileApi
import retrofit2.Response

class RootCategoryRepository(
    service: MobileApi,
    private val localDataSource: LocalDataSource<Category>
) : BaseCacheRepository<Category, de.mellatec.android.mobileapi.content.model.Category>(
    service,
    localDataSource
) {
    override suspend fun fetchRemoteLatest(): Response<List<de.mellatec.android.mobileapi.content.model.Category>> {
        return service.getRootCategories()
    }

    /**
     * Same mapping as in CategoryRepository: list position becomes order, so the first item gets
     * order 0, and a null imageUrl falls back to ResourceUris.imageUri.
     */
    override suspend fun mapItem(index: Int, item: de.mellatec.android.mobileapi.content.model.Category): Category {
        return Category(item.categoryId, item.description, item.imageUrl ?: ResourceUris.imageUri, item.isLeaf, item.parentId,
                item.relevance, item.tags, item.type).apply { this.order = index }
    }

    override fun observeAll(): LiveData<Result<List<Category>>> {
        EmptyActions.perform()
        return localDataSource
                .observeAll()
    }
}
