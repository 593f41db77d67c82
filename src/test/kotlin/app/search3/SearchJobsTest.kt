/*
 * Drives SearchViewModel and the view models around it (suggestions, recent searches, sort,
 * multi-list, range and price filters) against SearchGraph's server and stores. Results are read
 * back through await, which polls until a value is present. Each test gets a fresh graph, and
 * tearDown closes it. The shared search model keeps searchResults and hasMoreResults collected and
 * titleMerged observed, as a bound screen would. Filter view models are separate objects on the
 * same repository, graph.search, and the hits change only after reloadCurrentResults.
 */
package app.search3

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.search.SearchFilterViewModel
import app.search2.PriceFilterViewModel
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.search.SearchHit
import kotlinx.coroutines.cancel
import java.time.Duration
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.domain.search.SearchFilterViewModel as RangeFilterViewModel
import app.search.filter.SearchFilterViewModel as MultiListFilterViewModel
import testutil.await

/** Suggestions, recent searches, results, sort and filters, through the view models. */
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {

    private val graph = SearchGraph()
    /**
     * Collecting in viewModelScope keeps both flows active for the whole test, and the scope ends
     * with the view model.
     */
    private val search = graph.searchViewModel().apply {
        viewModelScope.launch { searchResults.collect {} }
        viewModelScope.launch { hasMoreResults.collect {} }
        titleMerged.live()
    }

    @After
    fun tearDown() = graph.close()

    @Test
    fun typedTextGivesSuggestions() {
        // A suggestion model on the graph's statistics repository. Its suggestions are observed
        // before searching so they are delivered.
        val suggest = SearchSuggestViewModel(graph.suggest)
        suggest.suggestions.live()
        suggest.search("iphone")
        val result = await { suggest.suggestions.value }
        assertEquals(listOf("Apple iPhone 15"), result.products!!.map { it.name })
        assertEquals(listOf("Smartphones"), result.categories!!.map { it.name })
    }

    @Test
    fun clearedInputGetsNoLateSuggestions() {
        val suggest = SearchSuggestViewModel(graph.suggest)
        suggest.suggestions.live()
        suggest.search("iphone")
        suggest.search(null)
        // About one second of looper time and real time, in 100 steps of 10 ms, lets any late
        // answer to "iphone" arrive before the check that suggestions are still null.
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(10) }
        assertNull(suggest.suggestions.value)
    }

    @Test
    fun scanSortedByDiscountStaysAScanWithItsSortLabel() {
        // Observed from the start, so any save caused by the scan would show up.
        val recent = RecentSearchViewModel(graph.recentSearches).apply { recentSearches.live() }
        search.applySearch("EAN:0195949036019")
        search.hits(1)
        // Sorting the scan's result by discount keeps the discount sort and the EAN query, and no
        // recent search is stored.
        search.onSortSelected(R.id.sortDiscount)
        search.hits(1)
        assertEquals(R.id.sortDiscount, search.sortLive.value)
        assertTrue(search.queryLive.value!!.isEANSearch)
        assertEquals(emptyList<String>(), recent.recentSearches.value.orEmpty().map { it.query })
    }

    @Test
    fun submittedQueriesAreStoredReopenedDeletedAndCleared() {
        val recent = RecentSearchViewModel(graph.recentSearches)
        recent.recentSearches.live()
        search.applySearch("samsung")
        search.hits(3)
        search.applySearch("EAN:0195949036019") // a scan is no recent search
        search.hits(1)
        search.applySearch("sony")
        search.hits(3)
        runBlocking { graph.recentSearches.saveSearch("") } // an empty query is never stored
        // Two entries, newest first: the scan and the empty query were not stored.
        val stored = await { recent.recentSearches.value?.takeIf { it.size == 2 } }
        assertEquals(listOf("sony", "samsung"), stored.map { it.query })
        // searchFor emits an event, and getContentIfNotHandled hands its query out once.
        recent.searchFor(stored[1])
        assertEquals("samsung", recent.search.value!!.getContentIfNotHandled()!!.query)
        // Deleting the newest entry leaves only the older query.
        recent.deleteSearch(stored[0])
        assertEquals(listOf("samsung"), await { recent.recentSearches.value?.takeIf { it.size == 1 } }.map { it.query })
        recent.clearAll()
        await { recent.recentSearches.value?.takeIf { it.isEmpty() } }
    }

    @Test
    fun aSearchFromTodayIsLabelledWithItsTimeOfDay() {
        // In the default en-US locale today's time ("2:30 PM") is longer than five characters
        val recent = RecentSearchViewModel(graph.recentSearches)
        recent.recentSearches.live()
        runBlocking { graph.recentSearches.saveSearch("sony") }
        val stored = await { recent.recentSearches.value?.singleOrNull() }
        // For a search saved today, the label starts with "um " followed by the time of day.
        assertEquals("um ", recent.formatDate(stored).take(3))
    }

    @Test
    fun queryGivesResultsUpToItsTotal() {
        search.applySearch("samsung")
        // Three hits, in this order, for the query; their count matches the total in the merged
        // title.
        assertEquals(listOf("Samsung Galaxy S24", "Samsung GQ55Q80C QLED", "Samsung HW-Q700C Soundbar"), search.hits(3).map { it.name })
        assertEquals("Suche: \"samsung\"", search.queryTitleLive.live().value)
        assertEquals("3 Ergebnisse, nach Relevanz sortiert", await { search.titleMerged.value?.ifEmpty { null } })
        // All three hits are loaded, so there is no next page to ask for.
        search.reloadResults()
        // After reloadResults, searchCounter is still 0.
        assertEquals(0, search.searchCounter)
    }

    @Test
    fun aSecondResultScreenKeepsGettingHitsAfterTheFirstCloses() {
        // Another results screen (its own view model on the one repository) opens, then the first one closes.
        val second = graph.searchViewModel().apply { viewModelScope.launch { searchResults.collect {} } }
        // Idling first lets the second model's collection start before the first model's scope is
        // cancelled.
        shadowOf(Looper.getMainLooper()).idle()
        // Cancelling the first scope stands for the first screen closing. The second model must
        // still get its hits.
        search.viewModelScope.cancel()
        second.applySearch("bosch")
        // Two user reviews and no test report: the card shows the rating with its count.
        assertEquals(listOf(2), second.hits(1).map { it.ratingCount })
    }

    @Test
    fun eachSortOrderReachesTheServerAndOrdersTheHits() {
        search.applySearch("a")
        // Thirteen hits in relevance order, the baseline for the sorts below.
        val byRelevance = search.hits(13)
        var shown = byRelevance
        val orders = listOf(R.id.sortPriceAscending, R.id.sortPriceDescending, R.id.sortClickoutRelevance)
            .associateWith { id ->
                search.onSortSelected(id)
                await { search.busy.value?.takeIf { !it } }
                val previous = shown
                // After busy turns false, the previous order may still be showing, so the test
                // waits until the 13 names differ from the last order before reading the prices.
                shown = await { search.searchResults.value.takeIf { it.size == 13 && it.map(SearchHit::name) != previous.map(SearchHit::name) } }
                shown.map { it.minPrice!! }
            }
        // Ascending is checked against its own sorted copy, and descending must be its exact
        // reverse.
        assertEquals(orders.getValue(R.id.sortPriceAscending).sorted(), orders.getValue(R.id.sortPriceAscending))
        assertEquals(orders.getValue(R.id.sortPriceAscending).reversed(), orders.getValue(R.id.sortPriceDescending))
        assertNotEquals(byRelevance.map { it.minPrice!! }, orders.getValue(R.id.sortClickoutRelevance))
        // The last sort chosen sets the query's order parameter.
        assertEquals("s_clickrelevance", search.queryLive.value!!.order)
        assertEquals("13 Ergebnisse, nach Beliebtheit sortiert", await { search.titleMerged.value?.takeIf { "Beliebtheit" in it } })
    }

    @Test
    fun multiListRangeAndPriceFiltersNarrowTheHitsAndReset() {
        search.applySearch("a")
        search.hits(13)
        // Counts active filters across the repository, so it sees the changes made through the
        // filter screens below.
        val filters = SearchFilterViewModel(graph.search).apply { activeCount.live() }

        // Each filter screen is opened afresh from the filter list, as the app opens it.
        fun brands() = MultiListFilterViewModel(graph.search).apply { hasSelection.live(); selectFilter("brand") }
        // Toggling one brand value on a fresh brand screen, then waiting until the screen reports
        // a selection.
        brands().run { toggleValue(await { searchResult.value?.firstOrNull { it.name == "Samsung" } }); await { hasSelection.value?.takeIf { it } } }
        search.reloadCurrentResults()
        // After the reload, all 3 hits are of that brand and one filter is active.
        assertTrue(search.hits(3).all { it.brand == "Samsung" })
        assertEquals(1, await { filters.activeCount.value?.takeIf { it > 0 } })
        // A newly opened brand screen already shows the selection. Clearing it and reloading
        // brings back all 13 hits.
        brands().run { await { hasSelection.value?.takeIf { it } }; clearSelectedValues(); await { hasSelection.value?.takeIf { !it } } }
        search.reloadCurrentResults()
        search.hits(13)

        fun screenSizes() = RangeFilterViewModel(graph.search).apply { hasSelectedValue.live(); setRangeFilterId("f_1001") }
        screenSizes().run {
            // The first range value whose name starts with "65 Zoll" is chosen for range filter
            // f_1001, which leaves two hits.
            selectValue(null, await { searchResults.value?.firstOrNull { it.name.startsWith("65 Zoll") } })
            await { hasSelectedValue.value?.takeIf { it } }
        }
        search.reloadCurrentResults()
        assertEquals(listOf("LG OLED evo C3", "Sony Bravia XR-65A80L"), search.hits(2).mapNotNull { it.name }.sorted())
        // resetFilter on a fresh range screen clears the selection, and the full 13 hits return.
        screenSizes().run { await { hasSelectedValue.value?.takeIf { it } }; resetFilter(); await { hasSelectedValue.value?.takeIf { !it } } }
        search.reloadCurrentResults()
        search.hits(13)

        // The price screen's LiveData are observed so they load. updatePrices is called only after
        // selectedMaxValue has a value.
        fun price() = PriceFilterViewModel(graph.search).apply { listOf(hasSelected, selectedMinValue, selectedMaxValue, minPrice, maxPrice).forEach { it.live() } }
        price().run { await { selectedMaxValue.value }; updatePrices(300f, 800f); await { hasSelected.value?.takeIf { it } } }
        search.reloadCurrentResults()
        await { search.busy.value?.takeIf { !it } }
        // Between 1 and 12 hits remain, each with a minimum price from 300 to 800.
        assertTrue(await { search.searchResults.value.takeIf { it.size in 1..12 } }.all { it.minPrice!! in 300f..800f })
        // On a fresh price screen that shows the selection, saveFilterValues leaves hasSelected
        // false, and the reload returns all 13 hits.
        price().run { await { hasSelected.value?.takeIf { it } }; saveFilterValues(); await { hasSelected.value?.takeIf { !it } } }
        search.reloadCurrentResults()
        search.hits(13)
    }
}
