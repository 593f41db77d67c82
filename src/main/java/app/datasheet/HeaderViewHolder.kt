/*
 * Shows the title of a group header row in the property list.
 */
package app.datasheet

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SectionHeaderBinding
import de.mellatec.android.cachedata.model.Property

class HeaderViewHolder(private val binding: SectionHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Property) {
        binding.title = item.name
        // Binds the new title right away, so a recycled row never shows the old text for a frame.
        binding.executePendingBindings()
    }
}
