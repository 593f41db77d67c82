package app.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import app.data.Result
import app.di2.DataModule
import app.di2.ServiceModule
import app.notes.LoginException
import de.mellatec.android.cachedata.model.Category
import de.mellatec.android.cachedata.model.CategoryTopItem
import de.mellatec.android.cachedata.model.ObjectBoxModel
import de.mellatec.android.cachedata.model.Offer
import de.mellatec.android.cachedata.model.Product
import de.mellatec.android.cachedata.model.Shop
import de.mellatec.android.cachedata.model.TopDeals
import de.mellatec.android.cachedata.model.UserReview
import de.mellatec.android.mobileapi.MobileApi
import de.mellatec.android.userdata.model.LastSeenEntity
import de.mellatec.android.userdata.model.NoteList
import de.mellatec.android.userdata.model.NotedEntity
import de.mellatec.android.userdata.model.PriceAlert
import io.objectbox.BoxStore
import java.io.File
import java.io.IOException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import stubs.mobileapi.MobileApiServer

/**
 * The remote repositories, built as DataModule builds them, against the stand-in server through the
 * client that ServiceModule builds, on the two stores.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteRepositoriesTest {

    private val app = RuntimeEnvironment.getApplication()
    private val cache: BoxStore = ObjectBoxModel.buildModel().androidContext(app).directory(File(app.cacheDir, "remote-test")).build()
    private val user: BoxStore = ServiceModule.provideUserBoxStore(app)
    private lateinit var server: MobileApiServer
    private lateinit var api: MobileApi

    @Before
    fun setUp() {
        server = MobileApiServer.start(0)
        MobileApi.baseUrl = server.baseUrl()
        api = ServiceModule.provideMobileApi()
    }

    @After
    fun tearDown() {
        server.stop()
        listOf(cache, user).forEach { it.close(); it.deleteAllFiles() }
    }

    private val labels get() = DataModule.provideEfficiencyLabelRepository(api, DataModule.provideEfficiencyLabelLocalDataSource(cache))
    private val properties get() = DataModule.providePropertyRepository(api, DataModule.providePropertyLocalDataSource(cache))
    private val testReports get() = DataModule.provideTestReportRepository(api, DataModule.provideTestReportLocalDataSource(cache))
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
    private val login by lazy {
        val tokens = DataModule.provideDeviceTokenRepository(api, DataModule.provideLocalDeviceTokenLocalDataSource(user))
        DataModule.provideLoginRepository(api, DataModule.provideLocalUserDataSource(user), DataModule.provideNoteListLocalDataSource(user),
            DataModule.provideNotedEntityLocalDataSource(user), tokens)
    }
    private val priceAlerts get() = DataModule.providePriceAlertRepository(api, login,
        DataModule.provideDeviceTokenRepository(api, DataModule.provideLocalDeviceTokenLocalDataSource(user)), DataModule.providePriceAlertLocalDataSource(user))

    @Test
    fun catalogAndProductsAreSyncedIntoTheCache() = runBlocking {
        DataModule.provideSortimentRepository(api, DataModule.provideSortimentLocalDataSource(cache)).syncAll()
        assertEquals(listOf(100L, 200L, 300L), cache.boxFor(Category::class.java).all.map { it.id })
        val categories = DataModule.provideCategoryRepository(api, DataModule.provideCategoryLocalDataSource(cache))
        assertEquals("Fernseher", categories.loadCategory(111)!!.description)
        DataModule.provideTopDealsRepository(api, DataModule.provideTopDealsLocalDataSource(cache), labels).syncPage(1, null)
        assertTrue(cache.boxFor(TopDeals::class.java).all.single().hits.isNotEmpty())
        val topItems = DataModule.provideCategoryTopItemRepository(api, labels, DataModule.provideCategoryTopItemLocalDataSource(cache))
        topItems.setCategoryId(110)
        topItems.syncAll()
        assertTrue(cache.boxFor(CategoryTopItem::class.java).all.all { it.nodeCategoryId == 110L })

        products.syncPage(1601, null)
        val headphones = cache.boxFor(Product::class.java).get(1601)
        assertEquals("Sony WH-1000XM5", headphones.name)
        assertEquals(1, headphones.usedOfferCount)
        assertTrue(headphones.testReports.isNotEmpty() && headphones.properties.isNotEmpty())

        val baseProducts = DataModule.provideBaseProductRepository(api, offers, products, properties, labels, testReports,
            DataModule.provideBaseProductLocalDataSource(cache), DataModule.provideDifferentiatorLocalDataSource(cache),
            DataModule.provideDifferentiatorValueLocalDataSource(cache), DataModule.provideOfferLocalDataSource(cache),
            DataModule.provideProductLocalDataSource(cache), DataModule.providePropertyLocalDataSource(cache),
            DataModule.provideTestReportLocalDataSource(cache))
        baseProducts.syncPage(5001, null)
        val iphone = baseProducts.fetchLocalBaseProduct(5001)!!
        assertEquals(listOf(1101L, 1102L, 1103L), iphone.variants.map { it.id })
        assertTrue(iphone.differentiatorData.isNotEmpty() && iphone.offers.isNotEmpty())

        shops.syncPage(1, null)
        assertEquals("TechMarkt24", cache.boxFor(Shop::class.java).get(1).name)
        val suggest = DataModule.provideProductStatisticsRepository(api).suggest("iphone", 3, 3, 3, 3, 3) as Result.Success
        assertEquals(listOf("Apple iPhone 15"), suggest.data.baseProducts!!.map { it.name })
    }

    @Test
    fun userDataIsSyncedWithTheAccount() = runBlocking {
        assertEquals("anna@example.de", (login.login("anna@example.de", "sonne123") as Result.Success).data.email)
        DataModule.provideNoteListLocalDataSource(user).insert(NoteList(listName = "Favoriten", defaultList = true))
        val noteLists = DataModule.provideNoteListRepository(api, login, DataModule.provideNoteListLocalDataSource(user),
            DataModule.provideNotedEntityLocalDataSource(user))
        noteLists.syncAll()
        val gifts = noteLists.findNoteListByName("Geschenke")!!
        assertEquals(listOf(1601L), gifts.notedEntities.map { it.objectId })
        assertEquals(299f, user.boxFor(NotedEntity::class.java).get(1601).minPrice)

        val alert = priceAlerts.createOrUpdatePriceAlert(1601, "product", "Sony WH-1000XM5", 249f) as Result.Success
        assertEquals(249f, alert.data!!.thresholdPrice)
        priceAlerts.syncAll()
        assertEquals(listOf(1401L, 1601L), user.boxFor(PriceAlert::class.java).all.map { it.objectId }.sorted())

        val lastSeen = DataModule.provideLastSeenRepository(api, DataModule.provideLastSeenLocalDataSource(user),
            DataModule.provideUserEfficiencyLabelRepository(api, DataModule.provideUserEfficiencyLabelLocalDataSource(user)))
        lastSeen.saveEntity(LastSeenEntity(objectId = 5001, objectType = "baseproduct"))
        lastSeen.syncAll()
        assertEquals("Apple iPhone 15", user.boxFor(LastSeenEntity::class.java).get(5001).name)

        val compare = DataModule.provideProductCompareRepository(api, DataModule.provideProductCompareEntityLocalDataSource(user))
        compare.addEntry(1601, "product", "Sony WH-1000XM5", "")
        assertEquals("Sony WH-1000XM5", compare.observeCompareItems().first { it.isNotEmpty() }.single().product!!.name)
    }

    @Test
    fun failuresReachTheCallerAsTheRepositoriesReportThem() = runBlocking {
        // An HTTP 404 for an unknown id: a sync throws the HttpException.
        val notFound = assertThrows(HttpException::class.java) { runBlocking { products.syncPage(999999, null) } }
        assertEquals(404, notFound.code())
        // A community error inside the result: the login fails with its code.
        val wrongPassword = login.login("anna@example.de", "falsch") as Result.Error
        assertEquals("login_failed", (wrongPassword.exception as LoginException).code)
        // A JSON-RPC error reply: the client throws it as an IOException, returned as Result.Error.
        val unknownDevice = priceAlerts.deletePriceAlert(999, 1601, "product") as Result.Error
        assertEquals("Unbekannte Geräte-ID: 999", (unknownDevice.exception as IOException).message)
    }

    @OptIn(ExperimentalPagingApi::class)
    @Test
    fun searchResultsAndOffersArePagedAcrossTwoPages() = runBlocking {
        val search = DataModule.provideSearchRepository(api, labels, DataModule.provideSearchResultLocalDataSource(cache),
            DataModule.provideSearchHitLocalDataSource(cache), DataModule.provideSearchFilterLocalDataSource(cache),
            DataModule.provideSearchFilterValueLocalDataSource(cache))
        val first = search.fetchSearchResult("samsung", null, emptyMap(), 2, 0, null, isDeals = false, persist = true) as Result.Success
        search.fetchSearchResult("samsung", null, emptyMap(), 2, 1, null, isDeals = false, persist = false)
        val stored = search.getFirstSearchResult()!!
        // Three hits: two on page 0, one on page 1, all kept in the one stored result.
        assertEquals(3, first.data.totalHits)
        assertEquals(listOf(0, 0, 1), stored.hits.map { it.searchResultPage }.sorted())

        // Offers of product 1601 (three new ones), two to a page.
        val mediator = OfferPagingSource(offers, service = api, productIds = listOf(1601L), variantShortNames = emptyList(), sortOrder = "price")
        val config = PagingConfig(pageSize = 2, initialLoadSize = 2)
        // The pages the local paging source has shown so far, two offers each.
        suspend fun state() = PagingState<Int, Offer>(offers.getStoredOffers()!!.hits.sortedBy { it.offerPage }.chunked(2)
            .map { PagingSource.LoadResult.Page(it, null, null) }, null, config, 0)
        assertTrue(mediator.load(LoadType.REFRESH, PagingState(emptyList(), null, config, 0)) is RemoteMediator.MediatorResult.Success)
        val append = mediator.load(LoadType.APPEND, state()) as RemoteMediator.MediatorResult.Success
        assertEquals(false, append.endOfPaginationReached)
        assertEquals(listOf(299f, 319f, 329f), offers.getStoredOffers()!!.hits.map { it.price })
        assertTrue((mediator.load(LoadType.APPEND, state()) as RemoteMediator.MediatorResult.Success).endOfPaginationReached)

        val reviews = DataModule.provideUserReviewRepository(api, DataModule.provideUserReviewLocalDataSource(cache))
        UserReviewPagingSource(reviews, api = api, productIds = listOf("1601"), pageIndex = 10, order = null, rating = null)
            .load(LoadType.REFRESH, PagingState(emptyList(), null, config, 0))
        assertTrue(cache.boxFor(UserReview::class.java).all.isNotEmpty())
    }
}
