/*
 * Holds one inflated recent-search row and sets its view model and search on the binding.
 */
package app.search3

import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecentSearchItemBinding
import de.mellatec.android.userdata.model.RecentSearch

class RecentSearchViewHolder(
    private val binding: RecentSearchItemBinding
):RecyclerView.ViewHolder(binding.root)
{
    fun bind(viewModel: RecentSearchViewModel, item: RecentSearch)
    {
        binding.viewModel = viewModel
        binding.recentSearch = item
        // Applies the variables at once so a recycled row never shows old data.
        binding.executePendingBindings()
    }
}
