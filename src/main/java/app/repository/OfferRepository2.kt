/*
 * Caches product offers from the mobile API in a local ObjectBox-backed store and serves them as
 * paged data and LiveData. observeOffers pairs a Pager that reads a shared local query, sorted by
 * page and then position, with one reused OfferPagingSource that acts as remote mediator and is
 * given this repository and the API service. API offers become cached entities through mapItem,
 * which links properties, payment methods, shipping methods and shop data, then saves each row.
 * convertOfferResult wraps a page of hits and its search filters in an OfferResult. setFilters and
 * setOrder only take effect after observeOffers has created the mediator.
 */
package app.repository

import app.data.LocalDataSource
import app.data.Result
import app.data.objectbox.ObjectBoxDataSource
import app.resources2.ResourceUris
import app.util.idle.EmptyActions
import logging.Logger
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import de.mellatec.android.cachedata.model.OfferInfo as OfferProperties
import de.mellatec.android.cachedata.model.OfferResult
import de.mellatec.android.cachedata.model.PaymentMethod
import de.mellatec.android.cachedata.model.ShippingMethod
import de.mellatec.android.cachedata.model.Offer as OfferInfo
import de.mellatec.android.mobileapi.MobileApi
import de.mellatec.android.mobileapi.PARAM_VALUE_OFFER_CONDITION_NEW
import de.mellatec.android.mobileapi.PARAM_VALUE_OFFER_CONDITION_USED
import de.mellatec.android.mobileapi.content.model.Offer
import de.mellatec.android.mobileapi.content.model.ProductOfferResult
import de.mellatec.android.mobileapi.content.model.SearchFilter
import de.mellatec.android.mobileapi.content.model.SearchFilterValue
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * Extends the generic cache repository with cached offers as the local type and API offers as the
 * remote type; the remaining data sources hold the related rows that mapItem links to each offer.
 */
class OfferRepository2(
    service: MobileApi,
    private val offerResultLocalDataSource: LocalDataSource<OfferResult>,
    private val offerLocalDataSource: LocalDataSource<OfferInfo>,
    private val propertyRepository: PropertyRepository,
    private val propertyLocalDataSource: LocalDataSource<de.mellatec.android.cachedata.model.Property>,
    private val paymentMethodLocalDataSource: LocalDataSource<PaymentMethod>,
    private val shippingMethodLocalDataSource: LocalDataSource<ShippingMethod>,
    private val shopRepository: ShopRepositoryImpl,
    private val searchFilterLocalDataSource: LocalDataSource<de.mellatec.android.cachedata.model.search.SearchFilter>,
    private val searchFilterValuesLocalDataSource: LocalDataSource<de.mellatec.android.cachedata.model.search.SearchFilterValue>,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseCacheRepository<OfferInfo, Offer>(service, offerLocalDataSource) {

    companion object {
        /**
         * Sets the page size and the initial load size; the prefetch distance is derived from it
         * as 24 / 3 = 8 items.
         */
        const val PAGE_SIZE = 24
    }

    /**
     * Stays null until the first observeOffers call, which creates it; later calls change its
     * fields instead of replacing it, so every pager gets the same mediator.
     */
    private var pagingSource: OfferPagingSource? = null

    // Cached offers of the observed products, ordered by page and position
    private val query = offerLocalDataSource.queryBuilder().apply {
        // Starts with an empty id array as a placeholder; observeOffers binds the real product ids
        // before any pager reads the query.
        `in`(OfferProperties.productIdProperty, longArrayOf())
        order(OfferProperties.offerPageProperty)
        order(OfferProperties.orderProperty)
    }.build()

    /**
     * Clears offer results, offers and both search-filter stores; properties, payment methods,
     * shipping methods and shops are left in place.
     */
    suspend fun refreshCaches() {
        offerResultLocalDataSource.clearAll()
        offerLocalDataSource.clearAll()
        searchFilterLocalDataSource.clearAll()
        searchFilterValuesLocalDataSource.clearAll()
    }

    /**
     * Returns the first stored result, or null when the store is empty.
     */
    suspend fun getStoredOffers(): OfferResult? =
        offerResultLocalDataSource.getAll().firstOrNull()

    @OptIn(ExperimentalPagingApi::class)
    fun observeOffers(
        productIds: List<Long>,
        variantShortNames: List<String>,
        newCondition: Boolean,
        filters: Map<String, String>,
        sortOrder: String?,
    ): Flow<PagingData<OfferInfo>> {
        Logger.log("New productIds: $productIds, order: $sortOrder")

        // The first call builds the mediator with these arguments; later calls overwrite the five
        // search fields on the existing one.
        when (val source = this.pagingSource) {
            null -> this.pagingSource = OfferPagingSource(
                offerRepository = this,
                service = service,
                productIds = productIds,
                variantShortNames = variantShortNames,
                newCondition = newCondition,
                filters = filters,
                sortOrder = sortOrder,
            )

            else -> {
                source.productIds = productIds
                source.variantShortNames = variantShortNames
                source.newCondition = newCondition
                source.filters = filters
                source.sortOrder = sortOrder
            }
        }

        // Rebinds the one shared query, so the product ids from the most recent call decide what
        // the local side reads.
        query.setParameters(OfferProperties.productIdProperty, productIds.toLongArray())

        // Each call wraps the query in a new factory, so the Pager gets a new local paging source
        // each time it invalidates.
        val dataSourceFactory = ObjectBoxDataSource.ObjectBoxDataSourceFactory(query)
        val pager = Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = PAGE_SIZE / 3,
                initialLoadSize = PAGE_SIZE,
            ),
            remoteMediator = pagingSource,
            pagingSourceFactory = dataSourceFactory.asPagingSourceFactory()
        )

        return pager.flow
    }

    /**
     * Joins ids with commas, so [3, 7] is sent as "3,7"; conditions are joined the same way, and
     * null values are passed through unchanged.
     */
    suspend fun fetchProductOffers(
        productIds: List<Long>,
        pageSize: Int? = null,
        pageIndex: Int? = null,
        sort: String? = null,
        offset: Int? = null,
        conditions: List<Int>? = null,
        filters: Map<String, String> = mapOf(),
    ): Response<ProductOfferResult> = service.getProductOffers(
        id = productIds.joinToString(separator = ","),
        pageSize = pageSize,
        pageNo = pageIndex,
        productOffersSorting = sort,
        // offset fills the group-by-shop flag: 0 lists a shop's offers one by one, 1 groups them.
        productOffersGroupByShop = offset,
        offerConditions = conditions?.joinToString(separator = ","),
        queryMap = filters,
    )

    /**
     * Fetches the other offers for this offer's product from the same shop, matching its
     * condition, and drops the given offer from the hits.
     */
    suspend fun fetchOtherOffers(
        offer: OfferInfo,
        pageIndex: Int,
        numHits: Int,
        sortOrder: String?,
        filters: Map<String, String>
    ): List<OfferInfo> = offer.takeIf {
        // Without both a product id and a shop id the chain short-circuits, and orEmpty returns an
        // empty list.
        it.productId != null && it.shopId != null
    }?.let { offerNotNull ->
        fetchProductOffers(
            productIds = listOf(offerNotNull.productId!!),
            conditions = when (offerNotNull.condition) {
                "new" -> PARAM_VALUE_OFFER_CONDITION_NEW
                else -> PARAM_VALUE_OFFER_CONDITION_USED
            },
            filters = (filters + mapOf(
                "filter:shop" to offerNotNull.shopId.toString(),
                "filter:product" to offerNotNull.productId.toString(),
            )),
            pageSize = numHits,
            pageIndex = pageIndex,
            sort = sortOrder,
            offset = 0,
        )
    }?.takeIf {
        // A failed response, a null body or null hits also yields an empty list. Indices come from
        // the list after filtering, so every kept hit is saved by mapItem with a gap-free order.
        it.isSuccessful
    }?.body()?.hits
        ?.filter { it.offerId != offer.id }
        ?.mapIndexed { index, hit -> mapItem(index, hit) }.orEmpty()

    /**
     * The API returns the offer inside a list: only element 0 is kept, and an empty or null body
     * gives a successful response with a null value.
     */
    override suspend fun fetchRemote(
        id: Long,
        otherId: String?
    ): Response<Offer?> = service.getOffer(id = id).run {
        when {
            // Errors keep the original status code and error body.
            isSuccessful -> Response.success(body()?.getOrNull(0))
            else -> Response.error(code(), errorBody()!!)
        }
    }

    /**
     * Builds the cached entity from an API offer; a missing image, large image or shop logo falls
     * back to the shared placeholder image URI.
     */
    override suspend fun mapItem(
        index: Int,
        offer: Offer
    ): OfferInfo = OfferInfo(
        availabilityCode = offer.availabilityCode,
        availabilityText = offer.availabilityText,
        clickoutUrl = offer.clickoutLink,
        condition = offer.condition,
        description = offer.description,
        imageUrl = offer.imageUrl ?: ResourceUris.imageUri,
        imageUrlLarge = offer.imageUrlLarge ?: ResourceUris.imageUri,
        listedPrice = offer.listedPrice,
        marketplaceFeedbackUrl = offer.marketplaceFeedbackUrl,
        marketplaceSellerName = offer.marketplaceSellerName,
        marketplaceSellerUserReviewCount = offer.marketplaceSellerUserReviewCount,
        marketplaceSellerUserReviewRating = offer.marketplaceSellerUserReviewRating,
        oldPrice = offer.oldPrice,
        price = offer.price,
        pricePerUnit = offer.pricePerUnit,
        productId = offer.productId,
        promoText = offer.promoText,
        shippingCosts = offer.shippingCosts,
        shopGroupSize = offer.shopGroupSize,
        shopId = offer.shopId,
        shopName = offer.shop,
        shopLogoUrl = offer.shopLogoUrl ?: ResourceUris.imageUri,
        shopTags = offer.shopTags,
        shopUserReviewCount = offer.shopUserReviewCount,
        shopUserReviewRating = offer.shopUserReviewRating,
        startingPrizes = offer.startingPrizes,
        totalPrice = offer.totalPrice,
        voucherText = offer.voucherText,
    ).also {
        // The position within the page; convertOffers sorts by it and the local query orders by
        // it.
        it.order = index
        copyEntityFields(offer, it)

        // The four attach calls write their related rows to their own stores before this offer is
        // saved.
        attachProperties(offer, it)
        attachPaymentMethods(offer, it)
        attachShippingMethods(offer, it)
        attachShop(offer, it)
        // The relations are attached while the id is still 0 (a new row's lists need no store), so
        // the row's first write carries them.
        it.id = offer.offerId
        // Stores the row under the API's offer id; offerPage is not set yet at this point.
        offerLocalDataSource.save(it)
    }

    /**
     * A null response becomes an empty result with totalHits 0 and no hits or filters.
     */
    internal suspend fun convertOfferResult(
        pageIndex: Int,
        offerResult: ProductOfferResult?,
    ): OfferResult = offerResult?.let { offerResultNotNull ->
        OfferResult(totalHits = offerResultNotNull.totalHits).also { result ->
            result.hits.addAll(convertOffers(pageIndex, offerResultNotNull.hits))
            // Filters are added to the result but not written to the search-filter stores here.
            result.filters.addAll(toSearchFilters(offerResultNotNull.filters))
        }
    } ?: OfferResult(totalHits = 0)

    /**
     * Converts and saves one page of offers; a null list returns empty and writes nothing.
     */
    private suspend fun convertOffers(
        pageIndex: Int,
        offers: List<Offer>?,
    ): List<OfferInfo> = offers?.let { offersNotNull ->
        offersNotNull.mapIndexed { index, offer ->
            mapItem(index, offer).apply {
                // mapItem has already saved the row without a page, so the insertAll below writes
                // it again with the page number the local query sorts on.
                offerPage = pageIndex
            }
        }.sortedWith(Comparator { a, b -> compareValues(a.order, b.order) })
            .also { offerLocalDataSource.insertAll(it) }
    }.orEmpty()

    /**
     * A null properties map, or a null result from the property mapper, leaves the offer's
     * property list unchanged.
     */
    private suspend fun attachProperties(
        it: Offer,
        out: OfferInfo
    ) {
        it.properties?.let { properties ->
            propertyRepository.mapItems(properties.values.toList())?.let { converted ->
                converted.forEach { property ->
                    propertyLocalDataSource.save(property)
                }
                // Each converted property is written once by save above and once more here before
                // being linked.
                propertyLocalDataSource.insertAll(converted)
                out.properties.addAll(converted)
            }
        }
    }

    /**
     * Shop data is mapped with index 0 every time and set as the offer's single shop target.
     */
    private suspend fun attachShop(
        it: Offer,
        out: OfferInfo
    ) {
        it.shopData?.let { shopData ->
            shopRepository.mapItem(0, shopData).let { shop ->
                out.shopData.target = shop
            }
        }
    }

    /**
     * Shipping methods keep only description and sort key; they are inserted before being added to
     * the offer's list.
     */
    private suspend fun attachShippingMethods(
        it: Offer,
        out: OfferInfo
    ) {
        it.shippingMethods?.let { methods ->
            methods.map { method ->
                ShippingMethod(
                    description = method.description,
                    sortKey = method.sortKey
                )
            }.let { converted ->
                shippingMethodLocalDataSource.insertAll(converted)
                out.shippingMethods.addAll(converted)
            }
        }
    }

    /**
     * Payment methods keep their API id along with description and sort key, and are inserted
     * before being linked.
     */
    private suspend fun attachPaymentMethods(
        it: Offer,
        out: OfferInfo
    ) {
        it.paymentMethods?.let { methods ->
            methods.map { method ->
                PaymentMethod(
                    id = method.id,
                    description = method.description,
                    sortKey = method.sortKey
                )
            }.let { converted ->
                paymentMethodLocalDataSource.insertAll(converted)
                out.paymentMethods.addAll(converted)
            }
        }
    }

    /**
     * Map keys are discarded and filter order follows the map's iteration order. minMaxValues is
     * always null.
     */
    private fun toSearchFilters(searchFilters: Map<String, SearchFilter>?): List<de.mellatec.android.cachedata.model.search.SearchFilter> =
        searchFilters?.let { _searchFilters ->
            _searchFilters.map { (_, searchFilter) ->
                de.mellatec.android.cachedata.model.search.SearchFilter(
                    filterId = searchFilter.id,
                    displayPosition = searchFilter.displayPosition,
                    displaySorting = searchFilter.displaySorting,
                    name = searchFilter.name,
                    displayTooltip = searchFilter.displayTooltip,
                    higherIsBetter = searchFilter.higherIsBetter,
                    displayGroup = searchFilter.displayGroup,
                    minMaxValues = null,
                    displayType = searchFilter.displayType
                ).apply {
                    // The filter's values map is flattened to a list, so its keys are dropped here
                    // as well.
                    values.addAll(
                        toSearchFilterValues(
                            searchFilter,
                            searchFilter.values?.values?.toList(),
                        )
                    )
                }
            }
        }.orEmpty()

    /**
     * Builds one cached value per API value; a null list gives an empty list.
     */
    private fun toSearchFilterValues(
        filter: SearchFilter,
        searchFilters: List<SearchFilterValue>?
    ): List<de.mellatec.android.cachedata.model.search.SearchFilterValue> {
        return searchFilters?.let { _searchFilters ->
            _searchFilters.map {
                // The id joins the filter id and value id with a hyphen, so filter "a" with value
                // "b" gets "a-b". A missing numeric sort key becomes 0f and count is narrowed to
                // Int.
                de.mellatec.android.cachedata.model.search.SearchFilterValue(
                    filterValueId = "${filter.id}-${it.id}",
                    valueId = it.id,
                    filterKey = filter.id,
                    count = it.count.toInt(),
                    numericSortKey = it.numericSortKey?.toFloat() ?: 0f,
                    name = it.name,
                    selected = it.selected
                )
            }
        }.orEmpty()
    }

    /**
     * Any result that is not Success, such as loading or error, is emitted as null instead of a
     * list.
     */
    fun getSearchFiltersLiveData(): LiveData<List<de.mellatec.android.cachedata.model.search.SearchFilter>?> =
        searchFilterLocalDataSource.observeAll().map { result ->
            when (result) {
                is Result.Success -> result.data
                else -> null
            }
        }

    /**
     * Only the result row with id 1 is observed, so a result saved under any other id never
     * appears here.
     */
    fun getOfferResultsLiveData(): LiveData<OfferResult?> =
        offerResultLocalDataSource.observeById(1L).map { result ->
            when (result) {
                is Result.Success -> result.data
                else -> null
            }
        }

    /**
     * Writes the values as they are given; their ids come from toSearchFilterValues.
     */
    suspend fun saveSearchFilterValues(values: Array<de.mellatec.android.cachedata.model.search.SearchFilterValue>) {
        searchFilterValuesLocalDataSource.insertAll(values.toList())
    }

    suspend fun saveOfferResult(result: OfferResult) {
        offerResultLocalDataSource.save(result)
    }

    /**
     * Reads only the local store, with no network request.
     */
    suspend fun getStoredOffer(id: Long): OfferInfo? = offerLocalDataSource.getById(id)

    suspend fun saveOffers(offers: List<OfferInfo>) {
        offerLocalDataSource.insertAll(offers)
    }

    /**
     * A null map clears the filters. This call does nothing before observeOffers has created the
     * mediator.
     */
    fun setFilters(filters: Map<String, String>?) {
        pagingSource?.filters = filters.orEmpty()
    }


    /**
     * Only changes the mediator's field and does nothing if no mediator exists yet; the local
     * query's ordering stays fixed.
     */
    fun setOrder(order: String?) {
        pagingSource?.sortOrder = order
    }

    /**
     * Calls EmptyActions.perform() before handing back the store's LiveData for this id.
     */
    override fun observeItem(id: Long): LiveData<Result<OfferInfo?>> {
        EmptyActions.perform()
        return offerLocalDataSource.observeById(id)
    }

    /**
     * Returns LiveData for every stored offer across all products, not just the ids bound by
     * observeOffers.
     */
    override fun observeAll(): LiveData<Result<List<OfferInfo>>> {
        EmptyActions.perform()
        return offerLocalDataSource.observeAll()
    }
}
