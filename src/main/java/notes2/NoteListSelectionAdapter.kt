/*
 * Lists the note lists in small rows and highlights one as the selection, changing it on click or
 * through selectNoteList. The selection lives in a delegated property. Its afterChange redraws
 * only the row that loses the highlight and the row that gains it. A null selection means "the
 * first item", so the first row is highlighted by default. Data arrives as in the other list
 * adapter: LiveData from the view model is observed with the view-tree lifecycle owner, then
 * reload is called.
 */
package notes2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.account.ui.LifecycleListAdapter
import app.databinding.ItemNotelistSmallBinding
import de.mellatec.android.userdata.model.NoteList
import kotlin.jvm.internal.FunctionAdapter
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class NoteListSelectionAdapter(
    private val viewModel: NoteListViewModel,
    private val recyclerView: RecyclerView,
    private val selectedNoteList: NoteList?
) : LifecycleListAdapter<NoteList, NotedEntityViewHolder2>(SelectionDiffCallback(), recyclerView) {

    /**
     * Starts from the list passed in. While it is null, currentSelection falls back to the first
     * item.
     */
    private var selectedList: NoteList? by SelectedListProperty(selectedNoteList, this)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotedEntityViewHolder2 {
        val binding = ItemNotelistSmallBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Relies on the base class's lifecycleOwner being set by the time rows are created.
        return NotedEntityViewHolder2(lifecycleOwner!!, binding)
    }

    override fun getItemId(position: Int) = getItem(position).listName.hashCode().toLong()

    override fun onBindViewHolder(holder: NotedEntityViewHolder2, position: Int) {
        val noteList = getItem(position)
        holder.bind(
            viewModel,
            noteList,
            noteList.listName == currentSelection.listName
        )
        // The listener is set again on every bind, so a recycled row always reports the list it
        // currently shows.
        holder.itemView.setOnClickListener { onItemClicked(noteList, it) }
    }

    private fun onItemClicked(noteList: NoteList, view: View) {
        selectedList = noteList
    }

    val currentSelection: NoteList
        get() = selectedList ?: getItem(0)

    fun selectNoteList(noteList: NoteList) {
        selectedList = noteList
    }

    fun observeList() {
        recyclerView.findViewTreeLifecycleOwner()?.let {
            viewModel.listsLive.observe(it, SelectedListChangeObserver(::applyList))
            viewModel.reload()
        }
    }

    /**
     * After each update, scrolls to the list given at construction if it is present. It does not
     * scroll to the latest clicked selection.
     */
    private fun applyList(lists: List<NoteList>?) {
        submitList(lists)

        if (selectedNoteList != null && selectedNoteList in currentList) {
            recyclerView.scrollToPosition(currentList.indexOf(selectedNoteList))
        }
    }

    private class SelectedListProperty(
        initialValue: NoteList?,
        private val adapter: NoteListSelectionAdapter
    ) : ObservableProperty<NoteList?>(initialValue) {

        override fun afterChange(property: KProperty<*>, oldValue: NoteList?, newValue: NoteList?) {
            // Clearing the selection or picking the same list again causes no redraw.
            if (newValue == null || oldValue == newValue) return

            with(adapter) {
                if (oldValue != null) {
                    val currentSelectionIndex = currentList.indexOfFirst {
                        it.listName == oldValue.listName
                    }
                    // The old highlight is found by name in the current rows. For example, moving
                    // from "B" to "C" in [A, B, C] redraws rows 1 and 2.
                    notifyItemChanged(currentSelectionIndex)
                } else {
                    // With no earlier selection, currentSelection meant item 0, so that row held
                    // the highlight and must be redrawn.
                    notifyItemChanged(0)
                }

                val index = currentList.indexOfFirst { it.listName == newValue.listName }
                notifyItemChanged(index)
            }
        }
    }

    private class SelectedListChangeObserver(
        private val function: (List<NoteList>?) -> Unit
    ) : Observer<List<NoteList>?>, FunctionAdapter {

        override fun getFunctionDelegate(): Function<*> = function
        override fun equals(other: Any?) =
            other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

        override fun hashCode() = functionDelegate.hashCode()
        override fun onChanged(t: List<NoteList>?) { function(t) }
    }


    private class SelectionDiffCallback : DiffUtil.ItemCallback<NoteList>() {

        override fun areContentsTheSame(oldItem: NoteList, newItem: NoteList) =
            oldItem == newItem

        override fun areItemsTheSame(oldItem: NoteList, newItem: NoteList) =
            oldItem.listName == newItem.listName
    }
}
