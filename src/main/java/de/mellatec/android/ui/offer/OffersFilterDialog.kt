/*
 * Shows a bottom sheet for filtering offers, bound to an OfferDetailViewModel scoped to the
 * hosting activity. onCreateView inflates the binding and hands it the view model. onViewCreated
 * then sets the lifecycle owner, routes the view model's snackbar messages to the activity window,
 * closes the sheet on a sortChangedState event and attaches a PaymentMethodAdapter to the offers
 * list. The lateinit binding must be assigned in onCreateView before onViewCreated or any helper
 * touches it.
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
import app.databinding.DialogFilterOffersBinding
import app.data.EventObserver
import app.ui.dialog.observeSnackbar
import offers.BaseFilterDialog
import app.domain.filter.OfferDetailViewModel
import app.domain.filter.PaymentMethodAdapter

@AndroidEntryPoint
class OffersFilterDialog : BaseFilterDialog() {

    private lateinit var binding: DialogFilterOffersBinding

    /**
     * Because it is activity-scoped, OffersSortDialog and any other fragment of the same activity
     * that asks for this type get the same instance.
     */
    private val viewModel: OfferDetailViewModel by activityViewModels()

    private fun showSnackbar() {
        // The snackbar is attached to the activity's decor view rather than the sheet, and it
        // stops observing when this view's lifecycle ends.
        requireActivity().window.decorView.observeSnackbar(
            viewLifecycleOwner,
            viewModel.snackbarMessage,
            Snackbar.LENGTH_SHORT
        )
    }

    private fun setupPaymentFilterList() {
        // The adapter gets both the shared view model and the list view, then starts observing
        // filters before the binding receives it.
        val adapter = PaymentMethodAdapter(viewModel, binding.offersList)
        adapter.observeFilters()
        binding.setSortOptions(adapter)
    }

    private fun observeDismissEvent() {
        // The signal is named for sorting, but it also closes this filter sheet.
        viewModel.sortChangedState.observe(viewLifecycleOwner, EventObserver { dismiss() })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogFilterOffersBinding.inflate(inflater, container, false)
        binding.setOfferFilters(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        showSnackbar()
        observeDismissEvent()
        setupPaymentFilterList()
    }

    // Opens the sheet fully expanded at screen height and keeps it from being hidden.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The peek height is the full display height from system resources, so even the collapsed
        // state fills the screen; on a 2400-pixel-tall display the peek is 2400.
        dialog.behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.isHideable = false
        return dialog
    }
}
