/*
 * Binds one property row, handing the layout the view model, the property and the adapter's
 * compact flag.
 */
package app.datasheet

import androidx.recyclerview.widget.RecyclerView
import app.databinding.DataSheetItemBinding
import de.mellatec.android.cachedata.model.Property

class PropertyViewHolder(private val binding: DataSheetItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: DatasheetViewModel, item: Property, compact: Boolean) {
        binding.viewModel = viewModel
        binding.property = item
        // The layout receives the compact setting through its favoriteFlag variable.
        binding.favoriteFlag = compact
        // Binds immediately so recycled rows do not briefly show the previous property.
        binding.executePendingBindings()
    }
}
