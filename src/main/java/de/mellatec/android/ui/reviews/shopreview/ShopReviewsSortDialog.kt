/*
 * Shows the shop review sort options as a bottom sheet bound to the view model scoped to the shop
 * reviews navigation graph. onCreateView inflates the layout and binds the view model.
 * onViewCreated then sets the view lifecycle, routes snackbar messages to the activity's decor
 * view, and closes the sheet once a sort option event arrives. onCreateDialog makes the sheet open
 * fully expanded.
 */
package de.mellatec.android.ui.reviews.shopreview

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.data.EventObserver
import app.databinding.SortShopReviewsDialogBinding
import app.ui.dialog.observeSnackbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import de.mellatec.android.R
import shopreview.BaseShopReviewsSortDialog
import shopreview.ShopReviewsViewModel

@AndroidEntryPoint
class ShopReviewsSortDialog : BaseShopReviewsSortDialog() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated, so the later lifecycle owner
     * assignment can rely on it.
     */
    private lateinit var binding: SortShopReviewsDialogBinding

    // Shared with the shop reviews page through its back stack entry
    private val viewModel: ShopReviewsViewModel by hiltNavGraphViewModels(R.id.page_shop_reviews)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SortShopReviewsDialogBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner

        setupBottomSheet()
        observeSortResult()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Using the full display height in pixels as the peek height, together with
        // STATE_EXPANDED, keeps the sheet from stopping at a partial height.
        bottomSheetDialog.behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return bottomSheetDialog
    }

    private fun observeSortResult() {
        // Observed with the view lifecycle, so the callback stops when the dialog view is
        // destroyed.
        viewModel.sortOptionEventLive.observe(viewLifecycleOwner, EventObserver { dismiss() })
    }

    private fun setupBottomSheet() {
        requireActivity().window.decorView.observeSnackbar(viewLifecycleOwner, viewModel.snackbarMessage, BOTTOM_SHEET_PTS_PER_DP)
    }
}

/**
 * Top-level private constants are visible only within this file, so the same name in the other
 * dialog files does not clash.
 */
private const val BOTTOM_SHEET_PTS_PER_DP = -1
