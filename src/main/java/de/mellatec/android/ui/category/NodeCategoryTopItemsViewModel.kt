/*
 * Loads the top items of a parent category: loadTopItems forwards the id to the top-item
 * repository, and the same instance is also handed to BaseCategoryViewModel.
 */
package de.mellatec.android.ui.category

import androidx.annotation.StringRes
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.R
import de.mellatec.android.ui.BaseCategoryViewModel
import javax.inject.Inject
import repository.CategoryTopItemRepository

/**
 * ViewModel for the top items of a given parent category.
 */
@HiltViewModel
class NodeCategoryTopItemsViewModel @Inject constructor(
    private val categoryTopItemRepository: CategoryTopItemRepository
) : BaseCategoryViewModel(categoryTopItemRepository) {
    @StringRes
    override val titleRes = R.string.node_title

    fun loadTopItems(categoryId: Long) {
        categoryTopItemRepository.loadTopItems(categoryId)
    }
}
