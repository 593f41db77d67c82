/*
 * Binds one filter value row by giving the layout the view model and the value, then runs pending
 * bindings at once so a reused row does not briefly show its old value.
 */
package app.search.filter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchFilterMultilistBinding as ItemSearchFilterValueBinding
import de.mellatec.android.cachedata.model.search.SearchFilterValue

class SearchFilterValueViewHolder(private val binding: ItemSearchFilterValueBinding) :
        RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: SearchFilterViewModel, value: SearchFilterValue) {
        binding.viewModel = viewModel
        binding.filterValue = value
        binding.executePendingBindings()
    }
}
