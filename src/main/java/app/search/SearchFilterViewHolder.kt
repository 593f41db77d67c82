/*
 * Binds one search filter row's data-binding layout to the shared view model, the filter item and
 * the shared clickable flag.
 */
package app.search

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSearchfilterBinding
import de.mellatec.android.cachedata.model.search.SearchFilter

class SearchFilterViewHolder(private val binding: ItemSearchfilterBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: SearchFilterViewModel, item: SearchFilter,
             itemClickable: LiveData<Boolean>) {
        binding.selection = viewModel
        binding.searchFilter = item
        binding.viewModel = itemClickable
        // Applies the new values right away so that a recycled row never shows the previous item's
        // data.
        binding.executePendingBindings()
    }

}
