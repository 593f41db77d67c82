/*
 * Fetches one product from the mobile API, turns the first returned item into a cached Product,
 * and stores it and its related records through the local data sources. mapItem inserts the
 * product row, then a fixed chain of private helpers fills its gallery, variants, properties,
 * differentiators, efficiency labels, offers, price history and test reports, several of them
 * refilling a whole local store with deleteAll then insertAll. Variants go back through mapItem,
 * so each variant runs the same chain before the parent's later helpers refill those shared
 * stores. Differentiator selection reads the properties, so the helper order matters. The observe
 * methods hand out the local product store's LiveData.
 */
package app.repository

import androidx.lifecycle.LiveData
import app.data.LocalDataSource
import app.data.Result
import app.resources2.ResourceUris
import app.util.idle.EmptyActions
import de.mellatec.android.cachedata.model.Differentiator
import de.mellatec.android.cachedata.model.GalleryItem
import de.mellatec.android.cachedata.model.Offer
import de.mellatec.android.cachedata.model.PriceHistoryEntry
import de.mellatec.android.cachedata.model.Product
import de.mellatec.android.cachedata.model.Property
import de.mellatec.android.cachedata.model.PropertyValue
import de.mellatec.android.mobileapi.content.model.TestReport
import de.mellatec.android.mobileapi.MobileApi
import de.mellatec.android.mobileapi.PARAM_VALUE_OFFER_CONDITION_USED
import de.mellatec.android.mobileapi.content.model.DifferentiatorValue
import java.text.SimpleDateFormat
import java.util.Locale
import de.mellatec.android.cachedata.model.DifferentiatorValue as DifferentiatorValue2
import de.mellatec.android.mobileapi.content.model.Product as ApiProduct

class ProductSyncRepository(
    service: MobileApi,
    private val offerRepository: OfferRepository2,
    private val efficiencyLabelRepository: EfficiencyLabelRepository,
    private val testReportRepository: TestReportRepository,
    private val localDataSource: LocalDataSource<Product>,
    private val differentiatorLocalDataSource: LocalDataSource<Differentiator>,
    private val differentiatorValueLocalDataSource: LocalDataSource<DifferentiatorValue2>,
    private val offerLocalDataSource: LocalDataSource<Offer>,
    private val propertyRepository: PropertyRepository,
    private val propertyLocalDataSource: LocalDataSource<Property>,
    private val testReportLocalDataSource: LocalDataSource<de.mellatec.android.cachedata.model.TestReport>,
) : BaseCacheRepository<Product, List<ApiProduct>>(service, localDataSource) {

    /**
     * Shared by every addPriceHistory call; SimpleDateFormat keeps parse state in the instance, so
     * this field should not be used from concurrent calls.
     */
    private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /**
     * The id is sent as its decimal string and the remaining positional arguments are fixed
     * constants or null, so every fetch asks for the same set of options.
     */
    override suspend fun fetchRemote(id: Long, networkMode: String?) = service.getProduct(
        id.toString(),
        3,
        null,
        null,
        1,
        null,
        1,
        1,
        1,
        1,
        null,
        1,
        1,
    )

    /**
     * Only the first list element is mapped, so an empty list throws IndexOutOfBoundsException;
     * position becomes the product's order, which is the variant index when saveVariants calls
     * back in here.
     */
    override suspend fun mapItem(position: Int, data: List<ApiProduct>): Product {
        val source = data[0]

        // The combined review count adds both counts when testCount is present, treating a missing
        // userReviewCount as 0, for example 3 tests and 5 reviews give 8 and 3 tests with no
        // reviews give 3; with no testCount it is just userReviewCount, and it is null only when
        // both are. A missing image falls back to the placeholder URI.
        return Product(
            source.productId,
            source.productVariantIds?.getOrNull(0),
            source.baseProductName,
            source.cheapestOfferId,
            source.combinedGrade,
            source.deal?.discount,
            source.deal?.discountAbsolute,
            source.deal?.discountHotMarker ?: false,
            source.deal?.discountTopMarker ?: false,
            source.differentiators,
            source.efficiencyLabelImageUrl,
            source.image ?: ResourceUris.imageUri,
            source.lowestTotalPriceOfferIds,
            source.maxPrice,
            source.minPrice,
            null,
            source.offerCount,
            null,
            source.pricePerUnit,
            null,
            source.relevance,
            source.testCount?.plus(source.userReviewCount ?: 0) ?: source.userReviewCount,
            source.shortName,
            source.testCount,
            source.testRating,
            source.productUrl,
            source.userReviewCount,
            source.userReviewHistogram,
            source.userReviewRating,
        ).apply {
            order = position
            // The row is inserted before any helper below runs, so the related items they add come
            // after this insert.
            localDataSource.insert(this)

            addGalleryItems(source, this)
            copyEntityFields(source, this)
            // Variants run the whole mapItem chain first, so the property, differentiator, offer
            // and test report stores are refilled by this product's own helpers after its
            // variants'.
            saveVariants(source, this)
            loadProperties(source, this)
            // This must run after loadProperties, because selected reads target.properties.
            syncDifferentiators(source, this)
            loadEfficiencyLabels(source, this)
            // Makes a second network request for used offers, and only when the product has
            // offers.
            loadOffers(source, this)
            addPriceHistory(source, this)
            loadTestReports(source, this)
        }
    }

    /**
     * Reads the cache only and never calls fetchRemote.
     */
    suspend fun getLocalProduct(id: Long) = localDataSource.getById(id)

    override fun observeItem(id: Long): LiveData<Result<Product?>> {
        EmptyActions.noOp()
        // Observers see whatever mapItem has inserted into the local product store.
        return localDataSource.observeById(id)
    }

    override fun observeAll(): LiveData<Result<List<Product>>> {
        EmptyActions.noOp()
        return localDataSource.observeAll()
    }

    /**
     * Runs only when the API sent a history, and then replaces the existing entries instead of
     * appending. Each date must be in year-month-day form, since parse throws otherwise. A price
     * of exactly 0F is stored as null, so 0F becomes null while 12.5F stays 12.5F; order keeps the
     * API's list position.
     */
    private fun addPriceHistory(source: ApiProduct, target: Product) {
        source.priceHistory?.also { history ->
            target.priceHistory.clear()
            target.priceHistory.addAll(
                history.mapIndexed { index, item ->
                    PriceHistoryEntry(
                        date = isoDateFormat.parse(item.date)!!,
                        minPrice = if (item.minPrice == 0F) null else item.minPrice,
                        minAmazonPrice = if (item.minAmazonPrice == 0F) null else item.minAmazonPrice
                    ).apply { order = index }
                }
            )
        }
    }

    /**
     * Appends to the current gallery, all images before all videos. Images use the same URL for
     * image and thumbnail, videos show their big thumbnail as the image, and either falls back to
     * the placeholder URI when missing.
     */
    private fun addGalleryItems(source: ApiProduct, target: Product) {
        source.images?.forEach {
            target.galleryItems.add(
                GalleryItem(
                    itemType = "image",
                    purpose = it.purpose,
                    imageUrl = it.imageUrl ?: ResourceUris.imageUri,
                    width = it.width,
                    height = it.height,
                    thumbnailUrl = it.imageUrl ?: ResourceUris.imageUri,
                )
            )
        }
        // Video items leave thumbnailUrl and the image size fields unset.
        source.videos?.forEach {
            target.galleryItems.add(
                GalleryItem(
                    itemType = "video",
                    videoType = it.type,
                    videoId = it.videoId,
                    videoUrl = it.videoUrl,
                    imageUrl = it.videoThumbnailBig ?: ResourceUris.imageUri,
                )
            )
        }
    }

    /**
     * Each variant is wrapped in a one-element list so mapItem can map it, with its index as
     * order.
     */
    private suspend fun saveVariants(source: ApiProduct, target: Product) {
        source.productVariants?.also { list ->
            val items: List<Product> = list.mapIndexed { index, product ->
                mapItem(index, listOf(product))
            }
            items.forEach {
                localDataSource.insert(it)
            }
            localDataSource.insertAll(items)

            // The variants list is replaced, not appended to.
            target.variants.clear()
            target.variants.addAll(items)

            target.allVariants.clear()
            // allVariants holds every stored product whose baseProductId equals the target's,
            // which can include the target itself because mapItem inserted it first; with a null
            // baseProductId it stays empty.
            target.baseProductId?.also { baseProductId ->
                localDataSource.getAll().also { allProducts ->
                    target.allVariants.addAll(allProducts.filter { it.baseProductId == baseProductId })
                }
            }
        }
    }

    /**
     * Nothing happens when the API sent no properties or mapItems returns null.
     */
    private suspend fun loadProperties(source: ApiProduct, target: Product) {
        source.properties?.also { map ->
            propertyRepository.mapItems(map.values.toList())?.also { properties ->
                properties.forEach { propertyLocalDataSource.insert(it) }
                propertyLocalDataSource.deleteAll()
                propertyLocalDataSource.insertAll(properties)
                // syncDifferentiators matches its values against this list.
                target.properties.addAll(properties)
            }
        }
    }

    /**
     * The source map is keyed by product id, then by differentiator id. The first pass builds
     * unique differentiators and their values, the second attaches values to differentiators, the
     * third sets enabled flags from the selected values, and the result is stored and added to the
     * product.
     */
    private suspend fun syncDifferentiators(source: ApiProduct, target: Product) {
        source.differentiatorData?.also { map ->
            val differentiators: MutableSet<Differentiator> = mutableSetOf()
            val values: MutableSet<DifferentiatorValue2> = mutableSetOf()

            // first unpack source data and collect unique items
            map.forEach { entry ->
                val productId: Long = entry.key
                entry.value?.forEach { differentiatorEntry ->
                    val differentiatorId = differentiatorEntry.key
                    differentiatorEntry.value?.also { differentiatorData ->
                        // handle differentiators
                        differentiators.find { it.differentiatorId == differentiatorId } ?: run {
                            differentiators.add(
                                Differentiator(
                                    differentiatorId = differentiatorId,
                                    displayPosition = differentiatorData.displayPosition,
                                    displayType = differentiatorData.displayType,
                                    displayGroup = differentiatorData.displayGroup,
                                    displayTooltip = differentiatorData.displayTooltip,
                                    higherIsBetter = differentiatorData.higherIsBetter == "true",
                                    name = differentiatorData.name,
                                    // values are added later
                                )
                            )
                        }
                        // handle differentiator values
                        val differentiatorValues = differentiatorData.values
                        if (differentiatorValues != null) {
                            // A value's id joins its parts' ids in ascending order, so parts with
                            // ids 7 and 3 give "3|7" whichever order the API used.
                            val valueId = differentiatorValues
                                .sortedWith(DifferentiatorValueIdComparator())
                                .joinToString("|", transform = ::differentiatorValueIdText)

                            // Existing values are matched on this joined id alone, and a match
                            // just gains the current product id and has selected recomputed.
                            values.find { it.differentiatorValueId == valueId }?.apply {
                                // update product ids
                                (productIds as MutableSet<Long>?)?.add(productId) // the MutableSet built below

                                // Selected when some property's value ids, sorted and joined the
                                // same way, give exactly this id.
                                selected = target.properties.any {
                                    val propertyValueId = it.values
                                        .sortedWith(PropertyValueSecondComparator())
                                        .joinToString("|", transform = ::propertyValueLabel)
                                    propertyValueId == valueId
                                }
                            } ?: run {
                                // Names are joined in name order, so "Blue" and a null name give "
                                // / Blue", because compareValues sorts null first and a null name
                                // becomes an empty string.
                                val name = differentiatorValues
                                    .sortedWith(DifferentiatorValueNameComparator())
                                    .joinToString(" / ", transform = ::differentiatorValueNameText)
                                // The numeric sort key comes from the first part as the API listed
                                // it, not from a sorted order.
                                val numericSortKey = differentiatorValues[0].numericSortKey
                                val sortKey = differentiatorValues
                                    .sortedWith(DifferentiatorValueSortKeyComparator())
                                    .joinToString(",", transform = ::differentiatorValueSortKeyText)
                                // Kept mutable so later products with the same value id can be
                                // added through the cast above.
                                val productIds: MutableSet<Long> = mutableSetOf(productId)

                                values.add(
                                    DifferentiatorValue2(
                                        differentiatorValueId = valueId,
                                        differentiatorId = differentiatorId,
                                        name = name,
                                        numericSortKey = numericSortKey,
                                        sortKey = sortKey,
                                        productIds = productIds,
                                        selected = target.properties.any {
                                            val propertyValueId = it.values
                                                .sortedWith(PropertyValueComparator())
                                                .joinToString("|", transform = ::propertyValueText)
                                            propertyValueId == valueId
                                        }
                                    )
                                )
                            }
                        }
                    }
                }
            }

            // add values to differentiators
            differentiators.forEach { differentiator ->
                differentiatorLocalDataSource.insert(differentiator)

                // Values are split by differentiator id, so each differentiator gets only its own.
                val relatedValues = values
                    .filter { it.differentiatorId == differentiator.differentiatorId }
                    .toMutableList()

                differentiator.values.addAll(relatedValues)

                differentiatorValueLocalDataSource.deleteAll()
                differentiatorValueLocalDataSource.insertAll(differentiator.values)
            }

            // compute enabled flags
            val selectedValues: List<DifferentiatorValue2> = values.filter { it.selected }
            // With nothing selected every enabled flag keeps its current value.
            if (selectedValues.isNotEmpty()) {
                differentiators.forEach { differentiator ->
                    var matchingProductIds: Set<Long>? = null
                    selectedValues.filter {
                        // A differentiator's own selected values are left out, so its choices are
                        // filtered only by the other differentiators. With A under differentiator
                        // 1 for products {10, 11} and B under differentiator 2 for {11, 12},
                        // differentiator 3 gets {11} and differentiator 1 gets {11, 12}.
                        it.differentiatorId != differentiator.differentiatorId
                    }.forEach { it ->
                        if (matchingProductIds == null) {
                            // A null set means no constraint yet, so the next selected value
                            // seeds the set. Later values with empty product sets are skipped
                            // rather than emptying the intersection.
                            matchingProductIds = it.productIds?.takeIf { it.isNotEmpty() }?.toSet()
                        } else {
                            it.productIds?.takeIf { it.isNotEmpty() }?.also {
                                matchingProductIds = matchingProductIds?.intersect(it)
                            }
                        }
                    }
                    // If no products match, enabled is left untouched for this differentiator's
                    // values.
                    if (!matchingProductIds.isNullOrEmpty()) {
                        differentiator.values.forEach {
                            // A value is enabled when it shares a product with the matching set,
                            // so {11, 13} is enabled against {11} and {12} is not; a value with
                            // null product ids is disabled.
                            it.enabled = it.productIds?.intersect(matchingProductIds.orEmpty())?.isNotEmpty() ?: false
                        }
                    }
                }
            }

            // add differentiators to product
            differentiatorLocalDataSource.deleteAll()
            // The store is refilled with every differentiator collected for this product, and they
            // are also appended to the product.
            differentiatorLocalDataSource.insertAll(differentiators.toList())
            target.differentiatorData.addAll(differentiators)
        }
    }

    private suspend fun loadEfficiencyLabels(source: ApiProduct, target: Product) {
        // Called even when the API sent no labels; the repository decides what that yields, and
        // the result is appended.
        efficiencyLabelRepository.toLocalLabels(source.productId, source.efficiencyLabels).also { labels ->
            target.efficiencyLabels.addAll(labels)
        }
    }

    private suspend fun loadOffers(source: ApiProduct, target: Product) {
        // Without offers neither the mapping nor the used-offer request runs.
        val offers = source.offers ?: return
        offerRepository.mapItems(offers)?.also { list ->
            list.forEach { offerLocalDataSource.insert(it) }
            offerLocalDataSource.deleteAll()
            offerLocalDataSource.insertAll(list)
            target.offers.addAll(list)

            // A second request asks only for used-condition offers of this one product.
            val api = offerRepository.fetchProductOffers(
                listOf(source.productId),
                3,
                0,
                null,
                1,
                PARAM_VALUE_OFFER_CONDITION_USED,
            )
            // isSuccessful is the HTTP status check, so a non-success response takes the else
            // branch rather than throwing.
            if (api.isSuccessful) {
                offerRepository.convertOfferResult(0, api.body()).also { result ->
                    target.usedOffers.addAll(result.hits)
                    target.usedOfferCount = result.totalHits
                    // Both counts must be non-null here, since the !! operators throw otherwise;
                    // with 5 new offers and 2 used hits the total is 7.
                    target.totalOfferCount = target.newOfferCount!! + target.usedOfferCount!!
                }
            } else {
                // fallback
                target.usedOfferCount = 0
                // The total then equals the new offer count, null included.
                target.totalOfferCount = target.newOfferCount
            }
        }
    }

    private suspend fun loadTestReports(source: ApiProduct, target: Product) {
        // The whole map goes to the repository, and the mapped list refills the store and is
        // appended to the product.
        source.testReports?.also { map ->
            testReportRepository.mapItems(map)?.also {
                testReportLocalDataSource.deleteAll()
                testReportLocalDataSource.insertAll(it)
                target.testReports.addAll(it)
            }
        }
    }

    /**
     * compareValues orders a null id before any non-null id.
     */
    class DifferentiatorValueIdComparator : Comparator<DifferentiatorValue> {
        override fun compare(a: DifferentiatorValue, b: DifferentiatorValue): Int = compareValues(a.id, b.id)
    }

    class DifferentiatorValueNameComparator : Comparator<DifferentiatorValue> {
        override fun compare(a: DifferentiatorValue, b: DifferentiatorValue): Int = compareValues(a.name, b.name)
    }

    class DifferentiatorValueSortKeyComparator : Comparator<DifferentiatorValue> {
        override fun compare(a: DifferentiatorValue, b: DifferentiatorValue): Int = compareValues(a.sortKey, b.sortKey)
    }

    private fun differentiatorValueIdText(it: DifferentiatorValue): String = "${it.id}"
    /**
     * A null name or sort key becomes an empty segment in the joined text.
     */
    private fun differentiatorValueNameText(it: DifferentiatorValue): String = it.name ?: ""
    private fun differentiatorValueSortKeyText(it: DifferentiatorValue): String = it.sortKey ?: ""

    /**
     * Both property comparators order by propertyValueId and both text functions give the id as
     * text, so the selected check builds the same string when a value is created and when it is
     * re-checked.
     */
    class PropertyValueComparator : Comparator<PropertyValue> {
        override fun compare(a: PropertyValue, b: PropertyValue): Int = compareValues(a.propertyValueId, b.propertyValueId)
    }

    class PropertyValueSecondComparator : Comparator<PropertyValue> {
        override fun compare(a: PropertyValue, b: PropertyValue): Int = compareValues(a.propertyValueId, b.propertyValueId)
    }

    private fun propertyValueText(it: PropertyValue): String = "${it.propertyValueId}"
    private fun propertyValueLabel(it: PropertyValue): String = "${it.propertyValueId}"
}
