/*
 * Puts one top category and its view model into the data-binding layout; executePendingBindings
 * applies them immediately, so the row shows the new values before it is laid out.
 */
package app.topcategories

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTopCategoryBinding
import de.mellatec.android.cachedata.model.TopCategory

class TopCategoryViewHolder(private val binding: ItemTopCategoryBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(topCategory: TopCategory, viewModel: TopCategoriesViewModel) {
        binding.topCategory = topCategory
        binding.viewModel = viewModel
        binding.executePendingBindings()
    }
}
