/*
 * Shows the user review sort options as a fully expanded bottom sheet bound to the activity-scoped
 * UserReviewViewModel. onCreateView inflates the binding and attaches the view model.
 * onViewCreated then sets the view lifecycle owner and passes the activity's decor view and the
 * snackbar messages to setupBottomSheetInset. It also dismisses the sheet when sortChangedLive
 * delivers an event. Since the view model belongs to the activity, the chosen sort stays available
 * after the dialog closes.
 */
package de.mellatec.android.ui.reviews.userreview

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.data.EventObserver
import app.databinding.SortUserReviewsDialogBinding
import app.ui.dialog.setupBottomSheetInset
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import review.UserReviewViewModel
import review.UserReviewsSortDialogBase

@AndroidEntryPoint
class UserReviewsSortDialog : UserReviewsSortDialogBase() {

    private lateinit var binding: SortUserReviewsDialogBinding

    private val viewModel: UserReviewViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SortUserReviewsDialogBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Needed so LiveData values referenced in the layout refresh while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner

        setupBottomSheet()
        observeSortResult()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Full display height as peek height plus STATE_EXPANDED opens the sheet at full height
        // rather than a partial peek.
        bottomSheetDialog.behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return bottomSheetDialog
    }

    private fun observeSortResult() {
        // Tied to the view lifecycle, so the dismiss callback stops once the dialog view is
        // destroyed.
        viewModel.sortChangedLive.observe(viewLifecycleOwner, EventObserver { dismiss() })
    }

    private fun setupBottomSheet() {
        // Passes the activity window's decor view as the sheet argument, not the dialog's own
        // window.
        setupBottomSheetInset(
            bottomSheet = requireActivity().window.decorView,
            context = viewLifecycleOwner,
            snackbarMessage = viewModel.snackbarMessage,
            ptsPerDp = BOTTOM_SHEET_PTS_PER_DP
        )
    }
}

/**
 * File-private, so the identically named constants in the other dialog files do not clash.
 */
private const val BOTTOM_SHEET_PTS_PER_DP = -1
