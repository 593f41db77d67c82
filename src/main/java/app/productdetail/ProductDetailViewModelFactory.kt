/*
 * Builds ProductDetailViewModel for a ViewModelProvider by passing along the seven dependencies it
 * was given. Every view model it creates shares those same instances.
 */
package app.productdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsWrapper
import app.notes.AccountRepository
import app.notes.LastSeenRepository
import app.pricealert.PriceAlertViewModel
import app.repository.ProductSyncRepository
import notes2.NotedEntityViewModel
import notes2.NotesViewModel

class ProductDetailViewModelFactory(
    private val notedEntityViewModel: NotedEntityViewModel,
    private val noteListViewModel: NotesViewModel,
    private val priceAlertViewModel: PriceAlertViewModel,
    private val productRepository: ProductSyncRepository,
    private val lastSeenRepository: LastSeenRepository,
    private val loginRepository: AccountRepository,
    private val analyticsWrapper: AnalyticsWrapper
): ViewModelProvider.Factory {

    /**
     * modelClass is never checked, and the unchecked cast holds only when ProductDetailViewModel
     * is the requested class. Each call constructs a new view model.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create (modelClass: Class<T>): T {
        return (ProductDetailViewModel(
            notedEntityViewModel,
            noteListViewModel,
            priceAlertViewModel,
            productRepository,
            lastSeenRepository,
            loginRepository,
            analyticsWrapper) as T)
    }
}
