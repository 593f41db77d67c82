/*
 * Binds one top item row by giving the layout the shared list view model, the row's item and the
 * efficiency label view model, then applying those bindings immediately.
 */
package app.category

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TopItemBinding
import app.domain.product.EfficiencyLabelViewModel
import de.mellatec.android.cachedata.model.CategoryTopItem

class CategoryTopItemViewHolder(private val binding: TopItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        viewModel: CategoryTopItemViewModel,
        item: CategoryTopItem,
        efficiencyLabelViewModel: EfficiencyLabelViewModel
    ) {
        binding.itemViewModel = viewModel
        binding.categoryTopItem = item
        binding.viewModel = efficiencyLabelViewModel
        binding.executePendingBindings()
    }
}
