/*
 * No-argument callback whose each invoke calls UserReviewViewModel.openUserReviews and adds
 * nothing.
 */
package de.mellatec.android.ui.baseproduct

import review.UserReviewViewModel

/**
 * Opens the user reviews.
 */
public class UserReviewsAction(private val viewModel: UserReviewViewModel) : Function0<Unit> {
  public override fun invoke() {
    viewModel.openUserReviews()
  }
}
