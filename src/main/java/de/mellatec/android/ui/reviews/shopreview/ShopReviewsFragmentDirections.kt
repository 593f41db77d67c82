/*
 * Factories for the three destinations reached from the shop reviews page: review detail, sort and
 * filter. Each returns ActionOnlyNavDirections, which carries the action id with no arguments, and
 * the class itself cannot be instantiated.
 */
package de.mellatec.android.ui.reviews.shopreview

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.mellatec.android.R

@Suppress("FunctionName")
abstract class ShopReviewsFragmentDirections private constructor() {
    companion object {
        fun actionToShopReviewDetail(): NavDirections = ActionOnlyNavDirections(R.id.action_page_shop_reviews_to_page_shop_review_detail)

        fun actionToSortShopreviews(): NavDirections = ActionOnlyNavDirections(R.id.action_page_shop_reviews_to_sort_shopreviews)

        fun actionToFilterShopreviews(): NavDirections = ActionOnlyNavDirections(R.id.action_page_shop_reviews_to_filter_shopreviews)
    }
}
