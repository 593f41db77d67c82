/*
 * Holds the navigation argument categoryId as a String and rebuilds it from a Bundle.
 */
package app.category

import android.os.Bundle
import androidx.navigation.NavArgs

data class DeeplinkedCategoryFragmentArgs(
    val categoryId: String
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): DeeplinkedCategoryFragmentArgs {
            bundle.classLoader = DeeplinkedCategoryFragmentArgs::class.java.classLoader
            val __nav_categoryId : String?
            if (bundle.containsKey("categoryId")) {
                __nav_categoryId = bundle.getString("categoryId")
                if (__nav_categoryId == null) {
                    throw IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            }
            return DeeplinkedCategoryFragmentArgs(__nav_categoryId)
        }
    }
}
