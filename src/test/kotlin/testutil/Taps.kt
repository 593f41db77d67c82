package testutil

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.Navigation
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.mellatec.android.R
import de.mellatec.android.StartTest
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The activity's window and the dialogs in front of it, topmost last. */
fun windows(activity: Activity): List<View> = listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

/** What a Compose node says: its texts and its content description. */
fun SemanticsNode.says() = texts + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

/** The texts of the screen: its views' and its Compose nodes'. */
fun screenTexts(activity: Activity) = StartTest.texts(activity) + semanticsNodes(windows(activity)).flatMap { it.says() }

/** The destination the nav host shows. */
fun at(activity: Activity) = Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id

/** Waits until the nav host shows [page]. */
fun atPage(activity: Activity, page: Int) = try { waitFor { at(activity) == page } } catch (e: IllegalStateException) {
    throw AssertionError("not at $page but ${at(activity)}: ${screenTexts(activity)}")
}

/** Taps the topmost Compose node that says [text]; or, with none, the view showing it. */
fun tap(activity: Activity, text: String) = try {
    waitFor { semanticsNodes(windows(activity)).filter { n -> n.says().any { text in it } }.reversed().any(::click) || windows(activity).reversed().firstNotNullOfOrNull { view(text, it) }?.let(::clickUp) == true }
} catch (e: IllegalStateException) {
    throw AssertionError("no '$text' to tap at ${at(activity)}: ${screenTexts(activity)}")
}

private fun view(text: String, root: View): View? = when {
    root is TextView && root.isShown && text in root.text.toString() -> root
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { view(text, root.getChildAt(it)) }
    else -> null
}

private fun clickUp(v: View): Boolean = if (v.isClickable) v.performClick() else (v.parent as? View)?.let(::clickUp) ?: false

/** Selects the bottom navigation's tab [id]: "Mehr" opens the drawer, the others navigate 200 ms after the tap. */
fun tab(activity: Activity, id: Int) {
    activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = id
    ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
}

/** Logs Anna in from the drawer's "Anmelden", as a user does; the login screen goes back when it succeeds. */
fun logIn(activity: Activity) {
    tab(activity, R.id.more_tabs); tap(activity, activity.getString(R.string.nav_login)); atPage(activity, R.id.login)
    activity.findViewById<TextView>(R.id.username)!!.text = "anna@example.de"
    activity.findViewById<TextView>(R.id.password)!!.text = "sonne123"
    activity.findViewById<TextView>(R.id.username)!!.onEditorAction(EditorInfo.IME_ACTION_DONE)
    waitFor { at(activity) != R.id.login }
}
