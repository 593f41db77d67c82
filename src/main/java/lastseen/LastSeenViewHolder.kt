package lastseen

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemLastSeenBinding
import app.domain.deal.DealsViewModel
import app.domain.product.EfficiencyLabelViewModel
import de.mellatec.android.userdata.model.LastSeenEntity
import notes2.NotedEntityViewModel
import productcompare.ProductCompareViewModel

class LastSeenViewHolder(
    private val binding: ItemLastSeenBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: LastSeenEntity,
        viewModel: LastSeenViewModel,
        notedEntityViewModel: NotedEntityViewModel,
        productCompareViewModel: ProductCompareViewModel,
        euLabelViewModel: EfficiencyLabelViewModel,
        dealViewModel: DealsViewModel
    ) {
        binding.lastSeen = item
        binding.product = viewModel
        binding.review = notedEntityViewModel
        binding.offer = productCompareViewModel
        binding.ratingData = euLabelViewModel
        binding.imageLoader = dealViewModel
        // Applies the new variables immediately, so a recycled row shows this item at once instead
        // of its previous one until the next frame.
        binding.executePendingBindings()
    }
}
