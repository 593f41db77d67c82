/*
 * Shows the view model's note lists in a RecyclerView with one inflated row per list. observeList
 * ties the view model's LiveData to the RecyclerView's view-tree lifecycle owner and then asks the
 * view model to reload. Each emission goes through applyList into submitList, and the diff
 * callback then works out which rows changed.
 */
package notes2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.account.ui.LifecycleListAdapter
import app.databinding.NoteListItemBinding
import de.mellatec.android.userdata.model.NoteList
import kotlin.jvm.internal.FunctionAdapter

class NoteListAdapter(
    private val viewModel: NoteListViewModel,
    private val recyclerView: RecyclerView
) : LifecycleListAdapter<NoteList, NoteListViewHolder>(NoteListDiffCallback(), recyclerView) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteListViewHolder {
        val binding = NoteListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return NoteListViewHolder(binding)
    }

    /**
     * The id comes from the name's hashCode, so the same name keeps the same id across list
     * updates.
     */
    override fun getItemId(position: Int) = getItem(position).listName.hashCode().toLong()

    override fun onBindViewHolder(holder: NoteListViewHolder, position: Int) =
        holder.bind(viewModel, getItem(position))

    /**
     * If the RecyclerView is not yet attached to a view tree with a lifecycle owner, nothing is
     * observed and no reload happens, so call this once the view is attached.
     */
    fun observeList() {
        recyclerView.findViewTreeLifecycleOwner()?.let {
            viewModel.listsLive.observe(it, NoteListChangeObserver(::applyList))
            viewModel.reload()
        }
    }

    private fun applyList(lists: List<NoteList>?) {
        submitList(lists)
    }


    /**
     * equals and hashCode follow the wrapped function, and ::applyList references on the same
     * adapter compare equal. So repeating observeList with the same owner hands LiveData an
     * observer it already holds, and LiveData does not register it twice.
     */
    private class NoteListChangeObserver(
        private val function: (List<NoteList>?) -> Unit
    ) : Observer<List<NoteList>?>, FunctionAdapter {

        override fun getFunctionDelegate(): Function<*> = function
        override fun equals(other: Any?) =
            other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

        override fun hashCode() = functionDelegate.hashCode()
        override fun onChanged(t: List<NoteList>?) { function(t) }
    }


    private class NoteListDiffCallback : DiffUtil.ItemCallback<NoteList>() {

        override fun areContentsTheSame(oldItem: NoteList, newItem: NoteList) =
            oldItem == newItem

        /**
         * Rows are matched by name, so renaming a list counts as a removal plus an insertion
         * rather than an in-place change.
         */
        override fun areItemsTheSame(oldItem: NoteList, newItem: NoteList) =
            oldItem.listName == newItem.listName
    }
}
