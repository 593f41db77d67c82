package testutil

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.bumptech.glide.Glide
import java.time.Duration
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Launches a test's activities and closes them after it, while its app and main looper still live. An open
 * activity keeps its window: later tests' frames lay it out and bind its images through Glide on its dead app
 * (and on a torn-down Glide's executors). The looper then runs what closing posted (Compose's main dispatcher
 * stays stuck if its posted dispatch is dropped), and Glide's JVM-wide instance, made on this app, goes too.
 */
class Activities : ExternalResource() {
    private val controllers = mutableListOf<ActivityController<*>>()

    /** [theme], if given, is set before the activity is created. */
    fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent(), theme: Int = 0): T =
        Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).also { controllers += it }
            .also { if (theme != 0) it.get().setTheme(theme) }.setup().get()

    /** Closes the activities launched so far, as when the user leaves the app before starting it again. */
    fun close() = controllers.onEach { it.close() }.clear()

    override fun after() {
        close()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Glide.tearDown()
    }
}
