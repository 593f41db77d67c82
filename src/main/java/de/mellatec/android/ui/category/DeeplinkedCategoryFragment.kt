/*
 * Resolves a category id passed as a navigation argument and sends the user on to a leaf or node
 * category page. On first creation, onCreate calls loadCategory, which parses the id and loads the
 * category through the view model, then hands it to openCategory to pick the navigation target.
 * Node categories also start an analytics call in the background.
 */
package de.mellatec.android.ui.category

import app.analytics.AnalyticsWrapper
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import category.CategoryBaseFragment
import app.category.DeeplinkViewModel
import app.category.DeeplinkedCategoryFragmentArgs
import dagger.hilt.android.AndroidEntryPoint
import de.mellatec.android.cachedata.model.Category
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DeeplinkedCategoryFragment : CategoryBaseFragment() {
    private val args: DeeplinkedCategoryFragmentArgs by navArgs()

    private val categoryViewModel: DeeplinkViewModel by viewModels()

    @Inject lateinit var analyticsWrapper: AnalyticsWrapper

    private fun loadCategory() {
        // If parseCategoryId returns null, or no category loads for the id, nothing is opened and
        // no navigation happens.
        val categoryId = categoryViewModel.parseCategoryId(args.categoryId)
        categoryId?.let {
            val category = categoryViewModel.loadCategory(categoryId)
            category?.let { it -> openCategory(it) }
        }
    }

    private fun openCategory(category: Category) {
        // Any value of isLeaf other than true or false falls to the else branch, which gives null
        // directions.
        val directions = when (category.isLeaf) {
            true -> DeeplinkedCategoryFragmentDirections.toPageDeeplinkedLeafCategory(
                category.id, category.description ?: ""
            )
            false -> {
                // Runs in the host activity's scope, not the fragment's
                requireActivity().lifecycleScope.launch {
                    try {
                        // Navigation below does not wait for this coroutine, and any exception
                        // from the analytics call is caught and dropped.
                        analyticsWrapper.loadCategory(category)
                    } catch (e: Exception) {
                    }
                }
                DeeplinkedCategoryFragmentDirections.toPageDeeplinkedNodeCategory(
                    category.id, category.description ?: ""
                )
            }
            else -> null
        }

        // Navigates only when a direction was chosen above.
        directions?.let { it1 -> navigateTo(it1) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Load and navigation run only on first creation, not when re-created from saved state.
        if (savedInstanceState == null) loadCategory()
    }
}
