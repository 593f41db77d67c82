/*
 * Holds the navigation arguments for the product detail screen and rebuilds them from a Bundle,
 * reading the single productId string.
 */
package app.productdetail

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProductDetailFragmentArgs(
    val productId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductDetailFragmentArgs {
            // The bundle's class loader is set before any value is read. A missing key defaults to
            // an empty id, while a key present with a null value throws.
            bundle.classLoader = ProductDetailFragmentArgs::class.java.classLoader
            val __productId: String?
            if (bundle.containsKey("productId")) {
                __productId = bundle.getString("productId")
                if (__productId == null) {
                    throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
                }
            } else {
                __productId = ""
            }
            return ProductDetailFragmentArgs(__productId)
        }
    }
}
