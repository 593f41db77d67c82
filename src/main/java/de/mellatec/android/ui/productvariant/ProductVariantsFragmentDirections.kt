/*
 * Builds the navigation actions that leave the product variants screen, each pairing a destination
 * action id with a Bundle of arguments. Callers use the companion factory functions, which return
 * private data classes that implement NavDirections, so the navigation controller reads actionId
 * and arguments from them. The Bundle is rebuilt from the stored constructor values each time
 * arguments is read.
 */
package de.mellatec.android.ui.productvariant

import android.os.Bundle
import androidx.navigation.NavDirections
import de.mellatec.android.R

/**
 * The private constructor means no instances are made; only the companion functions are used.
 */
public class ProductVariantsFragmentDirections private constructor() {
  public companion object {
    public fun toPsbDetail(productId: String): NavDirections = ActionPageProductVariantsToPsbDetail(productId)

    public fun toNoteListChooser(
      itemId: Long,
      itemType: String,
      itemName: String,
      itemCategory: String,
      itemPrice: Float,
      itemImageUrl: String,
      itemOfferCount: Int,
      itemEfficiencyLabelImageUrl: String?
    ): NavDirections = ActionPageProductVariantsToNoteListChooser(itemId, itemType, itemName,
        itemCategory, itemPrice, itemImageUrl, itemOfferCount, itemEfficiencyLabelImageUrl)
  }

  /**
   * As a data class, two directions holding equal argument values compare equal.
   */
  private data class ActionPageProductVariantsToPsbDetail(
    public val productId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_page_product_variants_to_psb_detail

    /**
     * The getter makes a fresh Bundle on each access, so changes to a returned Bundle are not
     * kept.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productId", this.productId)
        return result
      }
  }

  private data class ActionPageProductVariantsToNoteListChooser(
    public val itemId: Long,
    public val itemType: String,
    public val itemName: String,
    public val itemCategory: String,
    public val itemPrice: Float,
    public val itemImageUrl: String,
    public val itemOfferCount: Int,
    public val itemEfficiencyLabelImageUrl: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_page_product_variants_to_note_list_chooser

    /**
     * Keys match the property names, and the destination must read the same keys; a different key
     * only gets the Bundle default.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("itemId", this.itemId)
        result.putString("itemType", this.itemType)
        result.putString("itemName", this.itemName)
        result.putString("itemCategory", this.itemCategory)
        result.putFloat("itemPrice", this.itemPrice)
        result.putString("itemImageUrl", this.itemImageUrl)
        result.putInt("itemOfferCount", this.itemOfferCount)
        // putString accepts null, so a missing label URL is stored as a null entry under its key
        // rather than left out.
        result.putString("itemEfficiencyLabelImageUrl", this.itemEfficiencyLabelImageUrl)
        return result
      }
  }
}
