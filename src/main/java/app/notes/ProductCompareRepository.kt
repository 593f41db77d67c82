/*
 * Keeps a local list of compare entries and turns it into a stream of compare items enriched with
 * remote catalogue data. Entry edits go straight to the local data source, and moveUp and moveDown
 * swap the order values of two entries. observeCompareItems combines the local entries with
 * RefreshingFlow, which runs fetchCompareData each time lastUpdated emits; markUpdated triggers
 * such a fetch. loadingState turns true when a fetch starts and false when a combined list is
 * produced.
 */
package app.notes

import de.mellatec.android.mobileapi.MobileApi
import de.mellatec.android.mobileapi.content.model.BaseProduct
import de.mellatec.android.mobileapi.content.model.Offer
import de.mellatec.android.mobileapi.content.model.Product
import de.mellatec.android.userdata.model.ProductCompareEntity
import de.mellatec.android.userdata.model.ProductCompareItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import retrofit2.Response

class ProductCompareRepository(
    private val service: MobileApi,
    private val localDataSource: ProductCompareEntityLocalDataSource,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Returned instead of a request when no entry has that object type; the lists also replace the
     * body of an unsuccessful response.
     */
    private val baseProducts = emptyList<BaseProduct>()
    private val baseProductsFlow = Response.success(baseProducts)

    private val products = emptyList<Product>()
    private val productsFlow = Response.success(products)

    private val offers = emptyList<Offer>()
    private val offersFlow = Response.success(offers)

    private val loadingState = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingState

    /**
     * Starts as null, and a StateFlow hands its current value to each new collector, so collecting
     * observeCompareItems fetches once without markUpdated. Equal values are not re-emitted, so
     * two markUpdated calls in the same millisecond cause a single fetch.
     */
    private val lastUpdated = MutableStateFlow<Long?>(null)
    private val refreshes = RefreshingFlow(lastUpdated)


    suspend fun refreshEntry(id: Long) = localDataSource.getById(id)

    /**
     * Swaps orders with the last entity in getAll's list whose order is lower; that is the direct
     * predecessor when the list is sorted by ascending order. Nothing happens for an unknown
     * objectId or an order of 1 or lower, and both changed entities are written back with
     * insertAll.
     */
    suspend fun moveUp(objectId: Long) {
        val entities = localDataSource.getAll()
        // Find the entity to move up
        val entityToMoveUp =
            entities.firstOrNull { it.objectId == objectId } ?: return
        // Throws NullPointerException if the entry has no order.
        val currentOrder = entityToMoveUp.order!!

        if (currentOrder <= 1) return // Can't move up the first item

        // Find the entity with the order immediately before the current entity
        val entityBefore = entities.lastOrNull { it.order!! < currentOrder } ?: return

        // Swap the orders
        val tempOrder = entityBefore.order
        entityBefore.order = entityToMoveUp.order
        entityToMoveUp.order = tempOrder

        // Persist changes
        localDataSource.insertAll(listOf(entityBefore, entityToMoveUp))
    }

    /**
     * Swaps orders with the first entity in the list whose order is greater, e.g. with orders
     * 1,2,3, moving the entry at 2 gives it 3 and the former third entry 2. Nothing happens for an
     * unknown objectId or when no greater order exists.
     */
    suspend fun moveDown(objectId: Long) {
        val entities = localDataSource.getAll()
        // Find the entity to move down
        val entityToMoveDown =
            entities.firstOrNull { it.objectId == objectId } ?: return

        // Find the entity with the next order
        val entityAfter = entities.firstOrNull { it.order!! > entityToMoveDown.order!! } ?: return

        // Swap the orders
        val tempOrder = entityAfter.order!!
        entityAfter.order = entityToMoveDown.order!!
        entityToMoveDown.order = tempOrder

        // Persist changes
        localDataSource.insertAll(listOf(entityAfter, entityToMoveDown))
    }

    fun observeEntries(): Flow<List<ProductCompareEntity>> = localDataSource.observeChanges()
    fun observeEntry(id: Long): Flow<ProductCompareEntity?> = localDataSource.observeById2(id)

    /**
     * Emits whenever either the local entries or the refresh responses change, using the latest of
     * each; nothing is emitted until refreshes has produced a response. Items follow the local
     * entry order and are matched by objectId and objectType. Entries absent from the response are
     * left out, and an unsuccessful response yields an empty list.
     */
    fun observeCompareItems(): Flow<List<ProductCompareItem>> {
        return localDataSource.observeChanges().combine(
            refreshes
        ) { entities, response ->
            val result = mutableListOf<ProductCompareItem>()
            if (response.isSuccessful && response.body() != null) {
                response.body()?.let {
                    for (entity in entities) {
                        val existingEntity = it.firstOrNull {
                            it.productCompareEntity.objectId == entity.objectId &&
                                    it.productCompareEntity.objectType == entity.objectType
                        }
                        if (existingEntity != null) {
                            result.add(existingEntity)
                        }
                    }
                } ?: run { return@combine result }
            }

            // Clears the flag set by RefreshingCollector; this also runs when only the local
            // entries changed.
            loadingState.tryEmit(false)
            return@combine result.toList()
        }
    }

    suspend fun clearEntries() {
        localDataSource.clearAll()
    }

    suspend fun removeEntry(id: Long) {
        localDataSource.removeEntries(listOf(id))
    }

    suspend fun addEntry(
        objectId: Long,
        objectType: String,
        brand: String,
        title: String?
    ) {
        localDataSource.addEntity(objectId, objectType, brand, title)
    }

    /**
     * Makes every active RefreshingFlow collection fetch again.
     */
    fun markUpdated() {
        lastUpdated.tryEmit(System.currentTimeMillis())
    }

    /**
     * Builds one item per local entity in getAll's order; an entity whose id is missing from its
     * response still gets an item, with no referenced object.
     */
    private suspend fun fetchCompareData(): Response<List<ProductCompareItem>> {
        val items = localDataSource.getAll()
        val baseProductsIds = items.filter { it.objectType == "baseproduct" }
            .map { it.objectId }
            .joinToString(",")
        val productIds = items.filter { it.objectType == "product" }
            .map { it.objectId }
            .joinToString(",")
        val offerIds = items.filter { it.objectType == "offer" }
            .map { it.objectId }
            .joinToString(",")
        // The requests run concurrently on defaultDispatcher inside one coroutineScope, so an
        // exception in one cancels the others and is thrown to the caller.
        return coroutineScope {

            val baseProductsDeferred = async(defaultDispatcher) {
                if (baseProductsIds.isEmpty()) {
                    baseProductsFlow
                } else {
                    // Three offers with properties, as for the product requests below.
                    service.getBaseProduct(
                        ids = baseProductsIds,
                        productOffers = 3,
                        productOffersGroupByShop = 1,
                        productProperties = 1,
                    )
                }
            }

            val productsDeferred = async(defaultDispatcher) {
                if (productIds.isEmpty()) {
                    productsFlow
                } else {
                    service.getProduct(
                        id = productIds,
                        productOffers = 3,
                        productOffersGroupByShop = 1,
                        productMedia = 1,
                        productProperties = 1,
                    )
                }
            }

            val offersDeferred = async(defaultDispatcher) {
                if (offerIds.isEmpty()) {
                    offersFlow
                } else {
                    service.getOffers(
                        id = offerIds,
                        offerProperties = 1
                    )
                }
            }

            val baseProductsResp = baseProductsDeferred.await()
            // An unsuccessful response falls back to the empty list and a null body to an empty
            // map, so a failed lookup leaves that type's items without objects instead of failing
            // the fetch.
            val baseProductsBody =
                if (baseProductsResp.isSuccessful) baseProductsResp.body() else baseProducts
            val baseProductsMap = baseProductsBody?.associateBy { it.baseProductId } ?: emptyMap()

            val productsResp = productsDeferred.await()
            val productsBody =
                if (productsResp.isSuccessful) productsResp.body() else products
            val productsMap = productsBody?.associateBy { it.productId } ?: emptyMap()

            val offersResp = offersDeferred.await()
            val offersBody =
                if (offersResp.isSuccessful) offersResp.body() else offers
            val offersMap = offersBody?.associateBy { it.offerId } ?: emptyMap()

            val compareItems = items.map {
                when (it.objectType) {
                    "baseproduct" -> ProductCompareItem(
                        productCompareEntity = it,
                        baseProduct = baseProductsMap[it.objectId]
                    )

                    "product" -> ProductCompareItem(
                        productCompareEntity = it,
                        product = productsMap[it.objectId]
                    )

                    "offer" -> ProductCompareItem(
                        productCompareEntity = it,
                        offer = offersMap[it.objectId]
                    )

                    else -> ProductCompareItem(
                        productCompareEntity = it
                    )
                }
            }
            return@coroutineScope Response.success(compareItems)
        }
    }

    // Reloads the compare data each time a new refresh timestamp is emitted.
    private inner class RefreshingFlow(
        private val source: Flow<Long?>
    ) : Flow<Response<List<ProductCompareItem>>> {
        /**
         * Each collection subscribes to source separately, so every collector of
         * observeCompareItems runs its own fetches.
         */
        override suspend fun collect(collector: FlowCollector<Response<List<ProductCompareItem>>>) {
            source.collect(RefreshingCollector(collector))
        }
    }

    private inner class RefreshingCollector(
        private val collector: FlowCollector<Response<List<ProductCompareItem>>>
    ) : FlowCollector<Long?> {
        /**
         * The timestamp itself is ignored; any emission sets loading and emits a fresh
         * fetchCompareData result downstream.
         */
        override suspend fun emit(value: Long?) {
            loadingState.tryEmit(true)
            collector.emit(fetchCompareData())
        }
    }
}
