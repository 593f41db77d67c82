package de.mellatec.android

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.navigation.NavController
import androidx.navigation.Navigation
import de.mellatec.android.ui.MainActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.Activities
import testutil.await
import testutil.logIn
import testutil.waitFor

/** Each job group reached from the app's start (deep link, then tabs, the drawer and the user's taps) shows the server's data. */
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

    private fun screenTexts() = testutil.screenTexts(activity)

    private fun shows(text: String) = try { waitFor { screenTexts().any { text in it } } } catch (e: IllegalStateException) {
        throw AssertionError("'$text' not at ${nav.currentDestination}: ${screenTexts()}")
    }

    private fun tab(id: Int) = testutil.tab(activity, id)
    private fun tap(text: String) = testutil.tap(activity, text)

    /** Taps home's "Alle anzeigen" in the section under [title] (its title, its list, then the button). */
    private fun showAll(title: Int) {
        val section = await { activity.findViewById<View>(title)?.parent as ViewGroup? }
        await { section.getChildAt(section.childCount - 1).takeIf { it.isShown } }.performClick()
    }

    @Test fun searchResults() { launch("app://de.mellatec.android/suche?q=Soundbar"); shows("2 Ergebnisse") }

    @Test fun categories() {
        launch("app://de.mellatec.android/show/kategorie/111"); shows("3 Ergebnisse")
        launch("app://de.mellatec.android/show/kategorie/110"); shows("Soundbars")
    }

    @Test fun dealsTab() { launch(); tab(R.id.deals); shows("9 Ergebnisse") }

    /** The base product from its row in the search results, the product from its deep link. */
    @Test fun productAndBaseProduct() {
        launch("app://de.mellatec.android/suche?q=iPhone"); tap("Apple iPhone 15"); shownPage(R.id.page_bsp_detail)
        launch("app://de.mellatec.android/products/1601"); shownPage(R.id.page_psb_detail)
    }

    private fun shownPage(page: Int) = waitFor { nav.currentDestination?.id == page && activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment?.view?.isShown == true }

    /** Home's "Alle anzeigen" of the top base products and of the last seen (a product opened before), the drawer's scan history. */
    @Test fun topListsLastSeenAndScans() {
        launch("app://de.mellatec.android/products/1601"); shows("Sony WH-1000XM5"); tab(R.id.home)
        showAll(R.id.top_baseproducts_title); shownPage(R.id.top_baseproducts_page)
        waitFor { screenTexts().any { it in setOf("Apple iPhone 15", "Samsung Galaxy S24", "LG OLED evo C3") } }
        tab(R.id.home); showAll(R.id.last_seen_products_title); shownPage(R.id.last_seen); shows("Sony WH-1000XM5")
        tab(R.id.more_tabs); tap(activity.getString(R.string.nav_scan_history)); shownPage(R.id.scan_history)
    }

    /** The search tab: typing asks for suggestions, the search action opens the results and keeps the query. */
    @Test fun searchTabSuggestsAndSearches() {
        launch(); tab(R.id.search)
        fun editText(v: View): android.widget.EditText? = v as? android.widget.EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editText(g.getChildAt(it)) } }
        val input = await { editText(activity.findViewById(R.id.nav_host_fragment)!!)?.takeIf { it.isShown } }
        input.setText("Soundbar"); shows("Samsung HW-Q700C Soundbar")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH); shows("2 Ergebnisse")
    }

    /** The product page's user-review teaser opens all the product's reviews. */
    @Test fun userReviews() {
        launch("app://de.mellatec.android/products/1601"); shows("Sony WH-1000XM5")
        tap("Gesamtnote"); tap(activity.getString(R.string.show_all).uppercase()); shows("Nutzerbewertungen (5)")
    }

    @Test fun notepadTab() { launch(); logIn(activity); tab(R.id.notelist); shows("Geschenke") }

    /** The drawer's "Anmelden"; logged in, the drawer offers "Abmelden". */
    @Test fun login() { launch(); logIn(activity); shows(activity.getString(R.string.nav_logout)) }

    @Test fun settings() { launch(); tab(R.id.more_tabs); tap(activity.getString(R.string.nav_app_settings)); shows(activity.getString(R.string.pref_crashlytics_summary)) }
}
