/*
 * Holds the single navigation argument, searchFilterId, and rebuilds it from a Bundle. Reading
 * throws IllegalArgumentException when the key is missing or holds null, because the field is
 * non-null and has no default.
 */
package app.search.filter

import android.os.Bundle
import androidx.navigation.NavArgs

data class MultiListFilterValueFragmentArgs(
        val searchFilterId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MultiListFilterValueFragmentArgs {
            // The class loader is set before any read so the bundle can unpack its contents.
            bundle.classLoader = MultiListFilterValueFragmentArgs::class.java.classLoader
            val __searchFilterId : String?
            if (bundle.containsKey("searchFilterId")) {
                __searchFilterId = bundle.getString("searchFilterId")
                if (__searchFilterId == null) {
                    throw IllegalArgumentException("Argument \"searchFilterId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"searchFilterId\" is missing and does not have an android:defaultValue")
            }
            return MultiListFilterValueFragmentArgs(__searchFilterId)
        }
    }
}
