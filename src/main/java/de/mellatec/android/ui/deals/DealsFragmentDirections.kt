/*
 * Builds the navigation actions that lead away from the deals screen. Each factory in the
 * companion returns a private data class implementing NavDirections, which pairs a fixed action id
 * with its arguments. The arguments Bundle is built anew each time the property is read, and the
 * destination reads each value back by the same key string. The private constructor leaves the
 * companion factories as the only entry point.
 */
package de.mellatec.android.ui.deals

import android.os.Bundle
import androidx.navigation.NavDirections
import de.mellatec.android.R

class DealsFragmentDirections private constructor() {
  companion object {
    fun toNoteListChooser(
      itemId: Long,
      itemType: String,
      itemName: String,
      itemCategory: String,
      itemPrice: Float,
      itemImageUrl: String,
      itemOfferCount: Int,
      itemEfficiencyLabelImageUrl: String?
    ): NavDirections = ActionDealsToNoteListChooser(itemId, itemType, itemName, itemCategory,
        itemPrice, itemImageUrl, itemOfferCount, itemEfficiencyLabelImageUrl)

    fun toOfferDetail(offerId: Long, freeOffer: Boolean): NavDirections =
        ActionDealsToOfferDetail(offerId, freeOffer)

    /**
     * When both defaults are used, the empty string and the null filter are still written to the
     * Bundle, so both keys are always present.
     */
    fun toPageBspDetail(baseProductId: String = "", filter: String? = null): NavDirections =
        ActionDealsToPageBspDetail(baseProductId, filter)

    fun toPagePsbDetail(productId: String): NavDirections = ActionDealsToPagePsbDetail(productId)

    fun toSearchresultFilter(isCategory: Boolean): NavDirections =
        ActionDealsToSearchresultFilter(isCategory)

    fun toSortSearchresult(isCategory: Boolean, isDeals: Boolean): NavDirections =
        ActionDealsToSortSearchresult(isCategory, isDeals)
  }

  /**
   * Being a data class, two actions with equal fields compare equal.
   */
  private data class ActionDealsToNoteListChooser(
    val itemId: Long,
    val itemType: String,
    val itemName: String,
    val itemCategory: String,
    val itemPrice: Float,
    val itemImageUrl: String,
    val itemOfferCount: Int,
    val itemEfficiencyLabelImageUrl: String?
  ) : NavDirections {
    /**
     * The navigation graph resolves this id to the note list chooser destination.
     */
    override val actionId: Int = R.id.action_deals_to_note_list_chooser

    override val arguments: Bundle
      @SuppressWarnings("CyclomaticComplexMethod")
      get() {
        // A fresh Bundle on every read means that changing a returned Bundle never alters this
        // action's fields.
        val result = Bundle()
        result.putLong("itemId", this.itemId)
        result.putString("itemType", this.itemType)
        result.putString("itemName", this.itemName)
        result.putString("itemCategory", this.itemCategory)
        result.putFloat("itemPrice", this.itemPrice)
        result.putString("itemImageUrl", this.itemImageUrl)
        result.putInt("itemOfferCount", this.itemOfferCount)
        // The key is written even when the value is null, so the receiver finds the key with a
        // null value.
        result.putString("itemEfficiencyLabelImageUrl", this.itemEfficiencyLabelImageUrl)
        return result
      }
  }

  private data class ActionDealsToOfferDetail(
    val offerId: Long,
    val freeOffer: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_deals_to_offer_detail

    override val arguments: Bundle
      @SuppressWarnings("CyclomaticComplexMethod")
      get() {
        val result = Bundle()
        // offerId goes in as a Long and freeOffer as a Boolean, so the receiver must read them
        // with the matching getters.
        result.putLong("offerId", this.offerId)
        result.putBoolean("freeOffer", this.freeOffer)
        return result
      }
  }

  private data class ActionDealsToPageBspDetail(
    val baseProductId: String,
    val filter: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_deals_to_page_bsp_detail

    override val arguments: Bundle
      @SuppressWarnings("CyclomaticComplexMethod")
      get() {
        val result = Bundle()
        result.putString("baseProductId", this.baseProductId)
        // Null is stored as is when no filter is given.
        result.putString("filter", this.filter)
        return result
      }
  }

  private data class ActionDealsToPagePsbDetail(
    val productId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_deals_to_page_psb_detail

    override val arguments: Bundle
      @SuppressWarnings("CyclomaticComplexMethod")
      get() {
        val result = Bundle()
        // This is the only argument, and it is never null because the parameter type is non-null.
        result.putString("productId", this.productId)
        return result
      }
  }

  private data class ActionDealsToSearchresultFilter(
    val isCategory: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_deals_to_searchresult_filter

    override val arguments: Bundle
      @SuppressWarnings("CyclomaticComplexMethod")
      get() {
        val result = Bundle()
        // isCategory travels as a Boolean, so the filter screen gets false, not a missing key,
        // when the caller passes false.
        result.putBoolean("isCategory", this.isCategory)
        return result
      }
  }

  private data class ActionDealsToSortSearchresult(
    val isCategory: Boolean,
    val isDeals: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_deals_to_sort_searchresult

    override val arguments: Bundle
      @SuppressWarnings("CyclomaticComplexMethod")
      get() {
        val result = Bundle()
        // Both flags are always written, so the sort screen receives isCategory and isDeals
        // together.
        result.putBoolean("isCategory", this.isCategory)
        result.putBoolean("isDeals", this.isDeals)
        return result
      }
  }
}
