package de.mellatec.android.ui.offer

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.LoadState
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.paging.PagingConfig
import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.LoadType
import app.repository.OfferPagingSource
import kotlinx.coroutines.runBlocking
import app.analytics.AnalyticsWrapper
import app.data.EventObserver
import app.di2.DataModule
import app.domain.filter.OfferDetailViewModel
import app.domain.filter.OfferHelper
import app.search3.SearchGraph
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.Offer
import offer.compose.offerListPage
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.await
import org.junit.Rule
import testutil.Activities

/**
 * The offer list's view model as HiltComponents creates it (OfferRepository2 from DataModule on the
 * cache store and MobileApi, SearchGraph's), against the stand-in server; its paged offers are read the way the
 * list's LazyPagingItems read them, and by the list page itself.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "de-rDE")
class OfferListTest {
    @get:Rule val activities = Activities()

    private val graph = SearchGraph()
    private val api = graph.api
    private val store = graph.cache
    private val repository = with(DataModule) {
        val properties = providePropertyLocalDataSource(store)
        provideOfferRepository(api, provideOfferResultLocalDataSource(store), provideOfferLocalDataSource(store),
            providePropertyRepository(api, properties), properties, providePaymentMethodLocalDataSource(store),
            provideShippingMethodLocalDataSource(store),
            provideShopRepository(api, provideShopLocalDataSource(store), provideShopReviewLocalDataSource(store)),
            provideSearchFilterLocalDataSource(store), provideSearchFilterValueLocalDataSource(store))
    }
    private val viewModel = OfferDetailViewModel(repository)
    private val scope = MainScope()
    private val offers = object : PagingDataPresenter<Offer>(Dispatchers.Main) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<Offer>) {}
    }

    @After
    fun tearDown() {
        scope.cancel()
        graph.close()
    }
    /** The shown offers once a load has settled with at least [count] of them. */
    private fun shown(count: Int = 1): List<Offer> = await {
        offers.snapshot().items.takeIf { it.size >= count && offers.loadStateFlow.value?.refresh is LoadState.NotLoading }
    }

    private fun load(vararg productIds: Long) {
        viewModel.loadOffers(productIds.toList(), emptyList(), true)
        // As the fragment does: the list collects the view model's pages and refreshes on its event.
        scope.launch { viewModel.offerPagingData.collectLatest(offers::collectFrom) }
        viewModel.paymentFilterState.observeForever(EventObserver { offers.refresh() })
    }

    @Test
    fun sortedByPriceWithTheNextPageThenByTotalPrice() {
        // Every product's offers, one per product and shop: 44, the first page holds 24.
        val ids = longArrayOf(1101, 1102, 1103, 1201, 1202, 1301, 1302, 1401, 1402, 1501, 1502, 1601, 1602, 2101, 2102, 2201, 2202, 3101)
        load(*ids)
        // A page's rows are stored first without their page number, so a look may catch the next page's rows among
        // the first's (ordered by page, then position): the list settles sorted by price.
        val byPrice = await { shown(24).takeIf { hits -> hits.map { it.price } == hits.map { it.price }.sorted() } }
        assertEquals(byPrice.map { it.price }.sorted(), byPrice.map { it.price })
        assertEquals(listOf(70029L, 70036L), byPrice.map { it.id }.filter { it == 70029L || it == 70036L })
        // A page holds 24, so the rest comes with the next page, asked for near the list's end
        // (asked again while waiting, as a late refresh starts a new generation of pages); then
        // the loads end, with no page asked for again.
        val allByPrice = allPages()
        assertEquals(44, allByPrice.size)

        viewModel.setSortOption(R.id.sortTotalPriceAscending)
        await { viewModel.sortTextLive.await()?.takeIf { it == R.string.sort_option_totalprice_ascending } }
        val byTotal = await { shown().takeIf { it.indexOfFirst { o -> o.id == 70036L } < it.indexOfFirst { o -> o.id == 70029L } } }
        assertEquals(byTotal.map { it.totalPrice }.sortedBy { it }, byTotal.map { it.totalPrice })
        // A next-page load queued behind the sort's reload holds the old order's pages: it doesn't
        // end the list, whose next page in the new order then comes.
        val queued = OfferPagingSource(repository, service = api, productIds = ids.toList(), variantShortNames = emptyList(), sortOrder = "totalprice")
        val oldPages = PagingState(listOf(PagingSource.LoadResult.Page<Int, Offer>(allByPrice, null, null)), null, PagingConfig(24, 8, initialLoadSize = 24), 0)
        assertEquals(false, (runBlocking { queued.load(LoadType.APPEND, oldPages) } as RemoteMediator.MediatorResult.Success).endOfPaginationReached)
        val allByTotal = allPages()
        assertEquals(allByTotal.map { it.totalPrice }.sortedBy { it }, allByTotal.map { it.totalPrice })
    }

    /** All 44 offers, once the list has read to its end and its loads have ended. */
    private fun allPages(): List<Offer> = await {
        offers.snapshot().items.also { if (it.isNotEmpty()) offers[it.size - 1] }
            .takeIf { it.size >= 44 && offers.loadStateFlow.value?.mediator?.append?.endOfPaginationReached == true }
    }

    @Test
    fun filteredByAPaymentMethodAndTheClickoutOpensTheOffersLink() {
        load(1601)
        assertEquals(listOf(70028L, 70029L, 70030L), shown(3).map { it.id })

        // Payment method 8 (bill) is taken by ElektroDirekt only.
        val paymentMethods = await { viewModel.availabilityFilters.await()?.find { it.filterId == "paymentmethod" } }
        viewModel.togglePaymentFilter(paymentMethods.values.first { it.valueId == 8L })
        val filtered = await { shown().takeIf { it.size == 1 } }
        assertEquals("ElektroDirekt", filtered[0].shopName)

        // The page as the fragment shows it; its clickout goes through OfferHelper, which reports
        // the offer and opens its link.
        val activity = activities.launch(FragmentActivity::class.java, theme = R.style.AppTheme)
        val reported = mutableListOf<String>()
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsWrapper::class.java)) { _, method, _ ->
            reported += method.name
        } as AnalyticsWrapper
        viewModel.offerState.observeForever(EventObserver { OfferHelper.openOffer(activity, it, analytics) })
        activity.setContent {
            val count by viewModel.shopFilters.map { it?.totalHits ?: 0 }.observeAsState(0)
            val sort by viewModel.sortTextLive.observeAsState(0)
            offerListPage(false, viewModel.offerPagingData.collectAsLazyPagingItems(), count, sort ?: 0,
                rememberPullRefreshState(false, {}), {}, false, {}, {}, {}, emptyList(), {},
                viewModel::onOfferSelected, viewModel::loadOfferDetails)
        }
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        fun node(text: String) = await {
            (content.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode.withDescendants()
                .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        }
        node("Angebote (1)")
        node("Sortiert nach: Preis")
        node("ZUM SHOP").config[SemanticsActions.OnClick].action!!.invoke()
        val started = await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://clickout.prices.example/70029", started.dataString)
        assertEquals(listOf("redirectOffer"), await { reported.takeIf { it.isNotEmpty() } })
    }

    private fun SemanticsNode.withDescendants(): List<SemanticsNode> = listOf(this) + children.flatMap { it.withDescendants() }

    private fun <T> LiveData<T>.await(): T? {
        val observer = Observer<T> {}
        observeForever(observer)
        shadowOf(Looper.getMainLooper()).idle()
        return value.also { removeObserver(observer) }
    }
}
