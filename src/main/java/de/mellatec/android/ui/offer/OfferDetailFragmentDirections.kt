/*
 * Builds the navigation requests that leave the offer detail screen, each tied to one action
 * resource id and the arguments that action carries. Every private data class puts its fields into
 * a Bundle under fixed string keys. The companion factories are the only way to make these
 * classes, because the outer class has a private constructor. A caller passes the returned
 * NavDirections to a NavController, and the destination must read the same key names.
 */
package de.mellatec.android.ui.offer

import android.os.Bundle
import androidx.navigation.NavDirections
import de.mellatec.android.R

/**
 * The abstract class with a private constructor is never instantiated and serves only as a
 * namespace for its companion factories.
 */
abstract class OfferDetailFragmentDirections private constructor() {
    /**
     * Being data classes, two directions built from equal arguments compare equal and have the
     * same hash.
     */
    private data class ActionOfferDetailToNoteListChooser(
        val itemId: Long,
        val itemType: String,
        val itemName: String,
        val itemCategory: String,
        val itemPrice: Float,
        val itemImageUrl: String,
        val itemOfferCount: Int,
        val itemEfficiencyLabelImageUrl: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_offer_detail_to_note_list_chooser

        /**
         * A new Bundle is built on every read, so changing a returned Bundle does not affect later
         * reads.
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
                // A null label URL is still written, so the key is present with a null value
                // rather than absent.
                result.putString("itemEfficiencyLabelImageUrl", this.itemEfficiencyLabelImageUrl)
                return result
            }
    }

    private data class ActionOfferDetailToLeafCategory(
        val categoryId: Long,
        val categoryName: String,
        val nodeWithListing: Boolean,
        val filters: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_offer_detail_to_leaf_category

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("categoryId", this.categoryId)
                result.putString("categoryName", this.categoryName)
                result.putBoolean("nodeWithListing", this.nodeWithListing)
                // As with the label URL, a null filters value is stored under the key instead of
                // being left out.
                result.putString("filters", this.filters)
                return result
            }
    }

    private data class ActionOfferDetailToPageShopReviews(
        val shopId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_offer_detail_to_page_shop_reviews

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("shopId", this.shopId)
                return result
            }
    }

    companion object {
        /**
         * Only categoryId and categoryName are required; by default nodeWithListing is false and
         * filters is null.
         */
        fun actionToLeafCategory(
            categoryId: Long,
            categoryName: String,
            nodeWithListing: Boolean = false,
            filters: String? = null
        ): NavDirections = ActionOfferDetailToLeafCategory(categoryId, categoryName,
            nodeWithListing, filters)

        fun actionToNoteListChooser(
            itemId: Long,
            itemType: String,
            itemName: String,
            itemCategory: String,
            itemPrice: Float,
            itemImageUrl: String,
            itemOfferCount: Int,
            itemEfficiencyLabelImageUrl: String?
        ): NavDirections = ActionOfferDetailToNoteListChooser(itemId, itemType, itemName,
            itemCategory, itemPrice, itemImageUrl, itemOfferCount, itemEfficiencyLabelImageUrl)

        /**
         * Only the shop id travels to the reviews page.
         */
        fun actionToPageShopReviews(shopId: String): NavDirections =
            ActionOfferDetailToPageShopReviews(shopId)
    }
}
