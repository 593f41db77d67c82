/*
 * Holds one last-seen row's data binding and fills it with the entity and the view models its
 * layout uses.
 */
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
        binding.setLastSeen(item)
        binding.setProduct(viewModel)
        binding.setReview(notedEntityViewModel)
        binding.setOffer(productCompareViewModel)
        binding.setRatingData(euLabelViewModel)
        binding.setImageLoader(dealViewModel)
        // Applies the new values right away instead of waiting for the next frame, so a recycled
        // row does not briefly show the previous item's values.
        binding.executePendingBindings()
    }
}
