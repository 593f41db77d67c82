/*
 * Holds one inflated variant row and passes its product and the five shared view models to the
 * data binding, whose layout expressions fill in the row.
 */
package productlist

import androidx.recyclerview.widget.RecyclerView
import app.databinding.VariantListItemBinding
import app.domain.deal.DealsViewModel
import app.domain.product.EfficiencyLabelViewModel
import de.mellatec.android.cachedata.model.Product
import notes2.NotedEntityViewModel
import productcompare.ProductCompareViewModel

class VariantViewHolder(private val binding: VariantListItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: Product,
        viewModel: ProductVariantsViewModel,
        notedEntityViewModel: NotedEntityViewModel,
        productCompareViewModel: ProductCompareViewModel,
        efficiencyLabelViewModel: EfficiencyLabelViewModel,
        dealViewModel: DealsViewModel
    ) {
        binding.product = item
        binding.variant = viewModel
        binding.variantList = notedEntityViewModel
        binding.attribute = productCompareViewModel
        binding.priceModel = efficiencyLabelViewModel
        binding.badgeModel = dealViewModel
        // Applies the new variables at once instead of on the next frame, so a recycled row does
        // not briefly show its previous product.
        binding.executePendingBindings()
    }
}
