/*
 * Binds one top-deal row. The product fills the layout's product variable, the top-deals view
 * model fills its shop variable, the efficiency-label view model fills its price variable and the
 * deals view model fills its deal variable. The bindings are then evaluated at once.
 */
package app.lastseen

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TopDealProductItemBinding
import app.domain.deal.DealsViewModel
import app.domain.product.EfficiencyLabelViewModel
import de.mellatec.android.cachedata.model.TopDealProduct

class TopDealViewHolder(private val binding: TopDealProductItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        item: TopDealProduct,
        viewModel: TopDealsViewModel,
        euLabelViewModel: EfficiencyLabelViewModel,
        dealViewModel: DealsViewModel
    ) {
        binding.setProduct(item)
        binding.setShopViewModel(viewModel)
        binding.setPriceViewModel(euLabelViewModel)
        binding.setDealViewModel(dealViewModel)
        binding.executePendingBindings()
    }
}
