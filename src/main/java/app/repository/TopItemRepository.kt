/*
 * Fetches a category's top items from the MobileApi and turns each returned entity into a
 * CategoryTopItem, using CategoryTopItemCache as the local store; BaseCacheRepository drives this
 * through fetchRemoteLatest and mapItem. The category is held as mutable state, so setCategoryId
 * must be called before fetchRemoteLatest. That same value decides which category buildTopItem
 * stamps on each item and which cached rows observeAll returns.
 */
package app.repository

import androidx.lifecycle.LiveData
import app.data.Result
import app.resources2.ResourceUris
import de.mellatec.android.cachedata.model.CategoryTopItem
import de.mellatec.android.mobileapi.MobileApi
import de.mellatec.android.mobileapi.content.model.BaseProduct
import de.mellatec.android.mobileapi.content.model.CategoryTopItemsResult
import de.mellatec.android.mobileapi.content.model.Offer
import de.mellatec.android.mobileapi.content.model.Product
import de.mellatec.android.mobileapi.content.model.SoluteEntity
import app.util.idle.EmptyActions
import retrofit2.Response

class TopItemRepository(
    service: MobileApi,
    private val efficiencyLabelRepository: EfficiencyLabelRepository,
    private val localDataSource: CategoryTopItemCache,
) : BaseCacheRepository<CategoryTopItem, SoluteEntity>(service, localDataSource) {

    /**
     * With no category set, this falls back to every cached top item across all categories.
     */
    override fun observeAll(): LiveData<Result<List<CategoryTopItem>>> {
        EmptyActions.idle()
        return categoryId?.let {
            localDataSource.observeByCategory(it)
        } ?: localDataSource.observeAll()
    }

    private var categoryId: Long? = null

    /**
     * For base products and products, the labels are converted first, then the item is saved to
     * the cache, and only after that are the labels added to its efficiencyLabels. Offers and
     * unknown types, the latter becoming an empty CategoryTopItem, are not saved here. A missing
     * image falls back to ResourceUris.getImageUri().
     */
    suspend fun buildTopItem(order: Int, t: SoluteEntity): CategoryTopItem = when (t) {
        is BaseProduct -> CategoryTopItem(
            t.baseProductId,
            t.image ?: ResourceUris.getImageUri(),
            t.minPrice,
            categoryId,
            t.efficiencyLabelImageUrl
        ).also { categoryTopItem ->
            val localLabels = efficiencyLabelRepository.toLocalLabels(t.baseProductId, t.efficiencyLabels)
            localDataSource.save(categoryTopItem)
            categoryTopItem.efficiencyLabels.addAll(localLabels)
        }
        is Product -> CategoryTopItem(
            t.productId,
            t.image ?: ResourceUris.getImageUri(),
            t.minPrice,
            categoryId,
            t.efficiencyLabelImageUrl
        ).also { categoryTopItem ->
            val localLabels = efficiencyLabelRepository.toLocalLabels(t.productId, t.efficiencyLabels)
            localDataSource.save(categoryTopItem)
            categoryTopItem.efficiencyLabels.addAll(localLabels)
        }
        is Offer -> CategoryTopItem(
            t.offerId,
            t.imageUrl ?: ResourceUris.getImageUri(),
            t.price,
            categoryId,
        )
        else -> CategoryTopItem()
    }.also { it.order = order }.apply {
        // Copy general fields
        copyEntityFields(t, this)
    }

    /**
     * Set categoryId for getTopItems request
     */
    fun setCategoryId(categoryId: Long?) {
        // The value is kept across fetches until it is changed again. Passing null makes the next
        // fetchRemoteLatest throw IllegalArgumentException and switches observeAll to all
        // categories.
        this.categoryId = categoryId
    }

    /**
     * Get top items for the last set categoryId
     */
    override suspend fun fetchRemoteLatest() =
        service.getTopItems(categoryId ?: throw IllegalArgumentException("categoryId is not set for getTopItems!"))
            .let { result ->
                if (result.isSuccessful) Response.success((result.body() as CategoryTopItemsResult?)?.hits)
                else Response.error(result.code(), result.errorBody()!!)
            }

    /**
     * Every mapped entity goes through buildTopItem, so the order assignment and copyEntityFields
     * apply to every entity type.
     */
    override suspend fun mapItem(order: Int, entity: SoluteEntity) = buildTopItem(order, entity)
}
