/*
 * Fetches search or deal results from the mobile API, turns them into locally stored search
 * results, hits, filters and filter values, and exposes that local store as LiveData and Flow
 * streams. fetchSearchResult runs on the injected dispatcher, optionally empties all four stores
 * through refreshAll, and builds a SearchResult through buildSearchResult. buildSearchResult saves
 * hits as buildHits creates them and converts the filter map. fetchSearchResult then either
 * appends the new hits to the first stored result or stores the new result. The observe methods
 * read back from the same local sources, and the result streams expose only the first stored
 * result.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.data.Result
import app.resources2.ResourceUris
import de.mellatec.android.cachedata.model.search.SearchFilter
import de.mellatec.android.cachedata.model.search.SearchHit
import de.mellatec.android.cachedata.model.search.SearchHitInfo
import de.mellatec.android.cachedata.model.search.SearchResult
import de.mellatec.android.mobileapi.MobileApi
import de.mellatec.android.mobileapi.content.model.BaseProduct
import de.mellatec.android.mobileapi.content.model.Offer
import de.mellatec.android.mobileapi.content.model.Product
import de.mellatec.android.mobileapi.content.model.SearchFilter as MobileApiSearchFilter
import de.mellatec.android.mobileapi.content.model.SearchFilterValue
import de.mellatec.android.mobileapi.content.model.SearchResult as MobileApiSearchResult
import de.mellatec.android.mobileapi.content.model.SoluteEntity
import io.objectbox.Property
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder
import java.io.IOException
import kotlin.math.ceil
import kotlin.math.floor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

/** The filter selections sent with a search, e.g. "filter:brand" to "7,9". */
typealias MobileApiSearchFilters = Map<String, String>

/**
 * The base class receives the service and the result store, and calls mapItem to convert each API
 * result into a local SearchResult.
 */
class SearchRepository(
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO,
    service: MobileApi,
    private val efficiencyLabelRepository: EfficiencyLabelRepository,
    private val searchResultLocalDataSource: SearchResultRepository,
    private val searchHitsLocalDataSource: SearchHitSource,
    private val searchFilterLocalDataSource: SearchFilterDataSource,
    private val searchFilterValueLocalDataSource: SearchFilterValueRepository
) : BaseCacheRepository<SearchResult, MobileApiSearchResult>(
    service,
    searchResultLocalDataSource
) {

    // The query builder comes from the hits source and is cast to a builder of SearchHit, so the
    // query below can order by SearchHitInfo properties.
    private val hitsQueryBuilder =
        with(searchHitsLocalDataSource) { queryBuilder() } as QueryBuilder<SearchHit>
    // Built once, at construction. It orders hits by searchResultPage and then by order, so all
    // page 1 hits come before page 2 hits, each page in its API sequence.
    private val hitsQuery: Query<SearchHit> = hitsQueryBuilder
        .order(SearchHitInfo.searchResultPage)
        .order(SearchHitInfo.order)
        .build()

    // The page given by the base class is stamped on every hit as its searchResultPage.
    override suspend fun mapItem(page: Int, item: MobileApiSearchResult): SearchResult {
        return buildSearchResult(page, item)
    }

    fun setQuery(query: String?) {

    }

    fun setFilters(filters: MobileApiSearchFilters?) {

    }

    // Yields the first filter stored under the key, or null when no filter has that key.
    fun observeFilter(filterKey: String) = searchFilterLocalDataSource.filterByKey(filterKey).map {
        it.firstOrNull()
    }

    // Passes the arguments straight to the value store: filterSelectedOnly limits the list to
    // selected values, and orderBy with orderReverse sets the sort.
    fun observeFilterValues(
        filterKey : String,
        filterSelectedOnly : Boolean,
        orderBy: Property<de.mellatec.android.cachedata.model.search.SearchFilterValue>,
        orderReverse: Boolean
    ): LiveData<List<de.mellatec.android.cachedata.model.search.SearchFilterValue>> =
        searchFilterValueLocalDataSource.queryFilterValues(filterKey, filterSelectedOnly, orderBy, orderReverse)

    fun observeHits(): Flow<List<SearchHit>> = searchHitsLocalDataSource.observeHits()

    // Each emission from the store maps to the first stored result. An empty or null list gives
    // null, and so does any Result that is not a Success, so a failed read looks the same as an
    // empty cache.
    fun observeResults(): LiveData<SearchResult?> {
        val searchResultsLiveData = searchResultLocalDataSource.observeAll()
        return searchResultsLiveData.map { result ->
            if (result is Result.Success) {
                val list = result.data
                list?.firstOrNull()
            } else {
                null
            }
        }
    }

    // Each list the result store emits becomes its first element, or null when the list is empty.
    fun observeFirstResult(): Flow<SearchResult?> =
        FirstResultFlow(searchResultLocalDataSource.observeResults())

    // deselectFilterValues writes its changes through this same insertAll.
    suspend fun saveFilterValues(list: List<de.mellatec.android.cachedata.model.search.SearchFilterValue>) {
        searchFilterValueLocalDataSource.insertAll(list)
    }

    // The query comes first and the sort order sixth, as SearchViewModel passes them; the two were
    // swapped, which sent the query as the sort and the sort as the query.
    suspend fun fetchSearchResult(
        query: String? = null,
        categoryId: Long? = null,
        filters: MobileApiSearchFilters = emptyMap(),
        page: Int,
        pageSize: Int,
        sort: String?,
        isDeals: Boolean,
        persist: Boolean
    ): Result<SearchResult> {
        // All network and storage work runs on defaultDispatcher, which is IO unless another
        // dispatcher is injected.
        return withContext(defaultDispatcher) {
            return@withContext try {
                // The deals call takes no query, so query is ignored when isDeals is true.
                val response = if (isDeals) {
                    service.getAllDeals(page, pageSize, sort, categoryId, filters)
                } else {
                    service.search(query, page, pageSize, sort, categoryId, filters)
                }

                // A non-successful response becomes an Error wrapping the HTTP message, and the
                // local stores are left untouched.
                if (!response.isSuccessful) {
                    Result.Error(IOException(response.message()))
                } else {

                    // The stores are cleared only after a successful response, so a failed request
                    // keeps the earlier cache. With persist false, nothing is cleared and the new
                    // hits are appended to the stored result, which builds up a list over several
                    // pages.
                    if (persist)
                        refreshAll()

                    // A null body is replaced by an empty result with 0 hits, so an empty result
                    // still gets stored.
                    val mobileApiResult = response.body() ?: MobileApiSearchResult(0, null, null, null, false)

                    val searchResult = buildSearchResult(pageSize, mobileApiResult)
                    // If a result is already stored, the new hits are added to it and the same
                    // object is inserted again. Otherwise the new result is inserted. The returned
                    // value holds only this call's hits: with 20 hits stored and 20 new ones, the
                    // store ends with 40 and the caller gets 20.
                    getFirstSearchResult()?.apply {
                        hits.addAll(searchResult.hits)
                        persistResult(this)
                    } ?: persistResult(searchResult)

                    Result.Success(searchResult)

                }
            } catch (e: IOException) {
                // Only IOException and HttpException are turned into an Error; any other exception
                // propagates to the caller.
                Result.Error(e)
            } catch (e: HttpException) {
                Result.Error(e)
            }
        }
    }

    // Only values that are currently selected are reset and written back; unselected values are
    // not rewritten, and nothing is written when none are selected.
    suspend fun deselectFilterValues() {
        with(searchFilterValueLocalDataSource) {
            val selectedValues = getAll().filter { it.selected }
            selectedValues.forEach { it.selected = false }
            insertAll(selectedValues)
        }
    }

    // Empties the result, hit, filter and filter value stores, so every observer above sees empty
    // data until the next fetch.
    suspend fun refreshAll() {
        searchResultLocalDataSource.clearAll()
        searchHitsLocalDataSource.clearAll()
        searchFilterLocalDataSource.clearAll()
        searchFilterValueLocalDataSource.clearAll()
    }

    // The first stored result, or null when none is stored, is the one that later pages are
    // appended to.
    suspend fun getFirstSearchResult() = searchResultLocalDataSource.getAll().firstOrNull()

    suspend fun buildSearchResult(
        page: Int,
        searchResult: MobileApiSearchResult
    ): SearchResult {
        // totalHits and didYouMean are copied as is, and the hits and filters are added to the new
        // object's own lists.
        return SearchResult(
            totalHits = searchResult.totalHits,
            didYouMean = searchResult.didYouMean
        ).apply {
            hits.addAll(buildHits(page, searchResult.hits))
            filters.addAll(searchResult.filters.toSearchFilters())
        }
    }

    // A null list gives no hits. Each entity becomes one hit according to its type, and its index
    // in the API list is kept as its order.
    private suspend fun buildHits(page: Int, hits: List<SoluteEntity>?): List<SearchHit> {
        hits ?: return emptyList()
        val listToReturn = hits.mapIndexed { index, solute ->
            when (solute) {
                is BaseProduct -> {
                    // A missing image falls back to ResourceUris.getImageUri(). The grade is
                    // divided by 20, so 80 becomes 4. ratingCount is testCount plus
                    // userReviewCount, with missing reviews counted as 0, or userReviewCount alone
                    // when testCount is missing: 3 tests and no reviews give 3, while no tests and
                    // 5 reviews give 5.
                    val hit = SearchHit(
                        objectId = solute.baseProductId,
                        docType = "baseproduct",
                        imageUrl = solute.image ?: ResourceUris.getImageUri(),
                        minPrice = solute.minPrice,
                        offerCount = solute.offerCount ?: 0,
                        combinedGrade = solute.combinedGrade?.div(20),
                        ratingCount = solute.testCount?.plus(solute.userReviewCount ?: 0) ?: solute.userReviewCount,
                        efficiencyLabelImageUrl = solute.efficiencyLabelImageUrl,
                        searchResultPage = page
                    )
                    hit.order = index

                    copyEntityFields(solute, hit)

                    val efficiencyLabels =
                        efficiencyLabelRepository.toLocalLabels(
                            solute.baseProductId,
                            solute.efficiencyLabels
                        )

                    // The hit is saved here without labels. The labels are added afterwards, and
                    // the hit is stored again with the whole list at the end of buildHits.
                    searchHitsLocalDataSource.save(hit)

                    hit.efficiencyLabels.addAll(efficiencyLabels)

                    hit
                }
                is Product -> {
                    // Same as a base product, plus deal fields. Without a deal, both discounts
                    // stay null and both markers are false.
                    val hit = SearchHit(
                        objectId = solute.productId,
                        docType = "product",
                        imageUrl = solute.image ?: ResourceUris.getImageUri(),
                        minPrice = solute.minPrice,
                        offerCount = solute.offerCount ?: 0,
                        combinedGrade = solute.combinedGrade?.div(20),
                        ratingCount = solute.testCount?.plus(solute.userReviewCount ?: 0) ?: solute.userReviewCount,
                        efficiencyLabelImageUrl = solute.efficiencyLabelImageUrl,
                        dealDiscount = solute.deal?.discount,
                        dealDiscountAbsolute = solute.deal?.discountAbsolute,
                        dealDiscountHotMarker = solute.deal?.discountHotMarker ?: false,
                        dealDiscountTopMarker = solute.deal?.discountTopMarker ?: false,
                        searchResultPage = page
                    )
                    hit.order = index

                    copyEntityFields(solute, hit)

                    val efficiencyLabels =
                        efficiencyLabelRepository.toLocalLabels(
                            solute.productId,
                            solute.efficiencyLabels
                        )

                    searchHitsLocalDataSource.save(hit)

                    hit.efficiencyLabels.addAll(efficiencyLabels)

                    hit
                }
                is Offer -> {
                    // An offer uses its price as minPrice and counts as exactly one offer. It has
                    // no grade, ratings or labels, and it is stored only by the batch insert at
                    // the end.
                    SearchHit(
                        objectId = solute.offerId,
                        docType = "offer",
                        imageUrl = solute.imageUrlLarge ?: ResourceUris.getImageUri(),
                        condition = solute.condition,
                        minPrice = solute.price,
                        offerCount = 1,
                        combinedGrade = null,
                        ratingCount = null,
                        searchResultPage = page
                    ).apply {
                        order = index

                        copyEntityFields(solute, this)
                    }
                }
                else -> {
                    // An entity of any other type keeps only docType "unknown", its page and its
                    // order.
                    SearchHit(
                        docType = "unknown",
                        searchResultPage = page
                    ).apply {
                        order = index

                    }
                }
            }
        }
        // Because order equals the mapIndexed index, the stable sort keeps the API's sequence.
        val sorted = listToReturn.sortedWith(SearchHitComparator())
        // Every hit, of every type, is stored here in one batch, including those already saved one
        // by one above.
        searchHitsLocalDataSource.insertAll(sorted)

        return sorted

    }

    // Each map entry becomes one SearchFilter built from the entry's value; the map keys are not
    // used. A null map gives no filters.
    private fun Map<String, MobileApiSearchFilter>?.toSearchFilters(): List<SearchFilter> {
        if (this == null)
            return emptyList()

        val searchFilters = mutableListOf<SearchFilter>()

        for (entry in this) {
            val searchFilter = with(entry.value) {
                SearchFilter(
                    filterId = id,
                    displayPosition = displayPosition,
                    displaySorting = displaySorting,
                    name = name,
                    displayTooltip = displayTooltip,
                    higherIsBetter = higherIsBetter,
                    displayGroup = displayGroup,
                    minMaxValues = minMaxValues,
                    displayType = displayType
                )
            }

            // The value objects are taken in the iteration order of the nested map. A missing map
            // gives null, which toSearchFilterValues turns into an empty list.
            val searchFilterValues = entry.value.values?.values?.toList()

            searchFilter.values.addAll(entry.value.toSearchFilterValues(searchFilterValues))
            searchFilters.add(searchFilter)

        }
        return searchFilters
    }

    // The receiver's id becomes every value's filterKey and the prefix of its filterValueId.
    private fun MobileApiSearchFilter.toSearchFilterValues(list: List<SearchFilterValue>?): List<de.mellatec.android.cachedata.model.search.SearchFilterValue> {

        list ?: return emptyList()

        val searchFilterValues = mutableListOf<de.mellatec.android.cachedata.model.search.SearchFilterValue>()

        for ((index, value) in list.withIndex()) {

            val numericSortKey = if (this.id == "price") {
                // The first price bound is rounded down, all further ones up
                val priceBound = if (index > 0) {
                    // Rounding a key of 12.3 gives 12 at index 0 and 13 at any later index, so the
                    // filterValueId becomes "price-12" or "price-13". A missing key counts as 0.
                    ceil((value.numericSortKey ?: 0f).toDouble())
                } else {
                    floor((value.numericSortKey ?: 0f).toDouble())
                }.toFloat()
                // The rounded bound serves as the order, the key suffix, the count and the name of
                // the value, so two bounds that round alike share one filterValueId.
                val priceKey = priceBound.toLong()

                // For price, only the rounded bound and the selected flag come from the API value;
                // its id, count and name are not used.
                de.mellatec.android.cachedata.model.search.SearchFilterValue(
                    filterValueId = "${this.id}-${priceKey}",
                    filterKey = this.id,
                    valueId = priceKey,
                    count = priceBound.toInt(),
                    numericSortKey = priceBound,
                    name = priceBound.toString(),
                    selected = value.selected
                )
            } else {
                // Other filters keep the API's ids, so a value 7 of filter "brand" gets the
                // filterValueId "brand-7". A missing numericSortKey is stored as 0.
                de.mellatec.android.cachedata.model.search.SearchFilterValue(
                    filterValueId = "${this.id}-${value.id}",
                    filterKey = this.id,
                    valueId = value.id,
                    count = value.count.toInt(),
                    numericSortKey = value.numericSortKey ?: 0f,
                    name = value.name,
                    selected = value.selected
                )
            }

            // Despite its name, numericSortKey holds the whole built value.
            searchFilterValues.add(numericSortKey)
        }

        return searchFilterValues
    }

    // Used both for a newly built result and for a stored result with appended hits.
    private suspend fun persistResult(resultToSave: SearchResult) {
        searchResultLocalDataSource.insert(resultToSave)
    }

    // Compares hits by order alone, so hits with equal order keep their relative position under
    // the stable sortedWith.
    private class SearchHitComparator : Comparator<SearchHit> {

        override fun compare(o1: SearchHit, o2: SearchHit): Int {
            return compareValues(o1.order, o2.order)
        }
    }

    // Each collect subscribes to the wrapped flow anew and forwards, for every list it emits, only
    // the first element, or null when the list is empty.
    private class FirstResultFlow(
        private val flow: Flow<List<SearchResult?>>
    ) : Flow<SearchResult?> {

        override suspend fun collect(collector: FlowCollector<SearchResult?>) {
            flow.collect(FirstResultCollector(collector))
        }

        private class FirstResultCollector(
            private val collector: FlowCollector<SearchResult?>
        ) : FlowCollector<List<SearchResult?>> {
            override suspend fun emit(value: List<SearchResult?>) {
                collector.emit(value.firstOrNull())
            }
        }
    }
}
