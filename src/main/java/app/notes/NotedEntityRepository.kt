/*
 * Keeps locally saved notes on products, base products and offers up to date with catalog data
 * from the MobileApi service. fetchRemote (one id) and fetchRemoteLatest (all notes) read the
 * stored NotedEntity rows, request remote data by each row's objectType, and wrap the answer in a
 * NotedItem holding at most one remote object. mapItem then copies that object's fields onto the
 * entity through the matching fill method, or marks the entity deleted when no remote object came
 * back. saveNote creates new notes attached to a note list, and the observe and flow methods
 * expose the local data source to callers.
 */
package app.notes

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.data.BaseRepository
import app.data.Result
import app.resources2.ResourceUris
import app.util.idle.EmptyActions
import de.mellatec.android.mobileapi.MobileApi
import de.mellatec.android.mobileapi.content.model.BaseProduct
import de.mellatec.android.mobileapi.content.model.Offer
import de.mellatec.android.mobileapi.content.model.Product
import de.mellatec.android.userdata.model.NoteList
import de.mellatec.android.userdata.model.NotedEntity
import de.mellatec.android.userdata.model.NotedItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import retrofit2.Response

/**
 * The service goes to BaseRepository, and notedEntityDataSource is used both as the base class's
 * local source and directly by this class.
 */
class NotedEntityRepository(
    service: MobileApi,
    private val notedEntityDataSource: NoteRepository,
    private val noteListRepository: NoteListRepository,
    private val efficiencyLabelRepository: EfficiencyLabelRepository

) :
    BaseRepository<NotedEntity, NotedItem>(service, notedEntityDataSource) {

    /**
     * These are built once as successful responses with empty bodies, so fetchRemoteLatest can
     * skip the network for any object type that has no ids.
     */
    private val emptyBaseProducts = emptyList<BaseProduct>()
    private val emptyBaseProductsResult = Response.success(emptyBaseProducts)

    private val emptyProducts = emptyList<Product>()
    private val emptyProductsResult = Response.success(emptyProducts)

    private val emptyOffers = emptyList<Offer>()
    private val emptyOffersResult = Response.success(emptyOffers)

    /**
     * Called only by saveNote, and only when the caller passes no note list.
     */
    private suspend fun loadNoteList() = noteListRepository.getFavoriteLists()

    /**
     * Overwrites the entity's display fields in place and resets isDeleted to false, so an entity
     * earlier marked deleted comes back once remote data arrives again.
     */
    private suspend fun fillFromBaseProduct(
        notedEntity: NotedEntity,
        baseProduct: BaseProduct
    ): NotedEntity {
        notedEntity.brand = baseProduct.brand
        notedEntity.brandId = baseProduct.brandId
        notedEntity.name = baseProduct.name
        notedEntity.category = baseProduct.category
        notedEntity.categoryId = baseProduct.categoryId?.toLong()
        notedEntity.categoryTags = baseProduct.categoryTags
        // A missing image falls back to the shared placeholder URI, so imageUrl is never null
        // here.
        notedEntity.imageUrl = baseProduct.image ?: ResourceUris.imageUri
        notedEntity.minPrice = baseProduct.minPrice
        notedEntity.isDeleted = false
        notedEntity.offerCount = baseProduct.offerCount ?: 0
        notedEntity.combinedGrade = baseProduct.combinedGrade
        // Tests and user reviews are summed only when a test count exists: testCount 3 with
        // userReviewCount null gives 3, while testCount null gives null even if reviews exist.
        notedEntity.ratingCount = if (baseProduct.testCount != null) {
            baseProduct.testCount!! + (baseProduct.userReviewCount ?: 0)
        } else {
            null
        }

        // Labels are appended with addAll, so entries already on the entity stay in place and are
        // not replaced.
        val efficiencyLabels = efficiencyLabelRepository.mapLabels(
            baseProduct.baseProductId, baseProduct.efficiencyLabels, "notedentity"
        )
        notedEntity.efficiencyLabels.addAll(efficiencyLabels)

        return notedEntity
    }

    /**
     * A single offer counts as exactly one offer and its price becomes minPrice; categoryTags,
     * grade, rating, deal fields and labels are not touched, so they keep whatever values they had
     * before.
     */
    private fun fillFromOffer(notedEntity: NotedEntity, offer: Offer): NotedEntity {
        notedEntity.brand = offer.brand
        notedEntity.brandId = offer.brandId
        notedEntity.name = offer.name
        notedEntity.category = offer.category
        notedEntity.categoryId = offer.categoryId?.toLong()
        notedEntity.imageUrl = offer.imageUrlLarge ?: ResourceUris.imageUri
        notedEntity.minPrice = offer.price
        notedEntity.isDeleted = false
        notedEntity.offerCount = 1

        return notedEntity
    }

    private suspend fun fillFromProduct(notedEntity: NotedEntity, product: Product): NotedEntity {
        notedEntity.brand = product.brand
        notedEntity.brandId = product.brandId
        notedEntity.name = product.name
        notedEntity.category = product.category
        notedEntity.categoryId = product.categoryId?.toLong()
        notedEntity.categoryTags = product.categoryTags
        notedEntity.imageUrl = product.image ?: ResourceUris.imageUri
        notedEntity.minPrice = product.minPrice
        notedEntity.isDeleted = false
        notedEntity.offerCount = product.offerCount ?: 0
        notedEntity.combinedGrade = product.combinedGrade
        notedEntity.ratingCount = if (product.testCount != null) {
            product.testCount!! + (product.userReviewCount ?: 0)
        } else {
            null
        }

        // Without a deal, both discounts become null and both markers become false.
        notedEntity.dealDiscount = product.deal?.discount
        notedEntity.dealDiscountAbsolute = product.deal?.discountAbsolute
        notedEntity.dealDiscountHotMarker = product.deal?.discountHotMarker ?: false
        notedEntity.dealDiscountTopMarker = product.deal?.discountTopMarker ?: false

        val efficiencyLabels = efficiencyLabelRepository.mapLabels(
            product.productId, product.efficiencyLabels, "notedentity"
        )
        notedEntity.efficiencyLabels.addAll(efficiencyLabels)

        return notedEntity
    }

    /**
     * Only the data of a Result.Success is passed on, cast to a list; any other Result becomes
     * null.
     */
    private fun extractList(result: Result<Any?>): List<Any?>? =
        if (result is Result.Success<*>) {
            result.data as List<Any?>?
        } else {
            null
        }

    suspend fun saveNote(
        objectId: Long,
        name: String?,
        category: String?,
        imageUri: String?,
        price: Float?,
        objectType: String?,
        offerCount: Int = 0,
        brand: String? = null,
        userListEntryId: Long? = null,
        noteList: NoteList? = null
    ): NotedEntity {
        // The given price fills two constructor arguments, and a missing image URI falls back to
        // the shared placeholder. A null objectType is stored as an empty string, which matches
        // none of fetchRemote's type branches.
        val now = System.currentTimeMillis()
        val notedEntity = NotedEntity(
            objectId,
            objectType ?: "",
            userListEntryId,
            imageUri ?: ResourceUris.imageUri,
            now,
            price,
            false,
            price,
            offerCount, null, brand
        )

        notedEntity.name = name
        notedEntity.category = category

        notedEntityDataSource.save(notedEntity)
        // The Elvis operator calls the suspend loadNoteList only when noteList is null. The list
        // target is set after save and before insert.
        notedEntity.noteList.target = noteList ?: loadNoteList()
        notedEntityDataSource.insert(notedEntity)
        return notedEntity
    }

    suspend fun loadNotedEntity(id: Long) =
        notedEntityDataSource.getById(id)

    /**
     * Product wins over base product, which wins over offer. When all three are null, for example
     * after a failed remote request, the entity keeps its old fields and only isDeleted is set to
     * true.
     */
    override suspend fun mapItem(mappingHint: Int, item: NotedItem): NotedEntity {
        val notedEntity = item.notedEntity
        val product = item.product
        val baseProduct = item.baseProduct
        val offer = item.offer

        return when {
            product != null -> fillFromProduct(notedEntity, product)
            baseProduct != null -> fillFromBaseProduct(notedEntity, baseProduct)
            offer != null -> fillFromOffer(notedEntity, offer)
            else -> notedEntity.apply { notedEntity.isDeleted = true }
        }
    }

    /**
     * Each emission from the data source is reduced by extractList, so a non-success result
     * reaches observers as null.
     */
    fun observeNoteList(noteList: NoteList): LiveData<List<Any?>?> =
        notedEntityDataSource.observeNotes(noteList).map(::extractList)

    /**
     * The watch emits lists, and an empty list becomes null.
     */
    fun flowNotedEntity(id: Long): Flow<NotedEntity?> =
        notedEntityDataSource.watchNoteById(id).map { it.firstOrNull() }

    /**
     * The single id is wrapped in a one-element list for the data source's bulk call.
     */
    suspend fun deleteNotedEntity(id: Long) {
        notedEntityDataSource.updateAll(listOf(id))
    }

    /**
     * A missing local entity yields a successful response with a null body, not an error. An
     * unsuccessful HTTP response becomes a NotedItem with no remote object, which mapItem then
     * marks deleted. The id argument itself is sent to the service: as a string for products and
     * base products, and as a Long for offers.
     */
    override suspend fun fetchRemote(id: Long, itemType: String?): Response<NotedItem?> {
        val notedEntity = notedEntityDataSource.getById(id)
            ?: return Response.success(null)

        return when (notedEntity.objectType) {
            "product" -> {
                val response = service.getProduct(id.toString())
                val result = if (response.isSuccessful) {
                    response.body()
                } else null
                Response.success(NotedItem(notedEntity, result?.firstOrNull(), null, null))
            }
            "baseproduct" -> {
                val response = service.getBaseProduct(id.toString())
                val result = if (response.isSuccessful) {
                    response.body()
                } else null
                Response.success(NotedItem(notedEntity, null, result?.firstOrNull(), null))
            }
            "offer" -> {
                val response = service.getOffer(id)
                val result = if (response.isSuccessful) {
                    response.body()
                } else null
                Response.success(NotedItem(notedEntity, null, null, result?.firstOrNull()))
            }
            else -> Response.success(NotedItem(notedEntity, null, null, null))
        }

    }

    /**
     * Delegates to the data source after calling EmptyActions.noOp().
     */
    override fun observeItem(id: Long) = run {
        EmptyActions.noOp()
        notedEntityDataSource.observeById(id)
    }

    override fun observeAll() = run {
        EmptyActions.noOp()
        notedEntityDataSource.observeAll()
    }

    /**
     * Stored notes are grouped by objectType into comma-separated id lists. For example, products
     * 12 and 15 give "12,15", and a type with no notes gives an empty string.
     */
    override suspend fun fetchRemoteLatest(): Response<List<NotedItem>> {
        val notedEntities = notedEntityDataSource.getAll()
        val baseProductIds =
            notedEntities.filter { it.objectType == "baseproduct" }
                .map { it.objectId }.joinToString(",")

        val productIds =
            notedEntities.filter { it.objectType == "product" }
                .map { it.objectId }.joinToString(",")

        val offerIds =
            notedEntities.filter { it.objectType == "offer" }
                .map { it.objectId }.joinToString(",")

        // The three requests run concurrently on the IO dispatcher, and coroutineScope returns
        // only after all of them finish. An exception thrown by one request cancels the others and
        // propagates to the caller.
        return coroutineScope {
            val baseProductsResponse = async(Dispatchers.IO) {
                if (baseProductIds.isEmpty()) {
                    emptyBaseProductsResult
                } else {
                    return@async service.getBaseProduct(baseProductIds)
                }
            }

            val productsResponse = async(Dispatchers.IO) {
                if (productIds.isEmpty()) {
                    emptyProductsResult
                } else {
                    return@async service.getProduct(productIds)
                }
            }

            val offersResponse = async(Dispatchers.IO) {
                if (offerIds.isEmpty()) {
                    emptyOffersResult
                } else {
                    return@async service.getOffers(offerIds)
                }
            }

            // An unsuccessful response or a null body leaves an empty map, so entities of that
            // type get no remote object. If ids repeat, associateBy keeps the last item.
            val baseProducts = baseProductsResponse.await().let { response: Response<List<BaseProduct>> ->
                if (response.isSuccessful) response.body() else emptyBaseProducts
            }.orEmpty()
                .associateBy { it.baseProductId }

            val products = productsResponse.await().let { response: Response<List<Product>> ->
                if (response.isSuccessful) response.body() else emptyProducts
            }.orEmpty()
                .associateBy { it.productId }

            val offers = offersResponse.await().let { response: Response<List<Offer>> ->
                if (response.isSuccessful) response.body() else emptyOffers
            }.orEmpty()
                .associateBy { it.offerId }

            // One NotedItem is built per stored entity, in the order getAll returned them, and the
            // item is looked up by the entity's objectId in the map for its type.
            return@coroutineScope Response.success(notedEntities.map {
                when (it.objectType) {
                    "baseproduct" ->
                        NotedItem(it, null, baseProducts[it.objectId], null)
                    "offer" ->
                        NotedItem(it, null, null, offers[it.objectId])
                    "product" ->
                        NotedItem(it, products[it.objectId], null, null)
                    else -> NotedItem(it, null, null, null)
                }
            })
        }
    }
}
