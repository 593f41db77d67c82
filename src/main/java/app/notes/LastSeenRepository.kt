/*
 * Refreshes locally stored last-seen entries with current catalogue data. fetchRemoteLatest reads
 * every stored entity, groups their ids by object type, requests base products, products and
 * offers in parallel, and pairs each entity with the object returned for its id. mapItem then
 * copies that object's fields into the entity through one of three fill helpers. Both are
 * BaseRepository overrides, while saveEntity and observeAll go straight to the local data source.
 */
package app.notes

import androidx.lifecycle.LiveData
import app.data.BaseRepository
import app.data.LocalDataSource
import app.data.Result
import app.resources2.ResourceUris
import app.util.idle.EmptyActions
import de.mellatec.android.mobileapi.MobileApi
import de.mellatec.android.mobileapi.content.model.BaseProduct
import de.mellatec.android.mobileapi.content.model.Offer
import de.mellatec.android.mobileapi.content.model.Product
import de.mellatec.android.userdata.model.LastSeenEntity
import de.mellatec.android.userdata.model.LastSeenItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import retrofit2.Response

class LastSeenRepository(
	service: MobileApi,
	private val localDataSource: LocalDataSource<LastSeenEntity>,
	private val efficiencyLabelRepository: EfficiencyLabelRepository,
) : BaseRepository<LastSeenEntity, LastSeenItem>(service, localDataSource) {

	/**
	 * These empty lists and ready success responses are returned instead of a request when no
	 * stored entity has that object type. The lists also replace the body of an unsuccessful
	 * response.
	 */
	private val emptyBaseProducts = emptyList<BaseProduct>()
	private val baseProductsResponse = Response.success(emptyBaseProducts)

	private val emptyProducts = emptyList<Product>()
	private val productsResponse = Response.success(emptyProducts)

	private val emptyOffers = emptyList<Offer>()
	private val offersResponse = Response.success(emptyOffers)

	/**
	 * A missing image falls back to ResourceUris.imageUri and a missing offerCount to 0.
	 * ratingCount is null when testCount is null, otherwise testCount plus userReviewCount, with a
	 * null review count taken as 0, e.g. 4 tests and 10 reviews give 14. Mapped labels are
	 * appended to the entity's existing list.
	 */
	private suspend fun LastSeenEntity.fillBaseProductEntity(
		product: BaseProduct,
	) = apply {
		brand = product.brand
		brandId = product.brandId
		name = product.name
		category = product.category
		categoryId = product.categoryId?.toLong()
		categoryTags = product.categoryTags
		imageUrl = product.image ?: ResourceUris.imageUri
		minPrice = product.minPrice
		offerCount = product.offerCount ?: 0
		combinedGrade = product.combinedGrade
		ratingCount = product.testCount?.plus(product.userReviewCount ?: 0)
		efficiencyLabels.addAll(
			efficiencyLabelRepository.mapLabels(product.baseProductId, product.efficiencyLabels, "lastseen")
		)
	}

	/**
	 * Only the basic fields are set here; the offer's own price becomes minPrice and offerCount is
	 * fixed at 1.
	 */
	private fun LastSeenEntity.fillOfferEntity(
		offer: Offer,
	) = apply {
		brand = offer.brand
		brandId = offer.brandId
		name = offer.name
		category = offer.category
		categoryId = offer.categoryId?.toLong()
		imageUrl = offer.imageUrlLarge ?: ResourceUris.imageUri
		minPrice = offer.price
		offerCount = 1
	}

	/**
	 * Same mapping as for base products, plus the deal fields: discounts stay null without a deal,
	 * while both marker flags default to false.
	 */
	private suspend fun LastSeenEntity.fillProductEntity(
		product: Product,
	) = apply {
		brand = product.brand
		brandId = product.brandId
		name = product.name
		category = product.category
		categoryId = product.categoryId?.toLong()
		categoryTags = product.categoryTags
		imageUrl = product.image ?: ResourceUris.imageUri
		minPrice = product.minPrice
		offerCount = product.offerCount ?: 0
		combinedGrade = product.combinedGrade
		ratingCount = product.testCount?.plus(product.userReviewCount ?: 0)
		dealDiscount = product.deal?.discount
		dealDiscountAbsolute = product.deal?.discountAbsolute
		dealDiscountHotMarker = product.deal?.discountHotMarker ?: false
		dealDiscountTopMarker = product.deal?.discountTopMarker ?: false
		efficiencyLabels.addAll(
			efficiencyLabelRepository.mapLabels(product.productId, product.efficiencyLabels, "lastseen")
		)
	}

	/**
	 * Product is checked before base product, then offer; an item with none of them returns its
	 * entity unchanged, for example when the remote lookup found no match.
	 */
	override suspend fun mapItem(index: Int, item: LastSeenItem): LastSeenEntity {
		val entity = item.lastSeenEntity
		val product = item.product
		val basePoduct = item.baseProduct
		val offer = item.offer
		return when {
			product != null -> entity.fillProductEntity(product)
			basePoduct != null -> entity.fillBaseProductEntity(basePoduct)
			offer != null -> entity.fillOfferEntity(offer)
			else -> entity
		}
	}

	suspend fun saveEntity(entity: LastSeenEntity) {
		localDataSource.save(entity)
	}

	/**
	 * Ids of each type are joined with commas, e.g. products with objectIds 12 and 34 give
	 * "12,34"; an empty string means none of that type.
	 */
	override suspend fun fetchRemoteLatest(): Response<List<LastSeenItem>> =
		localDataSource.getAll().let { entities ->
			val baseProductIds = entities.filter { it.objectType == "baseproduct" }
				.map { it.objectId }
				.joinToString(",")
			val productIds = entities.filter { it.objectType == "product" }
				.map { it.objectId }
				.joinToString(",")
			val offerIds = entities.filter { it.objectType == "offer" }
				.map { it.objectId }
				.joinToString(",")
			// All three lookups run concurrently on Dispatchers.IO inside coroutineScope, so an
			// exception in one cancels the others and reaches the caller.
			coroutineScope {
				val baseProductsDeferred = async(Dispatchers.IO) {
					if (baseProductIds.isEmpty()) baseProductsResponse
					else service.getBaseProduct(baseProductIds)
				}
				val productsDeferred = async(Dispatchers.IO) {
					if (productIds.isEmpty()) productsResponse
					else service.getProduct(productIds)
				}
				val offersDeferred = async(Dispatchers.IO) {
					if (offerIds.isEmpty()) offersResponse
					else service.getOffers(offerIds)
				}
				// An unsuccessful response or a null body yields an empty map, so entities of that
				// type get no referenced object instead of failing the whole fetch.
				val baseProductsMap = baseProductsDeferred.await().run {
					if (isSuccessful) body() else emptyBaseProducts
				}?.associateBy { it.baseProductId } ?: emptyMap()
				val productsMap = productsDeferred.await().run {
					if (isSuccessful) body() else emptyProducts
				}?.associateBy { it.productId } ?: emptyMap()
				val offersMap = offersDeferred.await().run {
					if (isSuccessful) body() else emptyOffers
				}?.associateBy { it.offerId } ?: emptyMap()
				//	resolve items with appropriate referenced object
				entities.map { entity ->
					when (entity.objectType) {
						"product" -> LastSeenItem(entity, product = productsMap[entity.objectId])
						"baseproduct" -> LastSeenItem(entity, baseProduct = baseProductsMap[entity.objectId])
						"offer" -> LastSeenItem(entity, offer = offersMap[entity.objectId])
						else -> LastSeenItem(entity)
					}
				}.let { items ->
					Response.success(items)
				}
			}
		}

	/**
	 * EmptyActions.perform() runs on every call, before the local LiveData is returned.
	 */
	override fun observeAll(): LiveData<Result<List<LastSeenEntity>>> {
		EmptyActions.perform()
		return localDataSource.observeAll()
	}
}
