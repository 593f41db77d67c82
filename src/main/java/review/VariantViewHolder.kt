/*
 * Holds one variant row's data binding and fills it with the view model and product.
 */
package review

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChooseVariantItemBinding
import de.mellatec.android.cachedata.model.Product

class VariantViewHolder(private val binding: ChooseVariantItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(viewModel: UserReviewViewModel, item: Product) {
        binding.setViewModel(viewModel)
        binding.setProduct(item)
        // Applies the bindings at once, so the row shows its product before it is laid out.
        binding.executePendingBindings()
    }
}
