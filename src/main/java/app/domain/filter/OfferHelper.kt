/*
 * Stateless helpers that turn cached Offer and Shop data into display values and handle an offer
 * click-out. Names are split at " (" to tell variant offers apart, and lookups answer false or
 * empty on null input. Opening an offer fires an analytics event in the activity's lifecycle scope
 * before starting the URL.
 */
package app.domain.filter

import androidx.annotation.ColorRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsWrapper
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.Offer
import de.mellatec.android.cachedata.model.Shop
import app.ui.dialog.UrlOpener
import kotlinx.coroutines.launch

object OfferHelper {
    @ColorRes
    fun availabilityColor(offer: Offer?): Int {
        // A null offer or an unknown code falls back to gray.
        return when (offer?.availabilityCode) {
            "green" -> R.color.availability_green
            "yellow" -> R.color.availability_yellow
            "red" -> R.color.availability_red
            else -> R.color.availability_gray
        }
    }

    fun orEmpty(s: String?): String {
        return s ?: ""
    }

    fun hasMultipleVariants(offer: Offer): Boolean {
        return splitName(offer).size > 1
    }

    fun displayName(offer: Offer): String? {
        val nameSplitted = splitName(offer)
        // Example: "Shirt (Red)" splits into two parts, so "Shirt" is returned. A name without "
        // (" gives back the whole voucherText, which may be null.
        return if (hasMultipleVariants(offer))
            nameSplitted[0]
        else
            offer.voucherText
    }

    private fun splitName(offer: Offer): List<String> {
        // A null voucherText gives one empty part, so it never counts as having multiple variants.
        return offer.voucherText?.split(" (") ?: listOf("")
    }

    fun hasName(offer: Offer): Boolean {
        return !offer.voucherText.isNullOrEmpty()
    }

    fun isNearlyEqual(a: Float, b: Float): Boolean {
        // Example: 1.005 and 1.0 differ by about 0.005 and count as equal, while 1.02 and 1.0 do
        // not.
        val epsilon = 0.01
        return Math.abs(a - b) < epsilon
    }

    fun hasCertificate(shop: Shop?, certificateName: String): Boolean {
        return shop?.certificates?.firstOrNull { it.name == certificateName } != null
    }

    fun returnDaysText(shop: Shop?): String {
        return shop?.returnDays?.let { days ->
            "$days Tage kostenfreie Rücksendung"
        } ?: ""
    }

    fun hasShippingMethod(offer: Offer?, deliveryName: String): Boolean {
        return offer?.shippingMethods?.firstOrNull { it.description == deliveryName } != null
    }

    fun hasPaymentMethod(offer: Offer?, id: Long): Boolean {
        return offer?.paymentMethods?.firstOrNull { it.id == id } != null
    }

    fun openOffer(activity: FragmentActivity, offer: Offer?, analyticsWrapper: AnalyticsWrapper) {
        // Nothing happens, not even the event, when the offer or its clickoutUrl is null. The URL
        // opens without waiting for the event to finish.
        offer?.clickoutUrl?.let { url ->
            sendOfferEvent(activity, offer, analyticsWrapper)
            UrlOpener.openUrl(activity, url)
        }
    }

    fun sendOfferEvent(
        activity: FragmentActivity,
        offer: Offer,
        analyticsWrapper: AnalyticsWrapper
    ) {
        // The coroutine is tied to the activity's lifecycle, so it is cancelled if the activity is
        // destroyed first.
        activity.lifecycleScope.launch {
            try {
                analyticsWrapper.redirectOffer(offer)
            } catch (e: Exception) {
                // ignore exception in analytics
            }
        }
    }
}
