package de.mellatec.android

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.account.ui.UserViewModel
import app.domain.filter.OfferDetailViewModel2
import androidx.room.Room
import app.di2.ServiceModule
import app.notes.OptInPreferences
import de.mellatec.android.mobileapi.community.Additional
import de.mellatec.android.mobileapi.community.CreateWatchListEntryArgs
import de.mellatec.android.mobileapi.community.GetWatchListEntriesArgs
import de.mellatec.android.mobileapi.community.LogoutArgs
import de.mellatec.android.update.migrations.legacy4app.LegacyDatabase
import de.mellatec.android.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import testutil.await
import testutil.click
import testutil.semanticsNodes
import testutil.texts
import testutil.waitFor
import org.junit.Rule
import testutil.Activities

/** The product page's actions (price history's alert, share, note), a search hit's note and a stale login, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MellatecApplication::class)
class StartActionsTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = StartTest.startServer()
        @AfterClass @JvmStatic fun stop() = StartTest.stopServer()
    }

    private val app get() = RuntimeEnvironment.getApplication()
    @get:Rule val activities = Activities()
    private lateinit var activity: MainActivity

    private fun launch(uri: String? = null) {
        activities.close()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setData(uri?.let(Uri::parse))
        activity = activities.launch(MainActivity::class.java, intent)
    }

    private fun windows() = testutil.windows(activity)
    private fun screenTexts() = testutil.screenTexts(activity)
    private fun at() = testutil.at(activity)
    private fun atPage(page: Int) = testutil.atPage(activity, page)

    private fun shows(text: String) = try { waitFor { screenTexts().any { text in it } } } catch (e: IllegalStateException) {
        throw AssertionError("'$text' not at ${at()}: ${screenTexts()}")
    }

    private fun tap(text: String) = testutil.tap(activity, text)
    private fun tab(id: Int) = testutil.tab(activity, id)

    /** The page's top bar (its icons have no descriptions): back, share, compare, notepad, price alert. */
    private fun topBar(index: Int) = waitFor { semanticsNodes(windows()).filter { SemanticsActions.OnClick in it.config }.getOrNull(index)?.let(::click) == true }

    /** The list chooser notes on its first list (the lists load after it opens). */
    private fun chooseList() {
        atPage(R.id.note_list_chooser)
        waitFor { windows().last().findViewById<RecyclerView>(R.id.noteLists)?.adapter?.itemCount ?: 0 > 0 }
        tap(activity.getString(R.string.notelist_note))
    }

    /** The price history's alert row opens the price-alert dialog for that product. */
    @Test fun priceHistorySetsAnAlert() {
        launch("app://de.mellatec.android/products/1602"); shows("Apple AirPods Pro (2. Generation)")
        tap("Preisverlauf"); atPage(R.id.pricehistory); shows("227.85")
        (activity.findViewById<View>(R.id.ico_pricealert)!!.parent.parent as View).performClick()
        atPage(R.id.price_alert)
        assertEquals(1602L, Navigation.findNavController(activity, R.id.nav_host_fragment).currentBackStackEntry!!.arguments!!.getLong("itemId"))
        // The name comes from the page's own load of the product, which a quick tap may precede; the price is the history's
        shows(activity.getString(R.string.pricealert_new_title)); shows("Aktueller Bestpreis: 229.00")
    }

    /** The product page shares its link and notes the product through the list chooser; the notepad tab lists it. */
    @Test fun productPageSharesAndNotes() {
        launch("app://de.mellatec.android/products/1602"); shows("Apple AirPods Pro (2. Generation)")
        topBar(1)
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertTrue("https://www.shop.example/pricelist/1602" in shared.getStringExtra(Intent.EXTRA_TEXT)!!)
        topBar(3); chooseList(); atPage(R.id.page_psb_detail)
        tab(R.id.notelist); tap("Favoriten"); shows("Apple AirPods Pro (2. Generation)")
    }

    /** A search hit is noted through the chooser; its heart then says it is on the notepad. */
    @Test fun searchHitIsNoted() {
        launch("app://de.mellatec.android/suche?q=Soundbar"); shows("2 Ergebnisse")
        tap("Auf Merkzettel speichern"); chooseList(); atPage(R.id.page_searchresult)
        shows("Von Merkzettel entfernen")
    }

    /** Back on a noted product from another one opened on its page, the page still offers to take its note off. */
    @Test fun productNoteShowsAgainAfterAnotherProduct() {
        launch("app://de.mellatec.android/products/1101"); shows("Apple iPhone 15 128GB Schwarz")
        topBar(3); chooseList(); atPage(R.id.page_psb_detail); shows(activity.getString(R.string.delete_noted_btn))
        tap("Speicherkapazität"); tap("256 GB"); shows("Apple iPhone 15 256GB Schwarz")
        // Back on the first product (its price; its cached name may be the variant list's copy without one)
        activity.onBackPressedDispatcher.onBackPressed(); shows("ab 829.00 €"); shows(activity.getString(R.string.delete_noted_btn))
    }

    /** A noted deal with a price alert: its heart asks first, and confirming takes it off the notepad. */
    @Test fun dealWithAnAlertIsUnnoted() {
        val push = Robolectric.buildService(MellatecFcmListenerService::class.java).create().get().apply { onNewToken("push-deal") }
        await { runBlocking { push.deviceTokenRepository.registerDeviceToken() } }
        launch("app://de.mellatec.android/products/1502"); shows("Samsung HW-Q700C Soundbar")
        topBar(4); atPage(R.id.price_alert); tap(activity.getString(R.string.pricealert_save)); atPage(R.id.page_psb_detail)
        tab(R.id.deals); tap("Von Merkzettel entfernen"); tap(activity.getString(R.string.delete_noted_btn))
        waitFor { screenTexts().none { "Von Merkzettel entfernen" in it } }
    }

    /** A free offer's heart opens the list chooser with the offer's category. */
    @Test fun freeOfferIsNotedWithItsCategory() {
        launch(); tab(R.id.deals); shows("9 Ergebnisse")
        tap("JBL Tune 520BT Bluetooth-Kopfhörer Schwarz"); atPage(R.id.offer_detail); shows("34.99 €*")
        tap("Auf Merkzettel speichern"); atPage(R.id.note_list_chooser)
        assertEquals("Kopfhörer", Navigation.findNavController(activity, R.id.nav_host_fragment).currentBackStackEntry!!.arguments!!.getString("itemCategory"))
    }

    /** A stored login whose token the server no longer takes is dropped on the next sync, with the info dialog. */
    @Test fun staleLoginShowsTheInfoDialog() {
        logIn()
        // The next start finds the stored login; meanwhile the server has ended its token (a logout elsewhere)
        launch()
        val user = ViewModelProvider(activity)[UserViewModel::class.java].user.await { it?.hasAuthToken() == true }!!
        runBlocking { ServiceModule.provideMobileApi().logout(LogoutArgs(user.memberId, user.authToken!!)) }
        tab(R.id.notelist)
        shows(activity.getString(R.string.login_stale_title))
        atPage(R.id.login)
    }

    /** The product page's offers, through its "Alle Angebote anzeigen" below the shortcut to the teasers. */
    private fun openOffers() {
        launch("app://de.mellatec.android/products/1601"); shows("Sony WH-1000XM5")
        tap("Gesamtnote"); tap(activity.getString(R.string.show_all_offers).uppercase()); atPage(R.id.offer_list); shows("Angebote (3)")
    }

    /** The offer list's loads have ended: its filter button is on again. */
    private fun offersLoaded() = waitFor {
        semanticsNodes(windows()).any { "FILTER" in it.texts && SemanticsProperties.Disabled !in generateSequence(it) { n -> n.parent }.first { n -> SemanticsActions.OnClick in n.config }.config }
    }

    /** The offer list's loads end; the sort sheet orders it by shop rating, the filter sheet's payment method leaves the one shop that takes it. */
    @Test fun offerListSortsAndFilters() {
        openOffers(); offersLoaded()
        tap("SORTIEREN"); atPage(R.id.sort_offers)
        windows().last().findViewById<View>(R.id.sortShopRatingDescending)!!.performClick(); tap(activity.getString(R.string.apply_selection))
        atPage(R.id.offer_list); shows("Sortiert nach: Shopbewertung"); offersLoaded()
        tap("FILTER"); atPage(R.id.filter_offers); tap("Rechnung")
        shows("Angebote (1)")
    }

    /** The first offer's "Shopinfo" opens its page with price, shipping, shop, payment method and the shop's address; "Zum Shop" opens the offer's link, "Shopbewertungen" the shop's reviews. */
    @Test fun productOfferPage() {
        openOffers(); tap(activity.getString(R.string.shop_info)); atPage(R.id.offer_detail)
        shows("299.00 €*"); shows("zzgl. 4.99 € Versand"); shows("TechMarkt24 GmbH"); shows("20457 Hamburg"); shows(activity.getString(R.string.payment_advance))
        tap("ZUM SHOP")
        assertEquals("https://clickout.prices.example/70028", await { shadowOf(app).nextStartedActivity }.dataString)
        tap(activity.getString(R.string.shop_reviews)); atPage(R.id.shop_reviews); shows("Shopbewertungen (4)")
        // The filter sheet, once closed, leaves no message observer on the page's view model
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        nav.navigate(R.id.action_page_shop_reviews_to_filter_shopreviews); atPage(R.id.filter_shopreviews); tap(activity.getString(R.string.apply_selection)); atPage(R.id.shop_reviews)
        val reviews = ViewModelProvider(nav.getBackStackEntry(R.id.page_shop_reviews))[shopreview.ShopReviewsViewModel::class.java]
        waitFor { !reviews.snackbarMessage.hasObservers() }
    }

    /** Logs Anna in from the drawer, as a user does. */
    private fun logIn() { launch(); testutil.logIn(activity) }

    /**
     * Logged in: the chooser shows the account's lists; a new list needs a name; the product goes to
     * the list tapped, whose page shows it at every opening (a tall screen shows the page's rows at once).
     */
    @Config(qualifiers = "h1600dp")
    @Test fun productIsNotedInAChosenListOfOnesOwn() {
        logIn()
        launch("app://de.mellatec.android/products/1602"); shows("Apple AirPods Pro (2. Generation)")
        topBar(3); atPage(R.id.note_list_chooser)
        tap(activity.getString(R.string.notelist_add))
        // The name dialog clears its field's error 200 ms after it shows; the user answers later
        ShadowLooper.idleMainLooper(); ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
        tap(activity.getString(R.string.ok)); shows("Name benötigt!")
        tap(activity.getString(R.string.cancel))
        tap("Geschenke"); tap(activity.getString(R.string.notelist_note)); atPage(R.id.page_psb_detail)
        // The note reaches the account's watchlist before the user moves on (a sync fetched earlier would not hold it yet)
        onServer(1602)
        // Each opening of the tab syncs the lists, and the page shows what the sync brought: Anna's other device
        // notes a product there before each one
        notedElsewhere(1401, "Samsung GQ55Q80C QLED"); tab(R.id.notelist)
        tap("Geschenke"); atPage(R.id.noted_entities); shows("Apple AirPods Pro (2. Generation)"); shows("Samsung GQ55Q80C QLED")
        notedElsewhere(2102, "Jura E8 Piano Black"); activity.onBackPressedDispatcher.onBackPressed(); atPage(R.id.notelist)
        tap("Geschenke"); atPage(R.id.noted_entities); shows("Apple AirPods Pro (2. Generation)"); shows("Jura E8 Piano Black")
    }

    /** A list named in the dialog is added, also when the notepad's page was left and shown again since the dialog first opened. */
    @Test fun listIsAddedAfterTheNotepadIsShownAgain() {
        launch(); tab(R.id.notelist)
        tap(activity.getString(R.string.notelist_add)); tap(activity.getString(R.string.cancel))
        tap("Favoriten"); atPage(R.id.noted_entities); activity.onBackPressedDispatcher.onBackPressed(); atPage(R.id.notelist)
        tap(activity.getString(R.string.notelist_add))
        ShadowLooper.idleMainLooper(); ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
        val name = windows().last().findViewById<TextView>(R.id.listname)!!.apply { text = "Urlaub" }
        tap(activity.getString(R.string.ok))
        waitFor { !name.isShown }; shows("Urlaub")
    }

    /** The logged-in user, once the app has the login. */
    private fun account() = ViewModelProvider(activity)[UserViewModel::class.java].user.await { it?.hasAuthToken() == true }!!

    /** Waits until Anna's watchlist on the server holds [productId] in her list "Geschenke". */
    private fun onServer(productId: Long) = waitFor { runBlocking {
        val user = account()
        ServiceModule.provideMobileApi().getWatchlistEntries(GetWatchListEntriesArgs(user.memberId, user.authToken!!, "Geschenke"))
            .body()?.success.orEmpty().any { it.objectId == productId }
    } }

    /** Anna's other device notes [productId] in her list "Geschenke". */
    private fun notedElsewhere(productId: Long, name: String) = runBlocking {
        val user = account()
        ServiceModule.provideMobileApi().createWatchlistEntry(
            CreateWatchListEntryArgs(user.memberId, user.authToken!!, user.email, productId, "product", Additional(name, 0, timestamp = null), "Geschenke"))
    }

    /** An update over the older version; its noted products, migrated at the app's start, are in the default list. */
    @Test fun legacyNotesAreInTheDefaultList() {
        val preferences = ServiceModule.provideDefaultPreferences(app)
        val optIn = OptInPreferences(preferences)
        // This install's first start has checked for an update (a new user: nothing to migrate)
        waitFor { preferences.contains("PREFS_UPDATE_VERSIONCODE_KEY") }
        Room.databaseBuilder(app, LegacyDatabase::class.java, "mellatec_data.db").build().apply {
            openHelper.writableDatabase.execSQL("INSERT INTO PRODUCT (BRAND, CATEGORY, MINPRICE, NAME, DATE, OFFERCOUNT, PRODUCTID, TYPE) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                arrayOf<Any?>("Sony", "Kopfhörer", "279.00", "Sony WH-1000XM5", 1700000000000L, 12, 1601L, "product"))
            close()
        }
        optIn.setUpdateVersionCode(-1)
        // The application starts again, now as an update over the older version, and migrates
        app.onCreate()
        waitFor { optIn.updateVersionCode != -1 }
        launch(); tab(R.id.notelist); shows("1 Eintrag")
        tap("Favoriten"); atPage(R.id.noted_entities); shows("Sony WH-1000XM5")
    }

    /**
     * "Abmelden" in the drawer logs out and says so (from the deals tab: the home page reloads its sections
     * after a logout, and a snackbar of its own, where a section fails, would take this one's place).
     */
    @Test fun logoutIsConfirmed() {
        logIn()
        tab(R.id.deals); shows("9 Ergebnisse"); tab(R.id.more_tabs); tap(activity.getString(R.string.nav_logout))
        shows(activity.getString(R.string.logout_success))
    }

    /** A free offer (of no product): the deals tab's row opens its page with name, price and shop, whose load ends; "Zum Shop" opens its link. */
    @Test fun freeOfferPage() {
        launch(); tab(R.id.deals); shows("9 Ergebnisse")
        tap("JBL Tune 520BT Bluetooth-Kopfhörer Schwarz"); atPage(R.id.offer_detail)
        shows("34.99 €*"); shows("Schnäppchen Handels GmbH"); shows("Nur solange der Vorrat reicht")
        val page = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        ViewModelProvider(page)[OfferDetailViewModel2::class.java].busy.await { !it }
        tap("ZUM SHOP")
        assertEquals("https://clickout.prices.example/80001", await { shadowOf(app).nextStartedActivity }.dataString)
    }
}
