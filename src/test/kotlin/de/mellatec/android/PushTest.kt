/*
 * Tests the FCM listener service against a user-data fixture: each test builds a fresh service,
 * hands it the fixture's token repository and analytics, then drives onNewToken or
 * onMessageReceived. The token test polls the repository until the pushed token appears, checks
 * that the server accepts the stored device id, and checks that a second token keeps that id. The
 * message test reads the posted notifications through Robolectric shadows and checks each one's
 * title, navigation deep link and clickout action. After each test, the fixture is closed and
 * Glide is torn down.
 */
package de.mellatec.android

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.di.ServiceMembersInjector
import app.notes.UserDataFixture
import testutil.waitFor
import com.bumptech.glide.Glide
import com.google.firebase.messaging.RemoteMessage
import de.mellatec.android.mobileapi.pricealert.GetPriceAlertsArgs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The FCM token is registered with the server; a price-alert message posts a notification. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    private val data = UserDataFixture()

    /** The service's Glide.with made Glide's JVM-wide instance on this test's app: it goes with the app. */
    @After
    fun tearDown() { data.close(); Glide.tearDown() }

    /** The service with the fields that HiltComponents' ServiceMembersInjector sets. */
    private fun service() = Robolectric.buildService(MellatecFcmListenerService::class.java).get().also {
        // Both fields are set before the service is returned, so every callback the tests make
        // sees the fixture's repository and analytics.
        ServiceMembersInjector.injectDeviceTokenRepository(it, data.tokens)
        ServiceMembersInjector.injectAnalyticsWrapper(it, data.analytics)
    }

    /**
     * Blocks on the repository's registerDeviceToken; its result carries the push token and device
     * id the test compares.
     */
    private fun storedToken() = runBlocking { data.tokens.registerDeviceToken() }

    @Test
    fun newTokenIsRegisteredAndThenUpdated() {
        service().onNewToken("push-1")
        // The token is stored asynchronously, so the test polls until it matches.
        waitFor { storedToken()?.pushToken == "push-1" }
        val device = storedToken()!!.deviceTokenId
        // The server knows the device now (an unknown device id is answered with an error).
        assertTrue(runBlocking { data.api.getPriceAlerts(GetPriceAlertsArgs(device)).isSuccessful })

        service().onNewToken("push-2")
        waitFor { storedToken()?.pushToken == "push-2" }
        // A new token updates the stored entry and keeps the device id.
        assertEquals(device, storedToken()!!.deviceTokenId)
    }

    @Test
    fun priceAlertMessagePostsANotificationThatOpensTheDetail() {
        val notifications = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val messages = listOf(
            mapOf("productid" to "1401", "clickout_url" to "https://clickout.prices.example/70001") to Triple(R.id.psb_detail, "productId", "1401"),
            mapOf("baseproductid" to "5001") to Triple(R.id.bsp_detail, "baseProductId", "5001"))
        for ((ids, target) in messages) {
            service().onMessageReceived(RemoteMessage.Builder("mellatec@fcm.googleapis.com")
                .setData(ids + mapOf("title" to "Preisalarm", "message" to "Jetzt unter Ihrem Wunschpreis")).build())
            // The notification id is the message's first id value, so "1401" gives 1401 and "5001"
            // gives 5001.
            val notification = shadowOf(notifications).getNotification(ids.values.first().toInt())
            assertEquals("Preisalarm", shadowOf(notification).contentTitle)
            val deepLink = shadowOf(notification.contentIntent).savedIntents.last()
            // The last id in the deep link's destination chain is the detail page the notification
            // opens.
            assertEquals(target.first, deepLink.getIntArrayExtra("android-support-nav:controller:deepLinkIds")!!.last())
            assertEquals(target.third, deepLink.getBundleExtra("android-support-nav:controller:deepLinkExtras")!!.getString(target.second))
        }
        // Only the product's message had a clickout: its "Zum Shop" action opens the shop's link.
        val action = shadowOf(notifications).getNotification(1401).actions.single()
        assertEquals("Zum Shop", action.title)
        val shop = shadowOf(action.actionIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW to "https://clickout.prices.example/70001", shop.action to shop.dataString)
        // Actions may be null when there are none, so null and an empty array both pass.
        assertArrayEquals(emptyArray<Any>(), shadowOf(notifications).getNotification(5001).actions ?: emptyArray<Any>())
    }
}
