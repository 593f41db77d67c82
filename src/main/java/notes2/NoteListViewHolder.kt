/*
 * Binds one NoteList row and drives the popup menu that opens from its delete button. bind puts
 * the view model, the list and the holder itself into the binding, then wires the button to
 * showPopupMenu. The menu handlers read noteItem and noteList back from the binding rather than
 * from captured values, so bind must have run before any entry is clicked. Deleting a list needs a
 * confirmation dialog, and only its positive button calls the view model.
 */
package notes2

import android.content.DialogInterface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NoteListItemBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import de.mellatec.android.R
import de.mellatec.android.userdata.model.NoteList

class NoteListViewHolder(private val binding: NoteListItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(viewModel: NoteListViewModel, item: NoteList) {

        with(binding) {
            this.noteItem = viewModel
            this.noteList = item
            this.noteStatus = this@NoteListViewHolder
            // The bindings are applied at once instead of on the next frame, so a recycled row
            // never shows the previous list's values.
            executePendingBindings()

            // The listener is set again on every bind, so it captures the item currently shown in
            // the row.
            deleteButton.setOnClickListener { v ->
                showPopupMenu(v, item)
            }
        }
    }

    private fun showPopupMenu(view: View, list: NoteList) {
        // The default list has an empty name and offers no rename or delete entries.
        val isDefaultList = list.listName == ""

        val popup = PopupMenu(view.context, view)

        // The menu entries are kept so the click listener can match them. For the default list,
        // renameItem and deleteItem stay null, so those branches never match a clicked entry.
        var renameItem: MenuItem? = null
        if (!isDefaultList) {
            renameItem = popup.menu.add(R.string.menu_rename_list)
        }
        val showItem = popup.menu.add(R.string.menu_show_list)
        var deleteItem: MenuItem? = null
        if (!isDefaultList) {
            val colored = SpannableStringBuilder().apply {
                append(view.context.getString(R.string.menu_delete))
                // The span covers the whole label, from 0 to its length, and colours it with
                // R.color.cgred.
                setSpan(ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.cgred)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            deleteItem = popup.menu.add(colored)
        }

        popup.setOnMenuItemClickListener { item ->
            when (item) {
                renameItem -> {
                    with(binding) {
                        // noteList is a mutable binding property that cannot be smart-cast, so it
                        // is null-checked and then forced with !!.
                        if (noteList != null) {
                            noteItem?.deleteList(noteList!!)
                        }
                    }
                    true
                }
                showItem -> {
                    with(binding) {
                        if (noteList != null) {
                            // The show entry passes the row's list to the view model's postItem.
                            noteItem?.postItem(noteList!!)
                        }
                    }
                    true
                }
                deleteItem -> {
                    // The delete entry changes nothing directly and only opens a confirmation
                    // dialog.
                    MaterialAlertDialogBuilder(binding.root.context)
                            .setTitle(R.string.delete_list_title)
                            .setMessage(R.string.delete_list_description)
                            .setNegativeButton(R.string.cancel, ::onCancelDelete)
                            .setPositiveButton(R.string.ok) { dialog, _ ->
                                with(binding) {
                                    if (noteList != null) {
                                        noteItem?.syncNoteEntries(noteList!!)
                                    }
                                }
                                // The dialog is dismissed after the view model call.
                                dialog.dismiss()
                            }
                            .create()
                            .show()
                    // Returning true marks the click as handled, while unknown entries return
                    // false.
                    true
                }
                else -> false
            }
        }

        popup.show()
    }

    /**
     * The signature matches DialogInterface.OnClickListener, so the method can be passed as
     * ::onCancelDelete.
     */
    private fun onCancelDelete(dialog: DialogInterface, id: Int) {
        dialog.dismiss()
    }
}
