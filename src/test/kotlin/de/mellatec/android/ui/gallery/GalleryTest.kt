/*
 * Syncs product 1601 from the server through ProductRepositories, renders GalleryFragment's
 * GalleryScreen in a ComponentActivity and drives its thumbnail tabs through the Compose semantics
 * tree. Tabs are found by their Tab role, and the selected page is the index of the first tab
 * whose Selected property is true, or -1 if none is. Clicking a tab's OnClick action and idling
 * the looper must move the selection to that tab. The repositories are closed after each test.
 */
package de.mellatec.android.ui.gallery

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.productdetail.ProductRepositories
import gallery.GalleryViewModel
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.semanticsNodes
import org.junit.Rule
import testutil.Activities

/** The gallery's page of a product synced from the stand-in server: its thumbnails page through the images and the video. */
@RunWith(RobolectricTestRunner::class)
class GalleryTest {
    @get:Rule val activities = Activities()

    private val repositories = ProductRepositories()

    @After
    fun tearDown() = repositories.close()

    @Test
    fun thumbnailsPageThroughTheImages() {
        val items = runBlocking {
            // syncPage stores the product locally first, and getLocalProduct then reads its
            // galleryItems; the !! fails the test if the sync stored nothing.
            repositories.productRepository.syncPage(1601, null)
            repositories.productRepository.getLocalProduct(1601)!!.galleryItems
        }
        val viewModel = GalleryViewModel().apply { setProducts(items) }
        val activity = activities.launch(ComponentActivity::class.java)
        activity.setContent { GalleryFragment().GalleryScreen(viewModel, 0) }
        val looper = shadowOf(Looper.getMainLooper())
        // idle() runs the pending composition before the semantics tree is read.
        looper.idle()
        fun tabs() = semanticsNodes(listOf(activity.window.decorView)).filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab }
        fun selected() = tabs().map { it.config.getOrNull(SemanticsProperties.Selected) }.indexOf(true)

        assertEquals(listOf("image", "image", "video"), items.map { it.itemType })
        assertEquals(3 to 0, tabs().size to selected())
        // Pages 1 and 2 are clicked in order; two seconds of looper time let the page change
        // finish before the selection is checked.
        for (page in listOf(1, 2)) {
            tabs()[page].config[SemanticsActions.OnClick].action!!.invoke()
            looper.idleFor(Duration.ofSeconds(2))
            assertEquals(page, selected())
        }
    }
}
