package app.domain.shop

import androidx.lifecycle.e0_2
import androidx.lifecycle.j0_2
import app.account.ui.RefreshableListViewModel
import app.data.Event
import app.repository.TopBaseProductRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.R
import javax.inject.Inject

@HiltViewModel
class TopProductsViewModel @Inject constructor(repository: TopBaseProductRepository) :
    RefreshableListViewModel(repository) {

    private val mutableRefreshEvent = j0_2<Event<Unit>>()
    val refreshEvent: e0_2<Event<Unit>> = mutableRefreshEvent

    /**
     * Supplies the error message resource shown when loading top products fails.
     */
    override fun getCurrentIndex() = R.string.load_top_base_products_error

    /**
     * Each refresh request posts its own Event, so repeated requests are not merged.
     */
    fun refresh() {
        mutableRefreshEvent.p(Event(Unit))
    }
}
