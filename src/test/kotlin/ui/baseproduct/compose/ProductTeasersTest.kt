package ui.baseproduct.compose

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di2.ServiceModule
import app.pricehistory.priceChangeSinceYesterday
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.PriceHistoryEntry
import de.mellatec.android.cachedata.model.Offer
import de.mellatec.android.cachedata.model.Product
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.junit.Rule
import testutil.Activities

/**
 * A product's teasers, built from cache models: its variant card shows name and lowest price, the
 * offer teaser the cheapest of its first three new offers and their shops, the combined grade its
 * score and name, the price history teaser the change since yesterday; a product without ratings
 * gets no grade section.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "de-rDE")
class ProductTeasersTest {
    @get:Rule val activities = Activities()

    @Test
    fun teasersShowNamePricesOffersAndGrade() {
        // Stored and read back from the cache store, so that the price history comes through its relation.
        val box = ServiceModule.provideBoxStore(RuntimeEnvironment.getApplication()).boxFor(Product::class.java)
        val stored = Product(shortName = "Akkuschrauber AS 18", minPrice = 89.9f, combinedGrade = 80f,
            ratingCount = 3, testCount = 1, userReviewCount = 2)
        stored.priceHistory.addAll(listOf(100f, 102f).map { PriceHistoryEntry(minPrice = it, minAmazonPrice = it + 5) })
        val product = box.get(box.put(stored))
        val offers = listOf(99.5f to "Elektro Müller", 89.9f to "Werkzeug24", 94f to "Baumarkt Nord", 79f to "Nicht gezeigt")
            .mapIndexed { i, (price, shop) -> Offer(id = i + 1L, price = price, shopName = shop).apply { name = "Angebot $shop" } }
        val unrated = Product(id = 4712, shortName = "Ohne Bewertung", combinedGrade = 50f, ratingCount = 0)

        val activity = activities.launch(ComponentActivity::class.java)
        activity.setContent {
            Column {
                ProductVariantCard(product, onOpenProductVariant = {})
                OfferTeasers(offers, null, 4, 4, 0, listOf(2L), {}, {}, {}, OfferType.NEW_OFFERS, {}, {})
                CombinedGrade(product)
                CombinedGrade(unrated)
                PriceHistoryTeaser(product, {}, hasPriceAlert = false, alertPrice = null, onEditAlertProduct = {})
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val texts = (content.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode.withDescendants()
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        fun shown(text: String) = texts.any { it.contains(text) }

        assertTrue(texts.toString(), shown("Akkuschrauber AS 18"))
        assertTrue(shown(activity.getString(R.string.price_formatted, 89.9f)))
        // The button names the first new offer's price, the cards the first three offers only.
        assertTrue(shown(activity.getString(R.string.minprice_formatted, 99.5f)))
        assertTrue(shown("Angebot Werkzeug24") && shown("Angebot Baumarkt Nord") && !shown("Angebot Nicht gezeigt"))
        assertTrue(shown(activity.getString(R.string.price_chart_change_since_yesterday, "+2,0%")))
        // Score 80 is grade 2,0 "gut"; the unrated product adds no second grade text.
        assertEquals(1, texts.count { it == activity.getString(R.string.grade_text, 1, 2, "2,0 (gut)") })
    }

    @Test
    fun priceChangeIsUnchangedUnderHalfAPercentAndUnknownWithoutTwoPrices() {
        assertEquals("unverändert", priceChangeSinceYesterday(listOf(100f, 100.4f).map { PriceHistoryEntry(minPrice = it) }))
        assertEquals("?", priceChangeSinceYesterday(listOf(PriceHistoryEntry(minPrice = 100f))))
        assertEquals("?", priceChangeSinceYesterday(listOf(PriceHistoryEntry(minPrice = 100f), PriceHistoryEntry())))
    }

    private fun SemanticsNode.withDescendants(): List<SemanticsNode> =
        listOf(this) + children.flatMap { it.withDescendants() }
}
