/*
 * Lists top categories and switches between the list container and an empty-message container.
 * observeCategories takes the lifecycle owner from the RecyclerView's view tree, observes the view
 * model's refreshing list, and then requests a reload. Rows are keyed by category id, and contents
 * are compared with equals.
 */
package app.topcategories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.UiThread
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.account.ui.LifecycleListAdapter
import app.databinding.ItemTopCategoryBinding
import de.mellatec.android.cachedata.model.TopCategory

class TopCategoriesAdapter(
    private val viewModel: TopCategoriesViewModel,
    private val recyclerView: RecyclerView,
    private val listContainer: View,
    private val emptyMessageContainer: View
) : LifecycleListAdapter<TopCategory, TopCategoryViewHolder>(
    TopCategoryDiffCallback(),
    recyclerView
) {
    @UiThread
    fun observeCategories() {
        // The view-tree owner is null until one is set on the RecyclerView or an ancestor; then
        // nothing is observed and no reload happens.
        recyclerView.findViewTreeLifecycleOwner()?.let {
            // Unlike the last-seen adapter there is no distinctUntilChanged, so every emission
            // reaches submitList.
            viewModel.refreshing
                .observe(
                    it,
                    Observer { topCategories ->
                        if (topCategories == null || topCategories.isEmpty()) {
                            // The list is cleared before the empty message is shown, so no old
                            // rows remain in the hidden container.
                            submitList(null)
                            emptyMessageContainer.visibility = View.VISIBLE
                            listContainer.visibility = View.GONE
                        } else {
                            emptyMessageContainer.visibility = View.GONE
                            listContainer.visibility = View.VISIBLE
                            submitList(topCategories)
                        }
                    }
                )
            viewModel.reload()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopCategoryViewHolder {
        val binding = ItemTopCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TopCategoryViewHolder(binding)
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).id
    }

    override fun onBindViewHolder(holder: TopCategoryViewHolder, position: Int) {
        holder.bind(getItem(position), viewModel)
    }

    private class TopCategoryDiffCallback : DiffUtil.ItemCallback<TopCategory>() {
        override fun areItemsTheSame(oldItem: TopCategory, newItem: TopCategory): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: TopCategory, newItem: TopCategory): Boolean {
            // Uses TopCategory's equals, so a row is rebound exactly when that equality reports a
            // change.
            return oldItem == newItem
        }
    }
}
