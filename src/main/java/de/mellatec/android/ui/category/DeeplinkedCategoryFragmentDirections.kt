/*
 * Builds navigation requests that leave a deep-linked category screen. The companion's two factory
 * functions wrap their parameters in private data classes that implement NavDirections. Each data
 * class pairs a fixed action resource id with a Bundle of its parameters. The outer class has a
 * private constructor, so callers only ever use the Factory members.
 */
package de.mellatec.android.ui.category

import android.os.Bundle

import androidx.navigation.NavDirections

import de.mellatec.android.R

class DeeplinkedCategoryFragmentDirections private constructor() {
  private data class ActionPageDeeplinkedCategoryToLeafCategory(
    val categoryId: Long,
    val categoryName: String,
    val nodeWithListing: Boolean,
    val filters: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_page_deeplinked_category_to_leaf_category
    /**
     * Builds a fresh Bundle on every read. A null filters value is still stored under the
     * "filters" key rather than left out.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("categoryId", this.categoryId)
        result.putString("categoryName", this.categoryName)
        result.putBoolean("nodeWithListing", this.nodeWithListing)
        result.putString("filters", this.filters)
        return result
      }
  }

  private data class ActionPageDeeplinkedCategoryToNodeCategory(
    val categoryId: Long,
    val categoryName: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_page_deeplinked_category_to_node_category
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("categoryName", this.categoryName)
        result.putLong("categoryId", this.categoryId)
        return result
      }
  }

  companion object Factory {
    /**
     * nodeWithListing and filters default to false and null. For example,
     * toPageDeeplinkedLeafCategory(5, name) puts categoryId 5, nodeWithListing false and a null
     * filters entry into the Bundle.
     */
    fun toPageDeeplinkedLeafCategory(
      categoryId: Long,
      categoryName: String,
      nodeWithListing: Boolean = false,
      filters: String? = null
    ): NavDirections =
        ActionPageDeeplinkedCategoryToLeafCategory(categoryId, categoryName, nodeWithListing,
        filters)

    fun toPageDeeplinkedNodeCategory(categoryId: Long, categoryName: String): NavDirections =
        ActionPageDeeplinkedCategoryToNodeCategory(categoryId, categoryName)
  }
}
