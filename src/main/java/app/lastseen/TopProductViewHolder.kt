/*
 * Binds one top-product row. The product goes to the layout's base variable, the top-products view
 * model to its list variable, the efficiency-label view model to its rating variable and the deals
 * view model to its badge variable.
 */
package app.lastseen

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TopBaseProductItemBinding
import app.domain.deal.DealsViewModel
import app.domain.product.EfficiencyLabelViewModel
import app.domain.shop.TopProductsViewModel
import de.mellatec.android.cachedata.model.TopBaseProduct

class TopProductViewHolder(private val binding: TopBaseProductItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: TopBaseProduct, viewModel: TopProductsViewModel, euLabelViewModel: EfficiencyLabelViewModel, dealViewModel: DealsViewModel) {
        binding.setBase(item)
        binding.setList(viewModel)
        binding.setRating(euLabelViewModel)
        binding.setBadge(dealViewModel)
        // Evaluates the bindings now so that a recycled row never shows the previous product
        // during layout.
        binding.executePendingBindings()
    }
}
