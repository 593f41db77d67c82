/*
 * Shows one node of a category tree: its child categories and a list of top items, both loaded for
 * the category id passed in the navigation arguments. onCreateView inflates the binding and hands
 * both list view models to the layout. onViewCreated then starts loading and subscribes, through
 * EventObserver, to click events from the view models. A category click opens either the leaf
 * screen or another instance of this screen. A top-item click opens a detail screen chosen by its
 * type string.
 */
package de.mellatec.android.ui.category

import app.analytics.AnalyticsWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import category.BaseFragment
import app.category.CategoryAdapter
import app.category.CategoryTopItemAdapter
import app.category.CategoryTopItemViewModel
import app.category.CategoryViewModel
import app.category.NodeCategoryFragmentArgs
import app.data.EventObserver
import app.databinding.FragmentNodeCategoryBinding
import dagger.hilt.android.AndroidEntryPoint
import de.mellatec.android.cachedata.model.Category
import de.mellatec.android.cachedata.model.CategoryTopItem
import app.ui.dialog.observeSnackbar
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.domain.product.showImage
import app.domain.product.EfficiencyLabelViewModel

@AndroidEntryPoint
class NodeCategoryFragment : BaseFragment() {
    private val categoryArgs: NodeCategoryFragmentArgs by navArgs()

    private val categoryViewModel: CategoryViewModel by viewModels()
    private val topItemsViewModel: CategoryTopItemViewModel by viewModels()
    private val imageViewModel: EfficiencyLabelViewModel by viewModels()

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    private lateinit var binding: FragmentNodeCategoryBinding

    private fun handleCategorySelected(category: Category) {
        handleCategoryClick(category)
    }

    private fun setupCategoryOverlay() {
        // Snackbar messages from the category view model are shown on this fragment's view. The
        // view is null before onCreateView returns, so this only works when called from
        // onViewCreated.
        view?.observeSnackbar(viewLifecycleOwner, categoryViewModel.snackbarMessage, -1)
    }

    private fun handleCategoryClick(category: Category) {
        // The else branch gives null directions, so in that case the click navigates nowhere.
        val directions = when (category.isLeaf) {
            true -> {
                // A null description is passed on as an empty string.
                NodeCategoryFragmentDirections.toLeafCategory(
                    category.id,
                    category.description.orEmpty()
                )
            }
            false -> {
                // The launch uses the activity's lifecycleScope, so the analytics call is not tied
                // to this fragment's lifecycle. Navigation below does not wait for it, and any
                // exception is swallowed so it cannot stop navigation.
                requireActivity().lifecycleScope.launch {
                    try {
                        analyticsWrapper.loadCategory(category)
                    } catch (catchAll: Exception) {
                        // Errors are ignored
                    }
                }
                // A non-leaf category opens this same screen again with the child's id, so the
                // user moves one level down the tree per click.
                NodeCategoryFragmentDirections.toSelf(category.id, category.description.orEmpty())
            }
            else -> null
        }

        directions?.let {
            navigateTo(it)
        }
    }

    private fun openOffer(item: CategoryTopItem) {
        NodeCategoryFragmentDirections.toOfferDetail(item.objectId, true).let {
            navigateTo(it)
        }
    }

    private fun openProduct(item: CategoryTopItem) {
        // The detail destinations take the object id as a string, unlike toOfferDetail.
        val directions = NodeCategoryFragmentDirections.toPagePsbDetail(item.objectId.toString())
        navigateTo(directions)
    }

    private fun openBaseProduct(item: CategoryTopItem) {
        val directions = NodeCategoryFragmentDirections.toPageBspDetail(item.objectId.toString())
        navigateTo(directions)
    }

    private fun observeImageUrl() {
        imageViewModel.results.observe(viewLifecycleOwner, EventObserver<String> { showImage(it) })
    }

    private fun showImage(imageUrl: String) {
        showImage(requireActivity(), imageUrl)
    }

    private fun setupRecyclerViews() {
        // Loading is requested before the adapter starts observing, so the adapter receives
        // whatever the view model publishes for this category id.
        binding.loadingState.listTopItems.also { topItemList ->
            topItemsViewModel.loadTopItems(categoryArgs.categoryId)
            CategoryTopItemAdapter(topItemsViewModel, imageViewModel, topItemList)
                .observeItems()
        }
        binding.nodeCategoryList.also { nodeCategoryList ->
            categoryViewModel.loadCategory(categoryArgs.categoryId)
            CategoryAdapter(categoryViewModel, nodeCategoryList)
                .observeCategories()
        }
    }

    private fun observeViewModels() {
        topItemsViewModel.events
            .observe(viewLifecycleOwner, EventObserver {
                handleTopItemClick(it)
            })
        categoryViewModel.events
            .observe(viewLifecycleOwner, EventObserver {
                handleCategorySelected(it)
            })
    }

    private fun handleTopItemClick(topItem: CategoryTopItem) {
        // Matching is exact and case-sensitive. Any other type string is ignored and the click
        // does nothing.
        when (topItem.type) {
            "baseproduct" -> openBaseProduct(topItem)
            "product" -> openProduct(topItem)
            "offer" -> openOffer(topItem)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNodeCategoryBinding.inflate(
            inflater,
            container,
            false
        ).also {
            setupToolbar(it.toolbarLayout.toolbar)
            // The header title comes straight from the navigation arguments, so it shows before
            // the category data has loaded.
            it.headerTitle = categoryArgs.categoryName
            it.categoryNode = categoryViewModel
            it.categoryNodeItem = topItemsViewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view's lifecycle owner lets observable data bound in the layout update the views and
        // stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        setupCategoryOverlay()
        setupRecyclerViews()
        observeViewModels()
        observeImageUrl()
    }
}
