/*
 * Fills one inflated last-seen row's binding with the entity and three view models, which the
 * layout reads for its content, price and label state.
 */
package app.lastseen

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemLastSeenHomeBinding
import app.domain.deal.DealsViewModel
import app.domain.product.EfficiencyLabelViewModel
import de.mellatec.android.userdata.model.LastSeenEntity
import lastseen.LastSeenViewModel

class LastSeenViewHolder(private val binding: ItemLastSeenHomeBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        item: LastSeenEntity,
        viewModel: LastSeenViewModel,
        euLabelViewModel: EfficiencyLabelViewModel,
        dealViewModel: DealsViewModel
    ) {
        binding.setLastSeenEntity(item)
        binding.setLastSeenViewModel(viewModel)
        binding.setProductViewModel(euLabelViewModel)
        binding.setPriceViewModel(dealViewModel)
        // Evaluates the bindings now instead of on the next frame, so a recycled row does not
        // briefly show the item it held before.
        binding.executePendingBindings()
    }

}
