/*
 * Shows the user's noted entities in a diffed recycler list and shows or hides a separate include
 * view to match. observeNoted subscribes to the view model's refreshing data through the adapter's
 * lifecycle owner, then requests a reload. Each emission goes to updateNoted, which sets the
 * include's visibility and may submit up to 20 items. Every row is bound with the same three view
 * models.
 */
package app.lastseen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.account.ui.LifecycleListAdapter
import app.databinding.NotedEntityHomeBinding
import app.domain.deal.DealsViewModel
import app.domain.product.EfficiencyLabelViewModel
import de.mellatec.android.userdata.model.NotedEntity
import notes2.NotedEntitiesViewModel

/**
 * Items match by objectId. Contents count as equal when display name, lowest price and image URL
 * agree, so a change in any other field does not rebind the row.
 */
private class NotedDiffCallback : DiffUtil.ItemCallback<NotedEntity>() {
    override fun areItemsTheSame(oldItem: NotedEntity, newItem: NotedEntity) =
        oldItem.objectId == newItem.objectId
    override fun areContentsTheSame(oldItem: NotedEntity, newItem: NotedEntity) =
        oldItem.getDisplayName() == newItem.getDisplayName() &&
            oldItem.minPrice == newItem.minPrice &&
            oldItem.imageUrl == newItem.imageUrl
}

class NotedAdapter(
    private val viewModel: NotedEntitiesViewModel,
    private val euLabelViewModel: EfficiencyLabelViewModel,
    private val dealViewModel: DealsViewModel,
    recyclerView: RecyclerView,
    private val notedInclude: View
) : LifecycleListAdapter<NotedEntity, NotedViewHolder>(NotedDiffCallback(), recyclerView) {

    fun observeNoted() {
        // If lifecycleOwner is null, nothing is observed and no reload is requested, so the owner
        // must be set before this call.
        lifecycleOwner?.let { owner ->
            viewModel.refreshing.distinctUntilChanged().observe(owner) { noted -> updateNoted(noted) }
            // distinctUntilChanged above drops an emission equal to the previous one, so a reload
            // that returns the same list does not trigger updateNoted again.
            viewModel.reload()
        }
    }

    private fun updateNoted(noted: List<NotedEntity>?) {
        // A null or empty list hides the include but submits nothing, so rows submitted earlier
        // stay in the adapter.
        if (noted.isNullOrEmpty()) {
            notedInclude.visibility = View.GONE
        } else {
            notedInclude.visibility = View.VISIBLE
        }
        // Submit at most 20 entries, and only once any entry has a price
        if (noted != null && noted.any { it.minPrice != null }) {
            // With 25 priced entries, only the first 20 are submitted; take returns the whole list
            // when it is shorter.
            submitList(noted.take(20))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotedViewHolder {
        val binding =
            NotedEntityHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotedViewHolder(binding)
    }

    /**
     * Uses the same objectId that the diff callback matches items by.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).objectId
    }

    override fun onBindViewHolder(holder: NotedViewHolder, position: Int) {
        bindItem(holder, position)
    }

    fun bindItem(holder: NotedViewHolder, position: Int) {
        holder.bind(getItem(position), viewModel, euLabelViewModel, dealViewModel)
    }
}
