/*
 * Builds the navigation directions leaving the top base products page: one to a note list chooser
 * that carries an item's details, and one to a base product detail page. Each factory wraps its
 * arguments in a private NavDirections class. That class writes the arguments into a fresh Bundle
 * under fixed keys and pairs them with an action id. Both classes compare by value, so two
 * directions with the same arguments are equal and hash alike.
 */
package de.mellatec.android.ui.topbaseproducts

import android.os.Bundle
import androidx.navigation.NavDirections
import de.mellatec.android.R

class TopBaseProductsFragmentDirections private constructor() {
    companion object Actions {

        fun toNoteListChooser(
            itemId: Long,
            itemType: String,
            itemName: String,
            itemCategory: String,
            itemPrice: Float,
            itemImageUrl: String,
            itemOfferCount: Int,
            itemEfficiencyLabelImageUrl: String?
        ): NavDirections = ToNoteListChooserAction(
            itemId,
            itemType,
            itemName,
            itemCategory,
            itemPrice,
            itemImageUrl,
            itemOfferCount,
            itemEfficiencyLabelImageUrl
        )

        /**
         * Both parameters have defaults, so callers may pass neither, one or both.
         */
        fun toBaseProductDetail(
            baseProductId: String = "",
            filter: String? = null
        ): NavDirections = ToBaseProductDetailAction(
            baseProductId,
            filter
        )
    }

    /**
     * Holds the eight note list chooser arguments immutably; itemEfficiencyLabelImageUrl is the
     * only one that may be null.
     */
    private class ToNoteListChooserAction(private val itemId: Long,
                                     private val itemType: String,
                                     private val itemName: String,
                                     private val itemCategory: String,
                                     private val itemPrice: Float,
                                     private val itemImageUrl: String,
                                     private val itemOfferCount: Int,
                                     private val itemEfficiencyLabelImageUrl: String?) : NavDirections {

        /**
         * Rebuilt on every read, so changes to a returned Bundle don't affect later reads; the key
         * strings must match the argument names the destination reads.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putLong("itemId", itemId)
                putString("itemType", itemType)
                putString("itemName", itemName)
                putString("itemCategory", itemCategory)
                putFloat("itemPrice", itemPrice)
                putString("itemImageUrl", itemImageUrl)
                putInt("itemOfferCount", itemOfferCount)
                putString("itemEfficiencyLabelImageUrl", itemEfficiencyLabelImageUrl)
            }

        override val actionId: Int = R.id.action_top_baseproducts_page_to_note_list_chooser

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as ToNoteListChooserAction

            if (itemId != other.itemId) return false
            if (itemType != other.itemType) return false
            if (itemName != other.itemName) return false
            if (itemCategory != other.itemCategory) return false
            // Float compareTo follows the total order of Float.compare, so two NaN prices count as
            // equal and 0.0 differs from -0.0, which matches Float.hashCode below.
            if (itemPrice.compareTo(other.itemPrice) != 0) return false
            if (itemImageUrl != other.itemImageUrl) return false
            if (itemOfferCount != other.itemOfferCount) return false
            if (itemEfficiencyLabelImageUrl != other.itemEfficiencyLabelImageUrl) return false

            return true
        }

        /**
         * Folds each field in declaration order with the factor 31; a null image URL adds 0, so
         * actions that are equal under equals get the same hash.
         */
        override fun hashCode(): Int {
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

        /**
         * The printed name differs from the class name; it plays no part in equals or hashCode.
         */
        override fun toString(): String {
            return "ActionTopBaseproductsPageToNoteListChooser(itemId=$itemId, itemType=$itemType, itemName=$itemName, itemCategory=$itemCategory, itemPrice=$itemPrice, itemImageUrl=$itemImageUrl, itemOfferCount=$itemOfferCount, itemEfficiencyLabelImageUrl=$itemEfficiencyLabelImageUrl)"
        }
    }

    /**
     * Holds the product id and optional filter for the base product detail page.
     */
    private class ToBaseProductDetailAction(private val baseProductId: String,
                                             private val filter: String?) : NavDirections {

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("baseProductId", baseProductId)
                // putString accepts null, so a missing filter is stored under its key with a null
                // value rather than left out.
                putString("filter", filter)
            }

        override val actionId: Int = R.id.action_top_baseproducts_page_to_page_bsp_detail

        /**
         * Both fields must match; a null filter equals only another null filter.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as ToBaseProductDetailAction

            if (baseProductId != other.baseProductId) return false
            if (filter != other.filter) return false

            return true
        }

        override fun hashCode(): Int {
            // Example: a baseProductId of "a" (hash 97) with a null filter gives 31 * 97 + 0 =
            // 3007.
            var result = baseProductId.hashCode()
            result = 31 * result + (filter?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionTopBaseproductsPageToPageBspDetail(baseProductId=$baseProductId, filter=$filter)"
        }
    }
}
