/*
 * Rebuilds navigation arguments holding one shop id from a Bundle, and fails with
 * IllegalArgumentException rather than returning partial arguments.
 */
package shopreview

import android.os.Bundle

import androidx.navigation.NavArgs

data class ShopReviewsFragmentArgs(
    val shopId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopReviewsFragmentArgs {
            bundle.classLoader = ShopReviewsFragmentArgs::class.java.classLoader
            val __shopId : String?
            if (bundle.containsKey("shopId")) {
                __shopId = bundle.getString("shopId")
                if (__shopId == null) {
                    throw IllegalArgumentException("Argument \"shopId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"shopId\" is missing and does not have an android:defaultValue")
            }
            return ShopReviewsFragmentArgs(__shopId)
        }
    }
}
