/*
 * Stores and reads the user's opt-in choices and a saved version code in SharedPreferences, one
 * key per value. Every getter falls back to false or 0 when its key has never been written, and
 * every setter writes asynchronously with apply().
 */
package app.notes

import android.content.SharedPreferences

/**
 * Helper for getting and setting opt-in preferences.
 */
@Suppress("TooManyFunctions")
class OptInPreferences(private val sharedPreferences: SharedPreferences) {

    companion object {
        private const val PREFS_CRASHLYTICS_OPTIN_KEY = "crashlytics_optin"
        private const val PREFS_ANALYTICS_OPTIN_KEY = "google_analytics_optin"
        private const val PREFS_OPTIN_DIALOG_SHOWN_KEY = "optin_dialog_shown"
        private const val PREFS_UPDATE_VERSIONCODE_KEY = "PREFS_UPDATE_VERSIONCODE_KEY"
    }

    val isCrashlyticsOptedIn: Boolean
        get() = sharedPreferences.getBoolean(PREFS_CRASHLYTICS_OPTIN_KEY, false)

    val isAnalyticsOptedIn: Boolean
        get() = sharedPreferences.getBoolean(PREFS_ANALYTICS_OPTIN_KEY, false)

    val isOptInDialogShown: Boolean
        get() = sharedPreferences.getBoolean(PREFS_OPTIN_DIALOG_SHOWN_KEY, false)

    val updateVersionCode: Int
        get() = sharedPreferences.getInt(PREFS_UPDATE_VERSIONCODE_KEY, 0)

    /**
     * apply() updates the in-memory preferences at once, so a getter called right after a setter
     * sees the new value even before the disk write finishes.
     */
    fun setCrashlyticsOptIn(optIn: Boolean) {
        sharedPreferences.edit().putBoolean(PREFS_CRASHLYTICS_OPTIN_KEY, optIn).apply()
    }

    fun setAnalyticsOptIn(optIn: Boolean) {
        sharedPreferences.edit().putBoolean(PREFS_ANALYTICS_OPTIN_KEY, optIn).apply()
    }

    /**
     * This only ever writes true, and nothing here sets the flag back to false.
     */
    fun markOptInDialogShown() {
        sharedPreferences.edit().putBoolean(PREFS_OPTIN_DIALOG_SHOWN_KEY, true).apply()
    }

    fun setUpdateVersionCode(versionCode: Int) {
        sharedPreferences.edit().putInt(PREFS_UPDATE_VERSIONCODE_KEY, versionCode).apply()
    }
}
