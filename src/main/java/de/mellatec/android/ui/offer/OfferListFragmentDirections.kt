/*
 * Builds the navigation requests that leave the offer list. The filter and sort actions carry no
 * arguments, so they reuse ActionOnlyNavDirections, which returns an empty Bundle. Opening an
 * offer's detail passes its id and a freeOffer flag.
 */
package de.mellatec.android.ui.offer

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.mellatec.android.R

abstract class OfferListFragmentDirections private constructor() {
    private data class ActionOfferListToOfferDetail(
        val offerId: Long,
        val freeOffer: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_offer_list_to_offer_detail

        /**
         * The keys offerId and freeOffer must match what the detail destination reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("offerId", this.offerId)
                result.putBoolean("freeOffer", this.freeOffer)
                return result
            }
    }

    companion object {
        fun actionToFilterOffers(): NavDirections =
            ActionOnlyNavDirections(R.id.action_offer_list_to_filter_offers)

        fun actionToOfferDetail(offerId: Long, freeOffer: Boolean): NavDirections =
            ActionOfferListToOfferDetail(offerId, freeOffer)

        fun actionToSortOffers(): NavDirections =
            ActionOnlyNavDirections(R.id.action_offer_list_to_sort_offers)
    }
}
