/*
 * Runs a search screen in which typed queries go to a suggestion view model, and its LiveData
 * results fill three suggestion sections. A recent-search list is shown instead while the query is
 * empty. Taps on suggestions or recent searches, submitted queries and the clear event arrive
 * through EventObserver callbacks, which this fragment turns into analytics calls and navigation
 * to result, category or product screens. Each analytics call is launched in the activity's
 * lifecycleScope, and any exception it throws is swallowed, so navigation neither waits for it nor
 * fails with it. onCreateView must run before everything else, because every other method reads
 * the lateinit binding.
 */
package de.mellatec.android.ui.search

import app.analytics.AnalyticsWrapper
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentSearchSuggestBinding
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.Category
import app.model.ItemData as CategorySuggest
import app.model.SuggestResult
import app.model.SuggestItem as ProductSuggest
import app.model.RecordBase
import app.model.SearchRecord
import app.model.TimedRecord
import de.mellatec.android.userdata.model.RecentSearch
import app.data.EventObserver
import javax.inject.Inject
import kotlinx.coroutines.launch
import search.GeneralSuggestAdapter
import search.ProductSuggestAdapter
import app.search3.RecentSearchAdapter
import app.search3.RecentSearchViewModel
import app.search3.SearchSuggestAdapter
import app.search3.SearchSuggestHiltBase
import app.search3.SearchSuggestViewModel
import search.categoryParam
import app.ui.dialog.TodoDialog
import app.ui.dialog.hideKeyboard
import app.ui.dialog.setHideKeyboardOnTouch
import app.ui.dialog.showKeyboard
import app.ui.dialog.observeSnackbar
import app.ui.dialog.startBarcodeScan

@AndroidEntryPoint
class SearchSuggestFragment : SearchSuggestHiltBase() {

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSearchSuggestBinding
    /**
     * Both view models come from viewModels(), so they are scoped to this fragment and survive
     * configuration changes.
     */
    private val suggestViewModel: SearchSuggestViewModel by viewModels()
    private val recentSearchViewModel: RecentSearchViewModel by viewModels()

    private fun selectRecentSearch(recentSearch: RecentSearch) {
        // Uses the activity's scope, not the view's, so the analytics call keeps running after the
        // navigation below destroys this view.
        requireActivity().lifecycleScope.launch {
            try {
                // The SearchRecord is built only to supply a type, and the query serves as both
                // name arguments.
                val searchRecord = SearchRecord()
                searchRecord.name = recentSearch.query
                analyticsWrapper.registerUser(searchRecord.type, searchRecord.name, searchRecord.name)
            } catch (ignore: Exception) {
            }
        }
        // Runs at once without waiting for the analytics coroutine.
        performSearch(recentSearch.query)
    }

    private fun performSearch(query: String) {
        // An empty query does nothing, but whitespace such as " " still passes this check and
        // navigates.
        if (query.isNotEmpty()) {
            navigateTo(SearchSuggestFragmentDirections.actionSearchToSearchresult(searchQuery = query))
        }
    }

    private fun onSuggestClicked(suggest: RecordBase) {
        requireActivity().lifecycleScope.launch {
            try {
                // TimedRecord suggestions report their numeric id as a string, while all other
                // suggestions report their name.
                val category = if (suggest is TimedRecord) suggest.id.toString() else suggest.name
                analyticsWrapper.submitFeedback(suggest.type, category, suggest.name)
            } catch (ignore: Exception) {
            }
        }

        // The type string picks both the destination and the cast, so a suggestion whose type does
        // not match its class throws ClassCastException.
        when (suggest.type) {
            "category" -> (suggest as CategorySuggest).let {
                // Leaf categories open a filtered list and inner nodes open a node screen. Any
                // other isLeaf value falls to else, which yields null, so nothing is navigated.
                val action: NavDirections? = when (it.isLeaf) {
                    true -> {
                        // categoryParam converts the suggestion's filters into the navigation
                        // argument.
                        val param = categoryParam(it.filters)
                        // A null name becomes "" because the destination takes a non-null string.
                        SearchSuggestFragmentDirections.actionSearchToLeafCategory(
                            it.id,
                            it.name ?: "",
                            filters = param
                        )
                    }

                    false -> {
                        // Only node categories additionally report loadCategory to analytics.
                        requireActivity().lifecycleScope.launch {
                            try {
                                analyticsWrapper.loadCategory(
                                    Category(
                                        it.id,
                                        it.name,
                                        isLeaf = it.isLeaf
                                    )
                                )
                            } catch (ignore: Exception) {
                            }
                        }
                        SearchSuggestFragmentDirections.actionSearchToNodeCategory(it.id, it.name ?: "")
                    }

                    else -> null
                }
                action?.let { navigateTo(it) }
            }

            "product" -> navigateTo(
                SearchSuggestFragmentDirections.actionSearchToPagePsbDetail(
                    (suggest as ProductSuggest).id.toString()
                )
            )

            "baseproduct" -> navigateTo(
                SearchSuggestFragmentDirections.actionSearchToPageBspDetail(
                    (suggest as ProductSuggest).id.toString()
                )
            )

            else -> TodoDialog.showTodo(requireContext(), suggest.type)
        }
    }

    private fun setupObservers() {
        // Sets the empty-query state up front, before the first query value arrives.
        binding.rootLayout.visibility = View.GONE
        binding.container.visibility = View.VISIBLE

        suggestViewModel.query.observe(viewLifecycleOwner) { query ->
            toggleSuggestPanels(query)
        }

        val recentSearchAdapter = RecentSearchAdapter(recentSearchViewModel,binding.recentSearchesList)
        recentSearchViewModel.recentSearches.observe(viewLifecycleOwner) { recentSearch ->
            recentSearchAdapter.submitList(recentSearch)
            // "More" is disabled when the recent-search list is null or empty.
            binding.moreButton.isEnabled = !recentSearch.isNullOrEmpty()
        }

        // These adapters are created once per view and captured by the observer below.
        val suggestListAdapter = ProductSuggestAdapter(suggestViewModel,binding.productSuggestsList)
        val historyListAdapter = SearchSuggestAdapter(suggestViewModel,binding.categorySuggestsList)
        val footerListAdapter = GeneralSuggestAdapter(suggestViewModel,binding.searchSuggestsList)

        suggestViewModel.suggestions.observe(viewLifecycleOwner) { suggestions ->
            updateSuggestLists(suggestListAdapter,historyListAdapter,footerListAdapter, suggestions)
        }

    }

    /**
     * Each of the three sections is shown or hidden on its own. For example, 2 products, no
     * categories and 1 general entry show suggestLayout and footerLayout and hide historyLayout. A
     * null result hides all three sections.
     */
    private fun updateSuggestLists(
        suggestListAdapter: ProductSuggestAdapter,
        historyListAdapter: SearchSuggestAdapter,
        footerListAdapter: GeneralSuggestAdapter,
        itemData: SuggestResult?
    ) {
        val hasProducts = itemData?.products?.isNotEmpty() == true
        val hasCategories = itemData?.categories?.isNotEmpty() == true
        val hasGeneral = itemData?.general?.isNotEmpty() == true

        if (hasProducts) {
            binding.suggestLayout.visibility = View.VISIBLE
            suggestListAdapter.submitList(itemData?.products)
        } else {
            // Submitting null clears stale items before the section is hidden.
            suggestListAdapter.submitList(null)
            binding.suggestLayout.visibility = View.GONE
        }
        if (hasCategories) {
            binding.historyLayout.visibility = View.VISIBLE
            historyListAdapter.submitList(itemData?.categories)
        } else {
            historyListAdapter.submitList(null)
            binding.historyLayout.visibility = View.GONE
        }
        if (hasGeneral) {
            binding.footerLayout.visibility = View.VISIBLE
            footerListAdapter.submitList(itemData?.general)
        } else {
            footerListAdapter.submitList(null)
            binding.footerLayout.visibility = View.GONE
        }
    }

    /**
     * A non-empty query such as "a" shows the suggestion panel and hides the recent-search
     * container. A null or empty query does the opposite.
     */
    private fun toggleSuggestPanels(query: String?) {
        if (!query.isNullOrEmpty()) {
            binding.rootLayout.visibility = View.VISIBLE
            binding.container.visibility = View.GONE
        } else {
            binding.rootLayout.visibility = View.GONE
            binding.container.visibility = View.VISIBLE
        }
    }

    private fun setupEditorListeners() {
        binding.searchQueryEditText.setOnKeyListener { _, keyCode, keyEvent ->
            when {
                // Key-down events are not consumed and only the release is handled, so one Enter
                // press submits once.
                keyEvent.action != KeyEvent.ACTION_UP -> false
                keyCode == KeyEvent.KEYCODE_ENTER -> {
                    val query = binding.searchQueryEditText.text
                    // Hands the current text to the view model, which may answer through
                    // queryChanges.
                    suggestViewModel.onQueryChanged(query.toString())
                    true
                }

                else -> false
            }
        }

        binding.searchQueryEditText.setOnEditorActionListener { _, actionId, _ -> // Определяет специальные нажатия клавиш, например "Поиск"
            when (actionId) {
                // Other editor actions return false and keep the keyboard's default handling.
                EditorInfo.IME_ACTION_SEARCH -> {
                    val query = binding.searchQueryEditText.text
                    suggestViewModel.onQueryChanged(query.toString())
                    true
                }

                else -> false
            }
        }
    }

    private fun observeLiveData() {

        // Tapping a recent search closes the keyboard and searches for it at once.
        recentSearchViewModel.search.observe(viewLifecycleOwner, EventObserver { recentSearch ->
            hideKeyboard()
            selectRecentSearch(recentSearch)
        })
        recentSearchViewModel.selection.observe(viewLifecycleOwner, EventObserver { recentSearch ->
            binding.searchQueryEditText.also {
                // Selecting a recent search copies it into the field, moves the cursor to the end
                // and reopens the keyboard, so the user can edit it instead of searching.
                it.setText(recentSearch.query)
                it.setSelection(it.length())
                it.showKeyboard()
            }
        })

        suggestViewModel.selectedItem.observe(viewLifecycleOwner, EventObserver { suggest ->
            hideKeyboard()
            onSuggestClicked(suggest)
        })

        // A submitted query is reported to analytics and then searched. performSearch ignores an
        // empty query.
        suggestViewModel.queryChanges.observe(viewLifecycleOwner, EventObserver { query ->
            hideKeyboard()
            requireActivity().lifecycleScope.launch {
                try {
                    analyticsWrapper.searchProducts(query)
                } catch (ignore: Exception) {
                }
            }
            performSearch(query)
        })

        suggestViewModel.clearEvent.observe(viewLifecycleOwner, EventObserver {
            hideKeyboard()
            // The clear event, as the code stands, starts the barcode scanner.
            openBarcodeScanner()
        })
    }

    private fun openBarcodeScanner() {
        // On success, a short toast shows the scanned barcode inside the barcode_scanned string
        // resource.
        startBarcodeScan(requireActivity(), findNavController(), callbackSuccess = { barcode ->
            Toast.makeText(
                requireContext(),
                getString(R.string.barcode_scanned, barcode),
                Toast.LENGTH_SHORT
            ).show()
        })
    }

    private fun setupSearchListeners() {

        // view is never null here because this runs from onViewCreated.
        view?.observeSnackbar(viewLifecycleOwner, suggestViewModel.snackbarMessage, -1)

    }

    /**
     * Public so the layout can reach it through the fragment variable bound in onCreateView.
     */
    fun closeSearch() {
        navigateBack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchSuggestBinding.inflate(inflater, container, false)
        // These variables feed the layout's data-binding expressions. suggestModel holds the
        // recent-search view model.
        binding.fragment = this
        binding.suggestViewModel = suggestViewModel
        binding.suggestModel = recentSearchViewModel
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the keyboard when the view is torn down, for example after navigating away.
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed so LiveData used in binding expressions updates the layout.
        binding.lifecycleOwner = viewLifecycleOwner
        setupSearchListeners()
        // Observers are attached after onCreateView has set the binding, and before the keyboard
        // is shown.
        setupObservers()
        setupEditorListeners()
        observeLiveData()
        binding.searchQueryEditText.showKeyboard()
        // Touching any of the four lists hides the keyboard, so results are not covered while
        // scrolling.
        binding.recentSearchesList.setHideKeyboardOnTouch()
        binding.productSuggestsList.setHideKeyboardOnTouch()
        binding.categorySuggestsList.setHideKeyboardOnTouch()
        binding.searchSuggestsList.setHideKeyboardOnTouch()
    }
}
