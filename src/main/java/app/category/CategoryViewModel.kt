/*
 * Supplies a category list through RefreshableListViewModel backed by CategoryRepository.
 * loadCategory only sets the repository's parent id, and errorRes names the string used for load
 * failures.
 */
package app.category

import dagger.hilt.android.lifecycle.HiltViewModel
import app.account.ui.RefreshableListViewModel
import app.repository.CategoryRepository
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.Category
import javax.inject.Inject

@HiltViewModel
class CategoryViewModel @Inject constructor(
    private val categoryRepository: CategoryRepository
) : RefreshableListViewModel<Category>(categoryRepository) {

    override val errorRes: Int get() = R.string.load_category_error

    fun loadCategory(categoryId: Long) {
        categoryRepository.setParentId(categoryId)
    }
}
