/*
 * Binds one NoteList into a small row layout with its view model and selection flag, then applies
 * the bindings at once.
 */
package notes2

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemNotelistSmallBinding
import de.mellatec.android.userdata.model.NoteList

class NotedEntityViewHolder2(
        private val lifecycleOwner: LifecycleOwner,
        private val binding: ItemNotelistSmallBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(viewModel: NoteListViewModel, item: NoteList, isSelected: Boolean) {
        binding.apply {
            // The lifecycle owner lets LiveData expressions in the layout observe and update the
            // row.
            this.lifecycleOwner = this@NotedEntityViewHolder2.lifecycleOwner
            this.viewModel = viewModel
            this.noteList = item
            this.selected = isSelected
            executePendingBindings()
        }

    }
}
