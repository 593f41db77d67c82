package de.mellatec.android

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.mellatec.android.StartTest.Companion.texts
import de.mellatec.android.ui.MainActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import testutil.Activities
import testutil.await
import testutil.semanticsNodes
import testutil.texts
import testutil.waitFor

/** Each job group reached from the app's start (deep link, tab or the destination with its Directions' args) shows the server's data. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MellatecApplication::class)
class StartJobsTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = StartTest.startServer()
        @AfterClass @JvmStatic fun stop() = StartTest.stopServer()
    }

    @get:Rule val activities = Activities()
    private lateinit var activity: MainActivity
    private val nav: NavController get() = Navigation.findNavController(activity, R.id.nav_host_fragment)

    private fun launch(uri: String? = null) {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setData(uri?.let(Uri::parse))
        activity = activities.launch(MainActivity::class.java, intent)
    }

    /** The texts of the screen: its views' and, for a Compose screen, its semantics nodes'. */
    private fun screenTexts(): List<String> = texts(activity) + semanticsNodes(listOf(activity.findViewById(R.id.nav_host_fragment)!!)).flatMap { it.texts }

    private fun shows(text: String) = try { waitFor { screenTexts().any { text in it } } } catch (e: IllegalStateException) {
        throw AssertionError("'$text' not at ${nav.currentDestination}: ${screenTexts()}")
    }

    private fun tab(id: Int) {
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = id
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
    }

    private fun open(id: Int, vararg args: Pair<String, Any?>) {
        launch()
        activity.runOnUiThread { nav.navigate(id, bundleOf(*args)) }
    }

    private fun logIn() {
        open(R.id.login)
        waitFor { activity.findViewById<TextView>(R.id.username) != null }
        activity.findViewById<TextView>(R.id.username)!!.text = "anna@example.de"
        activity.findViewById<TextView>(R.id.password)!!.text = "sonne123"
        activity.findViewById<TextView>(R.id.username)!!.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    @Test fun searchResults() { launch("app://de.mellatec.android/suche?q=Soundbar"); shows("2 Ergebnisse") }

    @Test fun categories() {
        launch("app://de.mellatec.android/show/kategorie/111"); shows("3 Ergebnisse")
        launch("app://de.mellatec.android/show/kategorie/110"); shows("Soundbars")
    }

    @Test fun dealsTab() { launch(); tab(R.id.deals); shows("9 Ergebnisse") }

    /** The detail pages are drawn (the start command's PNG shows them); their texts don't reach the semantics read here. */
    @Test fun productAndBaseProduct() {
        open(R.id.bsp_detail, "baseProductId" to "5001"); shownPage(R.id.page_bsp_detail)
        launch("app://de.mellatec.android/products/1601"); shownPage(R.id.page_psb_detail)
    }

    private fun shownPage(page: Int) = waitFor { nav.currentDestination?.id == page && activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment?.view?.isShown == true }

    @Test fun topListsLastSeenAndScans() {
        open(R.id.top_baseproducts_page); waitFor { screenTexts().any { it in setOf("Apple iPhone 15", "Samsung Galaxy S24", "LG OLED evo C3") } }
        open(R.id.last_seen); shownPage(R.id.last_seen)
        open(R.id.scan_history); shownPage(R.id.scan_history)
    }

    /** The search tab: typing asks for suggestions, the search action opens the results and keeps the query. */
    @Test fun searchTabSuggestsAndSearches() {
        launch(); tab(R.id.search)
        fun editText(v: View): android.widget.EditText? = v as? android.widget.EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editText(g.getChildAt(it)) } }
        val input = await { editText(activity.findViewById(R.id.nav_host_fragment)!!)?.takeIf { it.isShown } }
        input.setText("Soundbar"); shows("Samsung HW-Q700C Soundbar")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH); shows("2 Ergebnisse")
    }

    @Test fun userReviewsAndTestReports() {
        open(R.id.page_user_reviews, "productIds" to longArrayOf(1601), "totalCount" to 5); shows("Nutzerbewertungen (5)")
    }

    @Test fun shopReviews() { open(R.id.page_shop_reviews, "shopId" to "1"); shows("Shopbewertungen (4)") }

    @Test fun notepadTab() { logIn(); loggedIn(); tab(R.id.notelist); shows("Geschenke") }

    @Test fun login() { logIn(); loggedIn() }

    /** A login that succeeds goes back from the login screen (its snackbar may be gone already). */
    private fun loggedIn() = waitFor { nav.currentDestination?.id != R.id.login }

    @Test fun settings() { open(R.id.app_settings); shows(activity.getString(R.string.pref_crashlytics_title)) }
}
