/*
 * Syncs top categories from the remote API into the local cache and serves them from there. Remote
 * items are mapped into local entities, and each keeps its position in the response as its order.
 */
package app.repository

import androidx.lifecycle.LiveData
import app.data.LocalDataSource
import app.data.Result
import de.mellatec.android.cachedata.model.TopCategory
import de.mellatec.android.mobileapi.MobileApi
import de.mellatec.android.mobileapi.content.model.Category
import app.resources2.ResourceUris
import app.util.idle.EmptyActions

class TopCategoryRepository(
  service: MobileApi,
  private val localDataSource: LocalDataSource<TopCategory>
) : BaseCacheRepository<TopCategory, Category>(service, localDataSource) {

  /**
   * The list position becomes the stored order, so display order follows the remote response. A
   * missing image URL falls back to ResourceUris.imageUri.
   */
  override suspend fun mapItem(
    index: Int,
    item: Category
  ): TopCategory =
      TopCategory(
          id = item.categoryId,
          description = item.description,
          imageUrl = item.imageUrl ?: ResourceUris.imageUri,
          relevance = item.relevance
      ).also { it.order = index }

  /**
   * Reads only the local store; remote data reaches it through the inherited sync.
   */
  override fun observeAll(): LiveData<Result<List<TopCategory>>> {
    EmptyActions.noOp()
    return localDataSource.observeAll()
  }

  /**
   * Uses the service inherited from the base repository; this repository adds no filtering of its
   * own.
   */
  override suspend fun fetchRemoteLatest() = service.getTopCategories()

}
