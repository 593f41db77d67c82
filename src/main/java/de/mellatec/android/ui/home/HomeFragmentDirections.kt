/*
 * Builds every navigation request the home screen can issue: three argument-free actions wrapped
 * in ActionOnlyNavDirections and five private NavDirections classes that each pair one action id
 * with a typed argument Bundle. The companion factories are the only way to obtain them, and they
 * hide the concrete types behind NavDirections. Each private class rebuilds its Bundle on every
 * read. Each also implements equals, hashCode and toString over exactly its constructor arguments,
 * so two requests built from the same values compare equal.
 */
package de.mellatec.android.ui.home

import android.os.Bundle

import de.mellatec.android.R

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Never instantiated, because the private constructor leaves only the companion object.
 */
class HomeFragmentDirections private constructor() {
  private class ActionHomeToOfferDetail(
    public val offerId: Long,
    public val freeOffer: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_home_to_offer_detail

    /**
     * offerId goes in as a long and freeOffer as a boolean, so the destination has to read them
     * back with the matching typed Bundle getters under these exact keys.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("offerId", this.offerId)
        result.putBoolean("freeOffer", this.freeOffer)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionHomeToOfferDetail) return false

      if (offerId != other.offerId) return false
      if (freeOffer != other.freeOffer) return false
      return true
    }

    override fun hashCode(): Int {
      var result = offerId.hashCode()
      // Uses the Long and Boolean hash codes with 31 as the multiplier: offerId 5 with freeOffer
      // true gives 5 * 31 + 1231 = 1386, and with freeOffer false it gives 5 * 31 + 1237 = 1392.
      result = 31 * result + freeOffer.hashCode()
      return result
    }

    override fun toString(): String {
      return "ActionHomeToOfferDetail(offerId=$offerId, freeOffer=$freeOffer)"
    }
  }

  private class ActionHomeToPageBspDetail(
    public val baseProductId: String,
    public val filter: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_home_to_page_bsp_detail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("baseProductId", this.baseProductId)
        result.putString("filter", this.filter)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionHomeToPageBspDetail) return false

      if (baseProductId != other.baseProductId) return false
      if (filter != other.filter) return false
      return true
    }

    override fun hashCode(): Int {
      var result = baseProductId.hashCode()
      result = 31 * result + (filter?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "ActionHomeToPageBspDetail(baseProductId=$baseProductId, filter=$filter)"
    }
  }

  private class ActionHomeToPagePsbDetail(
    public val productId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_home_to_page_psb_detail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productId", this.productId)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionHomeToPagePsbDetail) return false

      if (productId != other.productId) return false
      return true
    }

    override fun hashCode(): Int {
      var result = productId.hashCode()
      // The hash uses only productId, matching equals, which compares nothing else.
      return result
    }

    override fun toString(): String {
      return "ActionHomeToPagePsbDetail(productId=$productId)"
    }
  }

  private class ActionHomeToLeafCategory(
    public val categoryId: Long,
    public val categoryName: String,
    public val nodeWithListing: Boolean,
    public val filters: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_home_to_leaf_category

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("categoryId", this.categoryId)
        result.putString("categoryName", this.categoryName)
        result.putBoolean("nodeWithListing", this.nodeWithListing)
        // filters may be null and is then stored as a null string under its key, just as filter is
        // for the base product detail.
        result.putString("filters", this.filters)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionHomeToLeafCategory) return false

      if (categoryId != other.categoryId) return false
      if (categoryName != other.categoryName) return false
      if (nodeWithListing != other.nodeWithListing) return false
      if (filters != other.filters) return false
      return true
    }

    override fun hashCode(): Int {
      var result = categoryId.hashCode()
      result = 31 * result + categoryName.hashCode()
      result = 31 * result + nodeWithListing.hashCode()
      // Folds the four fields in constructor order with 31 as the multiplier, and a null filters
      // contributes 0, consistent with equals treating two null filters as equal.
      result = 31 * result + (filters?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "ActionHomeToLeafCategory(categoryId=$categoryId, categoryName=$categoryName, nodeWithListing=$nodeWithListing, filters=$filters)"
    }
  }

  private class ActionHomeToNodeCategory(
    public val categoryId: Long,
    public val categoryName: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_home_to_node_category

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // categoryName is put before categoryId, and the order does not matter because each
        // argument is looked up by key.
        result.putString("categoryName", this.categoryName)
        result.putLong("categoryId", this.categoryId)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionHomeToNodeCategory) return false

      if (categoryId != other.categoryId) return false
      if (categoryName != other.categoryName) return false
      return true
    }

    override fun hashCode(): Int {
      var result = categoryId.hashCode()
      result = 31 * result + categoryName.hashCode()
      return result
    }

    override fun toString(): String {
      return "ActionHomeToNodeCategory(categoryId=$categoryId, categoryName=$categoryName)"
    }
  }

  public companion object {
    /**
     * These actions carry no arguments, so ActionOnlyNavDirections supplies just the action id and
     * an empty Bundle.
     */
    public fun toTopCategoriesPage(): NavDirections = ActionOnlyNavDirections(R.id.action_home_to_top_categories_page)

    public fun toTopBaseproductsPage(): NavDirections = ActionOnlyNavDirections(R.id.action_home_to_top_baseproducts_page)

    public fun toLastSeen(): NavDirections = ActionOnlyNavDirections(R.id.action_home_to_last_seen)

    public fun toOfferDetail(offerId: Long, freeOffer: Boolean): NavDirections =
        ActionHomeToOfferDetail(offerId, freeOffer)

    /**
     * Both parameters have defaults, so a call with no arguments navigates with an empty
     * baseProductId and a null filter.
     */
    public fun toPageBspDetail(baseProductId: String = "", filter: String? = null): NavDirections =
        ActionHomeToPageBspDetail(baseProductId, filter)

    public fun toPagePsbDetail(productId: String): NavDirections = ActionHomeToPagePsbDetail(productId)

    /**
     * With only an id and a name passed, the Bundle carries nodeWithListing false and a null
     * filters.
     */
    public fun toLeafCategory(
      categoryId: Long,
      categoryName: String,
      nodeWithListing: Boolean = false,
      filters: String? = null
    ): NavDirections = ActionHomeToLeafCategory(categoryId, categoryName, nodeWithListing, filters)

    public fun toNodeCategory(categoryId: Long, categoryName: String): NavDirections =
        ActionHomeToNodeCategory(categoryId, categoryName)
  }
}
