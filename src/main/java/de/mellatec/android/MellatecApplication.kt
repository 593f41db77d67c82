/*
 * Application entry point that initializes Firebase, lets Hilt inject its fields, registers the
 * alert_trend notification channel, pushes the stored opt-in flags into the Firebase manager and
 * starts an update check. The injected fields are only set during super.onCreate(), so every later
 * step that uses them has to stay after that call.
 */
package de.mellatec.android

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import app.analytics.FirebaseManager
import app.di.BaseApplication
import app.migration.UpdateService
import app.notes.OptInPreferences
import com.google.firebase.FirebaseApp
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

/** MellatecApplication: Registers Android channel, Firebase settings and the update check. */
@HiltAndroidApp
class MellatecApplication : BaseApplication() {

    private fun syncAnalyticsSetting() {
        firebaseManager.setNotificationsEnabled(userPreferencesRepository.isCrashlyticsOptedIn)
    }

    private fun syncCrashReportingSetting() {
        firebaseManager.setAnalyticsEnabled(userPreferencesRepository.isAnalyticsOptedIn)
    }

    private fun createNotificationChannel() {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from API 26 (O), so older versions skip registration
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val description = getString(R.string.pricealert_notif_channel_description)

            val importance = NotificationManager.IMPORTANCE_DEFAULT

            // This channel id must match the one the FCM service passes to
            // NotificationCompat.Builder. Otherwise, price alerts on API 26 and above would name a
            // channel that was never created.
            val channel = NotificationChannel("alert_trend", getString(R.string.pricealert_notif_channel_name), importance)
            channel.description = description
            // Register the channel with the system
            manager.createNotificationChannel(channel)
        }
    }

    @Inject
    lateinit var firebaseManager: FirebaseManager

    @Inject
    lateinit var userPreferencesRepository: OptInPreferences

    @Inject
    lateinit var updateService: UpdateService

    override fun onCreate() {
        // Firebase from the resource values (google_app_id, ...), before the injection builds the
        // Firebase manager; the hand-written manifest has no FirebaseInitProvider.
        FirebaseApp.initializeApp(this)
        // Hilt injects the lateinit fields inside super.onCreate(). The sync calls and
        // updateService before it would throw UninitializedPropertyAccessException.
        super.onCreate()
        createNotificationChannel()
        syncAnalyticsSetting()
        syncCrashReportingSetting()
        updateService.checkForUpdate()
    }
}
