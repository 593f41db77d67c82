/*
 * Checks the app's navigation graph without real screens. A product URL deep link must land on
 * page_psb_detail with the path's last segment as the productId string argument. The detail's self
 * action must then add a second psb_detail entry to the back stack instead of reusing the first.
 */
package app.di

import android.content.Context
import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import de.mellatec.android.R
import de.mellatec.android.ui.product.ProductDetailFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The navigation graph as the Directions classes and deep links use it, on stand-in navigators. */
@RunWith(RobolectricTestRunner::class)
class NavGraphTest {
    companion object {
        /** A nav controller on the app's graph whose screens are plain destinations. */
        fun navController(context: Context) = NavController(context).apply {
            for (name in listOf("fragment", "dialog"))
                // These registrations come before setGraph, because inflating a graph needs a
                // navigator for every destination type that the graph names.
                navigatorProvider.addNavigator(name, object : Navigator<NavDestination>() { override fun createDestination() = NavDestination(name) })
            setGraph(R.navigation.nav_graph)
        }
    }

    private val nav = navController(ApplicationProvider.getApplicationContext())

    @Test
    fun productDeepLinkOpensTheDetailAndItsSelfActionAFreshScope() {
        nav.navigate(Uri.parse("https://www.price-compare.example/products/123"))
        assertEquals(R.id.page_psb_detail, nav.currentDestination!!.id)
        assertEquals("123", nav.currentBackStackEntry!!.arguments!!.getString("productId"))
        nav.navigate(ProductDetailFragmentDirections.actionPagePsbDetailSelf("456"))
        // Two entries means the first detail's psb_detail entry stays on the stack below the new
        // one.
        val scopes = nav.currentBackStack.value.count { it.destination.id == R.id.psb_detail }
        assertEquals(2, scopes)
    }
}
