/*
 * Shows the recent scans in a RecyclerView and switches between the list container and an
 * empty-message container as the view model's scan LiveData changes. observeScans must be called
 * once the RecyclerView sits in a view tree with a lifecycle owner. Rows are inflated through data
 * binding and bound together with the shared view model. Diffing treats two scans as the same row
 * when their ids match, and as unchanged when ean and timestamp also match.
 */
package app.dalrilio.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.account.ui.LifecycleListAdapter
import app.databinding.RecentScanItemBinding
import de.mellatec.android.userdata.model.DalriLio

class RecentScanAdapter(
    private val viewModel: RecentScansViewModel,
    private val recyclerView: RecyclerView,
    private val listContainer: View,
    private val emptyMessageContainer: View
) : LifecycleListAdapter<DalriLio, RecentScanViewHolder>(
    ScanDiffCallback(),
    recyclerView
) {

    fun observeScans() {
        // Without an attached lifecycle owner this returns null, and then no observer is
        // registered and the list never updates.
        recyclerView.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
            viewModel.recentScans.observe(lifecycleOwner) { scans ->
                if (scans.isNullOrEmpty()) {
                    // A null or empty result clears the adapter, so stale rows are gone before the
                    // list container is hidden.
                    submitList(null)
                    emptyMessageContainer.visibility = View.VISIBLE
                    listContainer.visibility = View.GONE
                } else {
                    emptyMessageContainer.visibility = View.GONE
                    listContainer.visibility = View.VISIBLE
                    submitList(scans)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentScanViewHolder {
        val binding = RecentScanItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecentScanViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecentScanViewHolder, position: Int) {
        val scan = getItem(position)
        holder.bind(viewModel, scan)
    }

    /**
     * Row ids follow the scan id, which is the same identity rule the diff callback uses.
     */
    override fun getItemId(position: Int): Long = getItem(position).id

    private class ScanDiffCallback : DiffUtil.ItemCallback<DalriLio>() {
        override fun areItemsTheSame(oldItem: DalriLio, newItem: DalriLio): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Only ean and timestamp are compared, so a change in any other field alone does not
         * rebind the row.
         */
        override fun areContentsTheSame(oldItem: DalriLio, newItem: DalriLio): Boolean {
            return oldItem.ean == newItem.ean && oldItem.timestamp == newItem.timestamp
        }
    }
}
