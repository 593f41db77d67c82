/*
 * Puts one scan and the shared view model into the row's binding and runs the bindings at once, so
 * the row is current before it is drawn.
 */
package app.dalrilio.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecentScanItemBinding
import de.mellatec.android.userdata.model.DalriLio

class RecentScanViewHolder(private val binding: RecentScanItemBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: RecentScansViewModel, item: DalriLio) {
        binding.scanViewModel = viewModel
        binding.scan = item
        binding.executePendingBindings()
    }
}
