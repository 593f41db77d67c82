package de.mellatec.android

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di2.ServiceModule
import com.github.mikephil.charting.charts.LineChart
import de.mellatec.android.StartTest.Companion.texts
import de.mellatec.android.mobileapi.content.model.TestReport
import de.mellatec.android.ui.MainActivity
import java.text.DateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testutil.click
import testutil.semanticsNodes
import testutil.texts
import testutil.waitFor
import org.junit.Rule
import testutil.Activities

/** The product pages' sub-pages reached from the app's start by the user's taps, with the stand-in server's data. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MellatecApplication::class)
class StartProductPagesTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = StartTest.startServer()
        @AfterClass @JvmStatic fun stop() = StartTest.stopServer()
    }

    @get:Rule val activities = Activities()
    private lateinit var activity: MainActivity

    private fun launch(uri: String) {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setData(Uri.parse(uri))
        activity = activities.launch(MainActivity::class.java, intent)
    }

    /** The activity's window and the dialogs in front of it, topmost last. */
    private fun windows() = testutil.windows(activity)
    private fun screenTexts() = texts(activity) + semanticsNodes(windows()).flatMap { it.texts }
    private fun at() = testutil.at(activity)

    private fun shows(vararg texts: String, page: Int? = null) = try {
        waitFor { (page == null || at() == page) && screenTexts().let { shown -> texts.all { text -> shown.any { text in it } } } }
    } catch (e: IllegalStateException) {
        throw AssertionError("${texts.toList()} not at ${resourceName(at())}: ${screenTexts()}")
    }

    /** Lets the screen settle (the same for half a second, 5 s at most), as a user looks before a tap. */
    private fun settle() {
        var last = emptyList<String>()
        var same = 0
        var polls = 0
        waitFor { screenTexts().let { same = if (it == last) same + 1 else 0; last = it }; same >= 50 || ++polls >= 500 }
    }

    private fun resourceName(id: Int?) = id?.let(activity.resources::getResourceEntryName)

    /** Taps the topmost Compose node showing [text]. */
    private fun tap(text: String) = try {
        settle()
        waitFor { semanticsNodes(windows()).filter { text in it.texts }.reversed().any(::click) }
    } catch (e: IllegalStateException) {
        throw AssertionError("no '$text' to tap at ${resourceName(at())}: ${screenTexts()}")
    }

    private fun back() = activity.onBackPressedDispatcher.onBackPressed()

    @Test fun productsDatasheetGalleryAndPriceHistory() {
        launch("app://de.mellatec.android/products/1602"); shows("Apple AirPods Pro (2. Generation)", "ab 229")
        tap("Informationen"); shows("Bauform", "In-Ear", page = R.id.datasheet); back()
        // The gallery opens from the product's first image; its thumbnails page through the images
        fun galleryImages() = semanticsNodes(windows()).filter { it.parent?.config?.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null }
        waitFor { galleryImages().any(::click) }
        shows(page = R.id.page_gallery)
        fun tabs() = semanticsNodes(windows()).filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab }
        waitFor { tabs().size == 2 }
        click(tabs()[1]); waitFor { tabs()[1].config.getOrNull(SemanticsProperties.Selected) == true }
        back()
        // The price history: the server's 191 days, of which a range shows its last days; a new sync replaces the cached ones.
        tap("Preisverlauf"); shows("227.85", page = R.id.pricehistory)
        // Its header: the current price and its change since yesterday, the lowest price and its date; no Amazon row, as 1602 has no Amazon price
        val lowDate = DateFormat.getDateInstance().format(GregorianCalendar(2024, Calendar.MAY, 1).time)
        val header = listOf("Aktueller Bestpreis", "229.00 €", "-2.5% seit gestern", "Tiefstpreis", "227.85 €", "vom $lowDate")
        try {
            waitFor { texts(activity).dropWhile { it != header[0] }.take(header.size) == header && texts(activity).none { "Amazon" in it } }
        } catch (e: IllegalStateException) {
            throw AssertionError("not $header: ${texts(activity)}")
        }
        fun chartDays() = activity.findViewById<LineChart>(R.id.price_history_chart)?.data?.dataSets?.firstOrNull()?.entries?.size ?: 0
        for ((range, days) in listOf(R.id.time_interval_one_month to 31, R.id.time_interval_three_months to 91, R.id.time_interval_all to 191)) {
            activity.findViewById<RadioButton>(range)!!.performClick()
            waitFor { chartDays() == days }
        }
    }

    @Test fun baseProductsDatasheetAndDifferentiator() {
        launch("app://de.mellatec.android/suche?q=iPhone"); tap("Apple iPhone 15"); shows("Apple iPhone 15", "Speicherkapazität", page = R.id.page_bsp_detail)
        tap("Informationen"); shows("Betriebssystem", "iOS", page = R.id.datasheet); back()
        // Choosing a storage size opens the one variant that has it
        tap("Speicherkapazität"); shows("256 GB", page = R.id.select_differentiator_value)
        tap("256 GB"); shows("Apple iPhone 15 256GB Schwarz", "ab 949", page = R.id.page_psb_detail)
        // Back on the base product the choice shows; resetting it shows the base product with no value chosen
        back(); shows("Apple iPhone 15", "Speicherkapazität: 256 GB", page = R.id.page_bsp_detail)
        tap("Zurücksetzen"); shows("Speicherkapazität", page = R.id.page_bsp_detail)
        settle(); assertTrue(screenTexts().toString(), screenTexts().none { "Speicherkapazität:" in it || it == "Zurücksetzen" })
    }

    @Test fun variantsListOpensTheEuLabel() {
        launch("app://de.mellatec.android/suche?q=OLED"); tap("LG OLED evo C3"); shows("LG OLED evo C3", page = R.id.page_bsp_detail)
        tap("Gesamtnote"); tap("Alle anzeigen"); shows("55 Zoll", "65 Zoll", page = R.id.page_product_variants)
        // The energy class of the first variant, whose overlay opens the label's image
        val label = activity.findViewById<TextView>(R.id.eu_label_scale_class)!!
        waitFor { label.isShown && label.text == "F" }
        (label.parent as View).performClick()
        shows(activity.getString(R.string.eulabel_image_dialog_title))
    }

    /** The product's test reports, from its detail page's teaser, hold the server's reports in each chosen order; then another product's. */
    @Config(qualifiers = "h1200dp") // tall enough for the list's cards
    @Test fun testReportsListedAndSortedAsTheServerAnswers() {
        val api = ServiceModule.provideMobileApi()
        fun serverReports(id: Long, sort: String? = null) = runBlocking { api.getProductTestReports("$id", sort = sort).body()!! }
        /** Taps the button after [text], which has no text of its own (the arrow, the sort icon). */
        fun tapBeside(text: String) = try {
            settle()
            waitFor { semanticsNodes(windows()).firstOrNull { text in it.texts }?.let { t -> click(t.parent?.children?.dropWhile { it.id != t.id }?.firstOrNull { SemanticsActions.OnClick in it.config }) } == true }
        } catch (e: IllegalStateException) {
            throw AssertionError("no button beside '$text' at ${resourceName(at())}: ${screenTexts()}")
        }
        /** The cards, each with its source line, list the reviewers of [reports] in their order. */
        fun listed(reports: List<TestReport>) = reports.map { it.reviewerName!! }.let { names ->
            try { waitFor { screenTexts().let { shown -> shown.count { it.startsWith("Quelle: ") } == names.size && shown.filter { it in names } == names } } }
            catch (e: IllegalStateException) { throw AssertionError("not $names at ${resourceName(at())}: ${screenTexts()}") }
        }
        for (id in listOf(1601L, 1101L)) {
            launch("app://de.mellatec.android/products/$id")
            tap("Gesamtnote"); tapBeside("Testberichte")
            val reports = serverReports(id)
            shows("${reports.size} Testberichte", "durchschnittlichen Bewertung von ${reports.map { it.score!! }.average().toInt()} %", page = R.id.page_test_reports)
            listed(reports)
            tapBeside("Testberichte"); shows("Neueste zuerst", page = R.id.sort_testreports)
            val sheet = ShadowDialog.getShownDialogs().last { it.isShowing }
            sheet.findViewById<RadioButton>(R.id.sortTestReportNewestDescending)!!.performClick()
            sheet.findViewById<ViewGroup>(R.id.sortTestReportsGroup)!!.let { (it.parent as ViewGroup).getChildAt((it.parent as ViewGroup).indexOfChild(it) + 1) }.performClick()
            shows("Sortiert nach: Neueste zuerst", page = R.id.page_test_reports)
            // The closed sheet leaves no message observer on the activity's view model
            waitFor { !androidx.lifecycle.ViewModelProvider(activity)[app.ui.testreports.TestReportsViewModel::class.java].snackbarMessage.hasObservers() }
            listed(serverReports(id, "date desc"))
        }
    }
}
