/*
 * Turns Firebase Cloud Messaging data pushes into price alert notifications and keeps the device's
 * push token registered. A push with a title, a message and a product or base product id becomes a
 * notification that deep-links into the matching detail screen and may carry a shop action opening
 * a clickout URL. A new registration token is compared with the stored device token and then
 * registered or updated through the repository. Analytics and repository calls run on a coroutine
 * scope, while the notification is built and posted synchronously on the calling thread.
 */
package de.mellatec.android

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder
import app.analytics.AnalyticsWrapper
import app.di.BaseFcmService
import app.notes.PriceAlertRepository
import com.bumptech.glide.Glide
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.Logger

/** MellatecFcmListenerService: Handles the FCM token as well as price alert push notifications. */
@AndroidEntryPoint
class MellatecFcmListenerService @JvmOverloads constructor(
    defaultDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseFcmService() {
    @Inject
    lateinit var deviceTokenRepository: PriceAlertRepository

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    /**
     * With a SupervisorJob, a failing child coroutine does not cancel the scope or its sibling
     * launches.
     */
    private val supervisorJob = SupervisorJob()
    private val scope = CoroutineScope(defaultDispatcher + supervisorJob)

    /**
     * Builds and posts one notification per product, blocking while Glide loads the large icon, so
     * it must not run on the main thread.
     */
    private fun showPriceAlertNotification(
        productId: Long,
        type: String,
        title: String,
        message: String,
        imageUrl: String?,
        clickoutUrl: String?
    ) {
        var bitmap: Bitmap? = null

        val largeIconHeight = this.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_height)
        val largeIconWidth = this.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width)
        // The h and w query parameters carry the system large-icon height and width in pixels. For
        // example, 64dp at density 2 appends h=128&w=128.
        val imageUri = imageUrl
            ?.toUri()
            ?.buildUpon()
            ?.appendQueryParameter("h", largeIconHeight.toString())
            ?.appendQueryParameter("w", largeIconWidth.toString())
            ?.build()
        // With a null imageUrl, Glide gets a null model and the load fails. The empty catch then
        // leaves bitmap null, and the notification shows without a large icon.
        val future =
            Glide.with(this)
                .asBitmap()
                .load(imageUri?.toString())
                .submit(largeIconWidth, largeIconHeight)
        try {
            // get() blocks until the bitmap is decoded or the load fails.
            bitmap = future.get()
        } catch (excp: Exception) {
        }

        // type picks both the argument key and the destination. baseproduct sends baseProductId to
        // bsp_detail, and product sends productId to psb_detail; any other type gets empty
        // arguments and psb_detail.
        val args = if (type == "baseproduct") { bundleOf("baseProductId" to productId.toString()) }
        else if (type == "product") { bundleOf("productId" to productId.toString()) }
        else { bundleOf() }

        val destId = if (type == "baseproduct") { R.id.bsp_detail }
        else { R.id.psb_detail }

        val pendingNotif =
            NavDeepLinkBuilder(baseContext)
                .setGraph(R.navigation.nav_graph)
                .setDestination(destId)
                .setArguments(args)
                .createPendingIntent()

        // The product id, truncated to Int, is both the notification id and the shop request code,
        // so a newer alert for the same product replaces the earlier one. Ids that differ only
        // above 32 bits collide: 4294967297 and 1 both become 1.
        val notificationId = productId.toInt()
        val shopAction = buildShopAction(notificationId, productId, title, message, clickoutUrl)

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val formattedNotification =
            NotificationCompat.Builder(this, "alert_trend")
                .setSmallIcon(R.drawable.ic_notif_pricealert)
                .setLargeIcon(bitmap)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingNotif)
                .apply {
                    if (shopAction != null) {
                        // addAction takes an icon resource id, so the id of ic_notif_action_shop
                        // is read back, with 0 if the action has no icon.
                        addAction(shopAction.iconCompat?.resId ?: 0, shopAction.title, shopAction.actionIntent)
                    }
                }

        with(NotificationManagerCompat.from(this)) {
            // When the user has disabled notifications for the app, the built notification is
            // dropped without posting.
            if (this.areNotificationsEnabled()) {
                this.notify(notificationId, formattedNotification.build())
            }
        }
    }

    /**
     * Returns null without a clickout URL, which leaves the notification with no action button.
     */
    private fun buildShopAction(
        requestCode: Int,
        productId: Long,
        title: String,
        message: String,
        clickoutUrl: String?,
    ): NotificationCompat.Action? {
        val url = clickoutUrl ?: return null

        // Opens the clickout URL as the app's UrlOpener does when no custom tab can.
        val intent =
            Intent(Intent.ACTION_VIEW)
                .apply {
                    // NEW_TASK is required because the activity is started from outside any
                    // activity context.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    data = Uri.parse(url)
                    putExtra("notificationId", requestCode)
                    putExtra("type", "alert")
                    putExtra("title", title)
                    putExtra("message", message)
                    putExtra("offer_id", productId)
                }

        // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // there. UPDATE_CURRENT refreshes the extras of an existing PendingIntent with the same
        // request code.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            0
        }

        val pendingIntent =
            PendingIntent.getActivity(this, requestCode, intent, flags)

        return NotificationCompat.Action(
            R.drawable.ic_notif_action_shop,
            "Zum Shop",
            pendingIntent,
        )
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            val payload = remoteMessage.data
            // A payload missing title or message is ignored entirely, with no analytics call and
            // no notification.
            val title = payload["title"] ?: return
            val payloadMessage = payload["message"] ?: return

            val productIdParam = payload["productid"]
            val baseProductIdParam = payload["baseproductid"]
            // productid takes precedence over baseproductid. A non-numeric value throws
            // NumberFormatException out of this method.
            val productId = productIdParam?.toLong() ?: baseProductIdParam?.toLong()

            // type is product whenever productid is present and otherwise baseproduct, even when
            // baseproductid is also missing.
            val type = if (productIdParam != null) "product" else "baseproduct"
            val imageUrl = payload["image_url"]?.takeIf { it.isNotEmpty() }
            val clickoutUrl = payload["clickout_url"]?.takeIf { it.isNotEmpty() }

            // Launched before the id check, so the analytics call also runs with a null productId.
            // Its failures are swallowed.
            scope.launch {
                @Suppress("TooGenericExceptionCaught")
                try {
                    analyticsWrapper.updateNoteText(productId, type)
                } catch (excp: Exception) { }
            }

            // Without either id, this returns here and posts no notification.
            showPriceAlertNotification(productId ?: return, type, title, payloadMessage, imageUrl, clickoutUrl)
        }
    }

    /**
     * Called with a new FCM registration token.
     */
    override fun onNewToken(token: String) {
        Logger.debug("FCM Registration Token received")

        // An empty token is neither stored nor sent.
        if (TextUtils.isEmpty(token)) { return }

        scope.launch {
            // When the stored push token equals the new one, neither branch runs and nothing is
            // sent.
            try {
                // Read the stored device token
                val storedToken = deviceTokenRepository.registerDeviceToken()

                // A different push token was stored before: update it
                if (!TextUtils.isEmpty(storedToken?.pushToken) && storedToken?.pushToken != token) {
                    deviceTokenRepository.registerDeviceTokenOnce(token)
                    Logger.info("Updated push-token for device-token ${storedToken?.deviceTokenId}")
                } else if (TextUtils.isEmpty(storedToken?.pushToken)) {
                    // No push token stored yet: register a new one
                    deviceTokenRepository.registerDeviceTokenInScope(token)
                    Logger.info("Registered new device-token for push-token")
                }
            } catch (excp: Exception) {
                // Repository failures are only logged, and nothing here retries the registration.
                Logger.error(excp, "Failed to complete token refresh")
            }
        }
    }

    companion object
}
