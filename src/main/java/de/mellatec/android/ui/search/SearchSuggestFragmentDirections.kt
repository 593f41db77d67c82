/*
 * Builds navigation requests for leaving the search suggestion screen, toward a search result
 * list, product detail pages and category screens. Each private data class holds one fixed action
 * id plus its argument values, and writes them into a fresh Bundle whenever arguments is read. The
 * Factory companion returns these objects as NavDirections, keeping the concrete classes hidden.
 * There is no shared state and no required call order.
 */
package de.mellatec.android.ui.search

import android.os.Bundle
import androidx.navigation.NavDirections
import de.mellatec.android.R

internal abstract class SearchSuggestFragmentDirections private constructor() {
    private data class ActionSearchToPagePsbDetail(
        val productId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_search_to_page_psb_detail

        override val arguments: Bundle
            @SuppressWarnings("CyclomaticComplexMethod")
            get() {
                val result = Bundle()
                result.putString("productId", this.productId)
                return result
            }
    }

    private data class ActionSearchToPageBspDetail(
        val baseProductId: String = "",
        val filter: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_search_to_page_bsp_detail

        override val arguments: Bundle
            @SuppressWarnings("CyclomaticComplexMethod")
            get() {
                val result = Bundle()
                result.putString("baseProductId", this.baseProductId)
                result.putString("filter", this.filter)
                return result
            }
    }

    /**
     * nodeWithListing has a default but comes before filters, which has none, so a direct
     * constructor call must pass filters by name or also pass nodeWithListing; the factory gives
     * filters a null default as well.
     */
    private data class ActionSearchToLeafCategory(
        val categoryId: Long,
        val categoryName: String,
        val nodeWithListing: Boolean = false,
        val filters: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_search_to_leaf_category

        override val arguments: Bundle
            /**
             * Example: categoryId 7, categoryName "Tools", the default nodeWithListing and no
             * filters produce four entries: the Long 7, "Tools", false and a null filters entry.
             */
            @SuppressWarnings("CyclomaticComplexMethod")
            get() {
                val result = Bundle()
                result.putLong("categoryId", this.categoryId)
                result.putString("categoryName", this.categoryName)
                result.putBoolean("nodeWithListing", this.nodeWithListing)
                result.putString("filters", this.filters)
                return result
            }
    }

    /**
     * isSelectedTextSearch defaults to false, so a call that passes only the query still writes
     * that key, with the value false.
     */
    private data class ActionSearchToSearchresult(
        val searchQuery: String,
        val isSelectedTextSearch: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_search_to_searchresult

        override val arguments: Bundle
            @SuppressWarnings("CyclomaticComplexMethod")
            get() {
                val result = Bundle()
                result.putString("searchQuery", this.searchQuery)
                result.putBoolean("isSelectedTextSearch", this.isSelectedTextSearch)
                return result
            }
    }

    private data class ActionSearchToNodeCategory(
        val categoryId: Long,
        val categoryName: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_search_to_node_category

        override val arguments: Bundle
            /**
             * The name is put before the id here, but a Bundle is keyed by name, so the put order
             * has no effect on what is read back.
             */
            @SuppressWarnings("CyclomaticComplexMethod")
            get() {
                val result = Bundle()
                result.putString("categoryName", this.categoryName)
                result.putLong("categoryId", this.categoryId)
                return result
            }
    }

    /**
     * The functions are listed in a different order than the classes above, which does not matter
     * because each call just builds a new immutable value.
     */
    internal companion object Factory {
        public fun actionSearchToSearchresult(
            searchQuery: String,
            isSelectedTextSearch: Boolean = false
        ): NavDirections {
            return ActionSearchToSearchresult(searchQuery, isSelectedTextSearch)
        }

        public fun actionSearchToPagePsbDetail(productId: String): NavDirections =
                ActionSearchToPagePsbDetail(productId)

        public fun actionSearchToPageBspDetail(
            baseProductId: String = "",
            filter: String? = null
        ): NavDirections {
            return ActionSearchToPageBspDetail(baseProductId, filter)
        }

        public fun actionSearchToLeafCategory(
            categoryId: Long,
            categoryName: String,
            nodeWithListing: Boolean = false,
            filters: String? = null
        ): NavDirections {
            return ActionSearchToLeafCategory(categoryId, categoryName, nodeWithListing, filters)
        }

        public fun actionSearchToNodeCategory(
            categoryId: Long,
            categoryName: String
        ): NavDirections = ActionSearchToNodeCategory(categoryId, categoryName)
    }
}
