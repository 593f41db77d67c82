/*
 * Runs a product search screen. Every search builds a SearchRequest in _queryLive and starts a
 * SearchRepository fetch: applySearch handles text, EAN and category searches, runSearch handles
 * deals, and reloadResults fetches further batches. Results come back from the repository as
 * LiveData and StateFlows. Titles, sort labels and the filter map are derived from those results,
 * and the filter map feeds the next fetch as its default filters. Picking a sort rewrites the
 * current request and reruns it through refresh. When an EAN search's own fetch finishes, the best
 * hit is recorded as a recent scan and reported to analytics.
 */
package app.search3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.account.ui.BaseObservableViewModel
import app.analytics.AnalyticsWrapper
import app.data.Event
import app.notes.RecentScanRepository
import app.notes.RecentSearchStore
import app.repository.SearchRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.Category
import de.mellatec.android.cachedata.model.search.SearchHit
import de.mellatec.android.cachedata.model.search.SearchResult
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * All four collaborators are injected by Hilt, and no state is shared with other instances.
 */
@HiltViewModel
class SearchViewModel @Inject constructor(
    private val searchResultRepository: SearchRepository,
    private val recentSearchRepository: RecentSearchStore,
    private val recentScanRepository: RecentScanRepository,
    private val analyticsWrapper: AnalyticsWrapper
) : BaseObservableViewModel() {
    /**
     * Posted from any thread through setFilterVisible, and it is the only source of sortKeyLive.
     */
    private val _filterOpenLive = MutableLiveData<Boolean>()
    val filterOpenLive: LiveData<Boolean> = _filterOpenLive

    /**
     * Posted through setLoadingVisible and read directly by sortKeyForRelevance.
     */
    private val _loadingLive = MutableLiveData<Boolean>()
    val loadingLive: LiveData<Boolean> = _loadingLive

    /**
     * Starts at 2, which viewModeIconForResource maps to ico_view_list, the second entry of the
     * parallel lists.
     */
    private val _viewModeLive = MutableLiveData<Int>(2)
    private val viewModeLive: LiveData<Int> = _viewModeLive

    /**
     * Like every LiveData map, this runs only while something observes it, and only ids 1 and 2
     * resolve to an icon.
     */
    private val viewModeIcon = viewModeLive.map { viewModeIconForResource(it) }

    /**
     * The current search, null until applySearch or runSearch sets it. Every later fetch, refresh
     * and sort change reads its fields.
     */
    private val _queryLive = MutableLiveData<SearchRequest?>()
    val queryLive: LiveData<SearchRequest?> = _queryLive

    /**
     * Feeds both titleMerged and filterMapLive, so filters and title always describe the cached
     * result.
     */
    val searchResultLive: LiveData<SearchResult?> = searchResultRepository.observeResults()

    // The result that applySearch's fetch brought. The cache's searchResultLive first hands over the
    // previous search's result while the fetch runs: taken as the scan's, it stored a wrong product or
    // (its hits wiped meanwhile) "nicht gefunden" for the EAN.
    private val fetchedResultLive = MutableLiveData<SearchResult?>()

    // Records an EAN scan (with its best hit, if any) and reports it to analytics.
    val scannedProductLive: LiveData<Unit> = fetchedResultLive.switchMap { result ->
        liveData<Unit>(viewModelScope.coroutineContext + Dispatchers.IO) {
            // Null arrives when applySearch's fetch did not return a Success, and nothing is
            // recorded then.
            if (result == null) {
                return@liveData
            }

            // The request is read when the block runs, not when the result was set.
            val searchRequest = _queryLive.value

            // Only requests built from an "EAN:" query are stored as scans.
            if (searchRequest == null || !searchRequest.isEANSearch)
                return@liveData

            // Hits are ordered by searchResultPage, then by order. Of (page 1, order 0) and (page
            // 0, order 5), the page 0 hit wins.
            val firstHit = result.hits.sortedWith(
                compareBy(
                    SearchHit::searchResultPage,
                    SearchHit::getOrder
                )
            ).firstOrNull()

            // With no hit, the scan stores 0 hits and puts the not-found message where the product
            // name goes. Every other field is null.
            if (null == firstHit) {
                this@SearchViewModel.recentScanRepository.insertScan(
                    _queryLive.value?.query ?: "",
                    0,
                    null,
                    null,
                    "Produkt zu EAN ${_queryLive.value?.query ?: ""}\nnicht gefunden!",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                )
            } else {
                // The scan stores the total hit count with the first hit's brand, product, price,
                // offer, image and category fields.
                this@SearchViewModel.recentScanRepository.insertScan(
                    _queryLive.value?.query ?: "",
                    result.totalHits,
                    firstHit.brandId,
                    firstHit.brand,
                    firstHit.name,
                    firstHit.objectId,
                    firstHit.docType,
                    firstHit.minPrice,
                    firstHit.offerCount,
                    firstHit.imageUrl,
                    firstHit.categoryId,
                    firstHit.category
                )
            }

            // The newest of the recent scans (the one just stored) is reported.
            analyticsWrapper.saveRecentScan(
                recentScanRepository.recentScans().lastOrNull()
            )
        }
    }

    /**
     * Shared while collected and for 5 seconds after the last collector leaves, starting from an
     * empty list.
     */
    val searchResults: StateFlow<List<SearchHit>> =
        searchResultRepository.observeHits().stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptyList()
        )

    /**
     * The total of the repository's first result, or 0 when there is none.
     */
    private val resultCount: StateFlow<Int> =
        searchResultRepository.observeFirstResult().map { it?.totalHits ?: 0 }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = 0
        )

    /**
     * True only when a total is known and fewer hits are loaded, so 48 of 120 gives true and 120
     * of 120 gives false. The value updates only while collected, so without a collector it stays
     * false and reloadResults returns at once.
     */
    val hasMoreResults: StateFlow<Boolean> =
        searchResults.combine(resultCount) { list, totalCount ->
            totalCount != 0 && list.size < totalCount
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = false
        )
    /**
     * Reset to 0 by every new search and raised by one per reloadResults call. A fetch persists
     * only while it is 0.
     */
    var searchCounter = 0
        private set

    /**
     * Returns "" with no request, the category name on category pages, and otherwise the query in
     * the Suche: "…" form.
     */
    val queryTitleLive = queryLive.map { queryTitleForRequest(it) }

    /**
     * Holds the R.id of the active sort menu entry.
     */
    private val _sortLive = MutableLiveData<Int>()
    val sortLive: LiveData<Int> = _sortLive

    /**
     * True gives s_clickrelevance. False gives s_relevance unless loading is shown, in which case
     * it also gives s_clickrelevance.
     */
    private val sortKeyLive: LiveData<String> = filterOpenLive.map { clickOutIsRelevance ->
        sortKeyForRelevance(
            clickOutIsRelevance
        )
    }

    /**
     * Read at construction, before anything observes sortKeyLive, so it starts null until
     * onSortSelected assigns it.
     */
    private var sortKey: String? = sortKeyLive.value

    /**
     * A one-shot event fired by onSortSelected just before the re-search.
     */
    private val _refreshLive = MutableLiveData<Event<Unit>>()
    val refreshLive: LiveData<Event<Unit>> = _refreshLive

    /**
     * Turns the sort id into its German label, and unknown ids give "".
     */
    private val sortLabelLive = sortLive.map {
        sortLabelForId(
            it
        )
    }

    /**
     * Recomputes whenever the result or the label changes, reading the other's current value, so
     * it stays "" until both exist. The grouping separator follows the default locale: 1234 hits
     * sorted by Relevanz read "1.234 Ergebnisse, nach Relevanz sortiert" under a German locale.
     */
    val titleMerged = MediatorLiveData<String>().apply {
        addSource(searchResultLive) {
            this@apply.postValue(formatResultTitle(it, sortLabelLive.value))
        }

        addSource(sortLabelLive) {
            this@apply.postValue(formatResultTitle(searchResultLive.value, it))
        }
    }

    /**
     * Set, not posted, so showSortDialog must run on the main thread. The same holds for
     * showFilterDialog.
     */
    private val _sortDialogLive = MutableLiveData<Event<Unit>>()
    val sortDialogLive: LiveData<Event<Unit>> = _sortDialogLive

    private val _filterDialogLive = MutableLiveData<Event<Unit>>()
    val filterDialogLive: LiveData<Event<Unit>> = _filterDialogLive

    /**
     * The filters selected in the cached result. runSearch, applySearch and reloadResults use it
     * when no map is passed.
     */
    val filterMapLive = searchResultLive.map { buildFilterMap(it) }

    private val _hitClickLive = MutableLiveData<Event<SearchHit>>()
    val hitClickLive: LiveData<Event<SearchHit>> = _hitClickLive

    fun showFilterDialog() {
        _filterDialogLive.value = Event(Unit)
    }

    /**
     * Posted, so clicks may be reported from any thread.
     */
    fun onHitClicked(searchHit: SearchHit) {
        _hitClickLive.postValue(Event(searchHit))
    }

    fun showSortDialog() {
        _sortDialogLive.value = Event(Unit)
    }

    /**
     * Rebuilds filters from the repository's stored first result rather than filterMapLive, then
     * refetches the first batch with persist on.
     */
    fun reloadCurrentResults() {
        searchCounter = 0
        viewModelScope.launch {
            setBusy(true)
            val previous = searchResultRepository.getFirstSearchResult()
            val filterMap = buildFilterMap(previous)
            searchResultRepository.setFilters(filterMap)
            searchResultRepository.fetchSearchResult(
                query = _queryLive.value?.query,
                categoryId = _queryLive.value?.categoryIdFilter,
                filterMap,
                48,
                0,
                sort = _queryLive.value?.order,
                isDeals = _queryLive.value?.isDeals == true,
                persist = true
            )
            setBusy(false)
        }
    }

    /**
     * Reruns the current request. Deals go back through runSearch, whose filters fall back to
     * filterMapLive. Everything else goes through applySearch.
     */
    override fun refresh(param: String?) {
        val currentQuery = _queryLive.value
        if (currentQuery != null && currentQuery.isDeals) {
            runSearch(currentQuery.categoryIdFilter, order = _queryLive.value?.order)
        } else {
            // The "EAN:" prefix is restored so applySearch again marks the request as EAN and
            // skips the recent-search save. isEANSearch is not passed, so no searchProducts event
            // is sent, and a null request turns into a plain search with null query.
            applySearch(
                query = _queryLive.value?.let { if (it.isEANSearch) "EAN:${it.query}" else it.query },
                categoryName = _queryLive.value?.categoryName,
                isCategoryPage = _queryLive.value?.isCategoryPage ?: false,
                categoryId = _queryLive.value?.categoryIdFilter,
                order = _queryLive.value?.order
            )
        }
    }

    /**
     * Steps run in this order: store the id, map it to a key, fire refreshLive, hand the key to
     * the repository, copy it into the request, and rerun. Ids outside the five keep the previous
     * key.
     */
    fun onSortSelected(id: Int) {
        _sortLive.value = id

        when (id) {
            R.id.sortClickoutRelevance -> sortKey = "s_clickrelevance"
            R.id.sortDiscount -> sortKey = "s_discount"
            R.id.sortPriceAscending -> sortKey = "s_price"
            R.id.sortPriceDescending -> sortKey = "s_price_reverse"
            R.id.sortRelevance -> sortKey = "s_relevance"
        }

        _refreshLive.value = Event(Unit)
        searchResultRepository.setQuery(sortKey)
        // The copy is null when no query has been set yet. Set, not posted, so refresh() reads it.
        _queryLive.value = _queryLive.value?.copy(order = sortKey)
        // refresh sets _sortLive again from the key. sortPriceAscending gives "s_price", which
        // maps back to sortPriceAscending.
        refresh()
    }

    fun setFilterVisible(visible: Boolean) {
        _filterOpenLive.postValue(visible)
    }

    fun setLoadingVisible(visible: Boolean) {
        _loadingLive.postValue(visible)
    }

    /**
     * Starts a deals search. The request has no query, and searchCounter is reset, so the fetch
     * persists.
     */
    fun runSearch(categoryId: Long? = null, filterMap: Map<String, String>? = null, order: String? = null) {
        searchCounter = 0

        // An explicit map wins, then the cached result's selection, then an empty map.
        val filter = filterMap ?: filterMapLive.value ?: emptyMap()

        searchResultRepository.setFilters(filter)

        _queryLive.value = SearchRequest(
            categoryIdFilter = categoryId,
            filterMap = filter,
            order = order,
            isDeals = true
        )

        // Null or unknown keys fall back to clickout relevance, unlike applySearch.
        _sortLive.value =
            when (order) {
                "s_relevance" -> R.id.sortRelevance
                "s_clickrelevance" -> R.id.sortClickoutRelevance
                "s_price_reverse" -> R.id.sortPriceDescending
                "s_price" -> R.id.sortPriceAscending
                "s_discount" -> R.id.sortDiscount
                else -> R.id.sortClickoutRelevance
            }

        viewModelScope.launch {
            setBusy(true)

            searchResultRepository.fetchSearchResult(
                isDeals = true,
                categoryId = categoryId,
                sort = order,
                filters = filter,
                page = 48,
                pageSize = searchCounter,
                persist = (searchCounter == 0)
            )

            setBusy(false)
        }
    }

    fun applySearch(
        query: String? = null,
        isEANSearch: Boolean = false,
        isCategoryPage: Boolean = false,
        categoryId: Long? = null,
        categoryName: String? = null,
        filterMap: Map<String, String>? = null,
        order: String? = null
    ) {
        searchCounter = 0
        // Filters use the same precedence as runSearch. On category pages filter:category is
        // dropped from a copy, leaving the passed map unchanged.
        var queryToQuery = filterMap ?: filterMapLive.value ?: emptyMap()
        if (isCategoryPage && queryToQuery.containsKey("filter:category")) {
            queryToQuery = queryToQuery.toMutableMap()
                .apply { remove("filter:category") }
        }

        searchResultRepository.setFilters(queryToQuery)

        // "EAN:4001" gives true and "4001". Other queries pass through unchanged, and the check is
        // case-sensitive.
        val isExplicitEAN = isEanQuery(query)
        val strippedQuery = stripEanPrefix(query)

        // Only non-null, non-EAN queries are saved as recent searches.
        strippedQuery?.let {
            if (!isExplicitEAN) {
                viewModelScope.launch {
                    recentSearchRepository.saveSearch(it)
                }
            }
        }

        // Positional arguments follow SearchRequest's parameter order. The EAN flag comes from the
        // prefix, not from the isEANSearch parameter.
        _queryLive.value =
            SearchRequest(
                isCategoryPage,
                isExplicitEAN,
                strippedQuery,
                categoryId,
                categoryName,
                queryToQuery,
                order
            )

        // Category pages need a non-null categoryId, or the !! throws inside the coroutine. The
        // searchProducts event is sent only when the caller passes isEANSearch, and it receives
        // the unstripped query.
        if (isCategoryPage) {
            viewModelScope.launch {
                analyticsWrapper.loadCategory(Category(categoryId!!, categoryName, isLeaf = true))
            }
        } else if (isEANSearch) {
            viewModelScope.launch {
                analyticsWrapper.searchProducts(query)
            }
        }

        // Without a known key, category pages sort by clickout relevance and other searches by
        // relevance.
        _sortLive.value =
            when (order) {
                "s_relevance" -> R.id.sortRelevance
                "s_clickrelevance" -> R.id.sortClickoutRelevance
                "s_price_reverse" -> R.id.sortPriceDescending
                "s_price" -> R.id.sortPriceAscending
                "s_discount" -> R.id.sortDiscount
                else -> if (isCategoryPage) R.id.sortClickoutRelevance else R.id.sortRelevance
            }

        viewModelScope.launch {
            setBusy(true)

            // Only a Success result is kept. Any other outcome stores null, which
            // scannedProductLive ignores. viewModelScope runs on the main thread, so the value can
            // be set directly.
            fetchedResultLive.value = (searchResultRepository.fetchSearchResult(
                strippedQuery,
                categoryId,
                queryToQuery,
                48,
                searchCounter,
                order,
                false,
                searchCounter == 0
            ) as? app.data.Result.Success)?.data

            setBusy(false)
        }
    }

    /**
     * Fetches the next batch of the current request. It does not toggle busy, and it never
     * persists because the counter is at least 1 by then.
     */
    fun reloadResults() {
        if (!hasMoreResults.value) {
            return
        }

        searchCounter += 1

        // Filters always come from the cached result here, with the same category-page removal as
        // applySearch.
        val filterMap = filterMapLive.value ?: emptyMap()
        var newFilters = filterMap

        if (_queryLive.value != null && _queryLive.value!!.isCategoryPage && newFilters.containsKey(
                "filter:category"
            )
        ) {
            newFilters = filterMap.toMutableMap().apply { remove("filter:category") }
        }

        // Deals requests page through the deals fetch, and all other requests go through the
        // regular fetch.
        if (_queryLive.value != null && _queryLive.value!!.isDeals) {
            viewModelScope.launch {
                searchResultRepository.fetchSearchResult(
                    sort = _queryLive.value?.order,
                    isDeals = true,
                    categoryId = _queryLive.value?.categoryIdFilter,
                    filters = newFilters,
                    page = 48,
                    pageSize = searchCounter,
                    persist = (searchCounter == 0)
                )
            }
        } else {
            viewModelScope.launch {
                searchResultRepository.fetchSearchResult(
                    _queryLive.value?.query,
                    _queryLive.value?.categoryIdFilter,
                    newFilters,
                    48,
                    searchCounter,
                    _queryLive.value?.order,
                    false,
                    searchCounter == 0
                )
            }
        }
    }

    /**
     * Both branches can return s_clickrelevance. Only a closed filter with loading not shown gives
     * s_relevance.
     */
    private fun sortKeyForRelevance(clickOutIsRelevance: Boolean): String {
        return if (clickOutIsRelevance) "s_clickrelevance" else {
            if (loadingLive.value != true) return "s_relevance"
            return "s_clickrelevance"
        }
    }

    companion object {
        /**
         * Parallel to viewModeIcons: id 1 pairs with the grid icon and id 2 with the list icon.
         */
        private val viewModeIds = listOf(
            1,
            2
        )

        private val viewModeIcons = listOf(
            R.drawable.ico_view_grid,
            R.drawable.ico_view_list
        )

        /**
         * An id outside viewModeIds makes indexOf return -1, and the lookup then throws.
         */
        private fun viewModeIconForResource(id: Int): Int {
            return viewModeIcons[viewModeIds.indexOf(id)]
        }

        private fun queryTitleForRequest(request: SearchRequest?): String {
            return when {
                request == null -> ""
                request.isCategoryPage ->
                    request.categoryName ?: ""

                else ->
                    "Suche: \"${request.query}\""
            }
        }

        /**
         * Labels match the menu ids used by onSortSelected and the sort mappings.
         */
        private fun sortLabelForId(id: Int): String {
            return when (id) {
                R.id.sortClickoutRelevance -> "Beliebtheit"
                R.id.sortRelevance -> "Relevanz"
                R.id.sortPriceAscending -> "Preis (billigster zuerst)"
                R.id.sortPriceDescending -> "Preis (teuerster zuerst)"
                R.id.sortDiscount -> "Ersparnis in %"
                else -> ""
            }
        }

        /**
         * Gives "" until both a result and a label exist. An empty label still formats as "…, nach
         * sortiert".
         */
        private fun formatResultTitle(result: SearchResult?, sortLabel: String?): String {
            if (result != null && sortLabel != null) return String.format(
                "%,d Ergebnisse, nach %s sortiert",
                result.totalHits,
                sortLabel
            )
            return ""
        }

        /**
         * Keeps only filters with at least one selected value and keys them "filter:<filterId>".
         * If a filterId repeats, the last one wins.
         */
        private fun buildFilterMap(result: SearchResult?): Map<String, String> {
            val filters = result?.filters ?: return emptyMap()

            return filters
                .filter { filter -> filter.values.any { it.selected } }
                .associate { filter ->
                    val type = filter.displayType

                    val key = "filter:${filter.filterId}"

                    val selected = filter.values.filter { it.selected }

                    // Range types are sent as "from x to"; a single selection is widened to a range.
                    val value = when {
                        // A single price selection is widened with an end of the list. With values
                        // A..D, selecting only B gives A,B, and selecting only A gives A,D. Ids
                        // are joined with "x".
                        type == "pricerange" -> {
                            val selectedValues = selected.toMutableList()
                            if (selectedValues.size == 1) {
                                if (filter.values.first().selected) {
                                    selectedValues.add(filter.values.last())
                                } else {
                                    selectedValues.add(0, filter.values.first())
                                }
                            }
                            selectedValues.joinToString("x") { it.valueId.toString() }
                        }

                        // A single selection is doubled so that from equals to. US formatting
                        // keeps "." as the separator, so 12 gives "12.0x12.0".
                        type.contains("rangeslider") || type == "rangedropdown" -> {
                            val selectedValues = selected.toMutableList()
                            if (selectedValues.size == 1) {
                                selectedValues.add(selectedValues[0])
                            }
                            selectedValues.joinToString("x") { sv ->
                                String.format(Locale.US, "%.1f", sv.numericSortKey)
                            }
                        }

                        // List types join the selected ids with commas, the same output as the
                        // fallback branch.
                        type.contains("multilist") || type == "rangestars" || type == "colormultilist" || type == "sizepicker" -> {
                            selected.joinToString(",") { it.valueId.toString() }
                        }

                        else -> {
                            selected.joinToString(",") { it.valueId.toString() }
                        }
                    }

                    key to value.orEmpty()
                }
        }

        private fun isEanQuery(query: String?): Boolean {
            return query?.startsWith("EAN:") ?: false
        }

        /**
         * Drops the four characters of "EAN:", and non-prefixed or null queries come back
         * unchanged.
         */
        private fun stripEanPrefix(query: String?): String? {
            return if (isEanQuery(query)) {
                query?.substring(4)
            } else {
                query
            }
        }
    }
}
