/*
 * Builds the leaf-category navigation arguments from a Bundle. Only categoryId is required; every
 * other key falls back to a default when absent.
 */
package app.category

import android.os.Bundle
import androidx.navigation.NavArgs

data class LeafCategoryFragmentArgs(
        val categoryId: Long,
        val categoryName: String,
        val nodeWithListing: Boolean,
        val filters: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LeafCategoryFragmentArgs {
            // Sets the bundle's class loader to this class's loader so that values are read with
            // the app's classes.
            bundle.classLoader = LeafCategoryFragmentArgs::class.java.classLoader
            val __categoryId : Long
            if (bundle.containsKey("categoryId")) {
                __categoryId = bundle.getLong("categoryId")
            } else {
                // A missing categoryId cannot be defaulted and fails fast.
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            }
            val __categoryName : String?
            if (bundle.containsKey("categoryName")) {
                __categoryName = bundle.getString("categoryName")
                // A key that is present but holds null is rejected, while an absent key yields an
                // empty name.
                if (__categoryName == null) {
                    throw IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.")
                }
            } else {
                __categoryName = ""
            }
            val __nodeWithListing : Boolean
            if (bundle.containsKey("nodeWithListing")) {
                __nodeWithListing = bundle.getBoolean("nodeWithListing")
            } else {
                // An absent key means false, which is the same as an explicitly passed false.
                __nodeWithListing = false
            }
            val __filters : String?
            if (bundle.containsKey("filters")) {
                // Filters stay nullable, so a present key holding null is accepted.
                __filters = bundle.getString("filters")
            } else {
                __filters = null
            }
            return LeafCategoryFragmentArgs(__categoryId, __categoryName, __nodeWithListing, __filters)
        }
    }
}
