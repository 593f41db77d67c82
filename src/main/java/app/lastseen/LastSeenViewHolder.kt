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
        binding.lastSeenEntity = item
        binding.lastSeenViewModel = viewModel
        binding.productViewModel = euLabelViewModel
        binding.priceViewModel = dealViewModel
        // Runs the pending binding expressions now, so a recycled row does not briefly show the
        // previous entry's values.
        binding.executePendingBindings()
    }

}
