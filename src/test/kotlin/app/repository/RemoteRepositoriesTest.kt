/*
 * Tests the remote repositories over SearchGraph's server, client and two stores. The tests cover
 * syncing category top items and product offers into the cache, syncing account price alerts, how
 * HTTP and JSON-RPC failures reach the caller, and the paging mediators for test reports and
 * offers. JUnit creates a new instance for each test, so each test gets its own SearchGraph, which
 * tearDown closes. Repositories declared with get() are built anew on every read and share state
 * only through the stores. offers and login are lazy, so one instance serves a whole test.
 */
package app.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import app.data.Result
import app.di2.DataModule
import app.search3.SearchGraph
import de.mellatec.android.cachedata.model.CategoryTopItem
import de.mellatec.android.cachedata.model.Offer
import de.mellatec.android.cachedata.model.Product
import de.mellatec.android.mobileapi.MobileApi
import de.mellatec.android.mobileapi.content.model.TestReport as ApiTestReport
import de.mellatec.android.userdata.model.PriceAlert
import io.objectbox.BoxStore
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response

/**
 * The remote repositories, built as DataModule builds them, against the stand-in server through the
 * client that ServiceModule builds, on the two stores (SearchGraph's).
 */
@RunWith(RobolectricTestRunner::class)
class RemoteRepositoriesTest {

    private val graph = SearchGraph()
    private val api: MobileApi = graph.api
    private val cache: BoxStore = graph.cache
    private val user: BoxStore = graph.user

    @After
    fun tearDown() = graph.close()

    /**
     * A getter, not a stored value: every read builds a fresh repository over the same cache
     * store.
     */
    private val labels get() = DataModule.provideEfficiencyLabelRepository(api, DataModule.provideEfficiencyLabelLocalDataSource(cache))
    private val properties get() = DataModule.providePropertyRepository(api, DataModule.providePropertyLocalDataSource(cache))
    private val testReports get() = DataModule.provideTestReportRepository(api, DataModule.provideTestReportLocalDataSource(cache))
    /**
     * Lazy so that products and the offer mediator get the same offer repository. It takes the
     * properties and shops getters, so it gets its own instances of those.
     */
    private val offers by lazy {
        DataModule.provideOfferRepository(api, DataModule.provideOfferResultLocalDataSource(cache), DataModule.provideOfferLocalDataSource(cache),
            properties, DataModule.providePropertyLocalDataSource(cache), DataModule.providePaymentMethodLocalDataSource(cache),
            DataModule.provideShippingMethodLocalDataSource(cache), shops, DataModule.provideSearchFilterLocalDataSource(cache),
            DataModule.provideSearchFilterValueLocalDataSource(cache))
    }
    private val shops get() = DataModule.provideShopRepository(api, DataModule.provideShopLocalDataSource(cache), DataModule.provideShopReviewLocalDataSource(cache))
    private val products get() = DataModule.provideProductRepository(api, DataModule.provideProductLocalDataSource(cache), properties,
        DataModule.provideOfferLocalDataSource(cache), offers, labels, testReports, DataModule.providePropertyLocalDataSource(cache),
        DataModule.provideTestReportLocalDataSource(cache), DataModule.provideDifferentiatorLocalDataSource(cache),
        DataModule.provideDifferentiatorValueLocalDataSource(cache))
    /**
     * Lazy so that the login done in a test and every priceAlerts built afterwards share one login
     * repository.
     */
    private val login by lazy {
        val tokens = DataModule.provideDeviceTokenRepository(api, DataModule.provideLocalDeviceTokenLocalDataSource(user))
        DataModule.provideLoginRepository(api, DataModule.provideLocalUserDataSource(user), DataModule.provideNoteListLocalDataSource(user),
            DataModule.provideNotedEntityLocalDataSource(user), tokens)
    }
    /**
     * priceAlerts is rebuilt on each read, but it always gets the shared login and a new
     * device-token repository of its own over the user store.
     */
    private val priceAlerts get() = DataModule.providePriceAlertRepository(api, login,
        DataModule.provideDeviceTokenRepository(api, DataModule.provideLocalDeviceTokenLocalDataSource(user)), DataModule.providePriceAlertLocalDataSource(user))

    @Test
    fun categoryTopItemsAndUsedOffersAreSyncedIntoTheCache() = runBlocking {
        val topItems = DataModule.provideCategoryTopItemRepository(api, labels, DataModule.provideCategoryTopItemLocalDataSource(cache))
        // The category is set before syncAll. The assertion then requires every stored top item to
        // carry node category 110.
        topItems.setCategoryId(110)
        topItems.syncAll()
        assertTrue(cache.boxFor(CategoryTopItem::class.java).all.all { it.nodeCategoryId == 110L })

        // Syncing a page for product 1601 updates that product's usedOfferCount in the cache to 1.
        products.syncPage(1601, null)
        assertEquals(1, cache.boxFor(Product::class.java).get(1601).usedOfferCount)
    }

    @Test
    fun accountPriceAlertsAreSyncedFromTheServer() = runBlocking {
        assertEquals("anna@example.de", (login.login("anna@example.de", "sonne123") as Result.Success).data.email)
        // The created alert comes back as Result.Success with the threshold it was given. After
        // syncAll the user store holds alerts for objects 1401 and 1601, sorted before comparing
        // so store order does not matter.
        val alert = priceAlerts.createOrUpdatePriceAlert(1601, "product", "Sony WH-1000XM5", 249f) as Result.Success
        assertEquals(249f, alert.data!!.thresholdPrice)
        priceAlerts.syncAll()
        assertEquals(listOf(1401L, 1601L), user.boxFor(PriceAlert::class.java).all.map { it.objectId }.sorted())
    }

    @Test
    fun failuresReachTheCallerAsTheRepositoriesReportThem() = runBlocking {
        // An HTTP 404 for an unknown id: a sync throws the HttpException.
        val notFound = assertThrows(HttpException::class.java) { runBlocking { products.syncPage(999999, null) } }
        assertEquals(404, notFound.code())
        // A JSON-RPC error reply: the client throws it as an IOException, returned as Result.Error.
        val unknownDevice = priceAlerts.deletePriceAlert(999, 1601, "product") as Result.Error
        assertEquals("Unbekannte Geräte-ID: 999", (unknownDevice.exception as IOException).message)
    }

    @OptIn(ExperimentalPagingApi::class)
    @Test
    fun aTestReportDatedInAnotherFormEndsTheLoadWithAnError() = runBlocking {
        // The server answers with one report dated "01.03.2024" instead of "2024-03-01".
        val answer = Response.success(listOf(ApiTestReport(creationDate = "01.03.2024", reviewId = 1)))
        // Every method on this MobileApi proxy returns the same one-report Response, whichever
        // endpoint the mediator calls.
        val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MobileApi::class.java)) { _, _, _ -> answer } as MobileApi
        // The paging source is driven through RemoteMediator.load, with the fake service and the
        // real test-report local data source.
        val mediator = TestReportPagingSource(testReports, service = service, productIds = listOf("1601"), pageIndex = 1, sortOrder = null)
        // A REFRESH with no loaded pages yet. Because the date cannot be handled, the load ends in
        // MediatorResult.Error rather than throwing.
        assertTrue(mediator.load(LoadType.REFRESH, PagingState(emptyList(), null, PagingConfig(24), 0)) is RemoteMediator.MediatorResult.Error)
    }

    @OptIn(ExperimentalPagingApi::class)
    @Test
    fun searchResultsAndOffersArePagedAcrossTwoPages() = runBlocking {
        val search = DataModule.provideSearchRepository(api, labels, DataModule.provideSearchResultLocalDataSource(cache),
            DataModule.provideSearchHitLocalDataSource(cache), DataModule.provideSearchFilterLocalDataSource(cache),
            DataModule.provideSearchFilterValueLocalDataSource(cache))
        // Page 0 with two hits per page is persisted. The page 1 request passes persist = false,
        // yet the assertion below finds its hit in the same stored result.
        val first = search.fetchSearchResult("samsung", null, emptyMap(), 2, 0, null, isDeals = false, persist = true) as Result.Success
        search.fetchSearchResult("samsung", null, emptyMap(), 2, 1, null, isDeals = false, persist = false)
        val stored = search.getFirstSearchResult()!!
        // Three hits: two on page 0, one on page 1, all kept in the one stored result.
        assertEquals(3, first.data.totalHits)
        // The three hits come from pages 0, 0 and 1, compared after sorting.
        assertEquals(listOf(0, 0, 1), stored.hits.map { it.searchResultPage }.sorted())

        // Offers of product 1601 (three new ones), two to a page.
        val mediator = OfferPagingSource(offers, service = api, productIds = listOf(1601L), variantShortNames = emptyList(), sortOrder = "price")
        // Two offers per page both for the first load and for appends, so three offers need a
        // refresh and then appends.
        val config = PagingConfig(pageSize = 2, initialLoadSize = 2)
        // The pages the local paging source has shown so far, two offers each.
        suspend fun state() = PagingState<Int, Offer>(offers.getStoredOffers()!!.hits.sortedBy { it.offerPage }.chunked(2)
            .map { PagingSource.LoadResult.Page(it, null, null) }, null, config, 0)
        // The refresh stores the first page. state() then chunks the stored offers by offerPage
        // into pages of two, as the local paging source would show them.
        assertTrue(mediator.load(LoadType.REFRESH, PagingState(emptyList(), null, config, 0)) is RemoteMediator.MediatorResult.Success)
        // The first append adds the third offer but does not yet report the end.
        val append = mediator.load(LoadType.APPEND, state()) as RemoteMediator.MediatorResult.Success
        assertEquals(false, append.endOfPaginationReached)
        // The stored offers come back in ascending price order, matching sortOrder "price".
        assertEquals(listOf(299f, 319f, 329f), offers.getStoredOffers()!!.hits.map { it.price })
        // A second append, with all three offers already shown, reports endOfPaginationReached.
        assertTrue((mediator.load(LoadType.APPEND, state()) as RemoteMediator.MediatorResult.Success).endOfPaginationReached)
    }
}
