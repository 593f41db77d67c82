/*
 * Loads the top deals list from the mobile API through the shared cache repository base and
 * converts it into local entities. mapItem builds the header with the hit counts, saves it through
 * the local data source, and then attaches one local product per API hit. That product carries
 * deal markers, efficiency labels converted by the label repository, and the entity fields copied
 * over. observeItem reads the cached result back by id.
 */
package app.repository

import androidx.lifecycle.LiveData
import app.data.Result
import app.data.LocalDataSource
import app.resources2.ResourceUris
import de.mellatec.android.cachedata.model.TopDealProduct
import de.mellatec.android.cachedata.model.TopDeals
import de.mellatec.android.mobileapi.MobileApi

class TopDealsRepository(
    service: MobileApi,
    private val localDataSource: LocalDataSource<TopDeals>,
    private val efficiencyLabelRepository: EfficiencyLabelRepository
) : BaseCacheRepository<TopDeals, de.mellatec.android.mobileapi.content.model.TopDeals>(service, localDataSource) {

  /**
   * Both id and url are ignored; every fetch requests the same top deals list.
   */
  override suspend fun fetchRemote(id: Long, url: String?) = service.getTopDeals()

  override suspend fun mapItem(
      id: Int,
      api: de.mellatec.android.mobileapi.content.model.TopDeals
  ): TopDeals {
    val local =
        TopDeals(
            totalHits = api.totalHits,
            totalDealsApproximateCount = api.totalDealsApproximateCount)
    // The header is saved before the hits are attached to the same instance, which is then
    // returned.
    localDataSource.save(local)
    attachProducts(api, local)
    return local
  }

  override fun observeItem(id: Long): LiveData<Result<TopDeals?>> =
      localDataSource.observeById(id)

  private suspend fun attachProducts(
      api: de.mellatec.android.mobileapi.content.model.TopDeals,
      local: TopDeals
  ) {
    // When the API sends no hits, local.hits stays as constructed and nothing else is converted.
    val hits = api.hits ?: return
    local.hits.addAll(
        hits.map { product ->
          TopDealProduct(
                  productId = product.productId,
                  baseProductId = product.productVariantIds?.getOrNull(0),
                  dealDiscount = product.deal?.discount,
                  dealDiscountAbsolute = product.deal?.discountAbsolute,
                  dealDiscountHotMarker = product.deal?.discountHotMarker ?: false,
                  dealDiscountTopMarker = product.deal?.discountTopMarker ?: false,
                  efficiencyLabelImageUrl = product.efficiencyLabelImageUrl,
                  imageUrl = product.image ?: ResourceUris.imageUri,
                  minPrice = product.minPrice,
                  relevance = product.relevance)
              .also { dealProduct ->
                copyEntityFields(product, dealProduct)
                // Labels are converted with the hit's productId, so each product gets its own
                // local label entities.
                dealProduct.efficiencyLabels.addAll(
                    efficiencyLabelRepository.toLocalLabels(product.productId, product.efficiencyLabels))
              }
        })
  }
}
