package app.search3

import androidx.lifecycle.viewModelScope
import de.mellatec.android.R
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.search.filter.SearchFilterViewModel as MultiListFilterViewModel
import testutil.await

/** The leaf category and deals listings, through the calls their fragments and the search result page make. */
@RunWith(RobolectricTestRunner::class)
class ListingsTest {

    private val graph = SearchGraph()
    private val listing = graph.searchViewModel().apply {
        viewModelScope.launch { searchResults.collect {} }
        viewModelScope.launch { hasMoreResults.collect {} }
        titleMerged.live()
        filterMapLive.live()
    }

    @After
    fun tearDown() = graph.close()

    @Test
    fun leafCategoryListsItsHitsWithItsLinkedFilterAndSorted() {
        // As LeafCategoryFragment starts for "Fernseher" (111) linked with energy class F.
        listing.applySearch(isCategoryPage = true, categoryId = 111L, categoryName = "Fernseher",
            filterMap = SearchFilterParser.parseFilters("x_1004_46"))
        assertEquals(listOf("LG OLED evo C3", "Samsung GQ55Q80C QLED"), listing.hits(2).mapNotNull { it.name }.sorted())
        assertEquals("Fernseher", listing.queryTitleLive.live().value)
        assertEquals("2 Ergebnisse, nach Beliebtheit sortiert", await { listing.titleMerged.value?.ifEmpty { null } })
        // The sort dialog's choice lists the same category and filter again, cheapest first.
        assertEquals(listOf(1099f, 799f), listing.searchResults.value.map { it.minPrice })
        listing.onSortSelected(R.id.sortPriceAscending)
        await { listing.searchResults.value.map { it.minPrice }.takeIf { it == listOf(799f, 1099f) } }
        assertEquals("s_price", listing.queryLive.value!!.order)
    }

    @Test
    fun dealsFilteredByBrandOnTheFilterPage() {
        // As DealsFragment starts, then the brand filter page and the filter list's reload.
        listing.runSearch(null, emptyMap())
        listing.hits(9)
        MultiListFilterViewModel(graph.search).apply { hasSelection.live(); selectFilter("brand") }.run {
            toggleValue(await { searchResult.value?.firstOrNull { it.name == "Samsung" } })
            await { hasSelection.value?.takeIf { it } }
        }
        listing.reloadCurrentResults()
        val samsung = await { listing.searchResults.value.takeIf { it.isNotEmpty() && it.all { h -> h.brand == "Samsung" } } }
        assertTrue(samsung.all { it.dealDiscount != null })
        assertEquals(true, listing.queryLive.value!!.isDeals)
    }
}
