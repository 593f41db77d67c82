/*
 * Extends the shared category view model with the top products title and a refresh signal. Each
 * refresh call sets a new Event with setValue, so it must run on the main thread.
 */
package de.mellatec.android.ui.topbaseproducts

import repository.ProductRepository
import app.data.Event
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.R
import de.mellatec.android.ui.BaseCategoryViewModel
import javax.inject.Inject

@HiltViewModel
class TopBaseProductsViewModel @Inject constructor(
    repository: ProductRepository
) : BaseCategoryViewModel(repository) {

    override val titleResId = R.string.fragment_topproducts_title

    private val _refreshRequests = MutableLiveData<Event<Unit>>()
    val refreshRequests: LiveData<Event<Unit>> = _refreshRequests

    fun refresh() {
        _refreshRequests.value = Event(Unit)
    }
}
