/*
 * Lists search filters in a RecyclerView, sorted by displayPosition, and can drop the category
 * filter. observeFilters takes its lifecycle owner from the RecyclerView's view tree, so it only
 * works once the view is attached. One shared enabled LiveData goes to every view holder. Changing
 * its value forces a full rebind so that each row's clickable state updates.
 */
package app.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.account.ui.LifecycleListAdapter
import app.databinding.ItemSearchfilterBinding
import de.mellatec.android.cachedata.model.search.SearchFilter
import io.objectbox.relation.ToMany

class SearchFilterAdapter(
        private val viewModel: SearchFilterViewModel,
        private val recyclerView: RecyclerView,
        private val hideCategory: Boolean
)
    : LifecycleListAdapter<SearchFilter, SearchFilterViewHolder>(SearchFilterDiffCallback(),
        recyclerView) {

    /**
     * Starts as true. getEnabled exposes it as mutable, so a caller can switch clickability for
     * all rows at once.
     */
    private val enabled = MutableLiveData(true)

    fun observeFilters() {
        recyclerView.findViewTreeLifecycleOwner()?.let { lifecycle ->
            viewModel.filterValues.observe(lifecycle, Observer(this::filterAndSubmit))
            // distinctUntilChanged stops repeated values from causing a rebind. The initial true
            // is still delivered once when observation starts.
            enabled.distinctUntilChanged().observe(lifecycle, Observer(this::onToggled))
        }
    }

    fun getEnabled(): MutableLiveData<Boolean> = enabled

    private fun filterAndSubmit(filters: ToMany<SearchFilter>?) {
        // Only null is skipped; an empty list is submitted and clears the rows.
        filters ?: return
        val shownFilters = when (hideCategory) {
            false -> filters
            // For example, filters with ids "category" and "price" reduce to just "price".
            true -> filters.filter { it.filterId != "category" }
        }
        val sortedFilters = shownFilters.sortedWith(SearchFilterComparator())
        submitList(sortedFilters)
    }

    // Force re-binding of all shown elements to refresh clickable state
    private fun onToggled(toggled: Boolean?) {
        notifyDataSetChanged()
    }

    class SearchFilterComparator : Comparator<SearchFilter> {
        /**
         * Ascending displayPosition; the sort is stable, so ties keep their incoming order.
         */
        override fun compare(o1: SearchFilter, o2: SearchFilter): Int =
                compareValues(o1.displayPosition, o2.displayPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            SearchFilterViewHolder(ItemSearchfilterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false))

    override fun onBindViewHolder(holder: SearchFilterViewHolder, position: Int) {
        val searchFilter = getItem(position)
        holder.bind(viewModel, searchFilter, enabled)
    }

    /**
     * The row id comes from the entity id, while the diff callback matches rows by filterId.
     */
    override fun getItemId(position: Int): Long = getItem(position).id

    private class SearchFilterDiffCallback : DiffUtil.ItemCallback<SearchFilter>() {
        override fun areItemsTheSame(oldItem: SearchFilter, newItem: SearchFilter): Boolean =
                oldItem.filterId == newItem.filterId

        override fun areContentsTheSame(oldItem: SearchFilter, newItem: SearchFilter): Boolean =
                oldItem.name == newItem.name && oldItem.values.size == newItem.values.size
    }

}
