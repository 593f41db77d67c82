/*
 * Shows the top categories in a list with pull to refresh and opens a leaf category page when one
 * is selected. The layout binds to a fragment-scoped TopCategoriesViewModel. After the lifecycle
 * owner is set, onViewCreated wires up snackbar messages, the adapter, the refresh layout and the
 * selection observer, in that order.
 */
package de.mellatec.android.ui.topcategories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.data.EventObserver
import app.databinding.TopCategoriesFragmentBinding
import topcategories.BaseFragment
import app.topcategories.TopCategoriesAdapter
import app.topcategories.TopCategoriesViewModel
import app.ui.dialog.observeSnackbar
import app.ui.dialog.setupRefreshLayout
import de.mellatec.android.cachedata.model.TopCategory

/**
 * Fragment to display the top categories.
 */
@AndroidEntryPoint
class TopCategoriesFragment : BaseFragment() {
    private lateinit var binding: TopCategoriesFragmentBinding
    private val viewModel: TopCategoriesViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TopCategoriesFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel

        // Hands the binding's toolbar to setupToolbar from the base class.
        with(binding.toolbarLayout.toolbar) {
            this@TopCategoriesFragment.setupToolbar(this)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner

        applyWindowInsets()
        setupRecyclerView()
        setupRefreshLayout(binding.refreshLayout, binding.topCategories)
        observeCategorySelection()
    }

    private fun setupRecyclerView() {
        with(binding.topCategories) {
            // The adapter takes the view model, the list view in two argument positions and the
            // empty message container, then starts observing categories; no reference to it is
            // kept here.
            TopCategoriesAdapter(viewModel, this, this,  binding.emptyMessageContainer).observeCategories()
        }
    }

    private fun applyWindowInsets() {
        // The fragment's view is set by the time onViewCreated runs, so this block executes.
        view?.let {
            it.observeSnackbar(
                viewLifecycleOwner,
                viewModel.snackbarMessage,
                -1
            )
        }
    }

    private fun observeCategorySelection() {
        viewModel.events.observe(viewLifecycleOwner, EventObserver {
            openCategory(it)
        })
    }

    private fun openCategory(category: TopCategory) {
        // A null description becomes an empty name; nodeWithListing and filters take their
        // defaults, false and null.
        navigateTo(TopCategoriesFragmentDirections.toLeafCategory(
            category.id,
            category.description.orEmpty()
        ))
    }
}
