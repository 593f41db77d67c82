/*
 * Drives the barcode scan flow and the recent-scans list under Robolectric, with one SearchGraph
 * per test supplying the scan store and the search view models. The scan test sets a system
 * property, starts the scan and idles the main looper. It then checks the navigation to the search
 * result page with an EAN query, and that applying that query stores a recent scan which
 * RecentScansViewModel reads back. The other tests insert scans straight into the store inside
 * runBlocking and await the view model's LiveData, so each assertion runs only once the list has
 * reached the size it expects.
 */
package de.mellatec.android.ui.barcode

import android.os.Looper
import android.view.LayoutInflater
import app.dalrilio.ui.RecentScansViewModel
import app.databinding.RecentScanItemBinding
import app.di.NavGraphTest
import app.search3.SearchGraph
import app.ui.dialog.startBarcodeScan
import de.mellatec.android.R
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testutil.await

/** The barcode scan and recent scans, through the view models built as HiltComponents builds them. */
@RunWith(RobolectricTestRunner::class)
class ScansTest {
    private val app = RuntimeEnvironment.getApplication()
    private val graph = SearchGraph()
    /**
     * Shared by every test and by each RecentScansViewModel built here, so scans inserted directly
     * are the ones the view model lists.
     */
    private val scans = graph.scans

    /**
     * JUnit creates a new ScansTest, and so a new graph, for each test; this closes that graph
     * when the test ends.
     */
    @After
    fun tearDown() = graph.close()

    private fun navController() = NavGraphTest.navController(app)

    @Test
    fun barcodeScanSearchesItsEanAndStoresARecentScan() {
        val nav = navController()
        var scanned: String? = null
        // The scan is expected to report this code, as the assertion on scanned below checks.
        System.setProperty("barcode.scanner.code", "0195949036019")
        try {
            startBarcodeScan(app, nav) { scanned = it }
            // Advancing the main looper by 600 ms runs the work the scan posted or scheduled up to
            // then; the callback and the navigation are checked only afterwards.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        } finally {
            System.clearProperty("barcode.scanner.code")
        }
        assertEquals("0195949036019", scanned)
        assertEquals(R.id.page_searchresult, nav.currentDestination!!.id)
        // The result page receives the query as its searchQuery argument: the scanned code with an
        // EAN: prefix, so 0195949036019 becomes EAN:0195949036019.
        val query = nav.currentBackStackEntry!!.arguments!!.getString("searchQuery")
        assertEquals("EAN:0195949036019", query)

        // The search result page runs that query; the EAN search stores the scan. The deals page filled the
        // search cache before: its result reaches the page (on the main thread) while the EAN is fetched.
        graph.searchViewModel().apply { runSearch(null, emptyMap()); searchResultLive.await { it != null } }
        val search = graph.searchViewModel()
        val recent = RecentScansViewModel(scans)
        // An observer keeps scannedProductLive active, since LiveData built from other sources
        // only updates while it is observed.
        search.scannedProductLive.observeForever {}
        Thread.sleep(100)
        search.applySearch(query = query)
        assertEquals(true, search.queryLive.value!!.isEANSearch)
        // await returns once the list is non-empty, and single() then also fails if more than one
        // scan was stored.
        val scan = recent.recentScans.await { !it.isNullOrEmpty() }!!.single()
        assertEquals("0195949036019" to "Apple iPhone 15 128GB Schwarz", scan.ean to scan.name)
        assertEquals(1101L to "product", scan.objectId to scan.objectType)
    }

    @Test
    fun closingTheScannerCancelsWithoutSearching() {
        val nav = navController()
        // The callback fails the test if any code is delivered; with no scanner code set, the scan
        // ends as cancelled.
        startBarcodeScan(app, nav) { error("no code expected") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals("Scan abgebrochen", ShadowToast.getTextOfLatestToast())
        // Cancelling shows the toast and leaves the navigation on home.
        assertEquals(R.id.home, nav.currentDestination!!.id)
    }

    @Test
    fun aScanFromTodayIsLabelledWithItsTimeOfDay() {
        // In the default en-US locale today's time ("2:30 PM") is longer than five characters
        runBlocking { scans.insertScan("0195949036019", 1, name = "Apple iPhone 15 128GB Schwarz", objectId = 1101, objectType = "product") }
        val recent = RecentScansViewModel(scans)
        val scan = recent.recentScans.await { it?.size == 1 }!!.single()
        // Only the first three characters are compared, so both the formatter and the stored
        // display string must start with "um " for a scan from today, whatever the time.
        assertEquals("um " to "um ", recent.formatScanTime(scan).take(3) to scan.scanDateDisplay.take(3))
    }

    @Test
    fun recentScansReopenSearchAgainDeleteAndClear() {
        runBlocking {
            scans.insertScan("0195949036019", 1, name = "Apple iPhone 15 128GB Schwarz", objectId = 1101, objectType = "product", minPrice = 829f, offerCount = 3)
            scans.insertScan("4006381333931", 0, name = "Produkt zu EAN 4006381333931\nnicht gefunden!")
        }
        val recent = RecentScansViewModel(scans)
        // found and missing take the first and second rows, and the isDisplayable assertion below
        // depends on that order.
        val (found, missing) = recent.recentScans.await { it?.size == 2 }!!
        // A found scan shows its price; the one that found nothing does not.
        assertEquals(true to false, recent.isDisplayable(found) to recent.isDisplayable(missing))

        // Both events are read with getContentIfNotHandled, and the scan is expected on that first
        // read.
        recent.postItem(found)
        assertEquals(found, recent.events.value!!.getContentIfNotHandled())
        recent.selectScan(missing)
        assertEquals(missing, recent.selectedScanEvents.value!!.getContentIfNotHandled())

        recent.deleteScan(missing)
        // Each await waits for the list to show the change; after clearHistory the list must be
        // empty rather than null, since the predicate dereferences it.
        assertEquals(listOf("0195949036019"), recent.recentScans.await { it?.size == 1 }!!.map { it.ean })
        recent.clearHistory()
        recent.recentScans.await { it!!.isEmpty() }
    }

    @Test
    fun recentScanRowsSearchAgainSelectsAndDeleteDeletes() {
        runBlocking { scans.insertScan("0195949036019", 1, name = "Apple iPhone 15 128GB Schwarz", objectId = 1101, objectType = "product") }
        val recent = RecentScansViewModel(scans)
        val scan = recent.recentScans.await { it?.size == 1 }!!.single()
        // Inflated without a parent; executePendingBindings applies the view model and the scan at
        // once, so the buttons' click handlers are bound before the clicks.
        val row = RecentScanItemBinding.inflate(LayoutInflater.from(app), null, false)
        row.scanViewModel = recent
        row.scan = scan
        row.executePendingBindings()
        // "Erneut suchen" selects the scan and keeps it; "Löschen" deletes it.
        row.detailsButton.performClick()
        assertEquals(scan, recent.selectedScanEvents.value?.getContentIfNotHandled())
        row.deleteButton.performClick()
        recent.recentScans.await { it!!.isEmpty() }
    }
}
