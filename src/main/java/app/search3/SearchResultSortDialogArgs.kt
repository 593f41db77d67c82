/*
 * Carries the sort dialog's two arguments and rebuilds them from a navigation Bundle; isCategory
 * is required, while isDeals is optional and defaults to false.
 */
package app.search3

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchResultSortDialogArgs(
    val isCategory: Boolean,
    val isDeals: Boolean
): NavArgs
{
    companion object
    {
        @Suppress("unused")
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchResultSortDialogArgs
        {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = SearchResultSortDialogArgs::class.java.classLoader

            val isCategory: Boolean = if(bundle.containsKey("isCategory"))
            {
                bundle.getBoolean("isCategory")
            }
            else
            {
                // A missing isCategory throws IllegalArgumentException instead of falling back to
                // a value.
                throw IllegalArgumentException("Required argument \"isCategory\" is missing and does not have an android:defaultValue")
            }

            val isDeals: Boolean = if(bundle.containsKey("isDeals"))
            {
                bundle.getBoolean("isDeals")
            }
            else
            {
                // A bundle without isDeals yields false.
                false
            }

            return SearchResultSortDialogArgs(isCategory, isDeals)
        }
    }
}
