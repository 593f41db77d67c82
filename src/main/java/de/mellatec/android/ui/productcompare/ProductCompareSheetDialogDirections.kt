/*
 * Mirrors the fragment's directions for the product compare sheet dialog. It offers the same three
 * destinations and argument keys, but each uses its own sheet action id, so the navigation graph
 * must define those actions from the sheet. Callers use only the companion functions, which hide
 * the private data classes behind NavDirections.
 */
package de.mellatec.android.ui.productcompare

import android.os.Bundle
import androidx.navigation.NavDirections
import de.mellatec.android.R

public class ProductCompareSheetDialogDirections private constructor() {
  /**
   * Being a data class, two instances with the same product id and filter compare equal.
   */
  private data class ActionProductCompareSheetToBspDetail(
    public val baseProductId: String = "",
    public val filter: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_product_compare_sheet_to_bsp_detail

    /**
     * A new Bundle is built on each read. The key names must match the argument names that the
     * destination declares, or the destination will not find its values.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("baseProductId", this.baseProductId)
        result.putString("filter", this.filter)
        return result
      }
  }

  private data class ActionProductCompareSheetToPsbDetail(
    public val productId: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_product_compare_sheet_to_psb_detail

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productId", this.productId)
        return result
      }
  }

  private data class ActionProductCompareSheetToOfferDetail(
    public val offerId: Long,
    public val freeOffer: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_product_compare_sheet_to_offer_detail

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("offerId", this.offerId)
        result.putBoolean("freeOffer", this.freeOffer)
        return result
      }
  }

  public companion object {
    public fun toBspDetail(baseProductId: String = "", filter: String? = null): NavDirections =
        ActionProductCompareSheetToBspDetail(baseProductId, filter)

    public fun toPsbDetail(productId: String): NavDirections =
        ActionProductCompareSheetToPsbDetail(productId)

    /**
     * Both arguments are required here, unlike toBspDetail, whose parameters all have defaults.
     */
    public fun toOfferDetail(offerId: Long, freeOffer: Boolean): NavDirections =
        ActionProductCompareSheetToOfferDetail(offerId, freeOffer)
  }
}
