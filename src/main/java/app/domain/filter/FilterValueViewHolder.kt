/*
 * Fills a list row's data-binding layout with one filter value and the shared offer view model.
 */
package app.domain.filter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.PaymentMethodSelectionItemBinding
import de.mellatec.android.cachedata.model.search.SearchFilterValue

class FilterValueViewHolder(private val binding: PaymentMethodSelectionItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(viewModel: OfferDetailViewModel, item: SearchFilterValue) {
        binding.apply {
            setViewModel(viewModel)
            setFilterValue(item)
            // Applies the variables now, not on the next frame, so a recycled row shows no stale
            // value.
            executePendingBindings()
        }
    }
}
