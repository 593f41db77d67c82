/*
 * Builds the navigation action from the price history screen to the price alert screen, carrying
 * one item's details and its alert thresholds. The companion factory wraps the ten values in a
 * private NavDirections data class, whose arguments getter packs them into a Bundle keyed by the
 * parameter names.
 */
package de.mellatec.android.ui.pricehistory

import android.os.Bundle
import androidx.navigation.NavDirections
import de.mellatec.android.R

/**
 * The private constructor means the class is never instantiated, so callers go through the
 * companion.
 */
abstract class PricehistoryFragmentDirections private constructor() {
  private data class ActionPricehistoryToPriceAlert(
    public val itemId: Long,
    public val itemType: String,
    public val itemName: String,
    public val itemCategory: String,
    public val itemPrice: Float,
    public val itemOfferCount: Int,
    public val itemImageUrl: String,
    public val minThreshold: Int,
    public val maxThreshold: Int,
    public val currentThreshold: Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_pricehistory_to_price_alert

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so editing one returned Bundle leaves later reads
        // unchanged.
        val result = Bundle()
        result.putLong("itemId", this.itemId)
        result.putString("itemType", this.itemType)
        result.putString("itemName", this.itemName)
        result.putString("itemCategory", this.itemCategory)
        result.putFloat("itemPrice", this.itemPrice)
        result.putInt("itemOfferCount", this.itemOfferCount)
        result.putString("itemImageUrl", this.itemImageUrl)
        // The thresholds are passed through unchecked, so nothing here enforces minThreshold <=
        // currentThreshold <= maxThreshold.
        result.putInt("minThreshold", this.minThreshold)
        result.putInt("maxThreshold", this.maxThreshold)
        result.putInt("currentThreshold", this.currentThreshold)
        return result
      }
  }

  public companion object {
    /**
     * Arguments are positional, so callers must keep this order.
     */
    public fun actionPricehistoryToPriceAlert(
      itemId: Long,
      itemType: String,
      itemName: String,
      itemCategory: String,
      itemPrice: Float,
      itemOfferCount: Int,
      itemImageUrl: String,
      minThreshold: Int,
      maxThreshold: Int,
      currentThreshold: Int,
    ): NavDirections = ActionPricehistoryToPriceAlert(itemId, itemType, itemName, itemCategory,
        itemPrice, itemOfferCount, itemImageUrl, minThreshold, maxThreshold, currentThreshold)
  }
}
