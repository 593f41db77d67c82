/*
 * Builds the navigation actions that lead from the scan history screen to the product, base
 * product and offer detail screens. Each private data class pairs a fixed action id with its
 * arguments and packs them into a Bundle under keys that the destination must declare. The
 * companion factories are the only way to create these actions.
 */
package de.mellatec.android.ui.barcode

import android.os.Bundle
import androidx.navigation.NavDirections
import de.mellatec.android.R

/**
 * Abstract with a private constructor, so it is never instantiated and serves only as a holder for
 * the companion factories.
 */
abstract class RecentScansFragmentDirections private constructor() {
  private data class ActionScanHistoryToPagePsbDetail(
    private val productId: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_scan_history_to_page_psb_detail

    /**
     * Builds a new Bundle on every read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productId", this.productId)
        return result
      }
  }

  private data class ActionScanHistoryToPageBspDetail(
    private val baseProductId: String,
    private val filter: String?
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_scan_history_to_page_bsp_detail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("baseProductId", this.baseProductId)
        // filter may be null, and is then stored as a null value under its key.
        result.putString("filter", this.filter)
        return result
      }
  }

  private data class ActionScanHistoryToOfferDetail(
    private val offerId: Long,
    private val freeOffer: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_scan_history_to_offer_detail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("offerId", this.offerId)
        result.putBoolean("freeOffer", this.freeOffer)
        return result
      }
  }

  companion object {
    fun actionToPagePsbDetail(productId: String): NavDirections = ActionScanHistoryToPagePsbDetail(productId)

    fun actionToPageBspDetail(baseProductId: String = "", filter: String? = null): NavDirections =
        ActionScanHistoryToPageBspDetail(baseProductId, filter)

    fun actionToOfferDetail(offerId: Long, freeOffer: Boolean): NavDirections =
        ActionScanHistoryToOfferDetail(offerId, freeOffer)
  }
}
