/*
 * Builds navigation requests for leaving the product detail screen. Each companion factory wraps
 * the destination's values in a private immutable holder and returns it typed only as
 * NavDirections. A navigator reads actionId to pick the route and arguments to get a Bundle keyed
 * by the holder's field names. Holders share no state, so factories can be called in any order.
 * Routes that need no values use ActionOnlyNavDirections, which supplies only the action id.
 */
package de.mellatec.android.ui.product

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.mellatec.android.R

/**
 * The private constructor plus abstract means no instance of the outer class ever exists; all
 * access goes through the companion factories.
 */
abstract class ProductDetailFragmentDirections private constructor() {
  /**
   * Route from the detail screen back to itself, carrying a productId string as its only argument.
   */
  private data class ActionPagePsbDetailSelf(
    private val productId: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_page_psb_detail_self

    /**
     * The getter builds a fresh Bundle on every read, so a caller that mutates the returned Bundle
     * does not affect later reads or the holder.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productId", this.productId)
        return result
      }
  }

  private data class ActionPagePsbDetailToDatasheet(
    private val productName: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_page_psb_detail_to_datasheet

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productName", this.productName)
        return result
      }
  }

  /**
   * Holds the category target; the factory defaults leave only categoryId and categoryName
   * mandatory for callers.
   */
  private data class ActionPagePsbDetailToLeafCategory(
    private val categoryId: Long,
    private val categoryName: String,
    private val nodeWithListing: Boolean,
    private val filters: String?,
  ) : NavDirections {
    override val actionId: Int = R.id.action_page_psb_detail_to_leaf_category

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // categoryId goes in with putLong, so a receiver must read it as a long; a Bundle getter
        // of another type returns its default value instead.
        result.putLong("categoryId", this.categoryId)
        result.putString("categoryName", this.categoryName)
        result.putBoolean("nodeWithListing", this.nodeWithListing)
        result.putString("filters", this.filters)
        return result
      }
  }

  /**
   * Eight item fields for the note list chooser; only itemEfficiencyLabelImageUrl is nullable, so
   * every other value must be supplied.
   */
  private data class ActionPagePsbDetailToNoteListChooser(
    private val itemId: Long,
    private val itemType: String,
    private val itemName: String,
    private val itemCategory: String,
    private val itemPrice: Float,
    private val itemImageUrl: String,
    private val itemOfferCount: Int,
    private val itemEfficiencyLabelImageUrl: String?,
  ) : NavDirections {
    override val actionId: Int = R.id.action_page_psb_detail_to_note_list_chooser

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
        // A null label URL still produces an itemEfficiencyLabelImageUrl entry in the Bundle,
        // holding null.
        result.putString("itemEfficiencyLabelImageUrl", this.itemEfficiencyLabelImageUrl)
        return result
      }
  }

  private data class ActionPagePsbDetailToOfferDetail(
    private val offerId: Long,
    private val freeOffer: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.action_page_psb_detail_to_offer_detail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("offerId", this.offerId)
        result.putBoolean("freeOffer", this.freeOffer)
        return result
      }
  }

  /**
   * Three arrays plus two flags for the offer list. As data class fields, the arrays take part in
   * equals and hashCode by reference, so two holders built from distinct arrays with equal
   * contents compare unequal.
   */
  private data class ActionPagePsbDetailToOfferList(
    private val productIds: LongArray,
    private val variantShortNames: Array<String>,
    private val lowestTotalPriceOfferIds: LongArray,
    private val showVariantShortNames: Boolean,
    private val showNewCondition: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.action_page_psb_detail_to_offer_list

    /**
     * Bundle entries are looked up by key, so writing showVariantShortNames before
     * variantShortNames, unlike the constructor order, changes nothing for a reader.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLongArray("productIds", this.productIds)
        result.putBoolean("showVariantShortNames", this.showVariantShortNames)
        result.putStringArray("variantShortNames", this.variantShortNames)
        result.putLongArray("lowestTotalPriceOfferIds", this.lowestTotalPriceOfferIds)
        result.putBoolean("showNewCondition", this.showNewCondition)
        return result
      }
  }

  /**
   * Takes a base product id and an optional filter string, both of which the factory lets callers
   * omit.
   */
  private data class ActionPagePsbDetailToPageBspDetail(
    private val baseProductId: String,
    private val filter: String?,
  ) : NavDirections {
    override val actionId: Int = R.id.action_page_psb_detail_to_page_bsp_detail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("baseProductId", this.baseProductId)
        result.putString("filter", this.filter)
        return result
      }
  }

  /**
   * The single Int is stored under showGalleryItemIndex with no range check, so a negative or
   * too-large index passes through unchanged.
   */
  private data class ActionPagePsbDetailToPageGallery(
    private val showGalleryItemIndex: Int,
  ) : NavDirections {
    override val actionId: Int = R.id.action_page_psb_detail_to_page_gallery

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("showGalleryItemIndex", this.showGalleryItemIndex)
        return result
      }
  }

  /**
   * Same shape as the user reviews holder below: an id array and a count under identical keys.
   */
  private data class ActionPagePsbDetailToPageTestReports(
    private val productIds: LongArray,
    private val totalCount: Int,
  ) : NavDirections {
    override val actionId: Int = R.id.action_page_psb_detail_to_page_test_reports

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLongArray("productIds", this.productIds)
        result.putInt("totalCount", this.totalCount)
        return result
      }
  }

  /**
   * Only actionId tells this holder's Bundle apart from the test reports one, since both write
   * productIds and totalCount.
   */
  private data class ActionPagePsbDetailToPageUserReviews(
    private val productIds: LongArray,
    private val totalCount: Int,
  ) : NavDirections {
    override val actionId: Int = R.id.action_page_psb_detail_to_page_user_reviews

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLongArray("productIds", this.productIds)
        result.putInt("totalCount", this.totalCount)
        return result
      }
  }

  /**
   * Ten fields for the price alert route. The three thresholds are plain Ints with no ordering
   * check, so, for example, minThreshold 50, maxThreshold 20 and currentThreshold 100 are passed
   * on exactly as given.
   */
  private data class ActionPagePsbDetailToPriceAlert(
    private val itemId: Long,
    private val itemType: String,
    private val itemName: String,
    private val itemCategory: String,
    private val itemPrice: Float,
    private val itemOfferCount: Int,
    private val itemImageUrl: String,
    private val minThreshold: Int,
    private val maxThreshold: Int,
    private val currentThreshold: Int,
  ) : NavDirections {
    override val actionId: Int = R.id.action_page_psb_detail_to_price_alert

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("itemId", this.itemId)
        result.putString("itemType", this.itemType)
        result.putString("itemName", this.itemName)
        result.putString("itemCategory", this.itemCategory)
        result.putFloat("itemPrice", this.itemPrice)
        result.putInt("itemOfferCount", this.itemOfferCount)
        result.putString("itemImageUrl", this.itemImageUrl)
        result.putInt("minThreshold", this.minThreshold)
        result.putInt("maxThreshold", this.maxThreshold)
        result.putInt("currentThreshold", this.currentThreshold)
        return result
      }
  }

  private data class ActionPagePsbDetailToPricehistory(
    private val itemId: Long,
    private val itemType: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_page_psb_detail_to_pricehistory

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("itemId", this.itemId)
        result.putString("itemType", this.itemType)
        return result
      }
  }

  private data class ActionPagePsbDetailToSelectDifferentiatorValue(
    private val differentiatorId: Long,
  ) : NavDirections {
    override val actionId: Int = R.id.action_page_psb_detail_to_select_differentiator_value

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("differentiatorId", this.differentiatorId)
        return result
      }
  }

  /**
   * The factories return the NavDirections interface, so callers never name the private holder
   * types.
   */
  companion object {
    fun actionPagePsbDetailSelf(productId: String): NavDirections =
        ActionPagePsbDetailSelf(productId)

    fun actionPagePsbDetailToDatasheet(productName: String): NavDirections =
        ActionPagePsbDetailToDatasheet(productName)

    /**
     * Callers may pass just the id and name; nodeWithListing then goes as false and filters as
     * null, and both keys are still written into the Bundle.
     */
    fun actionPagePsbDetailToLeafCategory(
      categoryId: Long,
      categoryName: String,
      nodeWithListing: Boolean = false,
      filters: String? = null,
    ): NavDirections = ActionPagePsbDetailToLeafCategory(categoryId, categoryName, nodeWithListing,
        filters)

    /**
     * Here itemImageUrl comes before itemOfferCount, while the price alert factory takes them the
     * other way round; positional calls must follow each factory's own order.
     */
    fun actionPagePsbDetailToNoteListChooser(
      itemId: Long,
      itemType: String,
      itemName: String,
      itemCategory: String,
      itemPrice: Float,
      itemImageUrl: String,
      itemOfferCount: Int,
      itemEfficiencyLabelImageUrl: String?,
    ): NavDirections = ActionPagePsbDetailToNoteListChooser(itemId, itemType, itemName, itemCategory,
        itemPrice, itemImageUrl, itemOfferCount, itemEfficiencyLabelImageUrl)

    fun actionPagePsbDetailToOfferDetail(offerId: Long, freeOffer: Boolean): NavDirections =
        ActionPagePsbDetailToOfferDetail(offerId, freeOffer)

    fun actionPagePsbDetailToOfferList(
      productIds: LongArray,
      variantShortNames: Array<String>,
      lowestTotalPriceOfferIds: LongArray,
      showVariantShortNames: Boolean,
      showNewCondition: Boolean,
    ): NavDirections = ActionPagePsbDetailToOfferList(productIds, variantShortNames,
        lowestTotalPriceOfferIds, showVariantShortNames, showNewCondition)

    /**
     * Both parameters have defaults, so a call with no arguments compiles and still writes both
     * keys.
     */
    fun actionPagePsbDetailToPageBspDetail(baseProductId: String = "", filter: String? = null):
        NavDirections = ActionPagePsbDetailToPageBspDetail(baseProductId, filter)

    fun actionPagePsbDetailToPageGallery(showGalleryItemIndex: Int): NavDirections =
        ActionPagePsbDetailToPageGallery(showGalleryItemIndex)

    /**
     * Routes without values return ActionOnlyNavDirections, whose arguments Bundle is empty.
     */
    fun actionPagePsbDetailToPageProductVariants(): NavDirections =
        ActionOnlyNavDirections(R.id.action_page_psb_detail_to_page_product_variants)

    fun actionPagePsbDetailToPageTestReportDetail(): NavDirections =
        ActionOnlyNavDirections(R.id.action_page_psb_detail_to_page_test_report_detail)

    /**
     * productIds is not checked against totalCount; the array length and the count travel
     * independently.
     */
    fun actionPagePsbDetailToPageTestReports(productIds: LongArray, totalCount: Int):
        NavDirections = ActionPagePsbDetailToPageTestReports(productIds, totalCount)

    fun actionPagePsbDetailToPageUserReviewDetail(): NavDirections =
        ActionOnlyNavDirections(R.id.action_page_psb_detail_to_page_user_review_detail)

    fun actionPagePsbDetailToPageUserReviews(productIds: LongArray, totalCount: Int):
        NavDirections = ActionPagePsbDetailToPageUserReviews(productIds, totalCount)

    /**
     * Arguments are forwarded positionally into the holder, so this parameter order must stay
     * identical to the holder's constructor order.
     */
    fun actionPagePsbDetailToPriceAlert(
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
    ): NavDirections = ActionPagePsbDetailToPriceAlert(itemId, itemType, itemName, itemCategory,
        itemPrice, itemOfferCount, itemImageUrl, minThreshold, maxThreshold, currentThreshold)

    fun actionPagePsbDetailToPricehistory(itemId: Long, itemType: String): NavDirections =
        ActionPagePsbDetailToPricehistory(itemId, itemType)

    fun actionPagePsbDetailToSelectDifferentiatorValue(differentiatorId: Long): NavDirections =
        ActionPagePsbDetailToSelectDifferentiatorValue(differentiatorId)
  }
}
