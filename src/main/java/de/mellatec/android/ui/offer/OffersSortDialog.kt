/*
 * Shows a bottom sheet for choosing the offer sort order, bound to the same activity-scoped
 * OfferDetailViewModel as the filter sheet. onCreateView inflates the binding and gives it the
 * view model. onViewCreated sets the lifecycle owner, routes snackbar messages to the activity
 * window and dismisses the sheet when sortChangedState emits. Unlike the filter sheet, it has no
 * payment list and leaves the sheet's hideable setting unchanged.
 */
package de.mellatec.android.ui.offer

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.DialogSortOffersBinding
import app.data.EventObserver
import app.ui.dialog.observeSnackbar
import app.domain.filter.OfferDetailViewModel

@AndroidEntryPoint
class OffersSortDialog : OffersSortDialogBase() {

    private lateinit var binding: DialogSortOffersBinding

    /**
     * This is the same instance the filter sheet uses when both are hosted in one activity.
     */
    private val viewModel: OfferDetailViewModel by activityViewModels()

    private fun observeDismissEvent() {
        viewModel.sortChangedState.observe(viewLifecycleOwner, EventObserver { dismiss() })
    }

    private fun showSnackbar() {
        requireActivity().window.decorView.observeSnackbar(
            viewLifecycleOwner,
            viewModel.snackbarMessage,
            Snackbar.LENGTH_SHORT
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogSortOffersBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lifecycle owner must be set before LiveData bindings in the sort layout can refresh.
        binding.lifecycleOwner = viewLifecycleOwner
        showSnackbar()
        observeDismissEvent()
    }

    // Opens the sheet fully expanded at screen height.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException if the base dialog is not a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }
}
