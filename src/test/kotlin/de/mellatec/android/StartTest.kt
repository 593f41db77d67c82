package de.mellatec.android

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.notes.OptInPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import de.mellatec.android.mobileapi.MobileApi
import de.mellatec.android.ui.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.mobileapi.MobileApiServer
import java.io.File
import java.util.concurrent.TimeUnit
import testutil.Activities
import testutil.atPage
import testutil.await
import testutil.waitFor

/** The app starts as Android starts it: the application, then MainActivity from the launcher intent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MellatecApplication::class)
class StartTest {
    companion object {
        private var server: MobileApiServer? = null

        /** Crashlytics, started with the app, takes over the JVM's default handler; the other tests get it back. */
        private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

        /** -Dmobileapi.baseUrl names a server that runs already; otherwise the stand-in starts here. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            if (System.getProperty("mobileapi.baseUrl") == null) {
                server = MobileApiServer.start(0).also { MobileApi.baseUrl = it.baseUrl() }
            }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.stop()
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
        }

        /** The texts on screen: the activity's views, then the dialog in front of them. */
        fun texts(activity: Activity): List<String> =
            texts(activity.window.decorView) + (ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::texts) ?: emptyList())

        private fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }

    @get:Rule val activities = Activities()

    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): MainActivity =
        activities.launch(MainActivity::class.java, intent)

    @Test
    fun startsToHomeWithTheServersData() {
        assertTrue(RuntimeEnvironment.getApplication() is MellatecApplication)
        val activity = launch()
        waitFor { "Samsung HW-Q700C Soundbar" in texts(activity) }
        assertEquals(R.id.home, Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination!!.id)
    }

    @Test
    fun optInAnswerIsKeptAndHandedToFirebase() {
        launch()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        waitFor { !dialog.isShowing }
        val prefs = OptInPreferences(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()))
        assertTrue(prefs.isOptInDialogShown)
        assertFalse(prefs.isCrashlyticsOptedIn)
        assertFalse(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled)
    }

    /** Text search and the deep links: the intents MainActivity handles, and the bottom navigation's tabs. */
    @Test
    fun intentsAndTabsReachTheirScreens() {
        fun at(activity: Activity) = Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination!!.id
        val search = launch(Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain").putExtra(Intent.EXTRA_PROCESS_TEXT, "tv"))
        waitFor { at(search) == R.id.page_searchresult }
        val product = launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.price-compare.example/products/1101")))
        waitFor { at(product) == R.id.page_psb_detail }
        product.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.notelist
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS) // the tab navigates 200 ms after the tap
        waitFor { at(product) == R.id.notelist }
    }

    /** A text sent to the app while it runs opens its search. */
    @Test
    fun textSentToTheRunningAppIsSearched() {
        val activity = launch()
        atPage(activity, R.id.home)
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain").putExtra(Intent.EXTRA_PROCESS_TEXT, "tv"))
        atPage(activity, R.id.page_searchresult)
    }

    /** A recreation (a rotation) keeps the search of the shared text and opens no second one over it. */
    @Test
    fun sharedTextIsSearchedOnceThroughARecreation() {
        val first = launch(Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain").putExtra(Intent.EXTRA_PROCESS_TEXT, "tv"))
        atPage(first, R.id.page_searchresult)
        first.recreate()
        val again = await { ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).firstOrNull() as MainActivity? }
        atPage(again, R.id.page_searchresult)
        assertEquals(R.id.home, Navigation.findNavController(again, R.id.nav_host_fragment).previousBackStackEntry?.destination?.id)
    }
}

/**
 * The start command (README): starts the app from the launcher intent, with -Dstart.uri (a deep link) or
 * -Dstart.text (a text to search, as ACTION_PROCESS_TEXT) if given, prints the texts of the screen it
 * reached and saves it as a PNG (-Dstart.png, default target/start.png). Its name is outside surefire's
 * default test names, so it runs only when -Dtest names it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MellatecApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartLauncher {
    @Test
    fun start() {
        StartTest.startServer()
        val app = RuntimeEnvironment.getApplication()
        val intent = System.getProperty("start.text")?.let { Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain").putExtra(Intent.EXTRA_PROCESS_TEXT, it) }
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setData(System.getProperty("start.uri")?.let(Uri::parse))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent.setClass(app, MainActivity::class.java)).setup().get()
        var last = emptyList<String>()
        var stable = 0
        // The screen is reached when its texts stay the same for half a second.
        waitFor { texts(activity).let { stable = if (it == last) stable + 1 else 0; last = it }; stable >= 50 }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File(System.getProperty("start.png", "target/start.png"))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println(last.joinToString("\n"))
        println("Screenshot: ${png.absolutePath}")
        StartTest.stopServer()
    }

    private fun texts(activity: Activity) = StartTest.texts(activity)
}
