/*
 * Lets ViewModelProvider build BaseProductViewModel, which needs constructor arguments, by passing
 * on the dependencies the factory was given.
 */
package app.baseproduct

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsWrapper
import app.notes.AccountRepository
import app.notes.LastSeenRepository
import app.pricealert.PriceAlertViewModel
import app.repository.ProductDataLoader
import notes2.NotesViewModel as NoteListViewModel
import notes2.NotedEntityViewModel

class BaseProductViewModelFactory(
    private val notedEntityViewModel: NotedEntityViewModel,
    private val noteListViewModel: NoteListViewModel,
    private val priceAlertViewModel: PriceAlertViewModel,
    private val baseProductRepository: ProductDataLoader,
    private val lastSeenRepository: LastSeenRepository,
    private val loginRepository: AccountRepository,
    private val analyticsWrapper: AnalyticsWrapper
) : ViewModelProvider.Factory {
    /**
     * modelClass is not checked. Every call builds a new view model from the same dependency
     * instances, and the unchecked cast assumes the caller asked for BaseProductViewModel.
     */
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return BaseProductViewModel(notedEntityViewModel, noteListViewModel, priceAlertViewModel, baseProductRepository, lastSeenRepository, loginRepository, analyticsWrapper) as T
    }
}
