package de.mellatec.android

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.di2.ServiceModule
import com.google.firebase.messaging.RemoteMessage
import de.mellatec.android.analytics.InstallReferrerCatcherReceiver
import de.mellatec.android.mobileapi.pricealert.GetPriceAlertsArgs
import de.mellatec.android.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import testutil.await
import testutil.waitFor
import org.junit.Rule
import testutil.Activities

/** Price alert, a base product's note, compare, the drawer's links, categories, top categories, push and the install referrer, reached from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MellatecApplication::class)
class StartToolsTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = StartTest.startServer()
        @AfterClass @JvmStatic fun stop() = StartTest.stopServer()
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity
    private val nav: NavController get() = Navigation.findNavController(activity, R.id.nav_host_fragment)

    @get:Rule val activities = Activities()

    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)) {
        activity = activities.launch(MainActivity::class.java, intent)
    }

    private fun launch(uri: String) = launch(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))

    private fun at(id: Int) = waitFor { nav.currentDestination?.id == id }

    private fun tab(id: Int) = testutil.tab(activity, id)

    private fun dialog(): View = ShadowDialog.getLatestDialog()!!.window!!.decorView

    /**
     * The Compose semantics nodes (merged, as the user taps them) under [root]. Compose lays out
     * what it recomposed when the window draws, which Robolectric doesn't do: it is laid out here,
     * as Compose's own test rule does.
     */
    private fun nodes(root: View = activity.window.decorView): List<SemanticsNode> {
        fun roots(v: View): List<ViewRootForTest> = (v as? ViewRootForTest)?.let(::listOf) ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return roots(root).onEach { it.measureAndLayoutForTest() }.flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun SemanticsNode.says(text: String) = texts().any { text in it }

    private fun shows(text: String, root: () -> View = { activity.window.decorView }) = try { waitFor { nodes(root()).any { it.says(text) } } } catch (e: IllegalStateException) {
        throw AssertionError("'$text' not at ${nav.currentDestination}: ${nodes(root()).flatMap { it.texts() }}")
    }

    private fun tap(node: SemanticsNode) { node.config[SemanticsActions.OnClick].action!!() }

    private fun tap(text: String, root: () -> View = { activity.window.decorView }) =
        tap(await { nodes(root()).firstOrNull { it.says(text) && SemanticsActions.OnClick in it.config } })

    private fun <T : View> View.find(type: Class<T>, accept: (T) -> Boolean = { true }): T? =
        if (type.isInstance(this) && accept(type.cast(this)!!)) type.cast(this) else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(type, accept) } }

    /** The push service as the system starts it (Hilt injects it in onCreate). */
    private fun pushService() = Robolectric.buildService(MellatecFcmListenerService::class.java).create().get()

    private fun registeredToken(service: MellatecFcmListenerService, push: String) = await { runBlocking { service.deviceTokenRepository.registerDeviceToken() }?.takeIf { it.pushToken == push } }

    private fun serverAlerts(device: Long) = runBlocking { ServiceModule.provideMobileApi().getPriceAlerts(GetPriceAlertsArgs(device)).body()!!.map { it.productId to it.targetPrice } }

    /** The product page's price-alert button opens the dialog; the saved price is kept by the server for the device token. */
    @Test fun priceAlertFromTheProductPage() {
        val service = pushService().apply { onNewToken("push-alert") }
        val device = registeredToken(service, "push-alert").deviceTokenId
        launch("app://de.mellatec.android/products/1601")
        shows("Sony WH-1000XM5")
        // The page's top bar (its icons have no descriptions): back, share, compare, notepad, price alert.
        tap(nodes().filter { SemanticsActions.OnClick in it.config }[4])
        at(R.id.price_alert)
        await { dialog().find(EditText::class.java) }.setText("199")
        dialog().find(Button::class.java) { it.text == activity.getString(R.string.pricealert_save) }!!.performClick()
        waitFor { serverAlerts(device) == listOf(1601L to 199f) }
        at(R.id.page_psb_detail)
    }

    /** A variant noted from its base product's page; back there, the base product's heart opens the list chooser (and leaves the variant's note). */
    @Test fun baseProductNotedAfterItsVariant() {
        launch("app://de.mellatec.android/suche?q=iPhone")
        testutil.tap(activity, "Apple iPhone 15"); at(R.id.page_bsp_detail)
        testutil.tap(activity, "Speicherkapazität"); at(R.id.select_differentiator_value); testutil.tap(activity, "256 GB")
        for ((page, text) in listOf(R.id.page_psb_detail to "Apple iPhone 15 256GB Schwarz", R.id.page_bsp_detail to "Speicherkapazität: 256 GB")) {
            at(page); shows(text)
            tap(nodes().filter { SemanticsActions.OnClick in it.config }[3]); at(R.id.note_list_chooser)
            waitFor { dialog().findViewById<RecyclerView>(R.id.noteLists)?.adapter?.itemCount ?: 0 > 0 }
            testutil.tap(activity, activity.getString(R.string.notelist_note)); at(page)
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }

    /** Two search results put on the compare; the sheet lists both, its button opens the compare page. */
    @Test fun compareTwoSearchResults() {
        launch("app://de.mellatec.android/suche?q=Soundbar")
        shows("2 Ergebnisse")
        tap("Auf Produktvergleich setzen")
        at(R.id.product_compare_sheet)
        ShadowDialog.getLatestDialog()!!.cancel()
        at(R.id.page_searchresult)
        waitFor { nodes().count { it.says("Auf Produktvergleich setzen") } == 1 }
        tap("Auf Produktvergleich setzen")
        at(R.id.product_compare_sheet)
        shows("Sony HT-S400 Soundbar", ::dialog)
        shows("Samsung HW-Q700C Soundbar", ::dialog)
        tap(activity.getString(R.string.productcompare_show), ::dialog)
        at(R.id.product_compare)
        shows("Sony HT-S400 Soundbar")
        shows("Samsung HW-Q700C Soundbar")
    }

    /** The drawer's rate-app and legal entries open their links through UrlOpener. */
    @Test fun drawerLinksOpen() {
        launch()
        val links = mapOf(
            R.string.nav_app_rate to "market://details?id=de.mellatec.android",
            R.string.nav_legal_privacy_policy to "https://www.pricecheck.example/info/legal/datenschutz-apps?app=android",
            R.string.nav_legal_terms_of_use to "https://www.pricecheck.example/info/legal/nutzungsbedingungen-apps?app=android",
            R.string.nav_legal_imprint to "https://www.pricecheck.example/info/legal/impressum?app=android")
        for ((title, url) in links) {
            tab(R.id.more_tabs)
            tap(activity.getString(title))
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW to url, opened.action to opened.dataString)
        }
    }

    /** The manifest's push service registers its token; a price-alert message's notification opens the product page. */
    @Test fun pushTokenAndPriceAlertMessage() {
        val service = pushService().apply { onNewToken("push-start") }
        val device = registeredToken(service, "push-start").deviceTokenId
        assertEquals(emptyList<Any>(), serverAlerts(device)) // the server knows the device
        service.onMessageReceived(RemoteMessage.Builder("mellatec@fcm.googleapis.com")
            .setData(mapOf("productid" to "1601", "title" to "Preisalarm", "message" to "Jetzt unter Ihrem Wunschpreis")).build())
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1601)
        assertEquals("alert_trend", notification.channelId)
        launch(shadowOf(notification.contentIntent).savedIntent)
        at(R.id.page_psb_detail)
        assertEquals("1601", nav.currentBackStackEntry!!.arguments!!.getString("productId"))
        shows("Sony WH-1000XM5")
    }

    /** The INSTALL_REFERRER broadcast, with a referrer and without, reaches the manifest's catcher, which passes it on to the receiver its meta-data names. */
    @Test fun installReferrerIsPassedOn() {
        for (referrer in listOf("utm_source=newsletter", null)) {
            app.sendBroadcast(Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.packageName).putExtra("referrer", referrer))
            ShadowLooper.idleMainLooper()
        }
        val logged = ShadowLog.getLogsForTag(InstallReferrerCatcherReceiver::class.java.simpleName).map { it.msg }
        assertEquals(2, logged.count { it == "Pass install-referrer to... com.google.android.gms.measurement.AppMeasurementReceiver" })
        assertEquals(listOf("install-referrer utm_source=newsletter", "install-referrer null"), logged.filter { it.startsWith("install-referrer") })
        assertEquals(emptyList<String>(), logged.filter { it.startsWith("Problem") })
    }

    /** Taps the list card (item_sortiment, item_category) that [title] names. */
    private fun card(title: String) =
        (await { activity.findViewById<View>(R.id.nav_host_fragment)!!.find(TextView::class.java) { it.isShown && it.text == title } }.parent.parent as View).performClick()

    /** The drawer's categories entry lists the root categories; a root opens its node page, a sub-category its own, a leaf its listing. */
    @Test fun categoriesFromTheDrawer() {
        launch()
        tab(R.id.more_tabs)
        tap(activity.getString(R.string.nav_browse_categories))
        at(R.id.categories)
        card("Elektronik")
        at(R.id.node_category)
        card("TV & Video")
        waitFor { nav.currentBackStackEntry!!.arguments!!.getLong("categoryId") == 110L }
        card("Fernseher")
        at(R.id.page_leaf_category)
        shows("3 Ergebnisse")
    }

    /** Home's "Alle anzeigen" under the top categories opens their page, which shows the server's top categories. */
    @Test fun topCategoriesFromHome() {
        launch()
        val section = await { activity.findViewById<View>(R.id.listTopCategories)?.parent as ViewGroup? }
        await { section.find(Button::class.java) { it.isShown } }.performClick()
        at(R.id.top_categories_page)
        for (name in listOf("Smartphones", "Kopfhörer", "Fernseher", "Kaffeevollautomaten")) {
            await { activity.findViewById<View>(R.id.top_categories)?.find(TextView::class.java) { it.isShown && it.text == name } }
        }
    }
}
