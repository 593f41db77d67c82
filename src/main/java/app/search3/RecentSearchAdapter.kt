/*
 * Shows RecentSearch entries in a RecyclerView through a diffing list adapter, handing every row
 * the shared RecentSearchViewModel. Each new row inflates its own RecentSearchItemBinding and is
 * wrapped in a RecentSearchViewHolder. Binding passes the item at the position, together with the
 * view model, to that holder.
 */
package app.search3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.account.ui.LifecycleListAdapter
import app.databinding.RecentSearchItemBinding
import de.mellatec.android.userdata.model.RecentSearch

class RecentSearchAdapter(
    private val viewModel: RecentSearchViewModel,
    itemsRecyclerView: RecyclerView
): LifecycleListAdapter<RecentSearch, RecentSearchViewHolder>(
    RecentSearchDiffCallback(),
    itemsRecyclerView
)
{
    override fun onBindViewHolder(holder: RecentSearchViewHolder, position: Int)
    {
        val categoryBelongGroup = getItem(position)
        holder.bind(viewModel, categoryBelongGroup)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentSearchViewHolder
    {
        // attachToParent is false because the RecyclerView adds the row view itself.
        val binding = RecentSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecentSearchViewHolder(binding)
    }

    /**
     * The row id is the search's own id, so it follows the entry rather than its position.
     */
    override fun getItemId(position: Int): Long
    {
        return getItem(position).id
    }

    /**
     * Checks if the items are the same based on their unique identifiers and content.
     */
    private class RecentSearchDiffCallback: DiffUtil.ItemCallback<RecentSearch>()
    {
        /**
         * For the same entry, a row is rebound only when query or timestamp differ; changes in any
         * other field count as no change.
         */
        override fun areContentsTheSame(oldItem: RecentSearch, newItem: RecentSearch) =
            oldItem.query == newItem.query && oldItem.timestamp == newItem.timestamp

        /**
         * Entries are matched across list updates by id alone.
         */
        override fun areItemsTheSame(oldItem: RecentSearch, newItem: RecentSearch) = oldItem.id == newItem.id
    }
}
