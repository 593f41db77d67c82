/*
 * Checks that SettingsFragment's two opt-in switches write OptInPreferences and reach Firebase
 * through an injected FirebaseManager, without Hilt's generated components. HiltApp and
 * HostActivity implement GeneratedComponentManager by hand. The application answers the fragment
 * context flag, and the activity hands out a fragment component builder whose component injects
 * the companion's FirebaseManager into SettingsFragment. That manager is a proxy that records each
 * call as name(args) in calls and forwards it to the real manager, so the test can compare the
 * recorded calls with the expected order after clicking the switches.
 */
package de.mellatec.android.ui.settings

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat
import app.analytics.FirebaseManager
import app.di2.ServiceModule
import app.notes.OptInPreferences
import app.notes.UserDataFixture
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import settings.SettingsFragmentEntryPoint
import settings.SettingsFragmentInjector
import org.junit.Rule
import testutil.Activities

/** The two opt-in switches are kept in the preferences and handed to Firebase's settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SettingsTest.HiltApp::class)
class SettingsTest {
    @get:Rule val activities = Activities()

    /** An application whose component answers Hilt's fragment context flag, as HiltComponents' does. */
    class HiltApp : Application(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any = object : FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
            // Returns an empty set as the value of the fragment context flag.
            override fun getDisableFragmentGetContextFix() = emptySet<Boolean>()
        }
    }

    companion object {
        /** What the fragment component's injector sets: the app's Firebase manager, its calls recorded. */
        val calls = mutableListOf<String>()
        /**
         * Lazy, so Firebase is initialised and the real manager built only when the fragment is
         * first injected, then reused.
         */
        val firebaseManager by lazy {
            UserDataFixture.initFirebase()
            val reporter = ServiceModule.provideFirebaseManager()
            Proxy.newProxyInstance(FirebaseManager::class.java.classLoader, arrayOf(FirebaseManager::class.java)) { _, method, args ->
                calls += "${method.name}(${args.joinToString()})"
                // Forwards every call to the real manager, so the Firebase settings still change
                // while the call is recorded.
                method.invoke(reporter, *args)
            } as FirebaseManager
        }
    }

    /** A host activity whose component builds fragment components as HiltComponents does for SettingsFragment. */
    class HostActivity : FragmentActivity(), GeneratedComponentManager<Any> {
        /**
         * Hilt's FragmentComponentManager asks the activity's component for this entry point to
         * get a fragment component builder.
         */
        override fun generatedComponent(): Any = object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                // The fragment passed in is ignored; the builder just returns itself.
                override fun fragment(fragment: Fragment) = this
                override fun build(): FragmentComponent = object : FragmentComponent, GeneratedComponent, SettingsFragmentEntryPoint {
                    // Passes the recording FirebaseManager to
                    // SettingsFragmentInjector.injectPreferenceStore for the fragment.
                    override fun inject(settingsFragment: SettingsFragment) =
                        SettingsFragmentInjector.injectPreferenceStore(settingsFragment, firebaseManager)
                }
            }
        }
    }

    @Test
    fun switchesAreKeptAndHandedToFirebase() {
        val activity = activities.launch(HostActivity::class.java)
        val fragment = SettingsFragment()
        // commitNow attaches the fragment synchronously, so it is injected and its preferences
        // exist before findPreference is called.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val optIn = OptInPreferences(PreferenceManager.getDefaultSharedPreferences(activity))

        // One click turns crash reporting on; the stored flag and Crashlytics' collection setting
        // are both expected to be true.
        fragment.findPreference<SwitchPreferenceCompat>("crashlytics_optin")!!.performClick()
        assertTrue(optIn.isCrashlyticsOptedIn)
        assertTrue(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled)

        val analytics = fragment.findPreference<SwitchPreferenceCompat>("google_analytics_optin")!!
        // Two clicks turn analytics on and then off again, so the stored flag ends false.
        analytics.performClick()
        analytics.performClick()
        assertFalse(optIn.isAnalyticsOptedIn)
        // calls holds all three manager calls in the order the clicks above made them.
        assertEquals(listOf("setNotificationsEnabled(true)", "setAnalyticsEnabled(true)", "setAnalyticsEnabled(false)"), calls)
    }
}
