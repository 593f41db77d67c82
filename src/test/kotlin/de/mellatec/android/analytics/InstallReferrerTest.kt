package de.mellatec.android.analytics

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 29: the INSTALL_REFERRER broadcast is passed on to the receivers named in the meta-data. */
@RunWith(RobolectricTestRunner::class)
class InstallReferrerTest {

    class CampaignReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            received += intent.getStringExtra("referrer")
        }
    }

    @Test
    fun referrerReachesTheReceiverNamedInMetaData() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).addOrUpdateReceiver(ActivityInfo().apply {
            packageName = app.packageName
            name = InstallReferrerCatcherReceiver::class.java.name
            metaData = Bundle().apply { putString("campaign", CampaignReceiver::class.java.name) }
        })
        app.sendBroadcast(Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.packageName)
            .putExtra("referrer", "utm_source=newsletter"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("utm_source=newsletter"), received)
    }

    companion object {
        val received = mutableListOf<String?>()
    }
}
