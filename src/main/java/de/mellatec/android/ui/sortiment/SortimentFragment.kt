/*
 * Shows the product category list and navigates when the view model emits a selected category. A
 * leaf category opens the leaf destination. A non-leaf category first starts an analytics load and
 * then opens the node destination. The binding is created in onCreateView, so everything in
 * onViewCreated depends on that order.
 */
package de.mellatec.android.ui.sortiment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsWrapper
import com.google.android.material.snackbar.Snackbar
import app.data.EventObserver
import app.databinding.FragmentSortimentBinding
import app.ui.dialog.observeSnackbar
import app.ui.recycler.SortimentBaseFragment
import app.ui.recycler.SortimentBinder
import dagger.hilt.android.AndroidEntryPoint
import de.mellatec.android.cachedata.model.Category
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SortimentFragment : SortimentBaseFragment() {

    /**
     * Lazily initialize our [SortimentViewModel].
     */
    private val viewModel: SortimentViewModel by viewModels()

    private lateinit var binding: FragmentSortimentBinding

    @Inject lateinit var analyticsWrapper: AnalyticsWrapper

    /**
     * The nullable isLeaf picks the destination. If it is null, the when yields null and no
     * navigation happens. A missing description becomes an empty name.
     */
    private fun navigateToCategory(category: Category) {
        val isLeaf = category.isLeaf
        when {
            isLeaf == true ->
                SortimentFragmentDirections.actionCategoriesToLeafCategory(
                    categoryId = category.id,
                    categoryName = category.description ?: ""
                )
            isLeaf == false -> {
                // The activity's scope is used so the load is not cancelled when this fragment is
                // replaced by the navigation that follows right away. Any exception is swallowed,
                // so navigation never waits on or fails because of it.
                requireActivity().lifecycleScope.launch {
                    try {
                        analyticsWrapper.loadCategory(category)
                    } catch (e: Exception) {
                        // failures are ignored
                    }
                }
                SortimentFragmentDirections.actionCategoriesToNodeCategory(
                    categoryId = category.id,
                    categoryName = category.description ?: ""
                )
            }
            else -> null
        }?.also { navigateTo(it) }
    }

    private fun setupRecyclerView() {
        SortimentBinder(viewModel, binding.sortimentList)
            .bind()
    }

    private fun observeCategories() {
        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed. This
        // avoids navigating from a fragment without a view.
        viewModel.events.observe(viewLifecycleOwner, EventObserver {
            navigateToCategory(it)
        })
    }

    private fun showSnackbarMessages() {
        // The snackbar is observed only when a view exists. If view is null, this silently does
        // nothing.
        view?.also { parentView ->
            parentView.observeSnackbar(
                viewLifecycleOwner,
                viewModel.snackbarMessage,
                Snackbar.LENGTH_SHORT
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSortimentBinding.inflate(inflater, container, false)
        val toolbar = binding.toolbar.toolbar
        setupToolbar(toolbar)
        // The view model is exposed to the layout's data-binding expressions.
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must be set for LiveData used in binding expressions to update the layout.
        binding.lifecycleOwner = viewLifecycleOwner
        showSnackbarMessages()
        setupRecyclerView()
        observeCategories()
    }
}
