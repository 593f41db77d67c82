/*
 * Carries the navigation arguments for an offer list screen and rebuilds them from a Bundle.
 * fromBundle reads each key and throws IllegalArgumentException when a required array is missing
 * or null. For the two optional flags it falls back to the constructor defaults.
 */
package app.domain.filter

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * As a data class with array properties, equals and hashCode compare the arrays by reference, not
 * by content.
 */
data class OfferListFragmentArgs(
    val productIds: LongArray,
    val variantShortNames: Array<String>,
    val lowestTotalPriceOfferIds: LongArray,
    val showVariantShortNames: Boolean = false,
    val showNewCondition: Boolean = true
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = OfferListFragmentArgs(
            productIds = bundle.run {
                // Set before any read so that values in the Bundle are unparcelled with this app's
                // class loader.
                classLoader = OfferListFragmentArgs::class.java.classLoader
                if (!containsKey("productIds")) {
                    throw IllegalArgumentException("Required argument \"productIds\" is missing and does not have an android:defaultValue")
                }
                this.getLongArray("productIds")
                    ?: throw IllegalArgumentException("Argument \"productIds\" is marked as non-null but was passed a null value.")
            },
            showVariantShortNames = bundle.run {
                if (containsKey("showVariantShortNames")) this.getBoolean("showVariantShortNames")
                else false
            },
            variantShortNames = bundle.run {
                if (!containsKey("variantShortNames")) {
                    throw IllegalArgumentException("Required argument \"variantShortNames\" is missing and does not have an android:defaultValue")
                }
                this.getStringArray("variantShortNames")
                    ?: throw IllegalArgumentException("Argument \"variantShortNames\" is marked as non-null but was passed a null value.")
            },
            lowestTotalPriceOfferIds = bundle.run {
                if (!containsKey("lowestTotalPriceOfferIds")) {
                    throw IllegalArgumentException("Required argument \"lowestTotalPriceOfferIds\" is missing and does not have an android:defaultValue")
                }
                this.getLongArray("lowestTotalPriceOfferIds")
                    ?: throw IllegalArgumentException("Argument \"lowestTotalPriceOfferIds\" is marked as non-null but was passed a null value.")
            },
            showNewCondition = bundle.run {
                if (containsKey("showNewCondition")) this.getBoolean("showNewCondition")
                else true
            }
        )
    }
}
