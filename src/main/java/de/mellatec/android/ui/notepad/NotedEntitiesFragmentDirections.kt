/*
 * Builds the four navigation actions that leave the noted entities screen: to offer detail, to two
 * product detail pages and to a price alert setup. Each private data class pairs a fixed action id
 * with the values given to its factory. Its arguments getter copies those values into a new Bundle
 * on every read. Callers reach these classes only through the companion factories, which return
 * them typed as plain NavDirections.
 */
package de.mellatec.android.ui.notepad

import android.os.Bundle
import androidx.navigation.NavDirections
import de.mellatec.android.R

abstract class NotedEntitiesFragmentDirections {
    /**
     * As a data class, two instances with the same offerId and freeOffer compare equal, and the
     * same holds for the other action classes here.
     */
    private data class ActionNotedEntitiesToOfferDetail(
        val offerId: Long,
        val freeOffer: Boolean
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_noted_entities_to_offer_detail

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putLong("offerId", this.offerId)
                bundle.putBoolean("freeOffer", this.freeOffer)
                return bundle
            }
    }

    private data class ActionNotedEntitiesToPageBspDetail(
        val baseProductId: String,
        val filter: String?
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_noted_entities_to_page_bsp_detail

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("baseProductId", this.baseProductId)
                // filter may be null, and putString stores the null under the key rather than
                // leaving it out, so the key is always present.
                bundle.putString("filter", this.filter)
                return bundle
            }
    }

    private data class ActionNotedEntitiesToPagePsbDetail(
        val productId: String
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_noted_entities_to_page_psb_detail

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("productId", this.productId)
                return bundle
            }
    }

    /**
     * Carries a snapshot of the item plus three threshold ints; nothing here checks any order
     * between minThreshold, currentThreshold and maxThreshold.
     */
    private data class ActionNotedEntitiesToPriceAlert(
        val itemId: Long,
        val itemType: String,
        val itemName: String,
        val itemCategory: String,
        val itemPrice: Float,
        val itemOfferCount: Int,
        val itemImageUrl: String,
        val minThreshold: Int,
        val maxThreshold: Int,
        val currentThreshold: Int
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_noted_entities_to_price_alert

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putLong("itemId", this.itemId)
                bundle.putString("itemType", this.itemType)
                bundle.putString("itemName", this.itemName)
                bundle.putString("itemCategory", this.itemCategory)
                // itemPrice is stored as a Float, so the receiver has to read it with getFloat
                // under this same key.
                bundle.putFloat("itemPrice", this.itemPrice)
                bundle.putInt("itemOfferCount", this.itemOfferCount)
                bundle.putString("itemImageUrl", this.itemImageUrl)
                bundle.putInt("minThreshold", this.minThreshold)
                bundle.putInt("maxThreshold", this.maxThreshold)
                bundle.putInt("currentThreshold", this.currentThreshold)
                return bundle
            }
    }

    companion object {
        fun actionNotedEntitiesToOfferDetail(
            offerId: Long,
            freeOffer: Boolean
        ): NavDirections = ActionNotedEntitiesToOfferDetail(offerId, freeOffer)

        /**
         * Both parameters have defaults, so a call with no arguments still yields a Bundle with
         * both keys set, filter being null.
         */
        fun actionNotedEntitiesToPageBspDetail(
            baseProductId: String = "",
            filter: String? = null
        ): NavDirections = ActionNotedEntitiesToPageBspDetail(baseProductId, filter)

        fun actionNotedEntitiesToPagePsbDetail(
            productId: String
        ): NavDirections = ActionNotedEntitiesToPagePsbDetail(productId)

        /**
         * Values are passed by position in declaration order; since several neighbours share a
         * type, such as four Strings and three trailing Ints, swapping two of them still compiles.
         */
        fun actionNotedEntitiesToPriceAlert(
            itemId: Long,
            itemType: String,
            itemName: String,
            itemCategory: String,
            itemPrice: Float,
            itemOfferCount: Int,
            itemImageUrl: String,
            minThreshold: Int,
            maxThreshold: Int,
            currentThreshold: Int
        ): NavDirections = ActionNotedEntitiesToPriceAlert(itemId, itemType, itemName,
            itemCategory, itemPrice, itemOfferCount, itemImageUrl, minThreshold, maxThreshold,
            currentThreshold)
    }
}
