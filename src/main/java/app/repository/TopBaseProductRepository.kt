package app.repository

import androidx.lifecycle.LiveData

import app.data.LocalDataSource
import app.data.Result
import de.mellatec.android.cachedata.model.TopBaseProduct
import de.mellatec.android.mobileapi.MobileApi
import de.mellatec.android.mobileapi.content.model.BaseProduct
import app.resources2.ResourceUris
import app.util.idle.EmptyActions
import retrofit2.Response

class TopBaseProductRepository(
        service: MobileApi,
        private val localDataSource: LocalDataSource<TopBaseProduct>,
        private val efficiencyLabelRepository: EfficiencyLabelRepository
) : BaseCacheRepository<TopBaseProduct, BaseProduct>(
        service, localDataSource
) {

    override suspend fun fetchRemoteLatest(): Response<List<BaseProduct>> {
        return service.getTopBaseProducts()
    }

    override fun observeAll(): LiveData<Result<List<TopBaseProduct>>> {
        EmptyActions.perform()
        return localDataSource.observeAll()
    }

    /**
     * order is the position handed in by BaseCacheRepository and ends up in entity.order.
     */
    override suspend fun mapItem(order: Int, item: BaseProduct): TopBaseProduct {
        return toTopBaseProduct(order, item)
    }

    suspend fun toTopBaseProduct(order: Int, item: BaseProduct): TopBaseProduct {
        // A missing image falls back to ResourceUris.imageUri and a missing offerCount to 0.
        // ratingCount adds userReviewCount to testCount: 3 tests and 5 reviews give 8,
        // 3 tests and no reviews give 3, and no testCount gives null whatever the reviews.
        val entity = TopBaseProduct(
                id = item.baseProductId,
                combinedGrade = item.combinedGrade,
                efficiencyLabelImageUrl = item.efficiencyLabelImageUrl,
                imageUrl = item.image ?: ResourceUris.imageUri,
                minPrice = item.minPrice,
                offerCount = item.offerCount ?: 0,
                ratingCount = item.testCount?.run { item.userReviewCount?.let { this + it } ?: this },
                relevance = item.relevance,
                shippingCosts = item.shippingCosts,
                showBrand = item.showBrand,
                testCount = item.testCount,
                testRating = item.testRating,
                userReviewCount = item.userReviewCount,
                userReviewRating = item.userReviewRating
            )
        
        val labels = efficiencyLabelRepository.toLocalLabels(item.baseProductId, item.efficiencyLabels)
        // save runs after the order and copied fields are set (the lists compare rows without
        // them, so a later complete row would not be shown) and before the labels are attached.
        entity.order = order
        copyEntityFields(item, entity)
        localDataSource.save(entity)
        entity.efficiencyLabels.addAll(labels)
        return entity
    }
}
