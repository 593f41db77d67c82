/*
 * Holds one suggestion row; bind sets the view model as category and the item as suggestion, then
 * applies both immediately.
 */
package app.search3

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSuggestCategoryBinding
import app.model.ItemData

class SearchSuggestViewHolder(
    private val binding: ItemSuggestCategoryBinding
):RecyclerView.ViewHolder(binding.root)
{
    fun bind(viewModel: SearchSuggestViewModel, item: ItemData)
    {
        binding.category = viewModel
        binding.suggestion = item
        binding.executePendingBindings()
    }
}
