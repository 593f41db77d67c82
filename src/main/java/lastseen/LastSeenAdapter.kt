/*
 * Shows last-seen entries in a RecyclerView and switches between the list container and the
 * empty-message container as the observed list changes. Diffing treats entries with the same
 * objectId as the same item and compares contents with equality. objectId also serves as the item
 * ID and the key for indexOfId. Each bound row receives its entity and five view models for data
 * binding.
 */
package lastseen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.account.ui.LifecycleListAdapter
import app.databinding.ItemLastSeenBinding
import app.domain.deal.DealsViewModel
import app.domain.product.EfficiencyLabelViewModel
import de.mellatec.android.userdata.model.LastSeenEntity
import notes2.NotedEntityViewModel
import productcompare.ProductCompareViewModel

class LastSeenAdapter(
    private val lastSeenViewModel: LastSeenViewModel,
    private val notedEntityViewModel: NotedEntityViewModel,
    private val productCompareViewModel: ProductCompareViewModel,
    private val euLabelViewModel: EfficiencyLabelViewModel,
    private val dealViewModel: DealsViewModel,
    private val recyclerView: RecyclerView,
    private val listContainer: View,
    private val emptyMessageContainer: View
) : LifecycleListAdapter<LastSeenEntity, LastSeenViewHolder>(
    LastSeenDiffCallback(),
    recyclerView,
) {

    override fun getItemId(position: Int): Long = getItem(position).objectId

    fun observeItems() {
        // lifecycleOwner comes from the base adapter. When it is null the method returns without
        // observing, so it has to be called again once an owner exists.
        val lifecycleOwner = lifecycleOwner ?: return
        lastSeenViewModel.refreshing.observe(lifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                emptyMessageContainer.visibility = View.GONE
                listContainer.visibility = View.VISIBLE
                submitList(it)
            } else {
                // Null and empty lists both clear the adapter and show the empty message.
                submitList(null)
                emptyMessageContainer.visibility = View.VISIBLE
                listContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Returns -1 when no entry in the current list has the given objectId.
     */
    fun indexOfId(id: Long): Int = currentList.indexOfFirst { it.objectId == id }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LastSeenViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemLastSeenBinding.inflate(layoutInflater, parent, false)
        // Rows get the lifecycle owner of the RecyclerView's view tree so that LiveData in the
        // layout can update. This owner can be null while the RecyclerView is not attached.
        binding.lifecycleOwner = recyclerView.findViewTreeLifecycleOwner()
        return LastSeenViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LastSeenViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(
            item,
            lastSeenViewModel,
            notedEntityViewModel,
            productCompareViewModel,
            euLabelViewModel,
            dealViewModel
        )
    }

    private class LastSeenDiffCallback : DiffUtil.ItemCallback<LastSeenEntity>() {
        override fun areItemsTheSame(oldItem: LastSeenEntity, newItem: LastSeenEntity): Boolean =
            oldItem.objectId == newItem.objectId

        override fun areContentsTheSame(
            oldItem: LastSeenEntity,
            newItem: LastSeenEntity
        ): Boolean =
            oldItem == newItem
    }
}
