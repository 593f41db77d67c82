/*
 * Supplies top items through RefreshableListViewModel backed by TopItemRepository. loadTopItems
 * only sets the category id on that repository, and errorRes names the string used for load
 * failures.
 */
package app.category

import dagger.hilt.android.lifecycle.HiltViewModel
import app.account.ui.RefreshableListViewModel
import app.repository.TopItemRepository
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.CategoryTopItem
import javax.inject.Inject

@HiltViewModel
class CategoryTopItemViewModel @Inject constructor(
    private val categoryTopItemRepository: TopItemRepository
) : RefreshableListViewModel<CategoryTopItem>(categoryTopItemRepository) {

    override val errorRes: Int get() = R.string.load_top_items_error

    fun loadTopItems(categoryId: Long) {
        categoryTopItemRepository.setCategoryId(categoryId)
    }
}
