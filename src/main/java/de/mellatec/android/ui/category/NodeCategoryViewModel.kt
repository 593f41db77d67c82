/*
 * Loads the child categories of a parent: loadChildCategories forwards the parent id to the
 * category repository, which is also passed to BaseCategoryViewModel, and titleRes supplies the
 * hierarchy title.
 */
package de.mellatec.android.ui.category

import androidx.annotation.StringRes
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.R
import de.mellatec.android.ui.BaseCategoryViewModel
import javax.inject.Inject
import repository.CategoryRepository

@HiltViewModel
class NodeCategoryViewModel @Inject constructor(
    private val categoryRepository: CategoryRepository
) : BaseCategoryViewModel(categoryRepository) {

    @StringRes
    override val titleRes = R.string.category_hierarchy_title

    fun loadChildCategories(parentId: Long) {
        categoryRepository.loadChildCategories(parentId)
    }
}
