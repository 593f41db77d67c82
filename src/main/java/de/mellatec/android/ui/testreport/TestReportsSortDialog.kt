/*
 * Shows a bottom sheet for choosing the sort order of test reports, bound to the
 * TestReportsViewModel shared across the activity. The sheet opens fully expanded and routes the
 * view model's snackbar messages to the activity window. It closes itself when the view model
 * reports a sort change. onViewCreated relies on the binding that onCreateView sets.
 */
package de.mellatec.android.ui.testreport

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.data.EventObserver
import app.databinding.SortTestReportsDialogBinding
import app.ui.dialog.observeSnackbar
import app.ui.testreports.TestReportsViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Bottom sheet menu to choose the sort order of a list of test reports.
 */
@AndroidEntryPoint
class TestReportsSortDialog : BottomSheetDialogFragment() {
    private lateinit var binding: SortTestReportsDialogBinding
    /**
     * Scoped to the activity, so the choice made here reaches the same view model instance that
     * other screens of the activity obtain the same way.
     */
    private val viewModel: TestReportsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SortTestReportsDialogBinding.inflate(inflater, container, false)
        binding.setSortModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets LiveData expressions in the layout update while the sheet's view is alive.
        binding.lifecycleOwner = viewLifecycleOwner

        applyWindowInsets()
        observeResults()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // With the whole display height as peek height and the expanded state below, the sheet
        // does not open half collapsed.
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        dialog.behavior.peekHeight = screenHeight
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }

    private fun applyWindowInsets() {
        // Bound to the activity's decor view, so a shown snackbar is not tied to this
        // sheet's shorter lifetime.
        requireActivity().window.decorView.observeSnackbar(
            viewLifecycleOwner,
            viewModel.snackbarMessage,
            -1
        )
    }

    private fun observeResults() {
        // A sort change event closes the sheet.
        viewModel.sortChanged.observe(viewLifecycleOwner, EventObserver {
            dismiss()
        })
    }
}
