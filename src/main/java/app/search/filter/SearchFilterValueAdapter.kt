/*
 * Shows the values of the selected search filter in a RecyclerView, narrowed by the view model's
 * text query. Two observers feed one filter step: a new value list is filtered with the current
 * query, and a new query filters the current value list. The rows therefore reflect the latest of
 * both. Rows bind through SearchFilterValueViewHolder and are diffed by valueId.
 */
package app.search.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.account.ui.LifecycleListAdapter
import app.databinding.SearchFilterMultilistBinding as ItemSearchFilterValueBinding
import de.mellatec.android.cachedata.model.search.SearchFilterValue

class SearchFilterValueAdapter(private val viewModel: SearchFilterViewModel, recyclerView: RecyclerView) :
    LifecycleListAdapter<SearchFilterValue, SearchFilterValueViewHolder>(
        SearchFilterValueDiff(),
        recyclerView = recyclerView,
        hasStableIds = false,
    ) {

    fun observeViewModel() {
        // Nothing is observed while lifecycleOwner is null, so call this only once the adapter has
        // an owner.
        lifecycleOwner?.also {
            viewModel.searchResult.observe(it) { list -> applyFilterWithSelection(list) }
            viewModel.query.observe(it) { query -> applyFilterWithQuery(query) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchFilterValueViewHolder {
        val binding = ItemSearchFilterValueBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchFilterValueViewHolder(binding)
    }

    override fun getItemId(position: Int) = getItem(position).id

    override fun onBindViewHolder(holder: SearchFilterValueViewHolder, position: Int) {
        holder.bind(viewModel, getItem(position))
    }

    private fun applyFilterWithSelection(list: List<SearchFilterValue>?) {
        filterByQuery(list, viewModel.query.value)
    }

    private fun applyFilterWithQuery(query: String?) {
        filterByQuery(viewModel.searchResult.value, query)
    }

    private fun filterByQuery(list: List<SearchFilterValue>?, query: String?) {
        if (query.isNullOrBlank()) {
            submitList(list)
            return
        }

        // The match is a case-insensitive substring: query "ro" keeps "Rot" and "Bronze" but drops
        // "Blau". A null list stays null, and submitting it empties the adapter.
        val filteredList = list?.filter {
            it.name.contains(query, ignoreCase = true)
        }

        submitList(filteredList)
    }

    private class SearchFilterValueDiff : DiffUtil.ItemCallback<SearchFilterValue>() {

        override fun areContentsTheSame(oldItem: SearchFilterValue, newItem: SearchFilterValue) =
            oldItem == newItem

        /**
         * Rows with the same valueId count as one item, so a toggled value updates in place rather
         * than being removed and inserted again.
         */
        override fun areItemsTheSame(oldItem: SearchFilterValue, newItem: SearchFilterValue) =
            oldItem.valueId == newItem.valueId

    }
}
