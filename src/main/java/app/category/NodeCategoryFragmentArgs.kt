/*
 * Holds the navigation arguments categoryId and categoryName and rebuilds them from a Bundle.
 * categoryId is required and categoryName is optional.
 */
package app.category

import android.os.Bundle
import androidx.navigation.NavArgs

data class NodeCategoryFragmentArgs(
    val categoryId: Long,
    val categoryName: String
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): NodeCategoryFragmentArgs {
            bundle.classLoader = NodeCategoryFragmentArgs::class.java.classLoader
            val __nav_categoryName : String
            // A missing categoryName falls back to an empty name, but a key that is present with a
            // null value throws.
            if (bundle.containsKey("categoryName")) {
                __nav_categoryName = bundle.getString("categoryName") ?:
                        throw IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.")
            } else {
                __nav_categoryName = ""
            }
            val __nav_categoryId : Long
            // Unlike categoryName, categoryId has no fallback, so a missing key always throws.
            if (bundle.containsKey("categoryId")) {
                __nav_categoryId = bundle.getLong("categoryId")
            } else {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            }
            return NodeCategoryFragmentArgs(__nav_categoryId, __nav_categoryName)
        }
    }
}
