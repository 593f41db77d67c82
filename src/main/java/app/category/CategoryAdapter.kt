/*
 * Shows categories in a RecyclerView, sorted by description and fed by the view model's refreshing
 * LiveData. observeCategories must run once the adapter has a lifecycle owner. Each emission is
 * then sorted and handed to submitList, where DiffUtil matches rows by id and rebinds them when
 * their data differs.
 */
package app.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.account.ui.LifecycleListAdapter
import app.databinding.CategoryItemBinding
import de.mellatec.android.cachedata.model.Category

class CategoryAdapter(
        private val viewModel: CategoryViewModel,
        recyclerView: RecyclerView
)
    : LifecycleListAdapter<Category, CategoryViewHolder>(CategoryDiffCallback(), recyclerView) {

    fun observeCategories() {
        // If no lifecycle owner is available yet, nothing is observed and no reload is requested.
        lifecycleOwner?.let { lifecycle ->
            viewModel.refreshing.observe(lifecycle, Observer(this::submitSortedList))
            // The reload is requested only after the observer is registered.
            viewModel.reload()
        }
    }

    private fun submitSortedList(categories: List<Category>?) {
        // Null or empty lists are ignored, so an empty refresh keeps the previously shown
        // categories rather than clearing them.
        if (categories?.isNotEmpty() == true)
            submitList(categories.sortedWith(CategoryComparator()))
    }

    class CategoryComparator : Comparator<Category> {
        /**
         * The sort is stable, so categories with equal descriptions keep their incoming order.
         */
        override fun compare(o1: Category, o2: Category): Int = compareValues(o1.description, o2.description)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            CategoryViewHolder(CategoryItemBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false))

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = getItem(position)
        holder.bind(viewModel, category)
    }

    override fun getItemId(position: Int): Long = getItem(position).id

    private class CategoryDiffCallback : DiffUtil.ItemCallback<Category>() {
        /**
         * Identity is the id, while contents use full equality, so a change to any compared field
         * rebinds the row.
         */
        override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean
                = (oldItem.id == newItem.id)

        override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean
                = (oldItem == newItem)
    }

}
