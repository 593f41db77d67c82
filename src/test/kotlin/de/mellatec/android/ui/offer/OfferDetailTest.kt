package de.mellatec.android.ui.offer

import app.di2.DataModule as D
import app.di2.ServiceModule
import app.domain.filter.OfferDetailFragmentArgs
import app.domain.filter.OfferDetailViewModel2
import app.domain.filter.OfferDetailViewModelFactory
import app.repository.OfferRepository2
import de.mellatec.android.cachedata.model.Offer
import app.notes.UserDataFixture
import app.notes.UserDataFixture.Companion.observed
import testutil.waitFor
import kotlinx.coroutines.runBlocking
import notes2.NotedEntityViewModel
import notes2.NotesViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The offer detail's view model as OfferDetailFragment creates it (its factory, with the notepad
 * view models and the repositories as DataModule builds them), against the stand-in server: a
 * product offer and a free offer load with their shop's data; only the free offer is kept as last
 * seen.
 */
@RunWith(RobolectricTestRunner::class)
class OfferDetailTest {

    private val data = UserDataFixture()
    private val store = ServiceModule.provideBoxStore(RuntimeEnvironment.getApplication())
    private val lastSeenLocal = D.provideLastSeenLocalDataSource(data.store)
    private val lastSeen = D.provideLastSeenRepository(data.api, lastSeenLocal,
        D.provideUserEfficiencyLabelRepository(data.api, D.provideUserEfficiencyLabelLocalDataSource(data.store)))

    @After
    fun tearDown() {
        data.close()
        store.removeAllObjects()
    }

    private fun repository(): OfferRepository2 {
        val properties = D.providePropertyLocalDataSource(store)
        return D.provideOfferRepository(data.api, D.provideOfferResultLocalDataSource(store), D.provideOfferLocalDataSource(store),
            D.providePropertyRepository(data.api, properties), properties, D.providePaymentMethodLocalDataSource(store),
            D.provideShippingMethodLocalDataSource(store),
            D.provideShopRepository(data.api, D.provideShopLocalDataSource(store), D.provideShopReviewLocalDataSource(store)),
            D.provideSearchFilterLocalDataSource(store), D.provideSearchFilterValueLocalDataSource(store))
    }

    private fun detail(offerId: Long, freeOffer: Boolean): OfferDetailViewModel2 {
        val offers = repository()
        val viewModel = OfferDetailViewModelFactory(OfferDetailFragmentArgs(offerId, freeOffer),
            NotedEntityViewModel(data.noted, data.account, data.alerts, data.noteLists, data.tokens, data.analytics),
            NotesViewModel(data.noteLists, data.noted, data.account, data.tokens, data.alerts, data.analytics),
            offers, lastSeen, data.analytics).create(OfferDetailViewModel2::class.java)
        // As the fragment does: its page shows the offer, and it keeps offerLoaded observed.
        viewModel.offerLoaded.observed()
        viewModel.requestItem(offerId)
        return viewModel
    }

    @Test
    fun productAndFreeOfferLoadWithTheirShopAndOnlyTheFreeOneIsLastSeen() {
        val productOffer = detail(70028, freeOffer = false).pagedResultLive.observed()
        waitFor { productOffer()?.shopData?.target != null }
        assertEquals(299f, productOffer()!!.price)
        val shop = productOffer()!!.shopData.target
        assertEquals(listOf("TechMarkt24 GmbH", "Hafenstraße 12", "20457", "Hamburg"),
            listOf(shop.companyName, shop.companyStreet, shop.companyZipCode, shop.companyCity))

        val freeOffer = detail(70035, freeOffer = true).pagedResultLive.observed()
        waitFor { freeOffer()?.shopData?.target != null }
        assertEquals("Preisfuchs Versand", freeOffer()!!.shopData.target.name)
        waitFor { runBlocking { lastSeenLocal.getAll() }.isNotEmpty() }
        assertEquals(listOf(70035L to "offer"), runBlocking { lastSeenLocal.getAll() }.map { it.objectId to it.objectType })
    }

    /** The page shows the offer's row as first stored (a later write equal as a data class doesn't redraw it): that row carries its relations. */
    @Test
    fun anOfferIsFirstStoredWithItsShopAndPaymentMethods() {
        val dto = runBlocking { data.api.getOffer(70028) }.body()!![0]
        runBlocking { repository().mapItem(0, dto) }
        val stored = store.boxFor(Offer::class.java).get(70028)
        assertEquals("TechMarkt24", stored.shopData.target?.name)
        assertEquals(listOf("Kreditkarte", "PayPal", "Vorkasse"), stored.paymentMethods.map { it.description }.sortedBy { it })
    }
}
