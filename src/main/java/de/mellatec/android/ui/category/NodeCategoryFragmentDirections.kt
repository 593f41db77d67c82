/*
 * Turns navigation actions from a node category screen into NavDirections values: a self action,
 * one to a leaf category, and three to offer and product detail screens. The companion factories
 * wrap their parameters in private data classes. Each class takes its actionId from a resource id
 * and writes its parameters into a fresh Bundle in its arguments getter. The classes hold no
 * shared state, so directions can be built in any order and rebuilt freely.
 */
package de.mellatec.android.ui.category

import android.os.Bundle

import androidx.navigation.NavDirections

import de.mellatec.android.R

class NodeCategoryFragmentDirections private constructor() {
  private data class ActionNodeCategorySelf(
    val categoryId: Long,
    val categoryName: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_node_category_self
    override val arguments: Bundle
      get() {
        // Putting categoryName before categoryId has no effect, because a Bundle looks values up
        // by key, not by position.
        val result = Bundle()
        result.putString("categoryName", this.categoryName)
        result.putLong("categoryId", this.categoryId)
        return result
      }
  }

  private data class ActionNodeCategoryToLeafCategory(
    val categoryId: Long,
    val categoryName: String,
    val nodeWithListing: Boolean,
    val filters: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_node_category_to_leaf_category
    /**
     * Same keys and types as the deep-linked leaf action. A null filters value is written under
     * its key rather than omitted.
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

  private data class ActionNodeCategoryToOfferDetail(
    val offerId: Long,
    val freeOffer: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_node_category_to_offer_detail
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("offerId", this.offerId)
        result.putBoolean("freeOffer", this.freeOffer)
        return result
      }
  }

  private data class ActionNodeCategoryToPageBspDetail(
    val baseProductId: String,
    val filter: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_node_category_to_page_bsp_detail
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("baseProductId", this.baseProductId)
        result.putString("filter", this.filter)
        return result
      }
  }

  private data class ActionNodeCategoryToPagePsbDetail(
    val productId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_node_category_to_page_psb_detail
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productId", this.productId)
        return result
      }
  }

  companion object Factory {
    /**
     * For example, toSelf(7, name) produces a Bundle with categoryId 7 and that name, under the
     * self action id.
     */
    fun toSelf(categoryId: Long, categoryName: String): NavDirections =
        ActionNodeCategorySelf(categoryId, categoryName)

    /**
     * With the defaults, toLeafCategory(3, name) yields nodeWithListing false and a null filters
     * entry.
     */
    fun toLeafCategory(
      categoryId: Long,
      categoryName: String,
      nodeWithListing: Boolean = false,
      filters: String? = null
    ): NavDirections = ActionNodeCategoryToLeafCategory(categoryId, categoryName, nodeWithListing,
        filters)

    fun toOfferDetail(offerId: Long, freeOffer: Boolean): NavDirections =
        ActionNodeCategoryToOfferDetail(offerId, freeOffer)

    /**
     * Both parameters have defaults, and a null filter is still written under the "filter" key.
     */
    fun toPageBspDetail(baseProductId: String = "", filter: String? = null): NavDirections =
        ActionNodeCategoryToPageBspDetail(baseProductId, filter)

    fun toPagePsbDetail(productId: String): NavDirections =
        ActionNodeCategoryToPagePsbDetail(productId)
  }
}
