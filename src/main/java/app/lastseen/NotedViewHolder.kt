/*
 * Binds one noted-entity row by handing its binding the entity, the noted-entities view model, the
 * efficiency-label view model and the deals view model, then evaluating the bindings at once.
 */
package app.lastseen

import androidx.recyclerview.widget.RecyclerView
import app.databinding.NotedEntityHomeBinding
import app.domain.deal.DealsViewModel
import app.domain.product.EfficiencyLabelViewModel
import de.mellatec.android.userdata.model.NotedEntity
import notes2.NotedEntitiesViewModel

class NotedViewHolder(private val binding: NotedEntityHomeBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: NotedEntity, viewModel: NotedEntitiesViewModel, euLabelViewModel: EfficiencyLabelViewModel, dealViewModel: DealsViewModel) {
        binding.setNotedEntity(item)
        binding.setNotedEntitiesViewModel(viewModel)
        binding.setEfficiencyLabelViewModel(euLabelViewModel)
        binding.setDealsViewModel(dealViewModel)
        // Evaluates immediately so that a row reused during fast scrolling shows its new entity
        // before it is drawn.
        binding.executePendingBindings()
    }
}
