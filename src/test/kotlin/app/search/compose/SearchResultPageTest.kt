/*
 * Composes SearchResultPage in a themed ComponentActivity and reads back each shown text, paired
 * with the semantics node a click on it would reach. The first test checks hit names, "from" price
 * prefixes, the grid and list layouts and the hit-click callback. The second test checks the empty
 * state after a real search through SearchGraph. Clicks are made by invoking a node's OnClick
 * action directly. After a click the texts are read again, because layout and bounds change.
 */
package app.search.compose

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di2.ServiceModule
import app.search3.SearchGraph
import testutil.await
import app.search3.live
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.search.SearchHit
import java.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import testutil.Activities

@RunWith(RobolectricTestRunner::class)
class SearchResultPageTest {
    @get:Rule val activities = Activities()

    /**
     * brand and name are set in apply after the hit is constructed with its doc type and minimum
     * price.
     */
    private fun hit(docType: String, brand: String, name: String, price: Float) =
        SearchHit(docType = docType, minPrice = price).apply { this.brand = brand; this.name = name }

    /**
     * A depth-first search of the view tree that returns the first view implementing
     * ViewRootForTest, or null if there is none.
     */
    private fun View.composeRoot(): ViewRootForTest? = this as? ViewRootForTest
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).composeRoot() } }

    /** Each text shown, with the node that clicking it reaches (its nearest clickable ancestor). */
    private fun ComponentActivity.texts(): List<Pair<String, SemanticsNode>> {
        // Idling for 500 ms of looper time lets pending frames and delayed work settle before the
        // tree is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val texts = mutableListOf<Pair<String, SemanticsNode>>()
        fun walk(node: SemanticsNode, clickable: SemanticsNode) {
            // A node with an OnClick action becomes the target for itself and its subtree.
            // Otherwise the target passed down from the nearest clickable ancestor is kept, and
            // the root is the fallback.
            val target = if (SemanticsActions.OnClick in node.config) node else clickable
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text to target }
            node.children.forEach { walk(it, target) }
        }
        val composeRoot = window.decorView.composeRoot()!!
        // Measuring and laying out before reading the tree keeps boundsInRoot current for the
        // position checks below.
        composeRoot.measureAndLayoutForTest()
        val root = composeRoot.semanticsOwner.unmergedRootSemanticsNode
        walk(root, root)
        return texts
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Test
    fun hitsShowNamesAndPricesInGridAndList() {
        val activity = activities.launch(ComponentActivity::class.java)
        activity.setTheme(R.style.AppTheme)
        // The hits are read back from the cache store, as the page gets them.
        val box = ServiceModule.provideBoxStore(activity.application).boxFor(SearchHit::class.java)
        box.removeAll() // other tests share the cache store
        box.put(listOf(hit("product", "Bosch", "Akkuschrauber GSR 12V", 89.9f),
            hit("baseproduct", "Miele", "Waschmaschine WWD 120", 749f), hit("offer", "Sony", "Kopfhörer WH-1000XM5", 279f)))
        // Sorted by objectId so the page gets the hits in a fixed order.
        val hits = box.all.sortedBy { it.objectId }
        val opened = mutableListOf<String>()
        // Only the hit-click callback records anything (the display name of the opened hit). Every
        // other callback is a no-op.
        activity.setContent {
            SearchResultPage(
                "Suche: \"Test\"", "3 Ergebnisse, nach Relevanz sortiert", false, hits, false, {},
                rememberPullRefreshState(false, {}), {}, {}, 0, {}, { opened += it.getDisplayName() }, {},
                { MutableStateFlow(false) }, { _, _, _, _ -> }, { MutableStateFlow(false) },
            )
        }
        var texts = activity.texts()
        // Reads the current value of texts, so after texts is reassigned it gives positions from
        // the latest layout.
        fun top(name: String) = texts.first { it.first == name }.second.boundsInRoot.top
        assertTrue(texts.any { it.first == "Bosch Akkuschrauber GSR 12V" })
        assertTrue(texts.any { it.first == activity.getString(R.string.price_formatted, 749f) })
        // The offer's price has no "from" prefix; product and base product have one.
        assertEquals(2, texts.count { it.first == activity.getString(R.string.price_from_prefix) })
        // Grid first: the first two hits share a row; the view toggle switches to the list.
        assertEquals(top("Bosch Akkuschrauber GSR 12V"), top("Miele Waschmaschine WWD 120"))
        // The view toggle is found by its button label in uppercase, as the page shows it.
        val toggle = texts.first { it.first == activity.getString(R.string.button_view).uppercase() }.second
        // Runs the click action directly rather than sending a touch event.
        toggle.config[SemanticsActions.OnClick].action!!.invoke()
        texts = activity.texts()
        // In the list layout the second hit sits below the first instead of sharing its row.
        assertTrue(top("Miele Waschmaschine WWD 120") > top("Bosch Akkuschrauber GSR 12V"))
        texts.first { it.first == "Sony Kopfhörer WH-1000XM5" }.second.config[SemanticsActions.OnClick].action!!.invoke()
        // Exactly one click was recorded, and the display name equals the brand and name shown on
        // the card.
        assertEquals(listOf("Sony Kopfhörer WH-1000XM5"), opened)
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Test
    fun queryWithoutHitsShowsTheEmptyState() {
        // A graph of its own for this test. It is closed at the end.
        val graph = SearchGraph()
        val search = graph.searchViewModel()
        search.applySearch("tv")
        // Waits for the title and then for the request to finish, so searchResults holds its
        // final, empty value before the page is composed.
        val title = await { search.queryTitleLive.live().value }
        await { search.busy.value?.takeIf { !it } }
        val activity = activities.launch(ComponentActivity::class.java)
        activity.setTheme(R.style.AppTheme)
        activity.setContent {
            // Passes the value of searchResults at this moment, not the flow, so the page shows
            // that snapshot.
            SearchResultPage(title, "", false, search.searchResults.value, false, {}, rememberPullRefreshState(false, {}), {}, {}, 0, {}, {}, {},
                { MutableStateFlow(false) }, { _, _, _, _ -> }, { MutableStateFlow(false) })
        }
        assertTrue(activity.texts().any { it.first == "Keine Ergebnisse für \"tv\" gefunden." })
        graph.close()
    }
}
