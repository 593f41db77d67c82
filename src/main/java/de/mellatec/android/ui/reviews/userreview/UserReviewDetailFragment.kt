/*
 * Renders the selected user review with Compose inside a ComposeView. The review is read from the
 * view model scoped to the activity, which is shared with other fragments of that activity. Back
 * navigation is passed to the page as a function reference.
 */
package de.mellatec.android.ui.reviews.userreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import app.reviews.compose.UserReviewDetailPage
import dagger.hilt.android.AndroidEntryPoint
import review.UserReviewDetailFragmentBase
import review.UserReviewViewModel

@AndroidEntryPoint
class UserReviewDetailFragment : UserReviewDetailFragmentBase() {

    private val viewModel: UserReviewViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle owner is destroyed, not when the
        // view is detached.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            UserReviewDetailPage(
                userReview = viewModel.selectedReviewLive.observeAsState().value,
                onNavigateBack = ::navigateBack
            )
        }
    }
}
