/*
 * Drives one launcher start through a barcode scan to the recent-scans list, against the server
 * StartTest starts before the class and stops after it. The scan's code is set as the
 * barcode.scanner.code system property before launch and cleared in finally, so later tests in the
 * same JVM don't see it. The test taps home's scan button, waits for the results page to show one
 * result for that code, then refreshes the recent-scans view model and waits for the scanned
 * product on the scan-history page.
 */
package de.mellatec.android

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.dalrilio.ui.RecentScansViewModel
import de.mellatec.android.StartTest.Companion.texts
import de.mellatec.android.ui.MainActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testutil.await
import testutil.semanticsNodes
import testutil.texts
import testutil.Activities
import testutil.waitFor

/** The scan from the start: home's scan button, the scanner's code searched as EAN, the scan kept as a recent scan. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MellatecApplication::class)
class StartScanTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = StartTest.startServer()
        @AfterClass @JvmStatic fun stop() = StartTest.stopServer()
    }

    @get:Rule val activities = Activities()

    @Test
    fun homeScanButtonSearchesTheEanAndKeepsTheScan() {
        System.setProperty("barcode.scanner.code", "0195949036019")
        try {
            val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            val activity = activities.launch(MainActivity::class.java, intent)
            // Depth-first, in child order, this returns the first shown TextView whose text equals
            // text exactly. A group that fails the check is still searched through, and the result
            // is null when nothing matches.
            fun find(v: View, text: String): View? = v.takeIf { (it as? TextView)?.text == text && it.isShown }
                ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }
            await { find(activity.window.decorView, activity.getString(R.string.home_scan)) }.performClick()
            // The results page is Compose: its texts are read from the semantics.
            val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
            // The joined string spans all nodes, so "1 Ergebnisse" and the code may sit in
            // different nodes.
            waitFor { nav.currentDestination?.id == R.id.page_searchresult && semanticsNodes(listOf(activity.findViewById(R.id.nav_host_fragment)!!)).flatMap { it.texts }.joinToString().let { t -> "1 Ergebnisse" in t && "0195949036019" in t } }
            // The drawer's recent-scans entry.
            ViewModelProvider(activity)[RecentScansViewModel::class.java].requestRefresh()
            // Here in matches whole list entries, so a view's text must equal the product name
            // exactly.
            waitFor { nav.currentDestination?.id == R.id.scan_history && "Apple iPhone 15 128GB Schwarz" in texts(activity) }
        } finally {
            System.clearProperty("barcode.scanner.code")
        }
    }
}
