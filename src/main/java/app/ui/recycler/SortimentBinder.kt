/*
 * Adapts a list of Category items to a RecyclerView. bind() observes the view model's refreshing
 * data under the adapter's lifecycle owner and then calls reload; each list that arrives goes to
 * submitList. DiffUtil matches old and new rows by category id, then compares them by equality.
 * Each holder passes both the view model and its category to the item binding.
 */
package app.ui.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.account.ui.LifecycleListAdapter
import app.databinding.ItemSortimentBinding
import de.mellatec.android.cachedata.model.Category
import de.mellatec.android.ui.sortiment.SortimentViewModel

/**
 * Lists the sortiment's root categories in a RecyclerView as item_sortiment cards; a card's click
 * posts its category to the view model (selectedSortiment / categories()).
 */
class SortimentBinder(private val viewModel: SortimentViewModel, recyclerView: RecyclerView) :
    LifecycleListAdapter<Category, SortimentBinder.CategoryHolder>(CategoryDiffCallback(), recyclerView) {

    /** Observes the categories on the list's view lifecycle, then loads them. */
    fun bind() {
        // If lifecycleOwner is null, nothing is observed and reload is not called, so bind() has
        // no effect until an owner exists.
        lifecycleOwner?.let { owner ->
            viewModel.refreshing.observe(owner) { submitList(it) }
            viewModel.reload()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CategoryHolder(ItemSortimentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) = holder.bind(viewModel, getItem(position))

    override fun getItemId(position: Int): Long = getItem(position).id

    class CategoryHolder(private val binding: ItemSortimentBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(viewModel: SortimentViewModel, category: Category) {
            binding.setViewModel(viewModel)
            binding.setCategory(category)
            // Applies the new values now rather than on the next frame, so a recycled row never
            // shows its previous category.
            binding.executePendingBindings()
        }
    }

    private class CategoryDiffCallback : DiffUtil.ItemCallback<Category>() {
        override fun areItemsTheSame(oldItem: Category, newItem: Category) = oldItem.id == newItem.id
        /**
         * Uses equals: a row whose id is unchanged is rebound only when this returns false.
         */
        override fun areContentsTheSame(oldItem: Category, newItem: Category) = oldItem == newItem
    }
}
