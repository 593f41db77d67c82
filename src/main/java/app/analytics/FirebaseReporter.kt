/*
 * Sends analytics events, screen views and crash-log breadcrumbs to Firebase through the
 * FirebaseManager overrides. Crashlytics and Analytics each sit in a lateinit field, so
 * initCrashlytics and initAnalytics must run before the overrides that use that field. A call made
 * earlier throws UninitializedPropertyAccessException. The two set...Enabled overrides switch
 * collection on or off for Analytics and for Crashlytics separately.
 */
package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

class FirebaseReporter : FirebaseManager {

    lateinit var crashlytics: FirebaseCrashlytics
    lateinit var googleAnalytics: FirebaseAnalytics

    fun initCrashlytics() {
        crashlytics = Firebase.crashlytics
    }

    fun initAnalytics() {
        googleAnalytics = Firebase.analytics
    }

    /**
     * Only a Bundle is logged, as the event parameters. Null or any other type is silently
     * dropped, with no event at all.
     */
    override fun putPreference(name: String, value: Any?) {
        (value as? Bundle)?.let {
            googleAnalytics.logEvent(name, it)
        }
    }

    override fun putStringPreference(screenClass: String, value: String?) {
        // SCREEN_NAME is added only when value is non-null, so a null value still logs a screen
        // view carrying just the class.
        val screenViewBundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
            value?.let { putString(FirebaseAnalytics.Param.SCREEN_NAME, it) }
        }
        googleAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screenViewBundle)
    }

    /**
     * Appends the text to the Crashlytics custom log, which is attached to the next crash report.
     */
    override fun removePreference(breadCrumb: String) =
        crashlytics.log(breadCrumb)

    override fun setAnalyticsEnabled(enable: Boolean) =
        googleAnalytics.setAnalyticsCollectionEnabled(enable)

    override fun setNotificationsEnabled(enable: Boolean) =
        crashlytics.setCrashlyticsCollectionEnabled(enable)
}
