/*
 * Builds the data-protection settings screen in code rather than from XML. It holds a category
 * with two switches whose changes are forwarded to the injected firebaseManager. The screen is
 * created, the category is attached to it, the switches are added to the category, and the screen
 * is then handed to the fragment.
 */
package de.mellatec.android.ui.settings

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.SwitchPreferenceCompat
import app.analytics.FirebaseManager
import base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import de.mellatec.android.R
import javax.inject.Inject

@AndroidEntryPoint
class SettingsFragment : BaseFragment() {

    @Inject lateinit var firebaseManager: FirebaseManager

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {

        val preferenceScreen = preferenceManager.createPreferenceScreen(requireContext())

        // Crashlytics preference
        val crashlyticsPref = SwitchPreferenceCompat(requireContext()).apply {
            key = "crashlytics_optin"
            setTitle(R.string.pref_crashlytics_title)
            setSummary(R.string.pref_crashlytics_summary)

            // Returning true from the listener lets the switch accept the new value and persist it
            // under its key. Returning false would keep the old state.
            onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { _, newValue ->
                    firebaseManager.setNotificationsEnabled(newValue as Boolean)
                    true
                }
        }

        // Analytics preference
        val analyticsPref = SwitchPreferenceCompat(requireContext()).apply {
            key = "google_analytics_optin"
            setTitle(R.string.pref_google_analytics_title)
            setSummary(R.string.pref_google_analytics_summary)

            onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { _, needsAnalytics ->
                    firebaseManager.setAnalyticsEnabled(needsAnalytics as Boolean)
                    true
                }
        }

        val category = PreferenceCategory(requireContext()).apply {
            setTitle(R.string.pref_title_dataprotection)
        }

        // The category is attached to the screen before it gets children. An androidx preference
        // group must already belong to a hierarchy with a preference manager when preferences are
        // added to it.
        preferenceScreen.addPreference(category)

        with(category) {
            addPreference(crashlyticsPref)
            addPreference(analyticsPref)
        }

        // Assigning the screen here is what makes the fragment display it. Without this step, the
        // preferences built above are never shown.
        this.preferenceScreen = preferenceScreen
    }
}
