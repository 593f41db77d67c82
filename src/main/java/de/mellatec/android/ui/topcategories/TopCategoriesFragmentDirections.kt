/*
 * Builds the single navigation direction from the top categories page to a leaf category page. The
 * factory wraps a category id, name, listing flag and optional filters in a private NavDirections
 * class. That class writes them into a fresh Bundle on each read and compares by value.
 */
package de.mellatec.android.ui.topcategories

import android.os.Bundle
import androidx.navigation.NavDirections
import de.mellatec.android.R

class TopCategoriesFragmentDirections private constructor() {
    companion object Actions {

        /**
         * Callers can omit the last two parameters; by default the flag is false and filters is
         * null.
         */
        fun toLeafCategory(
            categoryId: Long,
            categoryName: String,
            nodeWithListing: Boolean = false,
            filters: String? = null
        ): NavDirections = ToLeafCategoryAction(
            categoryId,
            categoryName,
            nodeWithListing,
            filters
        )
    }

    private class ToLeafCategoryAction(private val categoryId: Long,
                                             private val categoryName: String,
                                             private val nodeWithListing: Boolean,
                                             private val filters: String?) : NavDirections {

        /**
         * Keys must match the argument names the leaf category destination reads; a null filters
         * value is still stored under its key.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putLong("categoryId", categoryId)
                putString("categoryName", categoryName)
                putBoolean("nodeWithListing", nodeWithListing)
                putString("filters", filters)
            }

        override val actionId: Int = R.id.action_top_categories_page_to_leaf_category

        /**
         * All four fields must match; filters are equal only when both are null or both hold equal
         * strings.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as ToLeafCategoryAction

            if (categoryId != other.categoryId) return false
            if (categoryName != other.categoryName) return false
            if (nodeWithListing != other.nodeWithListing) return false
            if (filters != other.filters) return false

            return true
        }

        override fun hashCode(): Int {
            var result = categoryId.hashCode()
            result = 31 * result + categoryName.hashCode()
            // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag changes the
            // hash.
            result = 31 * result + nodeWithListing.hashCode()
            result = 31 * result + (filters?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionTopCategoriesPageToLeafCategory(categoryId=$categoryId, categoryName=$categoryName, nodeWithListing=$nodeWithListing, filters=$filters)"
        }
    }
}
