package de.mellatec.android.ui.baseproduct

import review.UserReviewViewModel

/**
 * Starts the create user review process.
 */
public class UserReviewProcessAction(private val viewModel: UserReviewViewModel) : Function0<Unit> {
  /**
   * Takes no argument and always acts on the view model given at construction.
   */
  public override fun invoke() {
    viewModel.startCreateUserReviewProcess()
  }
}
