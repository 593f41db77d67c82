/*
 * Builds Home's section view models by hand from DataModule's provider functions, on SearchGraph's
 * api, cache store and user store, and checks what each one loads from the server. The home test
 * saves one last-seen entry and combines five section view models through
 * MergedDetailViewModelFactory. It then triggers one merged refresh plus the top deals request and
 * awaits each section's LiveData until its data is complete. The deep link test parses category
 * ids from page names and loads two categories to tell a node from a leaf. The graph is closed
 * after each test.
 */
package de.mellatec.android.ui.home

import app.category.DeeplinkViewModel
import app.di2.DataModule
import app.domain.shop.TopProductsViewModel
import app.lastseen.MergedDetailViewModel
import app.lastseen.MergedDetailViewModelFactory
import app.lastseen.TopDealsViewModel
import app.search3.SearchGraph
import app.topcategories.TopCategoriesViewModel
import de.mellatec.android.ui.sortiment.SortimentViewModel
import de.mellatec.android.userdata.model.LastSeenEntity
import lastseen.LastSeenViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.await

/** Home's sections and the category screens' view models, built as HiltComponents builds them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class HomeSectionsTest {
    private val graph = SearchGraph()
    private val api = graph.api
    private val cache = graph.cache
    private val user = graph.user

    @After
    fun tearDown() = graph.close()

    /**
     * A getter, so each use builds a new efficiency label repository; the top products and top
     * deals repositories each get their own, over the same cache.
     */
    private val labels get() = DataModule.provideEfficiencyLabelRepository(api, DataModule.provideEfficiencyLabelLocalDataSource(cache))

    @Test
    fun homeSectionsLoadFromTheServer() {
        val lastSeenLocal = DataModule.provideLastSeenLocalDataSource(user)
        // This entry's objectId 1101 is the product that lastSeen is later expected to resolve by
        // name.
        lastSeenLocal.save(LastSeenEntity(objectId = 1101, objectType = "product", lastSeen = 1000))
        val lastSeen = LastSeenViewModel(DataModule.provideLastSeenRepository(api, lastSeenLocal,
            DataModule.provideUserEfficiencyLabelRepository(api, DataModule.provideUserEfficiencyLabelLocalDataSource(user))))
        val topProducts = TopProductsViewModel(DataModule.provideTopBaseProductRepository(api, DataModule.provideTopBaseProductLocalDataSource(cache), labels))
        val topCategories = TopCategoriesViewModel(DataModule.provideTopCategoryRepository(api, DataModule.provideTopCategoryLocalDataSource(cache)))
        val topDeals = TopDealsViewModel(DataModule.provideTopDealsRepository(api, DataModule.provideTopDealsLocalDataSource(cache), labels))
        val sortiment = SortimentViewModel(DataModule.provideSortimentRepository(api, DataModule.provideSortimentLocalDataSource(cache)))
        val home = MergedDetailViewModelFactory(lastSeen, topProducts, topCategories, topDeals, sortiment)
            .create(MergedDetailViewModel::class.java)

        // As HomeFragment: the merged refresh, then the top deals item.
        home.refresh(null)
        topDeals.requestItem(1L)

        // The predicates wait until names or sizes are complete, not just until rows exist, so the
        // assertions don't see a half-loaded list.
        assertEquals(listOf("Apple iPhone 15 128GB Schwarz"), lastSeen.refreshing.await { it.isNotEmpty() && it[0].name != null }.map { it.name })
        assertEquals(listOf("Apple iPhone 15", "Samsung Galaxy S24", "LG OLED evo C3"), topProducts.refreshing.await { it.size == 3 && it.all { p -> p.name != null } }.map { it.name })
        assertEquals(listOf("Smartphones", "Kopfhörer", "Fernseher", "Kaffeevollautomaten"), topCategories.refreshing.await { it.size == 4 }.map { it.description })
        assertEquals("Samsung HW-Q700C Soundbar", topDeals.pagedResultLive.await { it != null && it.hits.isNotEmpty() }!!.hits[0].name)
        assertEquals(listOf("Elektronik", "Haushalt", "Garten"), sortiment.refreshing.await { it.size == 3 }.map { it.description })
        // busy must fall back to false once the refreshes end, and a successful load leaves no
        // snackbar message.
        assertEquals(false, home.busy.await { !it })
        assertNull(home.snackbarMessage.value)
    }

    @Test
    fun deepLinkOpensANodeOrALeafByTheCategory() {
        val deeplink = DeeplinkViewModel(DataModule.provideCategoryRepository(api, DataModule.provideCategoryLocalDataSource(cache)))
        // Only a numeric page name parses: "110.htm" gives 110, while "fernseher.htm" gives null.
        assertEquals(110L, deeplink.parseCategoryId("110.htm"))
        assertNull(deeplink.parseCategoryId("fernseher.htm"))
        // DeeplinkedCategoryFragment redirects by isLeaf: "TV & Video" to the node page, "Fernseher" to the leaf listing.
        assertEquals(false, deeplink.loadCategory(110L)!!.isLeaf)
        assertEquals(true, deeplink.loadCategory(111L)!!.isLeaf)
    }
}
