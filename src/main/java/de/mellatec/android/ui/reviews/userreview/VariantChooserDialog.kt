/*
 * Shows a full-height bottom sheet for choosing a variant of one item, opened with itemId and
 * itemName navigation arguments. onCreateView inflates the binding and gives it those arguments
 * plus the activity-scoped UserReviewViewModel. onViewCreated then attaches the binding to the
 * view lifecycle and sends the view model's snackbar messages to the activity window. It also
 * closes the sheet when a variant-selected event arrives and starts the variant list.
 */
package de.mellatec.android.ui.reviews.userreview

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.data.EventObserver
import app.databinding.ChooseVariantDialogBinding as DialogVariantChooserBinding
import app.ui.dialog.observeSnackbar
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import review.UserReviewViewModel
import review.VariantAdapter
import review.VariantChooserDialogArgs
import review.VariantChooserDialogBase

@AndroidEntryPoint
class VariantChooserDialog : VariantChooserDialogBase() {
    private val args by navArgs<VariantChooserDialogArgs>()
    private lateinit var binding: DialogVariantChooserBinding
    /**
     * Scoped to the activity, so this is the same instance that any other fragment of this
     * activity gets when it requests UserReviewViewModel through activityViewModels.
     */
    private val viewModel by activityViewModels<UserReviewViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogVariantChooserBinding.inflate(inflater, container, false)
        binding.setItemId(args.itemId)
        binding.setVariantName(args.itemName)
        binding.setVariant(viewModel)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on onCreateView having assigned the lateinit binding. Without a lifecycle owner,
        // LiveData used in the layout's binding expressions would not update.
        binding.lifecycleOwner = viewLifecycleOwner

        showPopup()
        observeState()
        setupVariantList()
    }

    private fun setupVariantList() {
        VariantAdapter(viewModel, binding.variantList).observeProducts()
    }

    private fun showPopup() {
        val parent = requireActivity().window.decorView
        parent.observeSnackbar(
            viewLifecycleOwner,
            viewModel.snackbarMessage,
            -1
        )
    }

    private fun observeState() {
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. Each
        // selection event passed through EventObserver closes the sheet.
        viewModel.variantSelectedLive.observe(viewLifecycleOwner, EventObserver { dismiss() })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.let {
            // The peek height is the full physical screen height from system display metrics, so
            // the sheet opens fully expanded. With isHideable false, it cannot be swiped away.
            it.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            it.state = STATE_EXPANDED
            it.isHideable = false
        }

        return dialog
    }
}
