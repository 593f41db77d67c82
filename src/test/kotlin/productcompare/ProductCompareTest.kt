/*
 * Tests ProductCompareViewModel and its compare-entity local data source. viewModel builds the
 * view model from DataModule's providers: the catalogue repositories sit on ServiceModule's cache
 * store, the compare list sits on the fixture's user-data store, and all of them share the
 * fixture's api. The tests change the compare list through the view model, observe enrichedEntries
 * and groupedProperties as LiveData, and poll with waitFor until the ids reach the expected order.
 * One test checks that a second observer of the compare list keeps getting updates; another calls
 * findMaxValue directly on plain entities.
 */
package productcompare

import androidx.lifecycle.asLiveData
import app.di2.DataModule
import app.di2.ServiceModule
import app.notes.UserDataFixture
import app.notes.UserDataFixture.Companion.observed
import testutil.waitFor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import de.mellatec.android.userdata.model.ProductCompareEntity
import de.mellatec.android.cachedata.model.Product
import de.mellatec.android.cachedata.model.Property
import de.mellatec.android.cachedata.model.PropertyValue

/** Products added to and removed from the compare, differences only, sorting, moving. */
@RunWith(RobolectricTestRunner::class)
class ProductCompareTest {

    private val data = UserDataFixture()

    @After
    fun tearDown() = data.close()

    /** As HiltComponents creates it, on the repositories that DataModule builds on the cache store. */
    private fun viewModel(): ProductCompareViewModel = with(DataModule) {
        val api = data.api
        val cache = ServiceModule.provideBoxStore(RuntimeEnvironment.getApplication())
        val labels = provideEfficiencyLabelRepository(api, provideEfficiencyLabelLocalDataSource(cache))
        val properties = providePropertyLocalDataSource(cache)
        val propertyRepository = providePropertyRepository(api, properties)
        val offerLocal = provideOfferLocalDataSource(cache)
        val offers = provideOfferRepository(api, provideOfferResultLocalDataSource(cache), offerLocal, propertyRepository, properties,
            providePaymentMethodLocalDataSource(cache), provideShippingMethodLocalDataSource(cache),
            provideShopRepository(api, provideShopLocalDataSource(cache), provideShopReviewLocalDataSource(cache)),
            provideSearchFilterLocalDataSource(cache), provideSearchFilterValueLocalDataSource(cache))
        val reportCache = provideTestReportLocalDataSource(cache)
        val reports = provideTestReportRepository(api, reportCache)
        val differentiators = provideDifferentiatorLocalDataSource(cache)
        val differentiatorValues = provideDifferentiatorValueLocalDataSource(cache)
        val productLocal = provideProductLocalDataSource(cache)
        val products = provideProductRepository(api, productLocal, propertyRepository, offerLocal, offers, labels, reports, properties,
            reportCache, differentiators, differentiatorValues)
        val baseProducts = provideBaseProductRepository(api, offers, products, propertyRepository, labels, reports,
            provideBaseProductLocalDataSource(cache), differentiators, differentiatorValues, offerLocal, productLocal, properties, reportCache)
        // Only the compare repository uses data.store; every other source sits on the cache store.
        ProductCompareViewModel(provideProductCompareRepository(api, provideProductCompareEntityLocalDataSource(data.store)),
            baseProducts, products, offers)
    }

    /** Two screens watch the compare list; after one stops, the other still sees what is added. */
    @Test
    fun compareListStillUpdatesAfterAnotherWatcherStops() = runBlocking {
        val compare = DataModule.provideProductCompareEntityLocalDataSource(data.store)
        val firstSeen = CompletableDeferred<Unit>()
        // firstSeen completes on the first emission, so once it is awaited the first watcher is
        // collecting before the second one starts.
        val first = launch(Dispatchers.IO) { compare.observeChanges().collect { firstSeen.complete(Unit) } }
        firstSeen.await()
        // The suspending stateIn returns only after the flow's first value is there, so second is
        // already watching when first is cancelled.
        val second = compare.observeChanges().stateIn(this + Dispatchers.IO)
        first.cancelAndJoin()
        compare.addEntity(1101, "product", "Apple iPhone 15 128GB Schwarz", null)
        // The added entity must reach second within ten seconds, or withTimeout throws.
        withTimeout(10_000) { second.first { it.size == 1 } }
        // The stateIn collection would keep running; cancelling the children lets runBlocking
        // return.
        coroutineContext.cancelChildren()
    }

    @Test
    fun addRemoveDifferencesOnlySortAndMove() {
        val vm = viewModel()
        val entries = vm.enrichedEntries.asLiveData().observed()
        val ids = { entries()?.map { it.productCompareEntity.objectId } }
        val stored = data.store.boxFor(ProductCompareEntity::class.java)
        listOf(1101L to "Apple iPhone 15 128GB Schwarz", 1201L to "Samsung Galaxy S24 128GB Onyx Black",
            1202L to "Samsung Galaxy S24 256GB Onyx Black").forEachIndexed { i, (id, name) ->
            vm.addProduct(id, "product", name, null)
            // The test waits for the stored count to reach 1, then 2, then 3, so each add finishes
            // before the next one starts and the order is kept.
            waitFor { stored.count() == i + 1L }
        }
        // The compare page reloads its products when it is shown.
        vm.refresh()
        waitFor { ids() == listOf(1101L, 1201L, 1202L) }

        // Differences only: the storage differs, the colour (black for all three) doesn't.
        vm.setShowOnlyDifferences(true)
        assertTrue(vm.showOnlyDifferences.value)
        val properties = vm.groupedProperties.asLiveData().observed()
        waitFor { properties()?.isNotEmpty() == true }
        val byName = properties()!!.values.flatten().associateBy { it.name }
        assertTrue(byName.getValue("Speicherkapazität").propertyId.hasDifferentValues(entries()!!))
        assertTrue(!byName.getValue("Farbe").propertyId.hasDifferentValues(entries()!!))

        // Sorted by a property where higher is better: the most storage first. The colour can't sort.
        vm.setSelectedProperty(byName.getValue("Speicherkapazität"))
        // 1202 has 256 GB of storage and comes first; 1101 and 1201 both hold 128 GB and keep
        // their earlier order.
        waitFor { ids() == listOf(1202L, 1101L, 1201L) }
        vm.setSelectedProperty(byName.getValue("Farbe"))
        // Choosing the colour is ignored, and the selection stays on the storage property.
        assertEquals("Speicherkapazität", vm.selectedProperty.value?.name)
        vm.setSelectedProperty(null)
        // Clearing the selection brings back the order in which the products were added.
        waitFor { ids() == listOf(1101L, 1201L, 1202L) }

        // Moved left, then right again.
        vm.removeProduct(1201)
        // 1201 swaps places with its left neighbour, 1101.
        waitFor { ids() == listOf(1201L, 1101L, 1202L) }
        vm.removeProductById(1201)
        waitFor { ids() == listOf(1101L, 1201L, 1202L) }

        // Adding an item that is there already removes it; so does the remove button.
        vm.addProduct(1201, "product", "Samsung Galaxy S24 128GB Onyx Black", null)
        // 1201 is removed, and the other two keep their order.
        waitFor { ids() == listOf(1101L, 1202L) }
        // Index 0 is 1101 at this point, so only 1202 is left.
        vm.removeEntity(entries()!![0].productCompareEntity)
        waitFor { ids() == listOf(1202L) }
    }

    /** A higher-is-better property of 0 at one product and missing at another: the best value shown is the 0. */
    @Test
    fun bestValueIsTheRealOneAlsoAtZero() {
        // A null key gives a product with no properties; any other key gives property 7 with one
        // value holding that key.
        fun wrapper(key: Float?) = ProductCompareEntityWrapper(ProductCompareEntity(), product = Product().apply {
            key?.let { properties.add(Property(propertyId = 7, higherIsBetter = true).apply { values.add(PropertyValue(numericSortKey = it)) }) }
        })
        // findMaxValue skips the product without the property and returns the value 0, not null,
        // so a zero counts as a real best value.
        assertEquals(0f, Property(propertyId = 7, higherIsBetter = true).findMaxValue(listOf(wrapper(null), wrapper(0f)))?.numericSortKey)
    }
}
