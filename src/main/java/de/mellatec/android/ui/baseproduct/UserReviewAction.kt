/*
 * Adapts UserReviewViewModel.selectReview into a one-argument function, so the chosen UserReview
 * is forwarded as given and nothing more happens here.
 */
package de.mellatec.android.ui.baseproduct

import de.mellatec.android.cachedata.model.UserReview
import review.UserReviewViewModel

/**
 * UserReviewViewModel review selection callback.
 */
public class UserReviewAction(private val viewModel: UserReviewViewModel) : Function1<UserReview, Unit> {
  public override fun invoke(review: UserReview): Unit = viewModel.selectReview(review)
}
