/*
 * Binds one top-category row by setting the shared view model and the category on its binding and
 * evaluating the bindings at once.
 */
package app.lastseen

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TopCategoryHomeItemBinding
import app.topcategories.TopCategoriesViewModel
import de.mellatec.android.cachedata.model.TopCategory

class TopCategoryViewHolder(private val binding: TopCategoryHomeItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(viewModel: TopCategoriesViewModel, item: TopCategory) {
        binding.setViewModel(viewModel)
        binding.setTopCategory(item)
        binding.executePendingBindings()
    }
}
