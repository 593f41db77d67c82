/*
 * Turns a deep-link URL path into a category id and then looks up that category through the
 * injected repository.
 */
package de.mellatec.android.ui.category

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.cachedata.model.Category
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import repository.CategoryRepository

@HiltViewModel
class DeeplinkedCategoryViewModel @Inject constructor(private val categoryRepository: CategoryRepository) : ViewModel() {
    /**
     * runBlocking holds the calling thread until getCategory returns, so the call should not be
     * made on the main thread.
     */
    fun loadCategory(categoryId: Long): Category? = runBlocking { categoryRepository.getCategory(categoryId) }

    fun parseCategoryId(urlPath: String): Long? {
        return try {
            // Example: "42.htm" and "42" both give 42, while "a/42.htm" becomes "a/42", which
            // fails to parse and yields null.
            urlPath.removeSuffix(".htm").toLong()
        } catch (e: NumberFormatException) {
            null
        }
    }
}
