/*
 * Renders the product-offer and free-offer Compose detail pages inside a Robolectric activity in a
 * German locale and checks them by the texts in their semantics tree. storedOffer puts an offer
 * with its shop into the cache store and reads it back. render sets a page as the activity's
 * content, runs the main looper, and returns a lookup over a snapshot of every semantics node. The
 * Activities rule closes the activity after each test.
 */
package offer.compose

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.di2.ServiceModule
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.Offer
import de.mellatec.android.cachedata.model.Shop
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.junit.Rule
import testutil.Activities

/**
 * A product offer's detail page shows the offer's price, its shop's name and the clickout button
 * that opens the offer; a free offer's page shows the offer with its shop's address.
 */
@OptIn(ExperimentalMaterialApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "de-rDE")
class OfferDetailPagesTest {
    /**
     * After each test the rule closes the launched activities, idles the main looper for one
     * second and tears down Glide.
     */
    @get:Rule val activities = Activities()

    @Test
    fun showsPriceAndShopAndItsClickoutButtonOpensTheOffer() {
        val offer = storedOffer()
        val clicked = mutableListOf<Offer>()
        val withText = render {
            ProductOfferDetailPage(
                offer, offer.shopData.target,
                navigateBack = {},
                onOpenClickout = { clicked += offer },
                onWriteShopReview = {},
                onOpenShopReviews = {},
                pullRefreshState = rememberPullRefreshState(false, {}),
            )
        }
        // The de-rDE qualifier gives the German price format, so 829f shows as "829,00 €*" with a
        // decimal comma.
        withText("829,00 €*")
        withText("TechMarkt24")
        // OfferListTest follows a clickout through OfferHelper to the opened link.
        withText("ZUM SHOP").config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf(offer), clicked)
    }

    @Test
    fun freeOfferPageShowsTheOfferAndItsShopsAddress() {
        val offer = storedOffer()
        val withText = render {
            FreeOfferDetailPage(
                offer, offer.shopData.target, {}, {}, false, {}, false, {}, {}, {}, {},
                rememberPullRefreshState(false, {}),
            )
        }
        withText("Kaffeevollautomat EQ.6")
        withText("TechMarkt24 GmbH")
        withText("Hafenstraße 12")
        withText("20457 Hamburg")
    }

    // The pages read the offer's and the shop's relations, so both come from the cache store.
    private fun storedOffer(): Offer {
        val box = ServiceModule.provideBoxStore(RuntimeEnvironment.getApplication()).boxFor(Offer::class.java)
        val offer = Offer(price = 829f, shopName = "TechMarkt24", clickoutUrl = "https://clickout.prices.example/70001")
            .apply { name = "Kaffeevollautomat EQ.6" }
        offer.shopData.target = Shop(name = "TechMarkt24", companyName = "TechMarkt24 GmbH",
            companyStreet = "Hafenstraße 12", companyZipCode = "20457", companyCity = "Hamburg", userReviewCount = 0)
        // put returns the new id and get reads the offer back from the box, so the page receives a
        // stored entity whose shop relation resolves through the store.
        return box.get(box.put(offer))
    }

    /** Sets the page into an activity with the app's theme (createMdcTheme needs it); finds texts. */
    private fun render(page: @Composable () -> Unit): (String) -> SemanticsNode {
        val activity = activities.launch(FragmentActivity::class.java, theme = R.style.AppTheme)
        activity.setContent { page() }
        // Idling the main looper lets the composition run before the semantics tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The first child of the content frame is the view that setContent added; that view's own
        // first child is the Compose view root, read here as ViewRootForTest.
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        // The node list is a snapshot taken here, so lookups made after later recompositions still
        // search this same list.
        val nodes = (content.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode.withDescendants()
        // Each lookup returns the first node, in pre-order, whose text equals the given string
        // exactly. It throws NoSuchElementException when no node matches, and that throw is what
        // fails a test whose text is missing.
        return { text -> nodes.first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } }
    }

    /**
     * The walk is pre-order: each node comes before its children, and the children keep their
     * order.
     */
    private fun SemanticsNode.withDescendants(): List<SemanticsNode> =
        listOf(this) + children.flatMap { it.withDescendants() }
}
