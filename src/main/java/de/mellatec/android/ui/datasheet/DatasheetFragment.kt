/*
 * Shows a product datasheet screen. onCreateView inflates the binding, sets up the toolbar and
 * puts the navigation argument productName into the layout's query. onViewCreated then connects
 * the snackbar, the property list and tooltip dialogs to a view model shared with the host
 * activity. The binding is assigned in onCreateView, and every later step reads it, so these calls
 * must keep that order.
 */
package de.mellatec.android.ui.datasheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.databinding.FragmentDatasheetBinding
import app.datasheet.DatasheetFragmentArgs
import app.datasheet.DatasheetViewModel
import app.datasheet.HiltDatasheetBaseFragment
import app.datasheet.PropertyListAdapter
import app.ui.dialog.InfoDialogs
import app.ui.dialog.observeSnackbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DatasheetFragment : HiltDatasheetBaseFragment() {
    /**
     * Scoped to the activity, so this fragment reads and writes the same instance as any other
     * fragment of that activity.
     */
    private val viewModel: DatasheetViewModel by activityViewModels()

    private lateinit var binding: FragmentDatasheetBinding
    private val navArgs: DatasheetFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDatasheetBinding.inflate(inflater, container, false)
        setupToolbar(binding.toolbar.toolbar)
        binding.query = navArgs.productName
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Layout expressions bound to LiveData update only while a lifecycle owner is set. Using
        // the view's owner stops updates once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        setupSnackbar()
        setupList()
        observeMessages()
    }

    private fun observeMessages() {
        // When getContentIfNotHandled returns null, the ?.let skips the dialog.
        viewModel.tooltip.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { tooltipText -> InfoDialogs.showInfo(requireActivity(), infoText = tooltipText) }
        }
    }

    private fun setupList() {
        // The adapter is not kept in a field; it receives the view model and the list view and
        // starts observing straight away.
        PropertyListAdapter(viewModel, binding.datasheetList).observeProperties()
    }

    private fun setupSnackbar() {
        // Runs from onViewCreated, where view already holds the root returned by onCreateView, so
        // the let body runs.
        view?.let { it.observeSnackbar(viewLifecycleOwner, viewModel.snackbar, -1) }
    }
}
