/*
 * Shows the last-seen entities in a RecyclerView and hides the surrounding include view whenever
 * there are none. observeLastSeen links the view model's refreshing LiveData to the adapter
 * through the adapter's lifecycle owner, shows or hides the include, submits the list, then asks
 * the view model to reload. Each bound row gets its entity plus the last-seen, label and deal view
 * models. Rows are keyed by objectId both for item ids and for DiffUtil matching.
 */
package app.lastseen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.UiThread
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.account.ui.LifecycleListAdapter
import app.databinding.ItemLastSeenHomeBinding
import app.domain.deal.DealsViewModel
import app.domain.product.EfficiencyLabelViewModel
import de.mellatec.android.userdata.model.LastSeenEntity
import lastseen.LastSeenViewModel

class LastSeenAdapter(
    private val lastSeenViewModel: LastSeenViewModel,
    private val euLabelViewModel: EfficiencyLabelViewModel,
    private val dealViewModel: DealsViewModel,
    recyclerView: RecyclerView,
    private val lastSeenInclude: View
) : LifecycleListAdapter<LastSeenEntity, LastSeenViewHolder>(
    LastSeenDiffCallback(),
    recyclerView
) {
    @UiThread
    fun observeLastSeen() {
        // With no lifecycle owner yet, nothing is observed and reload is not called, so this has
        // to run once the owner is available.
        lifecycleOwner?.let {
            // distinctUntilChanged drops an emission equal to the previous one, so an unchanged
            // list does not trigger another diff pass.
            lastSeenViewModel.refreshing.distinctUntilChanged()
                .observe(it, Observer { list ->
                    if (list == null || list.isEmpty()) {
                        lastSeenInclude.isVisible = false
                        // Submitting null clears every row, so a stale list is not left behind the
                        // hidden include.
                        submitList(null)
                    } else {
                        lastSeenInclude.isVisible = true
                        submitList(list)
                    }
                })
            // The reload request is made only after the observer is attached, so the view model's
            // answer reaches this adapter.
            lastSeenViewModel.reload()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LastSeenViewHolder {
        val binding = ItemLastSeenHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LastSeenViewHolder(binding)
    }

    override fun getItemId(position: Int): Long {
        // Uses the same key that areItemsTheSame matches on, so row ids and diff identity agree.
        return getItem(position).objectId
    }

    override fun onBindViewHolder(holder: LastSeenViewHolder, position: Int) {
        holder.bind(getItem(position), lastSeenViewModel, euLabelViewModel, dealViewModel)
    }
    
    private class LastSeenDiffCallback : DiffUtil.ItemCallback<LastSeenEntity>() {
        override fun areItemsTheSame(oldItem: LastSeenEntity, newItem: LastSeenEntity): Boolean {
            return oldItem.objectId == newItem.objectId
        }

        /**
         * Only objectId, minPrice and imageUrl are compared, so changes in other fields do not rebind a
         * row.
         */
        override fun areContentsTheSame(oldItem: LastSeenEntity, newItem: LastSeenEntity): Boolean {
            return oldItem.objectId == newItem.objectId
                    && oldItem.minPrice == newItem.minPrice
                    && oldItem.imageUrl == newItem.imageUrl
        }
    }
}
