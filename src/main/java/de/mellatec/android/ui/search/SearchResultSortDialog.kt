/*
 * Shows a bottom sheet for sorting search results. It binds to the SearchViewModel already held by
 * whichever of the searchresult, deals or leaf_category graphs is on the back stack. onCreateView
 * tries those ids in order and uses the first one found. It then sets filter and loading
 * visibility from the isCategory and isDeals arguments. onViewCreated needs that view model to
 * have been bound first: it forwards the model's snackbar messages to the activity window and
 * closes the sheet when a refresh event arrives.
 */
package de.mellatec.android.ui.search

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.navArgs
import app.data.EventObserver
import app.databinding.DialogSortSearchResultBinding
import logging.Logger
import app.notes.RecentSearchStore
import app.repository.SearchRepository
import app.search3.SearchResultSortDialogArgs
import app.search3.SearchResultSortHiltBase
import app.search3.SearchViewModel
import app.ui.dialog.observeSnackbar
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import de.mellatec.android.R
import javax.inject.Inject

@AndroidEntryPoint
class SearchResultSortDialog : SearchResultSortHiltBase() {
    private val args by navArgs<SearchResultSortDialogArgs>()
    private lateinit var binding: DialogSortSearchResultBinding
    private lateinit var searchResultViewModel: SearchViewModel

    @Inject
    lateinit var viewModelFactory: SearchRepository

    @Inject
    lateinit var searchTracker: RecentSearchStore

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogSortSearchResultBinding.inflate(inflater, container, false)

        // List order sets priority. If several of these graphs are on the back stack, the first
        // one listed wins; for example, searchresult is preferred over deals.
        val backStackEntryCandidates = listOf(
            R.id.searchresult,
            R.id.deals,
            R.id.leaf_category,
        )

        // Holds the latest failure. The loop only falls through after every candidate has thrown,
        // and the list is non-empty, so this is always set when it is rethrown after the loop. It
        // then carries the leaf_category failure.
        var lastError: IllegalArgumentException? = null
        for (backStackEntry in backStackEntryCandidates) {
            // the candidate may not be on the back stack;
            // in that case catch the error and proceed to next backStackEntry
            val viewModel = try {
                // Reading value forces the lazy delegate right away. A graph missing from the back
                // stack therefore throws IllegalArgumentException inside this try, not on a later
                // access.
                hiltNavGraphViewModels<SearchViewModel>(backStackEntry).value
            } catch (t: IllegalArgumentException) {
                lastError = t
                continue
            }
            // otherwise we have an existing VM
            searchResultViewModel = viewModel
            Logger.log("searchSort: bound searchResultViewModel-instance: $searchResultViewModel")
            binding.viewModel = searchResultViewModel
            searchResultViewModel.setFilterVisible(args.isCategory)
            searchResultViewModel.setLoadingVisible(args.isDeals)
            return binding.root
        }
        // none of the candidates is on the back stack
        throw lastError!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls below read the lateinit searchResultViewModel, which is only assigned when
        // onCreateView succeeds. The lifecycle owner lets LiveData used in the layout's binding
        // expressions update.
        binding.lifecycleOwner = viewLifecycleOwner
        showSortPopup()
        observeSortChanges()
    }

    private fun observeSortChanges() {
        searchResultViewModel.refreshLive.observe(viewLifecycleOwner, EventObserver { dismiss() })
    }

    private fun showSortPopup() {
        val parent = requireActivity().window.decorView
        parent.observeSnackbar(
            viewLifecycleOwner,
            searchResultViewModel.snackbarMessage,
            -1,
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.let {
            // The peek height is the full screen height, so the sheet opens fully expanded.
            it.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            it.state = STATE_EXPANDED
        }

        return dialog
    }
}
