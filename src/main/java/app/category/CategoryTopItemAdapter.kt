/*
 * Shows CategoryTopItem rows in a RecyclerView. observeItems subscribes to the view model's
 * refreshing data and asks it to reload. Each non-null list that arrives goes to submitList, and
 * the diff callback decides which rows changed. Every row binds the same CategoryTopItemViewModel
 * and EfficiencyLabelViewModel instances together with its own item.
 */
package app.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.account.ui.LifecycleListAdapter
import app.databinding.TopItemBinding
import app.domain.product.EfficiencyLabelViewModel
import de.mellatec.android.cachedata.model.CategoryTopItem

class CategoryTopItemAdapter(
    private val viewModel: CategoryTopItemViewModel,
    private val efficiencyLabelViewModel: EfficiencyLabelViewModel,
    recyclerView: RecyclerView
) : LifecycleListAdapter<CategoryTopItem, CategoryTopItemViewHolder>(CategoryTopItemDiffCallback(), recyclerView) {

    fun observeItems() {

        // With no lifecycle owner yet, neither the observer nor the reload is set up, so call this
        // once an owner exists.
        lifecycleOwner?.let { lifecycleOwner ->
            viewModel.refreshing.observe(lifecycleOwner) { items ->
                onCategoriesChanged(items)
            }
            viewModel.reload()
        }
    }

    private fun onCategoriesChanged(items: List<CategoryTopItem>?) {
        // A null emission is ignored, so the list already on screen stays in place.
        if (items != null) {
            submitList(items)
        }
    }

    private fun bindItem(holder: CategoryTopItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(viewModel, item, efficiencyLabelViewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryTopItemViewHolder =
        CategoryTopItemViewHolder(
            TopItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: CategoryTopItemViewHolder, position: Int) =
        bindItem(holder, position)

    /**
     * The row id is the item's objectId, the same key the diff callback uses to tell rows apart.
     */
    override fun getItemId(position: Int): Long =
        getItem(position).objectId

    private class CategoryTopItemDiffCallback : DiffUtil.ItemCallback<CategoryTopItem>() {

        override fun areContentsTheSame(oldItem: CategoryTopItem, newItem: CategoryTopItem): Boolean =
            oldItem == newItem

        /**
         * Rows are the same item when their objectIds match; areContentsTheSame's == then decides
         * whether that row must be rebound.
         */
        override fun areItemsTheSame(oldItem: CategoryTopItem, newItem: CategoryTopItem): Boolean =
            oldItem.objectId == newItem.objectId
    }
}
