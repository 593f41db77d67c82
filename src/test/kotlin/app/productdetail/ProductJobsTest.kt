/*
 * Tests the product screens on data synced from MobileApiServer under the de-DE locale, so prices,
 * percentages and labels use German formatting. ProductRepositories supplies the repositories and
 * the note-related view models. The product helper syncs a product page and then reads it back
 * from local storage, and most tests start from that. View model outputs are read through await.
 * The Compose detail page and the data-bound price-history header are rendered in a launched
 * activity and checked by their visible texts after the main looper is idled.
 */
package app.productdetail

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.ui.baseproduct.compose.showDetailPage
import de.mellatec.android.cachedata.model.DifferentiatorValue
import de.mellatec.android.cachedata.model.UserReview
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertTrue
import app.baseproduct.BaseProductViewModel
import app.baseproduct.BaseProductViewModelFactory
import app.datasheet.DatasheetViewModel
import app.databinding.PriceHistoryBindingImpl
import app.pricehistory.PriceHistoryViewModel
import de.mellatec.android.StartTest
import de.mellatec.android.cachedata.model.PriceHistoryEntry
import de.mellatec.android.cachedata.model.Property
import de.mellatec.android.cachedata.model.PropertyValue
import java.text.DateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import de.mellatec.android.R
import differentiator.select.DifferentiatorSelectViewModel
import differentiator.select.SelectionResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.await
import testutil.semanticsNodes
import testutil.texts
import org.junit.Rule
import testutil.Activities

/** The product screens' view models, created as HiltComponents creates them, on a product synced from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "de-rDE")
class ProductJobsTest {
    @get:Rule val activities = Activities()

    private val repositories = ProductRepositories()

    @After
    fun tearDown() = repositories.close()

    /**
     * syncPage runs before getLocalProduct, which reads what the sync stored. The !! fails the
     * test if nothing was stored for the id.
     */
    private fun product(id: Long) = runBlocking {
        repositories.productRepository.syncPage(id, null)
        repositories.productRepository.getLocalProduct(id)!!
    }

    @Test
    fun productLoadsWithNamePriceAndTeaserData() {
        val (noted, notes, alerts) = repositories.noteModels()
        val viewModel = ProductDetailViewModelFactory(noted, notes, alerts, repositories.productRepository, repositories.lastSeen,
            repositories.account, repositories.analytics).create(ProductDetailViewModel::class.java)
        // The slug ends in 1601, the id that the other tests sync for the same product.
        viewModel.requestItem(viewModel.slugToId("sony-wh-1000xm5-1601")!!)
        // Earlier values may be null or have no name yet, so await waits for one that carries a
        // name.
        val product = viewModel.pagedResultLive.await { it?.name != null }!!
        assertEquals("Sony WH-1000XM5" to 299f, product.name to product.minPrice)
        // The offer, price-history, datasheet and test-report teasers' data
        assertEquals(listOf(299f, 319f, 329f), product.offers.map { it.price })
        assertEquals(301.99f, product.priceHistory.last().minPrice)
        assertEquals(listOf("Farbe", "Bauform"), product.properties.map { it.name })
        assertEquals(2, product.testReports.size)
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Test
    @Config(qualifiers = "+h4000dp") // tall enough for every teaser of the page
    fun detailPageShowsNamePriceAndTeasers() {
        val product = product(1601)
        val activity = activities.launch(ComponentActivity::class.java)
        activity.setContent {
            val reviews = flowOf(PagingData.empty<UserReview>()).collectAsLazyPagingItems()
            showDetailPage(product, product.differentiatorData, {}, false, {}, {}, product.galleryItems, {}, {}, false, {}, false, {},
                false, null, {}, product.offers, product.usedOffers, {}, {}, {}, {}, {}, {}, {}, {}, {}, reviews, null, null, {}, {}, {},
                product.testReports, {}, {}, rememberPullRefreshState(false, {}), false)
        }
        // Idling the main looper lets composition and layout finish before the semantics tree is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val texts = semanticsNodes(listOf(activity.window.decorView)).flatMap { it.texts }
        // The price is matched through the same formatted string resource, so the expected text
        // follows the de-DE format instead of a fixed string.
        for (shown in listOf("Sony WH-1000XM5", activity.getString(R.string.minprice_formatted, 299f), activity.getString(R.string.data_sheet),
                activity.getString(R.string.headline_price_chart), "Over-Ear")) {
            assertTrue("$shown in $texts", texts.any { it.contains(shown) })
        }
    }

    @Test
    fun baseProductLoadsWithItsVariants() {
        val (noted, notes, alerts) = repositories.noteModels()
        val viewModel = BaseProductViewModelFactory(noted, notes, alerts, repositories.baseProductRepository, repositories.lastSeen,
            repositories.account, repositories.analytics).create(BaseProductViewModel::class.java)
        viewModel.requestItem(5001)
        val baseProduct = viewModel.pagedResultLive.await { it?.name != null }!!
        assertEquals("Apple iPhone 15", baseProduct.name)
        // Variants keep the server's order and are not sorted by price: 949 comes before 835.
        assertEquals(listOf(1101L to 829f, 1102L to 949f, 1103L to 835f), baseProduct.variants.map { it.id to it.minPrice })
        assertEquals("8 Angebote vergleichen", viewModel.offersLabel.await())
    }

    @Test
    fun syncingAProductOrBaseProductKeepsTheOtherProductsGalleryAndPriceHistory() {
        product(1601)
        product(1101)
        runBlocking { repositories.baseProductRepository.syncPage(5001, null) }
        val stored = runBlocking { repositories.productRepository.getLocalProduct(1601) }!!
        val base = runBlocking { repositories.baseProductRepository.fetchLocalBaseProduct(5001) }!!
        // Sony WH-1000XM5 keeps its three gallery items and six months; the base product keeps its own.
        assertEquals(listOf(3, 6, 2, 6), listOf(stored.galleryItems, stored.priceHistory, base.galleryItems, base.priceHistory).map { it.size })
    }

    @Test
    fun priceHistorySwitchesRangesAndFindsTheLowestPrice() {
        val viewModel = PriceHistoryViewModel()
        viewModel.setPriceHistory(product(1601).priceHistory)
        // Six months is the range chosen right after setPriceHistory.
        assertEquals(R.id.time_interval_six_months, viewModel.timeIntervalView.value)
        for (range in listOf(R.id.time_interval_one_month, R.id.time_interval_three_months, R.id.time_interval_all)) {
            viewModel.setTimeInterval(range)
            assertEquals(range, viewModel.timeIntervalView.value)
        }
        // The range last set is the full history, and the lowest entry in it is 301.99.
        assertEquals(301.99f, viewModel.minPriceEntry.await()!!.minPrice)
        // The summary uses a German decimal comma with one decimal place.
        assertEquals("-1,9%", viewModel.priceSummary.await())
    }

    @Test
    fun priceHistoryHeaderShowsTheAmazonRowOnlyWithAnAmazonPrice() {
        val activity = activities.launch(ComponentActivity::class.java)
        val header = PriceHistoryBindingImpl(null, activity.layoutInflater.inflate(R.layout.price_history_chart, null))
        activity.setContentView(header.root)
        header.lifecycleOwner = activity
        val viewModel = PriceHistoryViewModel()
        header.setChart(viewModel)
        fun day(month: Int) = GregorianCalendar(2024, month, 1).time
        fun shown(history: List<PriceHistoryEntry>): List<String> {
            viewModel.setPriceHistory(history)
            shadowOf(Looper.getMainLooper()).idle()
            header.executePendingBindings()
            // Only texts from the "Aktueller Bestpreis" heading onward are kept, so texts above
            // the header cannot affect the checks.
            return StartTest.texts(activity).dropWhile { it != "Aktueller Bestpreis" }
        }
        // The Amazon row has the lowest Amazon price with its date, the lowest price row its own
        val withAmazon = shown(listOf(PriceHistoryEntry(date = day(Calendar.APRIL), minPrice = 310f, minAmazonPrice = 305f),
            PriceHistoryEntry(date = day(Calendar.MAY), minPrice = 301.99f, minAmazonPrice = 309f)))
        val date = DateFormat.getDateInstance()
        // The first row shows 305,00 € from April, the lower of the two minAmazonPrice values. The
        // Tiefstpreis row shows 301,99 € from May, the lower minPrice. Each row takes the date of
        // its own minimum.
        assertEquals(listOf("Amazon", "305,00 €", "vom ${date.format(day(Calendar.APRIL))}", "Tiefstpreis", "301,99 €",
            "vom ${date.format(day(Calendar.MAY))}"), withAmazon.subList(withAmazon.indexOf("Amazon"), withAmazon.indexOf("Amazon") + 6))
        assertTrue(withAmazon.toString(), "Amazon-Preis" in withAmazon)
        // Without an Amazon price neither the Amazon row nor its legend shows
        val withoutAmazon = shown(listOf(PriceHistoryEntry(date = day(Calendar.MAY), minPrice = 301.99f)))
        // The only entry has no minAmazonPrice, so no text with that label remains, while the
        // Tiefstpreis row still shows.
        assertTrue(withoutAmazon.toString(), withoutAmazon.none { "Amazon" in it } && "Tiefstpreis" in withoutAmazon)
    }

    @Test
    fun userReviewsWithoutTestReportsCountForTheGrade() {
        // Bosch WGG244A40: two user reviews, no test report; the grade section shows when the count is above 0.
        assertEquals(2, product(2201).ratingCount)
    }

    @Test
    fun datasheetListsTheProperties() {
        val viewModel = DatasheetViewModel()
        viewModel.setProperties(product(1601).properties)
        // Each property is paired with the line that formatPropertyValues builds from its values.
        // A single value prints on its own.
        val shown = viewModel.properties.await().map { it.name to viewModel.formatPropertyValues(it, true) }
        assertEquals(listOf("Farbe" to "Schwarz", "Bauform" to "Over-Ear"), shown)
    }

    @Test
    fun compactDatasheetLineEndsWithOneMarkerPastEightValues() {
        val property = Property(name = "Farbe").apply { values.addAll((1..9).map { PropertyValue(value = "F$it") }) }
        // Nine values give the first eight joined by ", " and one "..." marker. F9 itself is not
        // shown.
        assertEquals("F1, F2, F3, F4, F5, F6, F7, F8, ...", DatasheetViewModel().formatPropertyValues(property, true))
    }

    @Test
    fun choosingADifferentiatorValueChangesTheVariant() {
        val product = product(1101)
        val viewModel = DifferentiatorSelectViewModel(repositories.differentiatorRepository)
        viewModel.setDifferentiatorIds(product.differentiators!!)
        // The list adds the product itself to its variants, so its own values are among the
        // choices.
        viewModel.setDifferentiatorList(product.variants + product)
        // await waits until both differentiators are built, and the storage one is then picked by
        // name.
        val storage = viewModel.differentiators.await { it.size == 2 }.first { it.name == "Speicherkapazität" }
        viewModel.selectValue(storage, storage.values.first { it.name == "256 GB" })
        // peekContent is read inside await, which retries until the reset result is non-null.
        val result: SelectionResult = await { viewModel.resetResultLive.value?.peekContent() }
        // Choosing 256 GB narrows the match to variant 1102, and the result's differentiators are
        // 256 GB with its colour, Schwarz.
        assertEquals(listOf(1102L), result.products.map { it.id })
        assertEquals(listOf("256 GB", "Schwarz"), result.differentiators.mapNotNull { it.name }.sorted())
    }

    @Test
    fun valuesWithoutACommonProductMatchNone() {
        val viewModel = DifferentiatorSelectViewModel(repositories.differentiatorRepository)
        val values = listOf(setOf(1101L, 1102L), setOf(1103L), setOf(1102L, 1104L)).map { DifferentiatorValue(productIds = it) }
        // No product id is in all three sets: 1101 only in the first, 1102 not in the second, 1103
        // only in the second, 1104 only in the third. So the list of compatible values comes back
        // empty.
        assertEquals(emptyList<Long>(), viewModel.getCompatibleValues(values))
    }
}
