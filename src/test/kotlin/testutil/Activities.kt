package testutil

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.bumptech.glide.Glide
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

    fun <T : Activity> launch(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).also { controllers += it }.setup().get()

    override fun after() {
        controllers.forEach { it.close() }
        shadowOf(Looper.getMainLooper()).idle()
        Glide.tearDown()
    }
}
