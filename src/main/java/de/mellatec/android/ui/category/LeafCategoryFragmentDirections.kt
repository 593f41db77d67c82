/*
 * Maps each navigation action that leaves the leaf category screen to a NavDirections object. Each
 * companion factory returns a private data class that stores its parameters. The class exposes an
 * action resource id and an arguments getter that copies the parameters into a new Bundle under
 * fixed string keys. Because these are data classes, two directions built from equal arguments
 * compare equal. No state is shared between calls, and every factory call creates a new object.
 */
package de.mellatec.android.ui.category

import android.os.Bundle

import androidx.navigation.NavDirections

import de.mellatec.android.R

class LeafCategoryFragmentDirections private constructor() {
  private data class ActionLeafCategoryToNoteListChooser(
    val itemId: Long,
    val itemType: String,
    val itemName: String,
    val itemCategory: String,
    val itemPrice: Float,
    val itemImageUrl: String,
    val itemOfferCount: Int,
    val itemEfficiencyLabelImageUrl: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_leaf_category_to_note_list_chooser
    /**
     * Keys are fixed literals, so whoever reads this Bundle must use the same names and value
     * types. For example, itemPrice goes in as a Float and itemOfferCount as an Int. The nullable
     * efficiency label URL is written as null when it is absent.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("itemId", this.itemId)
        result.putString("itemType", this.itemType)
        result.putString("itemName", this.itemName)
        result.putString("itemCategory", this.itemCategory)
        result.putFloat("itemPrice", this.itemPrice)
        result.putString("itemImageUrl", this.itemImageUrl)
        result.putInt("itemOfferCount", this.itemOfferCount)
        result.putString("itemEfficiencyLabelImageUrl", this.itemEfficiencyLabelImageUrl)
        return result
      }
  }

  private data class ActionLeafCategoryToOfferDetail(
    val offerId: Long,
    val freeOffer: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_leaf_category_to_offer_detail
    /**
     * offerId is stored with putLong and freeOffer with putBoolean, so both must be read back with
     * those types.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("offerId", this.offerId)
        result.putBoolean("freeOffer", this.freeOffer)
        return result
      }
  }

  private data class ActionLeafCategoryToPageBspDetail(
    val baseProductId: String,
    val filter: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_leaf_category_to_page_bsp_detail
    /**
     * The filter value may be null. The key is written either way, so the Bundle always contains
     * both entries.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("baseProductId", this.baseProductId)
        result.putString("filter", this.filter)
        return result
      }
  }

  private data class ActionLeafCategoryToPagePsbDetail(
    val productId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_leaf_category_to_page_psb_detail
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productId", this.productId)
        return result
      }
  }

  private data class ActionLeafCategoryToSearchresultFilter(
    val isCategory: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_leaf_category_to_searchresult_filter
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isCategory", this.isCategory)
        return result
      }
  }

  /**
   * Uses the same "isCategory" key as the filter action, and adds an isDeals flag.
   */
  private data class ActionLeafCategoryToSortSearchresult(
    val isCategory: Boolean,
    val isDeals: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_leaf_category_to_sort_searchresult
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isCategory", this.isCategory)
        result.putBoolean("isDeals", this.isDeals)
        return result
      }
  }

  companion object Factory {
    fun toNoteListChooser(
      itemId: Long,
      itemType: String,
      itemName: String,
      itemCategory: String,
      itemPrice: Float,
      itemImageUrl: String,
      itemOfferCount: Int,
      itemEfficiencyLabelImageUrl: String?
    ): NavDirections = ActionLeafCategoryToNoteListChooser(itemId,
        itemType, itemName, itemCategory, itemPrice, itemImageUrl, itemOfferCount,
        itemEfficiencyLabelImageUrl)

    /**
     * freeOffer has no default, so every caller has to state whether the offer is free.
     */
    fun toOfferDetail(offerId: Long, freeOffer: Boolean): NavDirections =
        ActionLeafCategoryToOfferDetail(offerId, freeOffer)

    /**
     * Both parameters have defaults, so toPageBspDetail() with no arguments compiles. In that case
     * filter goes into the Bundle as null.
     */
    fun toPageBspDetail(baseProductId: String = "", filter: String? = null): NavDirections =
        ActionLeafCategoryToPageBspDetail(baseProductId, filter)

    fun toPagePsbDetail(productId: String): NavDirections =
        ActionLeafCategoryToPagePsbDetail(productId)

    fun toSearchresultFilter(isCategory: Boolean): NavDirections =
        ActionLeafCategoryToSearchresultFilter(isCategory)

    /**
     * isDeals defaults to false. For example, toSortSearchresult(true) yields isCategory true and
     * isDeals false in the Bundle.
     */
    fun toSortSearchresult(isCategory: Boolean, isDeals: Boolean = false): NavDirections =
        ActionLeafCategoryToSortSearchresult(isCategory, isDeals)
  }
}
