/*
 * Exposes one lazily created FirebaseAnalytics instance as an App property, built from the app
 * module's context with double-checked locking.
 */
package analytics

import app.App
import app.getAppModule
import com.google.firebase.analytics.FirebaseAnalytics

@Volatile
  private var INSTANCE: FirebaseAnalytics? = null

private val LOCK = Any()

val App.analytics: FirebaseAnalytics
get() {
  return (INSTANCE ?: synchronized(LOCK) {
    INSTANCE ?: FirebaseAnalytics.getInstance(App.getAppModule().context).also { INSTANCE = it }
  })
}
