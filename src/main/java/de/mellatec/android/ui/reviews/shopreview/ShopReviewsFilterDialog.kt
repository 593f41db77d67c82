/*
 * Shows a bottom sheet for filtering shop reviews and shares the graph-scoped ShopReviewsViewModel
 * with the other shop review screens. The layout binds directly to the view model, and the sheet
 * dismisses itself when the view model emits a filter event. Snackbar messages are observed on the
 * activity's decor view, not on the sheet. onCreateDialog opens the sheet expanded to the full
 * display height.
 */
package de.mellatec.android.ui.reviews.shopreview

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import de.mellatec.android.R
import app.databinding.ShopReviewsFilterBinding
import app.ui.dialog.observeSnackbar
import app.data.EventObserver
import shopreview.BaseShopReviewsFilterDialog
import shopreview.ShopReviewsViewModel

@AndroidEntryPoint
class ShopReviewsFilterDialog : BaseShopReviewsFilterDialog() {
  private lateinit var binding: ShopReviewsFilterBinding

  private val viewModel by hiltNavGraphViewModels<ShopReviewsViewModel>(R.id.page_shop_reviews)

  private fun observeFilters() {
    // Any filter event closes the sheet; the payload is Unit, so only its arrival matters.
    viewModel.filterEventLive.observe(viewLifecycleOwner, EventObserver<Unit> { dismiss() })
  }

  private fun bindMessagesToDecor() {
    // Messages posted while the sheet's view lives go to the activity's window, so they stay
    // visible after the sheet closes.
    requireActivity().window.decorView.observeSnackbar(viewLifecycleOwner, viewModel.snackbarMessage, -1)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = ShopReviewsFilterBinding.inflate(inflater, container, false)
    // The view model is bound before the root is returned, so layout expressions have data when
    // first drawn.
    binding.setViewModel(viewModel)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The lifecycle owner is set here because viewLifecycleOwner is only available once the view
    // exists.
    binding.lifecycleOwner = viewLifecycleOwner
    bindMessagesToDecor()
    observeFilters()
  }

  /**
   * The cast throws if the base dialog is not a BottomSheetDialog.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
    (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).also { dialog ->
      with(dialog.behavior) {
        // Open fullscreen
        peekHeight = Resources.getSystem().displayMetrics.heightPixels
        state = BottomSheetBehavior.STATE_EXPANDED
      }
    }
}
