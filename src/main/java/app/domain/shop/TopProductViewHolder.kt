/*
 * Binds one top product row: bind hands the product and the shared view models to the generated
 * layout binding as variables, then forces the binding to apply at once.
 */
package app.domain.shop

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TopBaseProductBinding
import app.domain.deal.DealsViewModel
import app.domain.product.EfficiencyLabelViewModel
import de.mellatec.android.cachedata.model.TopBaseProduct
import notes2.NotedEntityViewModel
import productcompare.ProductCompareViewModel

class TopProductViewHolder(private val binding: TopBaseProductBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: TopBaseProduct,
        viewModel: TopProductsViewModel,
        notedEntityViewModel: NotedEntityViewModel,
        productCompareViewModel: ProductCompareViewModel,
        euLabelViewModel: EfficiencyLabelViewModel,
        dealViewModel: DealsViewModel,
    ) {
        binding.run {
            setTopBaseProduct(item)
            setTopProductsViewModel(viewModel)
            setNotedEntityViewModel(notedEntityViewModel)
            setProductCompareViewModel(productCompareViewModel)
            setEfficiencyLabelViewModel(euLabelViewModel)
            setDealsViewModel(dealViewModel)
            // Applies the new variables immediately, so a recycled row does not briefly show the
            // previous product until the next frame.
            executePendingBindings()
        }
    }
}
