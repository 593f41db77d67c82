package app.repository

import androidx.lifecycle.LiveData
import app.data.LocalDataSource
import app.resources2.ResourceUris
import de.mellatec.android.cachedata.model.TopDealProduct
import de.mellatec.android.cachedata.model.TopDeals
import de.mellatec.android.mobileapi.MobileApi

class TopDealsRepository(
    service: MobileApi,
    private val localDataSource: LocalDataSource,
    private val efficiencyLabelRepository: EfficiencyLabelRepository
) : BaseCacheRepository(service, localDataSource) {

  override suspend fun fetchRemote(id: Long, url: String) = service.getTopDeals()

  override suspend fun loadTopDeals(
      id: Int,
      api: de.mellatec.android.mobileapi.content.model.TopDeals
  ): TopDeals {
    val local =
        TopDeals(
            totalHits = api.totalHits,
            totalDealsApproximateCount = api.totalDealsApproximateCount)
    // The deals entity is saved first; hits are attached to this instance afterwards.
    localDataSource.save(local)
    attachProducts(api, local)
    return local
  }

  override fun observeItem(id: Long): LiveData<TopDeals> =
      localDataSource.observeById(id)

  private suspend fun attachProducts(
      api: de.mellatec.android.mobileapi.content.model.TopDeals,
      local: TopDeals
  ) {
    // Null hits leave the list empty while the totals are still kept.
    val hits = api.hits ?: return
    local.hits.addAll(
        hits.map { product ->
          TopDealProduct(
                  productId = product.productId,
                  productVariantId = product.productVariantIds?.getOrNull(0),
                  discount = product.deal?.discount,
                  discountAbsolute = product.deal?.discountAbsolute,
                  discountHot = product.deal?.discountHotMarker ?: false,
                  discountTop = product.deal?.discountTopMarker ?: false,
                  efficiencyLabelImageUrl = product.efficiencyLabelImageUrl,
                  image = product.image ?: ResourceUris.imageUri,
                  minPrice = product.minPrice,
                  relevance = product.relevance)
              .also { dealProduct ->
                copyEntityFields(product, dealProduct)
                // Labels are converted per product, keyed by its productId.
                dealProduct.efficiencyLabels.addAll(
                    efficiencyLabelRepository.toLocalLabels(product.productId, product.efficiencyLabels))
              }
        })
  }
}
