/*
 * Supplies the top products list from the repository through the inherited refreshable list logic,
 * names the error string to show when loading fails, and lets callers signal a refresh.
 */
package app.domain.shop

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.ui.RefreshableListViewModel
import app.data.Event
import app.repository.TopBaseProductRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.TopBaseProduct
import javax.inject.Inject

@HiltViewModel
class TopProductsViewModel @Inject constructor(repository: TopBaseProductRepository) :
    RefreshableListViewModel<TopBaseProduct>(repository) {

    private val mutableRefreshEvent = MutableLiveData<Event<Unit>>()
    val refreshEvent: LiveData<Event<Unit>> = mutableRefreshEvent

    override val errorRes get() = R.string.load_top_base_products_error

    fun refresh() {
        // Wraps each request in a new Event and posts it to the main thread.
        mutableRefreshEvent.postValue(Event(Unit))
    }
}
