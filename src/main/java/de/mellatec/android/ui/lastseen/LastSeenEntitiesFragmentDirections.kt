/*
 * Builds the navigation directions that leave the last-seen screen for an offer detail, two page
 * detail destinations and a note list chooser. Each private action class keeps its argument
 * values, pairs them with one fixed action id, and copies them into a Bundle under fixed keys when
 * arguments is read. Equality, hash and text come from those values alone. The instances share no
 * state, and callers reach the classes only through the companion factories, which return
 * NavDirections.
 */
package de.mellatec.android.ui.lastseen

import android.os.Bundle

import de.mellatec.android.R

import androidx.navigation.NavDirections

/**
 * Only the companion factories are used. The private constructor stops instances, and the private
 * action classes reach callers only as NavDirections.
 */
class LastSeenEntitiesFragmentDirections private constructor() {
  /**
   * Both arguments are non-null primitives, so the Bundle from this action always holds both keys.
   */
  private class ActionLastSeenToOfferDetail(
    public val offerId: Long,
    public val freeOffer: Boolean
  ) : NavDirections {
    /**
     * The id is read once per instance from the generated resource class, and it selects which
     * navigation graph action runs.
     */
    override val actionId: Int = R.id.action_last_seen_to_offer_detail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The destination must read offerId as a Long and freeOffer as a Boolean. A typed Bundle
        // getter with another type returns its default instead of the value.
        result.putLong("offerId", this.offerId)
        result.putBoolean("freeOffer", this.freeOffer)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // This type check also rejects null and the other action classes, even one holding the same
      // values.
      if (other !is ActionLastSeenToOfferDetail) return false

      if (offerId != other.offerId) return false
      if (freeOffer != other.freeOffer) return false
      return true
    }

    override fun hashCode(): Int {
      var result = offerId.hashCode()
      // Example: offerId 5 hashes to 5, and freeOffer false hashes to 1237, so the result is 31 *
      // 5 + 1237 = 1392.
      result = 31 * result + freeOffer.hashCode()
      return result
    }

    override fun toString(): String {
      return "ActionLastSeenToOfferDetail(offerId=$offerId, freeOffer=$freeOffer)"
    }
  }

  private class ActionLastSeenToPageBspDetail(
    public val baseProductId: String,
    public val filter: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_last_seen_to_page_bsp_detail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("baseProductId", this.baseProductId)
        // A null filter is still written under its key, with a null value.
        result.putString("filter", this.filter)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionLastSeenToPageBspDetail) return false

      if (baseProductId != other.baseProductId) return false
      if (filter != other.filter) return false
      return true
    }

    override fun hashCode(): Int {
      var result = baseProductId.hashCode()
      // A null filter adds 0. Example: a baseProductId hash of 98 with a null filter gives 31 * 98
      // + 0 = 3038.
      result = 31 * result + (filter?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "ActionLastSeenToPageBspDetail(baseProductId=$baseProductId, filter=$filter)"
    }
  }

  private class ActionLastSeenToPagePsbDetail(
    public val productId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_last_seen_to_page_psb_detail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The destination must read this key as a String.
        result.putString("productId", this.productId)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionLastSeenToPagePsbDetail) return false

      if (productId != other.productId) return false
      return true
    }

    override fun hashCode(): Int {
      var result = productId.hashCode()
      // The hash is the productId hash alone, which matches equals comparing only productId.
      return result
    }

    override fun toString(): String {
      return "ActionLastSeenToPagePsbDetail(productId=$productId)"
    }
  }

  /**
   * Carries the eight item values the note list chooser needs. Only itemEfficiencyLabelImageUrl
   * may be null.
   */
  private class ActionLastSeenToNoteListChooser(
    public val itemId: Long,
    public val itemType: String,
    public val itemName: String,
    public val itemCategory: String,
    public val itemPrice: Float,
    public val itemImageUrl: String,
    public val itemOfferCount: Int,
    public val itemEfficiencyLabelImageUrl: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_last_seen_to_note_list_chooser

    /**
     * All eight keys must match the destination's argument names. A null
     * itemEfficiencyLabelImageUrl is stored under its key as null.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("itemId", this.itemId)
        result.putString("itemType", this.itemType)
        result.putString("itemName", this.itemName)
        result.putString("itemCategory", this.itemCategory)
        // The price travels as a Float, so it keeps only Float precision.
        result.putFloat("itemPrice", this.itemPrice)
        result.putString("itemImageUrl", this.itemImageUrl)
        // The offer count is written as an Int, so the destination must read it with the Int
        // getter.
        result.putInt("itemOfferCount", this.itemOfferCount)
        result.putString("itemEfficiencyLabelImageUrl", this.itemEfficiencyLabelImageUrl)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionLastSeenToNoteListChooser) return false

      // Fields are compared in declaration order, and the check returns false at the first
      // mismatch.
      if (itemId != other.itemId) return false
      if (itemType != other.itemType) return false
      if (itemName != other.itemName) return false
      if (itemCategory != other.itemCategory) return false
      // compareTo is used here instead of !=, so NaN equals NaN and 0.0f differs from -0.0f. This
      // matches the bit-based Float hash, which keeps equal objects hashing alike.
      if (itemPrice.compareTo(other.itemPrice) != 0) return false
      if (itemImageUrl != other.itemImageUrl) return false
      if (itemOfferCount != other.itemOfferCount) return false
      if (itemEfficiencyLabelImageUrl != other.itemEfficiencyLabelImageUrl) return false
      return true
    }

    override fun hashCode(): Int {
      // Each field is multiplied in by 31 in declaration order. For example, itemId 2 followed by
      // an itemType hash of 97 gives 31 * 2 + 97 = 159 before the next step.
      var result = itemId.hashCode()
      result = 31 * result + itemType.hashCode()
      result = 31 * result + itemName.hashCode()
      result = 31 * result + itemCategory.hashCode()
      result = 31 * result + itemPrice.hashCode()
      result = 31 * result + itemImageUrl.hashCode()
      result = 31 * result + itemOfferCount.hashCode()
      result = 31 * result + (itemEfficiencyLabelImageUrl?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      // Every field is printed, including both URLs, and a null label URL appears as null.
      return "ActionLastSeenToNoteListChooser(itemId=$itemId, itemType=$itemType, itemName=$itemName, itemCategory=$itemCategory, itemPrice=$itemPrice, itemImageUrl=$itemImageUrl, itemOfferCount=$itemOfferCount, itemEfficiencyLabelImageUrl=$itemEfficiencyLabelImageUrl)"
    }
  }

  /**
   * Each factory passes its arguments straight to the constructor and adds no checks.
   */
  public companion object {
    /**
     * The destination can tell which offer to open from offerId and freeOffer alone.
     */
    public fun toOfferDetail(offerId: Long, freeOffer: Boolean): NavDirections =
        ActionLastSeenToOfferDetail(offerId, freeOffer)

    /**
     * Omitting the arguments passes an empty baseProductId and a null filter.
     */
    public fun toPageBspDetail(baseProductId: String = "", filter: String? = null): NavDirections =
        ActionLastSeenToPageBspDetail(baseProductId, filter)

    /**
     * productId is required and has no default, unlike the arguments of toPageBspDetail.
     */
    public fun toPagePsbDetail(productId: String): NavDirections = ActionLastSeenToPagePsbDetail(productId)

    /**
     * Every argument is required. Only the efficiency label URL may be null, and it has no
     * default.
     */
    public fun toNoteListChooser(
      itemId: Long,
      itemType: String,
      itemName: String,
      itemCategory: String,
      itemPrice: Float,
      itemImageUrl: String,
      itemOfferCount: Int,
      itemEfficiencyLabelImageUrl: String?
    ): NavDirections = ActionLastSeenToNoteListChooser(itemId, itemType, itemName, itemCategory,
        itemPrice, itemImageUrl, itemOfferCount, itemEfficiencyLabelImageUrl)
  }
}
