/*
 * Holds the ten arguments a price-alert dialog receives through Navigation and rebuilds them from
 * a Bundle. fromBundle reads the keys one by one in constructor order and stops at the first
 * problem with an IllegalArgumentException. A key counts as a problem when it is absent, or when
 * it is a string key that holds null. No argument has a fallback default, so the sender must put
 * all ten keys.
 */
package app.pricealert

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Being a data class, two instances with equal fields compare equal. fromBundle does not compare
 * the three threshold values with each other, so an order such as minThreshold <= currentThreshold
 * <= maxThreshold is not guaranteed here.
 */
data class PriceAlertDialogArgs(
    val itemId: Long,
    val itemType: String,
    val itemName: String,
    val itemCategory: String,
    val itemPrice: Float,
    val itemOfferCount: Int,
    val itemImageUrl: String,
    val minThreshold: Int,
    val maxThreshold: Int,
    val currentThreshold: Int
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PriceAlertDialogArgs {
            // This comes before any get call because the first read unparcels a Bundle that
            // arrived in a Parcel, and that step uses the loader set here.
            bundle.setClassLoader(PriceAlertDialogArgs::class.java.classLoader)
            val __itemId : Long
            // containsKey is checked first because getLong returns 0 for an absent key, which
            // could not be told apart from a real stored 0.
            if (bundle.containsKey("itemId")) {
                __itemId = bundle.getLong("itemId")
            } else {
                throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
            }
            val __itemType : String?
            if (bundle.containsKey("itemType")) {
                __itemType = bundle.getString("itemType")
                // getString gives null for an explicitly stored null and also for a value of
                // another type under this key, so both cases throw here.
                if (__itemType == null) {
                    throw IllegalArgumentException("Argument \"itemType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"itemType\" is missing and does not have an android:defaultValue")
            }
            val __itemName : String?
            if (bundle.containsKey("itemName")) {
                __itemName = bundle.getString("itemName")
                if (__itemName == null) {
                    throw IllegalArgumentException("Argument \"itemName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"itemName\" is missing and does not have an android:defaultValue")
            }
            val __itemCategory : String?
            if (bundle.containsKey("itemCategory")) {
                __itemCategory = bundle.getString("itemCategory")
                if (__itemCategory == null) {
                    throw IllegalArgumentException("Argument \"itemCategory\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"itemCategory\" is missing and does not have an android:defaultValue")
            }
            val __itemPrice : Float
            if (bundle.containsKey("itemPrice")) {
                // getFloat returns 0f when the stored value is not a Float, so a price put with
                // putDouble reads as 0f rather than failing.
                __itemPrice = bundle.getFloat("itemPrice")
            } else {
                throw IllegalArgumentException("Required argument \"itemPrice\" is missing and does not have an android:defaultValue")
            }
            val __itemOfferCount : Int
            if (bundle.containsKey("itemOfferCount")) {
                __itemOfferCount = bundle.getInt("itemOfferCount")
            } else {
                throw IllegalArgumentException("Required argument \"itemOfferCount\" is missing and does not have an android:defaultValue")
            }
            val __itemImageUrl : String?
            if (bundle.containsKey("itemImageUrl")) {
                __itemImageUrl = bundle.getString("itemImageUrl")
                if (__itemImageUrl == null) {
                    throw IllegalArgumentException("Argument \"itemImageUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"itemImageUrl\" is missing and does not have an android:defaultValue")
            }
            val __minThreshold : Int
            if (bundle.containsKey("minThreshold")) {
                // As with getLong and getFloat, a value put under another type reads as 0 here,
                // because only presence is checked.
                __minThreshold = bundle.getInt("minThreshold")
            } else {
                throw IllegalArgumentException("Required argument \"minThreshold\" is missing and does not have an android:defaultValue")
            }
            val __maxThreshold : Int
            if (bundle.containsKey("maxThreshold")) {
                __maxThreshold = bundle.getInt("maxThreshold")
            } else {
                throw IllegalArgumentException("Required argument \"maxThreshold\" is missing and does not have an android:defaultValue")
            }
            val __currentThreshold : Int
            if (bundle.containsKey("currentThreshold")) {
                __currentThreshold = bundle.getInt("currentThreshold")
            } else {
                throw IllegalArgumentException("Required argument \"currentThreshold\" is missing and does not have an android:defaultValue")
            }
            // The arguments are positional, so swapping two of the Int values, such as
            // minThreshold and maxThreshold, would still compile.
            return PriceAlertDialogArgs(__itemId, __itemType, __itemName, __itemCategory, __itemPrice,
                    __itemOfferCount, __itemImageUrl, __minThreshold, __maxThreshold, __currentThreshold)
        }
    }
}
