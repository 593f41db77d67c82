/*
 * Builds the navigation actions that leave the user-reviews page. Three of them carry no arguments
 * and use a fixed action id. chooseVariant instead wraps an item's id and name in a private
 * NavDirections.
 */
package de.mellatec.android.ui.reviews.userreview

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.mellatec.android.R

abstract class UserReviewsFragmentDirections {
    companion object Intents {
        fun sortUserReviews(): NavDirections =
            ActionOnlyNavDirections(R.id.action_page_user_reviews_to_sort_userreviews)

        fun filterUserReviews(): NavDirections =
            ActionOnlyNavDirections(R.id.action_page_user_reviews_to_filter_userreviews)

        fun chooseVariant(itemId: Long, itemName: String): NavDirections =
            ActionPageUserReviewsToChooseVariant(itemId, itemName)

        fun userReviewDetail(): NavDirections =
            ActionOnlyNavDirections(R.id.action_page_user_reviews_to_page_user_review_detail)
    }

    private data class ActionPageUserReviewsToChooseVariant(
        val itemId: Long,
        val itemName: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_page_user_reviews_to_choose_variant

        /**
         * A new Bundle is built on each read. Its keys must match what VariantChooserDialogArgs
         * exposes as itemId and itemName. For example, chooseVariant(42, "Shoe") yields itemId=42L
         * and itemName="Shoe".
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("itemId", itemId)
                result.putString("itemName", itemName)
                return result
            }
    }
}
