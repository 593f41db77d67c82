package app.di

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import de.mellatec.android.R
import de.mellatec.android.ui.product.PsbDetailFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The navigation graph as the Directions classes and deep links use it, on stand-in navigators. */
@RunWith(RobolectricTestRunner::class)
class NavGraphTest {
    @Navigator.Name("fragment")
    class PageNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    @Navigator.Name("dialog")
    class DialogNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    private val nav = NavController(ApplicationProvider.getApplicationContext()).apply {
        navigatorProvider.addNavigator(PageNavigator())
        navigatorProvider.addNavigator(DialogNavigator())
        setGraph(R.navigation.nav_graph)
    }

    @Test
    fun searchActionOpensTheResultsInTheirViewModelScope() {
        assertEquals(R.id.home, nav.currentDestination!!.id)
        nav.navigate(SearchNavDirections.searchAction("tv", true))
        assertEquals(R.id.page_searchresult, nav.currentDestination!!.id)
        assertEquals("tv", nav.currentBackStackEntry!!.arguments!!.getString("searchQuery"))
        nav.getBackStackEntry(R.id.searchresult)
    }

    @Test
    fun productDeepLinkOpensTheDetailAndItsSelfActionAFreshScope() {
        nav.navigate(Uri.parse("https://www.price-compare.example/products/123"))
        assertEquals(R.id.page_psb_detail, nav.currentDestination!!.id)
        assertEquals("123", nav.currentBackStackEntry!!.arguments!!.getString("productId"))
        nav.navigate(PsbDetailFragmentDirections.actionPagePsbDetailSelf("456"))
        val scopes = nav.currentBackStack.value.count { it.destination.id == R.id.psb_detail }
        assertEquals(2, scopes)
    }
}
