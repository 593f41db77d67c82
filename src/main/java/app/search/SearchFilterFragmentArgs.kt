/*
 * Reads the search-filter navigation argument from a Bundle and requires the isCategory key; there
 * is no default for it.
 */
package app.search

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchFilterFragmentArgs(
        val isCategory: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFilterFragmentArgs {
            // Sets the class loader to this class's loader so that the bundle is read with the
            // app's classes.
            bundle.classLoader = SearchFilterFragmentArgs::class.java.classLoader
            val __isCategory : Boolean
            if (bundle.containsKey("isCategory")) {
                __isCategory = bundle.getBoolean("isCategory")
            } else {
                throw IllegalArgumentException("Required argument \"isCategory\" is missing and does not have an android:defaultValue")
            }
            return SearchFilterFragmentArgs(__isCategory)
        }
    }
}
