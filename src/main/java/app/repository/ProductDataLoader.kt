/*
 * Syncs one base product from the service into the local stores, together with everything attached
 * to it. fetchRemote asks for all of its parts in one call and passes the current filters as query
 * parameters. mapItem hands the response to loadProductDetails, which stores the row, then maps,
 * stores and attaches each part through the injected repositories and data sources, and ends with
 * a second request for used offers. The filters field is the only state kept between calls, so
 * setFilters must run before the fetch it should narrow.
 */
package app.repository

import app.data.LocalDataSource
import app.resources2.ResourceUris
import de.mellatec.android.cachedata.model.BaseProduct
import de.mellatec.android.cachedata.model.Differentiator
import de.mellatec.android.cachedata.model.DifferentiatorValue
import de.mellatec.android.cachedata.model.GalleryItem
import de.mellatec.android.cachedata.model.Offer
import de.mellatec.android.cachedata.model.PriceHistoryEntry
import de.mellatec.android.cachedata.model.Product
import de.mellatec.android.cachedata.model.Property
import de.mellatec.android.cachedata.model.TestReport
import de.mellatec.android.mobileapi.MobileApi
import de.mellatec.android.mobileapi.PARAM_VALUE_OFFER_CONDITION_USED
import java.text.SimpleDateFormat
import java.util.Locale
import de.mellatec.android.mobileapi.content.model.BaseProduct as ApiBaseProduct

/**
 * The base-product repository: syncs get_baseproduct into the cache store, the base product with
 * its offers, variants (mapped by ProductSyncRepository), properties, differentiators, labels,
 * test reports, gallery and price history, as ProductSyncRepository does for a product.
 */
class ProductDataLoader(
    service: MobileApi,
    private val offerRepository: OfferRepository2,
    private val productRepository: ProductSyncRepository,
    private val propertyRepository: PropertyRepository,
    private val efficiencyLabelRepository: EfficiencyLabelRepository,
    private val testReportRepository: TestReportRepository,
    private val localDataSource: LocalDataSource<BaseProduct>,
    private val differentiatorLocalDataSource: LocalDataSource<Differentiator>,
    private val differentiatorValueLocalDataSource: LocalDataSource<DifferentiatorValue>,
    private val offerLocalDataSource: LocalDataSource<Offer>,
    private val productLocalDataSource: LocalDataSource<Product>,
    private val propertyLocalDataSource: LocalDataSource<Property>,
    private val testReportLocalDataSource: LocalDataSource<TestReport>,
) : BaseCacheRepository<BaseProduct, List<ApiBaseProduct>>(service, localDataSource) {

    /**
     * Parses the plain calendar dates of price-history entries, and the fixed locale keeps the
     * parse independent of the device settings.
     */
    private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /** Filter selections ("filter:<id>" to value ids) that narrow the variants of the next sync. */
    private var filters: Map<String, String> = emptyMap()

    /**
     * Replaces the whole map rather than merging into it, so a selection left out here is dropped
     * from the next request, and an empty map clears all earlier selections.
     */
    fun setFilters(filters: Map<String, String>) {
        this.filters = filters
    }

    suspend fun fetchLocalBaseProduct(id: Long) = localDataSource.getById(id)

    override suspend fun fetchRemote(id: Long, networkMode: String?) = service.getBaseProduct(
        id.toString(), productOffers = 3, productOffersGroupByShop = 1, productImages = 1, productProperties = 1,
        productDifferentiators = 1, products = 1, productReviews = 1, productPricehistory = 1, queryMap = filters,
    )

    override suspend fun mapItem(index: Int, item: List<ApiBaseProduct>) = loadProductDetails(index, item)

    /**
     * Maps the first base product of a response; an empty list throws. The row is stored before its
     * parts are attached, and the sync stores it again with them.
     */
    suspend fun loadProductDetails(loadedAt: Int, ids: List<ApiBaseProduct>): BaseProduct {
        val source = ids[0]
        // ratingCount adds user reviews to tests only when testCount is present. For example, 3
        // tests and 5 reviews give 8, 3 tests and no review count give 3, and no test count passes
        // the review count through, possibly null. A missing image uses ResourceUris.imageUri.
        return BaseProduct(
            id = source.baseProductId, cheapestOfferId = source.cheapestOfferId,
            cheapestProductId = source.cheapestProductId, combinedGrade = source.combinedGrade,
            differentiators = source.differentiators, efficiencyLabelImageUrl = source.efficiencyLabelImageUrl,
            filters = source.filters, imageUrl = source.image ?: ResourceUris.imageUri,
            lowestTotalPriceOfferIds = source.lowestTotalPriceOfferIds, maxPrice = source.maxPrice,
            minPrice = source.minPrice, newOfferCount = source.offerCount, pricePerUnit = source.pricePerUnit,
            productCount = source.productCount, productIds = source.productIds, productVariants = source.productVariants,
            relevance = source.relevance, ratingCount = source.testCount?.plus(source.userReviewCount ?: 0) ?: source.userReviewCount,
            shippingCosts = source.shippingCosts, showBrand = source.showBrand, testCount = source.testCount,
            testRating = source.testRating, url = source.url, userReviewCount = source.userReviewCount,
            userReviewHistogram = source.userReviewHistogram, userReviewRating = source.userReviewRating,
        ).apply {
            // The order is set before the insert so the first stored copy already carries its
            // position in the response.
            order = loadedAt
            localDataSource.insert(this)
            copyEntityFields(source, this)
            // The thumbnail reuses the full image URL, with the same fallback when that URL is
            // missing.
            source.images?.forEach {
                galleryItems.add(GalleryItem(itemType = "image", purpose = it.purpose, imageUrl = it.imageUrl ?: ResourceUris.imageUri,
                    width = it.width, height = it.height, thumbnailUrl = it.imageUrl ?: ResourceUris.imageUri))
            }
            // Each variant is mapped on its own, with its response position as index. The list is
            // stored before it is added to both variants and allVariants, and a null products list
            // skips all three steps.
            source.products?.mapIndexed { index, product -> productRepository.mapItem(index, listOf(product)) }?.also {
                productLocalDataSource.insertAll(it)
                variants.addAll(it)
                allVariants.addAll(it)
            }
            propertyRepository.mapItems(source.properties)?.also {
                propertyLocalDataSource.insertAll(it)
                properties.addAll(it)
            }
            differentiatorData.addAll(toDifferentiators(source))
            efficiencyLabels.addAll(efficiencyLabelRepository.toLocalLabels(source.baseProductId, source.efficiencyLabels))
            // Each entry keeps its response position as its order. A price of exactly 0 is stored
            // as null, and a date that cannot be parsed makes parse throw, which ends the whole
            // load.
            source.priceHistory?.forEachIndexed { index, entry ->
                priceHistory.add(PriceHistoryEntry(date = isoDateFormat.parse(entry.date)!!,
                    minPrice = entry.minPrice?.takeIf { it != 0F }, minAmazonPrice = entry.minAmazonPrice?.takeIf { it != 0F }
                ).apply { order = index })
            }
            testReportRepository.mapItems(source.testReports)?.also {
                testReportLocalDataSource.insertAll(it)
                testReports.addAll(it)
            }
            loadOffers(source, this)
        }
    }

    /** The new offers come with the base product; the used ones of its variants are asked for. */
    private suspend fun loadOffers(source: ApiBaseProduct, target: BaseProduct) {
        offerRepository.mapItems(source.offers)?.also {
            offerLocalDataSource.insertAll(it)
            target.offers.addAll(it)
        }
        val used = offerRepository.fetchProductOffers(source.productIds.orEmpty(), 3, 0, null, 1, PARAM_VALUE_OFFER_CONDITION_USED)
        // A failed response is not thrown. It leaves usedResult null, which adds no used offers
        // and sets the used count to 0.
        val usedResult = if (used.isSuccessful) offerRepository.convertOfferResult(0, used.body()) else null
        target.usedOffers.addAll(usedResult?.hits.orEmpty())
        target.usedOfferCount = usedResult?.totalHits ?: 0
        // The total is the new count, with null read as 0, plus the used hits. For example, 12 new
        // and 4 used give 16, and 12 new with a failed used request give 12.
        target.totalOfferCount = (target.newOfferCount ?: 0) + target.usedOfferCount!!
    }

    /**
     * One differentiator per id, with one value per combination of value ids (joined with "|") that
     * lists the variants having it. Nothing is selected on a base product, so all values stay enabled.
     */
    private suspend fun toDifferentiators(source: ApiBaseProduct): List<Differentiator> {
        // Linked maps keep first-seen order, so differentiators and values come out in the order
        // the response lists them.
        val differentiators = linkedMapOf<Long, Differentiator>()
        val values = linkedMapOf<String, DifferentiatorValue>()
        source.differentiatorData?.forEach { (productId, byDifferentiator) ->
            byDifferentiator.forEach { (differentiatorId, data) ->
                val differentiator = differentiators.getOrPut(differentiatorId) {
                    // Only the first product that mentions a differentiator id supplies its
                    // display fields, and higherIsBetter is true only for the exact string "true".
                    Differentiator(differentiatorId = differentiatorId, displayPosition = data.displayPosition,
                        displayType = data.displayType, displayGroup = data.displayGroup, displayTooltip = data.displayTooltip,
                        higherIsBetter = data.higherIsBetter == "true", name = data.name)
                }
                // A product with no values for this differentiator still creates the
                // differentiator above, but it joins no value.
                val parts = data.values?.takeIf { it.isNotEmpty() } ?: return@forEach
                // Sorting by id makes the key independent of response order. Values 7 and 3 give
                // "3|7" in either order, so products listing them either way share one value.
                val valueId = parts.sortedBy { it.id }.joinToString("|") { "${it.id}" }
                val value = values.getOrPut(valueId) {
                    // Name and sort key are each joined in their own sorted order, while
                    // numericSortKey comes from the first part as the response lists it. A value
                    // is attached to its differentiator once, when it is created.
                    DifferentiatorValue(differentiatorValueId = valueId, differentiatorId = differentiatorId,
                        name = parts.sortedBy { it.name }.joinToString(" / ") { it.name ?: "" },
                        numericSortKey = parts[0].numericSortKey,
                        sortKey = parts.sortedBy { it.sortKey }.joinToString(",") { it.sortKey ?: "" },
                        productIds = mutableSetOf()).also { differentiator.values.add(it) }
                }
                (value.productIds as MutableSet<Long>).add(productId)
            }
        }
        // Values are stored before the differentiators that hold them, and the returned list is
        // the same set of differentiators that was just stored.
        differentiatorValueLocalDataSource.insertAll(values.values.toList())
        differentiatorLocalDataSource.insertAll(differentiators.values.toList())
        return differentiators.values.toList()
    }
}
