/*
 * Shows one shop review, taken from a ShopReviewsViewModel shared by the destinations in the
 * page_shop_reviews navigation graph, so the review selected there is the one shown. onCreateView
 * inflates the binding and sets up the toolbar, and onViewCreated then ties the binding to the
 * view lifecycle and starts observing.
 */
package de.mellatec.android.ui.reviews.shopreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import dagger.hilt.android.AndroidEntryPoint
import de.mellatec.android.R
import app.databinding.ShopReviewDetailBinding
import app.ui.dialog.observeSnackbar
import shopreview.BaseShopReviewDetailFragment
import shopreview.ShopReviewsViewModel

@AndroidEntryPoint
class ShopReviewDetailFragment : BaseShopReviewDetailFragment() {
  /**
   * This instance lives as long as the page_shop_reviews graph's back stack entry, not this
   * fragment.
   */
  private val viewModel by hiltNavGraphViewModels<ShopReviewsViewModel>(R.id.page_shop_reviews)

  private lateinit var binding: ShopReviewDetailBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = ShopReviewDetailBinding.inflate(inflater, container, false)
    setupToolbar(binding.footer.toolbar)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // With a lifecycle owner set, LiveData used in the layout updates while the view is alive.
    binding.lifecycleOwner = viewLifecycleOwner

    observeUiState()
    // Each new selected review rebinds both the review and the view model.
    viewModel.selectedReviewLive
      .observe(viewLifecycleOwner) { review ->
        binding.setShopReview(review)
        binding.setReview(viewModel)
      }
  }

  private fun observeUiState() {
    // This runs from onViewCreated, after the view is set, so the safe call goes ahead.
    view?.observeSnackbar(viewLifecycleOwner, viewModel.snackbarMessage, -1)
  }
}
