/*
 * Lists ItemData suggestions in a RecyclerView through a diffing list adapter, giving each row the
 * shared SearchSuggestViewModel via its holder. Each new row inflates an
 * ItemSuggestCategoryBinding. Diffing and row ids treat an item's identity differently, as noted
 * below.
 */
package app.search3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.account.ui.LifecycleListAdapter
import app.databinding.ItemSuggestCategoryBinding
import app.model.ItemData

class SearchSuggestAdapter(
    private val viewModel: SearchSuggestViewModel,
    itemsRecyclerView: RecyclerView
): LifecycleListAdapter<ItemData, SearchSuggestViewHolder>(
    SuggestDiffCallback(),
    itemsRecyclerView
)
{
    override fun onBindViewHolder(holder: SearchSuggestViewHolder, position: Int)
    {
        val categoryBelongGroup = getItem(position)
        holder.bind(viewModel, categoryBelongGroup)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchSuggestViewHolder
    {
        val binding = ItemSuggestCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchSuggestViewHolder(binding)
    }

    /**
     * Adds the filters' hash to the id so entries that share an id but carry filters get distinct
     * row ids: id 10 with filters hashing to 5 gives 15; null or empty filters leave 10.
     */
    override fun getItemId(position: Int) =
        getItem(position).let { item -> if(item.filters.isNullOrEmpty()) item.id else item.id + item.filters.hashCode() }

    /**
     * Checks if the items are the same based on their unique identifiers and content.
     */
    private class SuggestDiffCallback: DiffUtil.ItemCallback<ItemData>()
    {
        /**
         * A matched item is rebound only if name or type changed.
         */
        override fun areContentsTheSame(oldItem: ItemData, newItem: ItemData) =
            oldItem.name == newItem.name && oldItem.type == newItem.type

        /**
         * Only id is compared here, so two items with the same id but different filters count as
         * the same item while diffing.
         */
        override fun areItemsTheSame(oldItem: ItemData, newItem: ItemData) = oldItem.id == newItem.id
    }
}
