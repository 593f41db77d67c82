/*
 * Exposes the repository's top categories through RefreshableListViewModel, with Hilt injecting
 * the repository. errorRes names the error string that marks a failed load, which the merged view
 * model treats as an error id. reloadCategories only posts an event on categoriesLive and leaves
 * the repository untouched.
 */
package app.topcategories

import androidx.annotation.UiThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import app.account.ui.RefreshableListViewModel
import app.data.Event
import app.repository.TopCategoryRepository
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.TopCategory

@HiltViewModel
class TopCategoriesViewModel @javax.inject.Inject constructor(repository: TopCategoryRepository) :
    RefreshableListViewModel<TopCategory>(repository) {
    private val mutableCategories = MutableLiveData<Event<Unit>>()
    override val errorRes: Int
        get() = R.string.load_top_categories_error
    val categoriesLive: LiveData<Event<Unit>> = mutableCategories

    @UiThread
    fun reloadCategories() {
        // LiveData.setValue must run on the main thread, hence the UiThread annotation.
        mutableCategories.value = Event(Unit)
    }
}
