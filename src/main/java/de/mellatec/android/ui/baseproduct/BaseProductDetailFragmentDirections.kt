/*
 * Builds the navigation directions for leaving the base-product detail screen. Each companion
 * function takes a destination's arguments and returns a NavDirections that pairs a fixed action
 * id from R.id with a Bundle built from those arguments. Actions without arguments reuse the
 * library's ActionOnlyNavDirections. The others wrap their values in a private class whose
 * arguments getter packs each field under a string key, and the destination must read each value
 * back under that same key. Those classes also define equals, hashCode and toString over every
 * field, handling arrays by content and floats through compare. No state is shared between calls,
 * and each call builds a fresh object.
 */
package de.mellatec.android.ui.baseproduct

import android.os.Bundle

import de.mellatec.android.R

import java.util.Arrays

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor keeps the outer class from being instantiated, so only the companion
 * functions are used. They return each action as the NavDirections interface, so callers never see
 * the private classes below.
 */
class BaseProductDetailFragmentDirections private constructor() {
    companion object {
        /**
         * productIds and totalCount are passed through unchanged. Nothing ties totalCount to the
         * array length, so the two may disagree and the destination gets whatever was given.
         */
        fun pageUserReviews(productIds: LongArray, totalCount: Int): NavDirections = PageUserReviewsAction(
                productIds = productIds, totalCount = totalCount)

        /**
         * Only the action id is sent; no arguments are attached. pageUserReviews, by contrast,
         * targets a different action and sends its own Bundle.
         */
        fun pageUserReviewDetail(): NavDirections = ActionOnlyNavDirections(R.id.action_page_bsp_detail_to_page_user_review_detail)

        /**
         * It has the same parameters and keys as pageUserReviews but is bound to the test-reports
         * action id, so mixing up the two functions sends identical data to a different
         * destination.
         */
        fun pageTestReports(productIds: LongArray, totalCount: Int): NavDirections = PageTestReportsAction(
                productIds = productIds, totalCount = totalCount)

        /**
         * Like pageUserReviewDetail and pageProductVariants, this returns a plain
         * ActionOnlyNavDirections instead of a private class, because it takes no arguments to put
         * in a Bundle.
         */
        fun pageTestReportDetail(): NavDirections = ActionOnlyNavDirections(R.id.action_page_bsp_detail_to_page_test_report_detail)

        fun pageProductVariants(): NavDirections = ActionOnlyNavDirections(R.id.action_page_bsp_detail_to_page_product_variants)

        /**
         * productId is a String here, while other actions in this class take Long ids. It is
         * stored with putString under the key "productId".
         */
        fun pagePsbDetail(productId: String): NavDirections = PagePsbDetailAction(productId = productId)

        /**
         * The index is passed as given. There is no range check against any gallery size here, so
         * a negative or too large value reaches the destination unchanged.
         */
        fun pageGallery(showGalleryItemIndex: Int): NavDirections = PageGalleryAction(
                showGalleryItemIndex = showGalleryItemIndex)

        /**
         * Nothing orders the three thresholds. For example, minThreshold 10, maxThreshold 50 and
         * currentThreshold 5 pass through untouched, even though the current value is below the
         * minimum.
         */
        fun priceAlert(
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
        ): NavDirections = PriceAlertAction(
                itemId = itemId, itemType = itemType, itemName = itemName, itemCategory = itemCategory,
                itemPrice = itemPrice, itemOfferCount = itemOfferCount, itemImageUrl = itemImageUrl,
                minThreshold = minThreshold, maxThreshold = maxThreshold, currentThreshold = currentThreshold)

        fun selectDifferentiatorValue(differentiatorId: Long): NavDirections = SelectDifferentiatorValueAction(differentiatorId = differentiatorId)

        fun datasheet(productName: String): NavDirections = DatasheetAction(productName = productName)

        fun priceHistory(
            itemId: Long,
            itemType: String
        ): NavDirections = PriceHistoryAction(itemId = itemId, itemType = itemType)

        /**
         * Nothing here checks that productIds, variantShortNames and lowestTotalPriceOfferIds have
         * the same length; each array goes into the Bundle as given.
         */
        fun offerList(
            productIds: LongArray,
            variantShortNames: Array<String>,
            lowestTotalPriceOfferIds: LongArray,
            showVariantShortNames: Boolean,
            showNewCondition: Boolean
        ): NavDirections = OfferListAction(
                productIds = productIds, variantShortNames = variantShortNames,
                lowestTotalPriceOfferIds = lowestTotalPriceOfferIds,
                showVariantShortNames = showVariantShortNames, showNewCondition = showNewCondition)

        /**
         * The defaults let callers give only categoryId and categoryName. This is the only
         * function here with default values, so every other action needs all its arguments spelled
         * out.
         */
        fun leafCategory(
            categoryId: Long,
            categoryName: String,
            nodeWithListing: Boolean = false,
            filters: String? = null
        ): NavDirections = LeafCategoryAction(
                categoryId = categoryId, categoryName = categoryName, nodeWithListing = nodeWithListing,
                filters = filters)

        fun chooseVariant(
            itemId: Long,
            itemName: String
        ): NavDirections = ChooseVariantAction(itemId = itemId, itemName = itemName)

        /**
         * It takes the same item fields as priceAlert without the thresholds, but lists
         * itemImageUrl before itemOfferCount. Because those two differ in type, a positional call
         * copied from priceAlert's order fails to compile instead of mixing values up.
         */
        fun noteListChooser(
            itemId: Long,
            itemType: String,
            itemName: String,
            itemCategory: String,
            itemPrice: Float,
            itemImageUrl: String,
            itemOfferCount: Int,
            itemEfficiencyLabelImageUrl: String?
        ): NavDirections = NoteListChooserAction(
                itemId = itemId, itemType = itemType, itemName = itemName, itemCategory = itemCategory,
                itemPrice = itemPrice, itemImageUrl = itemImageUrl, itemOfferCount = itemOfferCount,
                itemEfficiencyLabelImageUrl = itemEfficiencyLabelImageUrl)

        fun offerDetail(offerId: Long, freeOffer: Boolean): NavDirections = OfferDetailAction(
                offerId = offerId, freeOffer = freeOffer)
    }

    /**
     * Holds the arguments for the user-reviews action. The fields are private vals fixed at
     * construction, and productIds is the caller's LongArray exactly as passed in.
     */
    private class PageUserReviewsAction(
        private val productIds: LongArray,
        private val totalCount: Int
    ) : NavDirections {
        /**
         * This is set once per instance to a generated resource id, which the navigation library
         * resolves against the graph when these directions are used.
         */
        override val actionId: Int = R.id.action_page_bsp_detail_to_page_user_reviews

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLongArray("productIds", this.productIds)
                result.putInt("totalCount", this.totalCount)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Equality requires the exact same class. Null fails this check because
            // other?.javaClass is then null, and so does any other NavDirections type, including
            // PageTestReportsAction with identical fields.
            if (other?.javaClass != javaClass) return false

            other as PageUserReviewsAction

            // Arrays are compared by contents, as hashCode hashes them.
            if (!this.productIds.contentEquals(other.productIds)) return false
            if (this.totalCount != other.totalCount) return false

            return true
        }

        override fun hashCode(): Int {
            // For productIds [1] and totalCount 2, Arrays.hashCode gives 31 * 1 + 1 = 32, then 31
            // * 32 + 2 = 994. An empty array hashes to 1, so the result becomes 31 + totalCount.
            var result = Arrays.hashCode(this.productIds)
            result = 31 * result + this.totalCount
            return result
        }

        /**
         * Arrays.toString prints the ids, e.g. [1, 2]; an array's default toString would show only
         * its type and identity hash.
         */
        override fun toString(): String =
                "ActionPageBspDetailToPageUserReviews(productIds=${Arrays.toString(this.productIds)}, totalCount=${this.totalCount})"
    }

    /**
     * It has the same fields, keys, equality and hashing as PageUserReviewsAction; only actionId
     * and the toString label differ.
     */
    private class PageTestReportsAction(
        private val productIds: LongArray,
        private val totalCount: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_page_bsp_detail_to_page_test_reports

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLongArray("productIds", this.productIds)
                result.putInt("totalCount", this.totalCount)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as PageTestReportsAction

            // By contents, as in PageUserReviewsAction.
            if (!this.productIds.contentEquals(other.productIds)) return false
            if (this.totalCount != other.totalCount) return false

            return true
        }

        override fun hashCode(): Int {
            // With equal ids and counts, this hashes the same as a PageUserReviewsAction built
            // from the same values; the class check in equals still tells the two apart.
            var result = Arrays.hashCode(this.productIds)
            result = 31 * result + this.totalCount
            return result
        }

        override fun toString(): String =
                "ActionPageBspDetailToPageTestReports(productIds=${Arrays.toString(this.productIds)}, totalCount=${this.totalCount})"
    }

    private class PagePsbDetailAction(private val productId: String) : NavDirections {
        override val actionId: Int = R.id.action_page_bsp_detail_to_page_psb_detail

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("productId", this.productId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as PagePsbDetailAction

            // Kotlin's != on String calls equals, so two separately built ids with the same
            // characters compare equal.
            if (this.productId != other.productId) return false

            return true
        }

        override fun hashCode(): Int = this.productId.hashCode()

        override fun toString(): String = "ActionPageBspDetailToPagePsbDetail(productId=${this.productId})"
    }

    private class PageGalleryAction(private val showGalleryItemIndex: Int) : NavDirections {
        override val actionId: Int = R.id.action_page_bsp_detail_to_page_gallery

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("showGalleryItemIndex", this.showGalleryItemIndex)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as PageGalleryAction

            if (this.showGalleryItemIndex != other.showGalleryItemIndex) return false

            return true
        }

        /**
         * Int.hashCode is the value itself, so index 3 hashes to 3.
         */
        override fun hashCode(): Int = this.showGalleryItemIndex.hashCode()

        override fun toString(): String = "ActionPageBspDetailToPageGallery(showGalleryItemIndex=${this.showGalleryItemIndex})"
    }

    /**
     * Carries ten values for the price-alert action. Each becomes its own Bundle entry under a key
     * spelled like the field name.
     */
    private class PriceAlertAction(
        private val itemId: Long,
        private val itemType: String,
        private val itemName: String,
        private val itemCategory: String,
        private val itemPrice: Float,
        private val itemOfferCount: Int,
        private val itemImageUrl: String,
        private val minThreshold: Int,
        private val maxThreshold: Int,
        private val currentThreshold: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_page_bsp_detail_to_price_alert

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("itemId", this.itemId)
                result.putString("itemType", this.itemType)
                result.putString("itemName", this.itemName)
                result.putString("itemCategory", this.itemCategory)
                // Stored with putFloat, so the destination must read "itemPrice" as a float to get
                // the value back.
                result.putFloat("itemPrice", this.itemPrice)
                result.putInt("itemOfferCount", this.itemOfferCount)
                result.putString("itemImageUrl", this.itemImageUrl)
                result.putInt("minThreshold", this.minThreshold)
                result.putInt("maxThreshold", this.maxThreshold)
                result.putInt("currentThreshold", this.currentThreshold)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as PriceAlertAction

            if (this.itemId != other.itemId) return false
            if (this.itemType != other.itemType) return false
            if (this.itemName != other.itemName) return false
            if (this.itemCategory != other.itemCategory) return false
            // The floats are compared with compareTo instead of ==, which matches Float.hashCode.
            // NaN equals NaN, and 0.0f differs from -0.0f, so objects that are equal here always
            // hash alike.
            if (this.itemPrice.compareTo(other.itemPrice) != 0) return false
            if (this.itemOfferCount != other.itemOfferCount) return false
            if (this.itemImageUrl != other.itemImageUrl) return false
            if (this.minThreshold != other.minThreshold) return false
            if (this.maxThreshold != other.maxThreshold) return false
            if (this.currentThreshold != other.currentThreshold) return false

            return true
        }

        override fun hashCode(): Int {
            // Long.hashCode folds the high 32 bits into the low ones. Each later field multiplies
            // the running value by 31 and adds its own hash, and Int overflow wraps silently.
            var result = this.itemId.hashCode()
            result = 31 * result + this.itemType.hashCode()
            result = 31 * result + this.itemName.hashCode()
            result = 31 * result + this.itemCategory.hashCode()
            // Float.hashCode uses the float's bit pattern, so 0.0f and -0.0f hash differently, in
            // line with the compareTo check in equals.
            result = 31 * result + this.itemPrice.hashCode()
            result = 31 * result + this.itemOfferCount.hashCode()
            result = 31 * result + this.itemImageUrl.hashCode()
            result = 31 * result + this.minThreshold.hashCode()
            result = 31 * result + this.maxThreshold.hashCode()
            result = 31 * result + this.currentThreshold.hashCode()
            return result
        }

        /**
         * Prints all ten fields in constructor order under the action's generated label.
         */
        override fun toString(): String = "ActionPageBspDetailToPriceAlert(itemId=${this.itemId}, itemType=${this.itemType}, " +
                "itemName=${this.itemName}, itemCategory=${this.itemCategory}, itemPrice=${this.itemPrice}, " +
                "itemOfferCount=${this.itemOfferCount}, itemImageUrl=${this.itemImageUrl}, " +
                "minThreshold=${this.minThreshold}, maxThreshold=${this.maxThreshold}, " +
                "currentThreshold=${this.currentThreshold})"
    }

    private class SelectDifferentiatorValueAction(private val differentiatorId: Long) : NavDirections {
        override val actionId: Int = R.id.action_page_bsp_detail_to_select_differentiator_value

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("differentiatorId", this.differentiatorId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as SelectDifferentiatorValueAction

            if (this.differentiatorId != other.differentiatorId) return false

            return true
        }

        /**
         * Long.hashCode xors the upper and lower halves. For example, id 4294967297 (2^32 + 1)
         * hashes to 0, the same as id 0, while equals still tells the two apart.
         */
        override fun hashCode(): Int = this.differentiatorId.hashCode()

        override fun toString(): String = "ActionPageBspDetailToSelectDifferentiatorValue(differentiatorId=${this.differentiatorId})"
    }

    private class DatasheetAction(private val productName: String) : NavDirections {
        override val actionId: Int = R.id.action_page_bsp_detail_to_datasheet

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("productName", this.productName)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as DatasheetAction

            if (this.productName != other.productName) return false

            return true
        }

        override fun hashCode(): Int = this.productName.hashCode()

        override fun toString(): String = "ActionPageBspDetailToDatasheet(productName=${this.productName})"
    }

    private class PriceHistoryAction(
        private val itemId: Long,
        private val itemType: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_page_bsp_detail_to_pricehistory

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("itemId", this.itemId)
                result.putString("itemType", this.itemType)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as PriceHistoryAction

            if (this.itemId != other.itemId) return false
            if (this.itemType != other.itemType) return false

            return true
        }

        override fun hashCode(): Int {
            // With itemId 5 and itemType "a", Long.hashCode(5) is 5 and "a" hashes to 97, so the
            // result is 31 * 5 + 97 = 252.
            var result = this.itemId.hashCode()
            result = 31 * result + this.itemType.hashCode()
            return result
        }

        override fun toString(): String = "ActionPageBspDetailToPricehistory(itemId=${this.itemId}, itemType=${this.itemType})"
    }

    /**
     * Carries three arrays and two flags. Equality and hashing treat the arrays by content, so the
     * same values in fresh arrays give equal directions.
     */
    private class OfferListAction(
        private val productIds: LongArray,
        private val variantShortNames: Array<String>,
        private val lowestTotalPriceOfferIds: LongArray,
        private val showVariantShortNames: Boolean,
        private val showNewCondition: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_page_bsp_detail_to_offer_list

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Entries go in a different order from the constructor's. That has no effect,
                // because a Bundle is looked up by key.
                result.putLongArray("productIds", this.productIds)
                result.putBoolean("showVariantShortNames", this.showVariantShortNames)
                // The Array<String> is passed straight to putStringArray; its type keeps its
                // elements non-null.
                result.putStringArray("variantShortNames", this.variantShortNames)
                result.putLongArray("lowestTotalPriceOfferIds", this.lowestTotalPriceOfferIds)
                result.putBoolean("showNewCondition", this.showNewCondition)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as OfferListAction

            // All three arrays compare by contents, as hashCode hashes them.
            if (!this.productIds.contentEquals(other.productIds)) return false
            if (!this.variantShortNames.contentEquals(other.variantShortNames)) return false
            if (!this.lowestTotalPriceOfferIds.contentEquals(other.lowestTotalPriceOfferIds)) return false
            if (this.showVariantShortNames != other.showVariantShortNames) return false
            if (this.showNewCondition != other.showNewCondition) return false

            return true
        }

        override fun hashCode(): Int {
            var result = Arrays.hashCode(this.productIds)
            // Arrays.hashCode on Array<String> combines each element's String hash.
            result = 31 * result + Arrays.hashCode(this.variantShortNames)
            result = 31 * result + Arrays.hashCode(this.lowestTotalPriceOfferIds)
            // On the JVM, Boolean.hashCode is 1231 for true and 1237 for false, so each flag still
            // shifts the hash by a distinct amount.
            result = 31 * result + this.showVariantShortNames.hashCode()
            result = 31 * result + this.showNewCondition.hashCode()
            return result
        }

        override fun toString(): String = "ActionPageBspDetailToOfferList(productIds=${Arrays.toString(this.productIds)}, " +
                "variantShortNames=${Arrays.toString(this.variantShortNames)}, " +
                "lowestTotalPriceOfferIds=${Arrays.toString(this.lowestTotalPriceOfferIds)}, " +
                "showVariantShortNames=${this.showVariantShortNames}, " +
                "showNewCondition=${this.showNewCondition})"
    }

    private class LeafCategoryAction(
        private val categoryId: Long,
        private val categoryName: String,
        private val nodeWithListing: Boolean,
        private val filters: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_page_bsp_detail_to_leaf_category

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("categoryId", this.categoryId)
                result.putString("categoryName", this.categoryName)
                result.putBoolean("nodeWithListing", this.nodeWithListing)
                // putString accepts null, so when filters is null the Bundle still contains the
                // key "filters", mapped to null.
                result.putString("filters", this.filters)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as LeafCategoryAction

            if (this.categoryId != other.categoryId) return false
            if (this.categoryName != other.categoryName) return false
            if (this.nodeWithListing != other.nodeWithListing) return false
            // != on String? is null-aware: two nulls are equal, and null never equals a non-null
            // filter.
            if (this.filters != other.filters) return false

            return true
        }

        override fun hashCode(): Int {
            var result = this.categoryId.hashCode()
            result = 31 * result + this.categoryName.hashCode()
            result = 31 * result + this.nodeWithListing.hashCode()
            // A null filters value adds 0 to the running hash, matching how equals treats two
            // nulls as equal.
            result = 31 * result + (this.filters?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "ActionPageBspDetailToLeafCategory(categoryId=${this.categoryId}, " +
                "categoryName=${this.categoryName}, nodeWithListing=${this.nodeWithListing}, " +
                "filters=${this.filters})"
    }

    private class ChooseVariantAction(
        private val itemId: Long,
        private val itemName: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_page_bsp_detail_to_choose_variant

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("itemId", this.itemId)
                result.putString("itemName", this.itemName)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as ChooseVariantAction

            if (this.itemId != other.itemId) return false
            if (this.itemName != other.itemName) return false

            return true
        }

        override fun hashCode(): Int {
            var result = this.itemId.hashCode()
            result = 31 * result + this.itemName.hashCode()
            return result
        }

        override fun toString(): String = "ActionPageBspDetailToChooseVariant(itemId=${this.itemId}, itemName=${this.itemName})"
    }

    /**
     * It has the same item fields as PriceAlertAction without the thresholds, plus a nullable
     * label URL. Here itemImageUrl comes before itemOfferCount in the fields, the Bundle puts and
     * the hash order.
     */
    private class NoteListChooserAction(
        private val itemId: Long,
        private val itemType: String,
        private val itemName: String,
        private val itemCategory: String,
        private val itemPrice: Float,
        private val itemImageUrl: String,
        private val itemOfferCount: Int,
        private val itemEfficiencyLabelImageUrl: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_page_bsp_detail_to_note_list_chooser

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
                // A null label URL is stored as a null entry under its key rather than being left
                // out.
                result.putString("itemEfficiencyLabelImageUrl", this.itemEfficiencyLabelImageUrl)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as NoteListChooserAction

            if (this.itemId != other.itemId) return false
            if (this.itemType != other.itemType) return false
            if (this.itemName != other.itemName) return false
            if (this.itemCategory != other.itemCategory) return false
            // It uses the same Float compare as PriceAlertAction, which stays consistent with
            // itemPrice.hashCode below.
            if (this.itemPrice.compareTo(other.itemPrice) != 0) return false
            if (this.itemImageUrl != other.itemImageUrl) return false
            if (this.itemOfferCount != other.itemOfferCount) return false
            if (this.itemEfficiencyLabelImageUrl != other.itemEfficiencyLabelImageUrl) return false

            return true
        }

        override fun hashCode(): Int {
            var result = this.itemId.hashCode()
            result = 31 * result + this.itemType.hashCode()
            result = 31 * result + this.itemName.hashCode()
            result = 31 * result + this.itemCategory.hashCode()
            result = 31 * result + this.itemPrice.hashCode()
            result = 31 * result + this.itemImageUrl.hashCode()
            result = 31 * result + this.itemOfferCount.hashCode()
            // A null label URL adds 0, matching the null-aware != in equals.
            result = 31 * result + (this.itemEfficiencyLabelImageUrl?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "ActionPageBspDetailToNoteListChooser(itemId=${this.itemId}, " +
                "itemType=${this.itemType}, itemName=${this.itemName}, " +
                "itemCategory=${this.itemCategory}, itemPrice=${this.itemPrice}, " +
                "itemImageUrl=${this.itemImageUrl}, itemOfferCount=${this.itemOfferCount}, " +
                "itemEfficiencyLabelImageUrl=${this.itemEfficiencyLabelImageUrl})"
    }

    private class OfferDetailAction(
        private val offerId: Long,
        private val freeOffer: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_page_bsp_detail_to_offer_detail

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("offerId", this.offerId)
                result.putBoolean("freeOffer", this.freeOffer)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as OfferDetailAction

            if (this.offerId != other.offerId) return false
            if (this.freeOffer != other.freeOffer) return false

            return true
        }

        override fun hashCode(): Int {
            // For offerId 7 and freeOffer true, the hash is 31 * 7 + 1231 = 1448; with freeOffer
            // false it is 217 + 1237 = 1454.
            var result = this.offerId.hashCode()
            result = 31 * result + this.freeOffer.hashCode()
            return result
        }

        override fun toString(): String =
                "ActionPageBspDetailToOfferDetail(offerId=${this.offerId}, freeOffer=${this.freeOffer})"
    }
}
