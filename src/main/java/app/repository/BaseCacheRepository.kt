/*
 * Wraps the inherited sync with cache steps: a page sync calls loadItem for that page before the
 * base sync, and a full sync clears the cache first. Subclasses also get a helper that copies
 * remote product fields onto a catalog product.
 */
package app.repository

import app.data.BaseRepository
import app.data.CacheEntity
import app.data.LocalDataSource
import de.mellatec.android.cachedata.model.CatalogProduct
import de.mellatec.android.mobileapi.MobileApi
import de.mellatec.android.mobileapi.content.model.SoluteEntity

abstract class BaseCacheRepository<T : CacheEntity, DTO : Any>(
  mobileApi: MobileApi,
  localDataSource: LocalDataSource<T>
) : BaseRepository<T, DTO>(mobileApi, localDataSource) {

  override suspend fun syncPage(
    pageIndex: Long,
    lastSync: String?
  ) {
    loadItem(pageIndex)
    super.syncPage(pageIndex, lastSync)
  }

  override suspend fun syncAll() {
    clearCache()
    super.syncAll()
  }

  protected fun copyEntityFields(
    entityDTO: SoluteEntity,
    entity: CatalogProduct
  ) {

    entity.brand = entityDTO.brand
    entity.brandId = entityDTO.brandId
    entity.category = entityDTO.category
    // A null category id stays null instead of being converted.
    entity.categoryId = entityDTO.categoryId?.toLong()
    entity.categoryTags = entityDTO.categoryTags
    entity.name = entityDTO.name
    entity.type = entityDTO.type
  }
}
