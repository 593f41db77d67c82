/*
 * Turns a deep-link path into a category id and fetches that category from CategoryRepository.
 */
package app.category

import androidx.lifecycle.ViewModel
import app.repository.CategoryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.cachedata.model.Category
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

@HiltViewModel
class DeeplinkViewModel @Inject constructor(
    private val categoryRepository: CategoryRepository
) : ViewModel() {
    /**
     * runBlocking holds the calling thread until the repository call finishes.
     */
    fun loadCategory(
        categoryId: Long,
    ): Category? = runBlocking {
        categoryRepository.loadCategory(categoryId)
    }

    /**
     * Parses the text before the first ".htm": "1234.htm" gives 1234, a path without ".htm" is
     * parsed whole, and "abc.htm" gives null.
     */
    fun parseCategoryId(urlPath: String): Long? = try {
        urlPath.substringBefore(".htm").toLong()
    } catch (exception: NumberFormatException) {
        null
    }
}
