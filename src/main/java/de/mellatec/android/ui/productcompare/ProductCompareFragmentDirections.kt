/*
 * Builds the navigation actions leading out of the product compare fragment, each pairing an
 * action id from R with a Bundle of its arguments. The action classes are private and the outer
 * class cannot be constructed, so the companion functions are the only way in. They return plain
 * NavDirections for a NavController to navigate with.
 */
package de.mellatec.android.ui.productcompare

import android.os.Bundle
import androidx.navigation.NavDirections
import de.mellatec.android.R

public class ProductCompareFragmentDirections private constructor() {
  private data class ActionProductCompareToBspDetail(
    public val baseProductId: String = "",
    public val filter: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_product_compare_to_bsp_detail

    /**
     * Computed on every read, so each access yields a new Bundle. A null filter is still written,
     * as a null string under its key.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("baseProductId", this.baseProductId)
        result.putString("filter", this.filter)
        return result
      }
  }

  private data class ActionProductCompareToPsbDetail(
    public val productId: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_product_compare_to_psb_detail

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productId", this.productId)
        return result
      }
  }

  private data class ActionProductCompareToOfferDetail(
    public val offerId: Long,
    public val freeOffer: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_product_compare_to_offer_detail

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Stored as primitive long and boolean entries, so the receiving destination must read
        // them back with those same types.
        result.putLong("offerId", this.offerId)
        result.putBoolean("freeOffer", this.freeOffer)
        return result
      }
  }

  public companion object {
    public fun toBspDetail(baseProductId: String = "", filter: String? = null): NavDirections =
        ActionProductCompareToBspDetail(baseProductId, filter)

    public fun toPsbDetail(productId: String): NavDirections = ActionProductCompareToPsbDetail(productId)

    public fun toOfferDetail(offerId: Long, freeOffer: Boolean): NavDirections =
        ActionProductCompareToOfferDetail(offerId, freeOffer)
  }
}
