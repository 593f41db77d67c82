/*
 * Binds one category row by giving the layout the shared CategoryViewModel and the row's Category,
 * then applying them immediately.
 */
package app.category

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CategoryItemBinding
import de.mellatec.android.cachedata.model.Category

class CategoryViewHolder(private val binding: CategoryItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: CategoryViewModel, item: Category) {
        binding.viewModel = viewModel
        binding.category = item
        binding.executePendingBindings()
    }
}
