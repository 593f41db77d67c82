/*
 * Serves categories from the local cache and the remote API, switching between root categories and
 * the children of one parent based on parentId. setParentId must run before observeAll or a remote
 * refresh, because both read parentId at call time. loadCategory looks up one category, checking
 * the cache first.
 */
package app.repository

import androidx.lifecycle.LiveData
import app.data.Result
import app.resources2.ResourceUris
import app.util.idle.EmptyActions
import de.mellatec.android.cachedata.model.Category
import de.mellatec.android.mobileapi.MobileApi
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber

class CategoryRepository(
    service: MobileApi,
    localDataSource: CategoryLocalDataSource
) : BaseCacheRepository<Category, de.mellatec.android.mobileapi.content.model.Category>(
    service,
    localDataSource
) {
    private val localDataSource: CategoryLocalDataSource = localDataSource
    private var parentId: Long? = null

    suspend fun loadLocalCategory(id: Long): Category? {
        return localDataSource.getById(id)
    }

    /**
     * Returns the cached category if there is one. Otherwise it asks the service and maps the
     * first body element with order 0. An unsuccessful response, an empty body or any thrown error
     * yields null. The remote result is only returned here and is not written to the local store.
     */
    suspend fun loadCategory(id: Long): Category? {
        // check cache for category
        val localCat = loadLocalCategory(id)
        if (localCat != null) {
            return localCat
        }
        // check with remote service for category
        try {
            val response = service.getCategory(id)
            if (response.isSuccessful) {
                return response.body()?.firstOrNull()?.let { mapItem(0, it) }
            }
        } catch (e: HttpException) {
            Timber.e(e, "Error: ${e.message()}")
        } catch (e: Throwable) {
            Timber.e(e, "Error: ${e.message}")
        }
        return null
    }

    override fun observeAll(): LiveData<Result<List<Category>>> {
        EmptyActions.perform()
        // A null parentId falls through to the root query; any other value, including 0, selects
        // that parent's children.
        return parentId?.run { localDataSource.getChildCategories(parentId ?: 0L) } ?: localDataSource
                .observeAll()
    }

    fun setParentId(id: Long?) {
        parentId = id
    }

    override suspend fun fetchRemoteLatest(): Response<List<de.mellatec.android.mobileapi.content.model.Category>> {
        // Copied into a local val so it can be smart cast to non-null for getSubCategories.
        val parent = parentId
        return if (parent == null) {
            service.getRootCategories()
        } else {
            service.getSubCategories(parent)
        }
    }

    /**
     * The list index becomes order, which the local queries sort by; for example, the third item
     * of a response gets order 2. A missing imageUrl falls back to ResourceUris.imageUri.
     */
    override suspend fun mapItem(index: Int, item: de.mellatec.android.mobileapi.content.model.Category): Category {
        return Category(item.categoryId, item.description, item.imageUrl ?: ResourceUris.imageUri, item.isLeaf, item.parentId,
                item.relevance, item.tags, item.type).apply { this.order = index }
    }
}
