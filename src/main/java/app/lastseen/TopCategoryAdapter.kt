/*
 * Shows top categories in a diffed recycler list. observeCategories finds the lifecycle owner from
 * the RecyclerView's view tree, subscribes to the view model's refreshing data and then requests a
 * reload. Each non-empty emission is submitted unchanged, and every row is bound to the same view
 * model.
 */
package app.lastseen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.account.ui.LifecycleListAdapter
import app.databinding.TopCategoryHomeItemBinding
import app.topcategories.TopCategoriesViewModel
import de.mellatec.android.cachedata.model.TopCategory

/**
 * Categories match by id. Contents count as unchanged when description and image URL are equal, so
 * a change in any other field leaves the row as it is.
 */
private class CategoryDiffCallback : DiffUtil.ItemCallback<TopCategory>() {
    override fun areItemsTheSame(oldItem: TopCategory, newItem: TopCategory) =
        oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: TopCategory, newItem: TopCategory) =
        oldItem.description == newItem.description &&
            oldItem.imageUrl == newItem.imageUrl
}

class TopCategoryAdapter(
    private val viewModel: TopCategoriesViewModel,
    private val recyclerView: RecyclerView
) : LifecycleListAdapter<TopCategory, TopCategoryViewHolder>(CategoryDiffCallback(), recyclerView){

    /**
     * Needs a lifecycle owner in the RecyclerView's view tree. Without one, nothing is observed
     * and reload is never called.
     */
    fun observeCategories() {
        recyclerView.findViewTreeLifecycleOwner()?.let { owner ->
            viewModel.refreshing.distinctUntilChanged().observe(owner) { categories ->
                updateCategories(categories)
            }
            // The reload result arrives through the refreshing observer registered just above. A
            // value equal to the previous one is filtered out by distinctUntilChanged.
            viewModel.reload()
        }
    }

    private fun updateCategories(categories: List<TopCategory>?) {
        // A null or empty emission is ignored, so the categories shown before stay on screen
        // rather than being cleared.
        if (!categories.isNullOrEmpty()) {
            submitList(categories)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopCategoryViewHolder {
        val binding = TopCategoryHomeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TopCategoryViewHolder(binding)
    }

    override fun getItemId(position: Int): Long {
        // Widens the category id to the Long that RecyclerView expects for item ids.
        return getItem(position).id.toLong()
    }

    override fun onBindViewHolder(holder: TopCategoryViewHolder, position: Int) {
        bindItem(holder, position)
    }

    fun bindItem(holder: TopCategoryViewHolder, position: Int) {
        holder.bind(viewModel, getItem(position))
    }
}
