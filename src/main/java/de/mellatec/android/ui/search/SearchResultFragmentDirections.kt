/*
 * Builds navigation requests for leaving the search result screen. Each nested private data class
 * pairs one fixed action id with the argument values it carries, and turns them into a Bundle
 * whenever arguments is read. Callers go through the Factory companion, which returns the plain
 * NavDirections interface so the concrete classes stay hidden. No state is shared between these
 * objects. Each read of arguments creates a new Bundle, so editing a returned Bundle changes
 * neither the object nor later reads.
 */
package de.mellatec.android.ui.search

import android.os.Bundle
import androidx.navigation.NavDirections
import de.mellatec.android.R

/**
 * The private constructor stops this holder from being created or subclassed from outside, so only
 * its nested classes and the companion are ever used.
 */
internal abstract class SearchResultFragmentDirections private constructor() {
    /**
     * As a data class, two instances with the same productId are equal and hash alike, so callers
     * can compare these directions by value.
     */
    private data class ActionSearchresultToPagePsbDetail(
        val productId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_searchresult_to_page_psb_detail

        /**
         * The key string names the Bundle entry, so a destination that reads a different name
         * would find nothing.
         */
        override val arguments: Bundle
            @SuppressWarnings("CyclomaticComplexMethod")
            get() {
                val result = Bundle()
                result.putString("productId", this.productId)
                return result
            }
    }

    /**
     * baseProductId has a default here but filter has none, so a direct constructor call must pass
     * filter, while the factory below supplies null for it.
     */
    private data class ActionSearchresultToPageBspDetail(
        val baseProductId: String = "",
        val filter: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_searchresult_to_page_bsp_detail

        override val arguments: Bundle
            @SuppressWarnings("CyclomaticComplexMethod")
            get() {
                val result = Bundle()
                result.putString("baseProductId", this.baseProductId)
                // A null filter is still written under its key as a null entry rather than left
                // out, so containsKey reports it as present.
                result.putString("filter", this.filter)
                return result
            }
    }

    private data class ActionSearchresultToOfferDetail(
        val offerId: Long,
        val freeOffer: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_searchresult_to_offer_detail

        /**
         * Example: offerId 42 and freeOffer true yield a Bundle holding the Long 42 under offerId
         * and true under freeOffer; both are primitives, so neither key can be missing.
         */
        override val arguments: Bundle
            @SuppressWarnings("CyclomaticComplexMethod")
            get() {
                val result = Bundle()
                result.putLong("offerId", this.offerId)
                result.putBoolean("freeOffer", this.freeOffer)
                return result
            }
    }

    /**
     * isDeals falls back to false when omitted, both here and in the factory, so every Bundle
     * built from this class contains both boolean keys.
     */
    private data class ActionSearchresultToSortSearchresult(
        val isCategory: Boolean,
        val isDeals: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_searchresult_to_sort_searchresult

        override val arguments: Bundle
            @SuppressWarnings("CyclomaticComplexMethod")
            get() {
                val result = Bundle()
                result.putBoolean("isCategory", this.isCategory)
                result.putBoolean("isDeals", this.isDeals)
                return result
            }
    }

    private data class ActionSearchresultToSearchresultFilter(
        val isCategory: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_searchresult_to_searchresult_filter

        override val arguments: Bundle
            @SuppressWarnings("CyclomaticComplexMethod")
            get() {
                val result = Bundle()
                result.putBoolean("isCategory", this.isCategory)
                return result
            }
    }

    /**
     * Carries an item's details for the note list chooser; only the efficiency label image URL may
     * be null, and it is written the same way as the others, so its key is present even when the
     * value is null.
     */
    private data class ActionSearchresultToNoteListChooser(
        val itemId: Long,
        val itemType: String,
        val itemName: String,
        val itemCategory: String,
        val itemPrice: Float,
        val itemImageUrl: String,
        val itemOfferCount: Int,
        val itemEfficiencyLabelImageUrl: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_searchresult_to_note_list_chooser

        override val arguments: Bundle
            @SuppressWarnings("CyclomaticComplexMethod")
            get() {
                val result = Bundle()
                result.putLong("itemId", this.itemId)
                result.putString("itemType", this.itemType)
                result.putString("itemName", this.itemName)
                result.putString("itemCategory", this.itemCategory)
                result.putFloat("itemPrice", this.itemPrice)
                result.putString("itemImageUrl", this.itemImageUrl)
                result.putInt("itemOfferCount", this.itemOfferCount)
                result.putString("itemEfficiencyLabelImageUrl", this.itemEfficiencyLabelImageUrl)
                return result
            }
    }

    /**
     * Named companion with one function per action; each forwards its parameters unchanged to the
     * matching private class and returns it only as NavDirections.
     */
    internal companion object Factory {
        public fun actionSearchresultToPagePsbDetail(productId: String): NavDirections =
                ActionSearchresultToPagePsbDetail(productId)

        /**
         * Both parameters have defaults, so calling this with no arguments yields the default
         * baseProductId and a null filter.
         */
        public fun actionSearchresultToPageBspDetail(
            baseProductId: String = "",
            filter: String? = null
        ): NavDirections {
            return ActionSearchresultToPageBspDetail(baseProductId, filter)
        }

        public fun actionSearchresultToOfferDetail(
            offerId: Long,
            freeOffer: Boolean
        ): NavDirections {
            return ActionSearchresultToOfferDetail(offerId, freeOffer)
        }

        public fun actionSearchresultToSortSearchresult(
            isCategory: Boolean,
            isDeals: Boolean = false
        ): NavDirections {
            return ActionSearchresultToSortSearchresult(isCategory, isDeals)
        }

        public fun actionSearchresultToSearchresultFilter(isCategory: Boolean): NavDirections =
                ActionSearchresultToSearchresultFilter(isCategory)

        public fun actionSearchresultToNoteListChooser(
            itemId: Long,
            itemType: String,
            itemName: String,
            itemCategory: String,
            itemPrice: Float,
            itemImageUrl: String,
            itemOfferCount: Int,
            itemEfficiencyLabelImageUrl: String?
        ): NavDirections {
            return ActionSearchresultToNoteListChooser(itemId, itemType, itemName, itemCategory,
                    itemPrice, itemImageUrl, itemOfferCount, itemEfficiencyLabelImageUrl)
        }
    }
}
