/*
 * Shows the user's note lists and runs two input dialogs, one to create a list and one to rename
 * it, both driven by notepadViewModel. onCreateView inflates the screen binding and both dialog
 * bindings and drops any cached dialogs. onViewCreated ties the bindings to the view lifecycle,
 * subscribes to view-model events and wires the dialogs' key, editor and error-icon listeners. The
 * dialogs are built lazily by companion factories and their positive button is rewired on show, so
 * confirming calls addNoteList or renameNoteList, which call the view model and observe its result
 * event. A result with data clears and dismisses the dialog, while an IllegalArgumentException
 * becomes the field error.
 */
package de.mellatec.android.ui.notepad

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import app.data.EventObserver
import app.data.Result
import app.data.hasData
import app.data.Event
import androidx.lifecycle.LiveData
import com.google.android.material.snackbar.Snackbar
import app.databinding.DialogAddListBinding
import app.databinding.EditListNameBinding
import app.databinding.NoteListFragmentBinding
import de.mellatec.android.R
import de.mellatec.android.userdata.model.NoteList
import app.ui.dialog.observeSnackbar
import app.ui.dialog.setupRefreshLayout
import app.ui.dialog.showKeyboard
import logging.Logger
import notes2.HiltNoteListFragmentBase
import notes2.NoteListAdapter
import notes2.NoteListViewModel
import notes2.NotedEntitiesViewModel

@AndroidEntryPoint
class NoteListFragment : HiltNoteListFragmentBase() {

    /**
     * Assigned in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragmentNotelistBinding: NoteListFragmentBinding
    /**
     * Replaced on each onCreateView; its root becomes the add dialog's content view through
     * setView.
     */
    private lateinit var dialogAddListBinding: DialogAddListBinding
    private lateinit var dialogEditListNameBinding: EditListNameBinding
    /**
     * Fragment-scoped view models created through the Hilt entry point.
     */
    private val noteListViewModel: NotedEntitiesViewModel by viewModels()
    /**
     * All view-model calls and observations in this class go through this instance.
     */
    private val notepadViewModel: NoteListViewModel by viewModels()
    /**
     * Built on first show, not at construction, because it embeds dialogAddListBinding.root, which
     * exists only after onCreateView. Each onCreateView drops the cached dialogs so they are rebuilt
     * around the new bindings.
     */
    private var addListDialogCache: AlertDialog? = null
    private var editListNameDialogCache: AlertDialog? = null
    /**
     * The first read calls the companion factory and caches the result until onCreateView clears
     * it; the factory calls requireContext, so read it only while the fragment is attached.
     */
    private val addListDialog: AlertDialog
        get() = addListDialogCache ?: createAddListDialog(this).also { addListDialogCache = it }
    private val editListNameDialog: AlertDialog
        get() = editListNameDialogCache ?: createEditListNameDialog(this).also { editListNameDialogCache = it }

    /**
     * di is the dialog to close on success; onAddListResult dismisses it only when the result has
     * data, so an error leaves the dialog open with the typed text.
     */
    private fun addNoteList(di: DialogInterface) {
        val listMame = dialogAddListBinding.listname.text.toString()
        notepadViewModel.createList(listMame)
        notepadViewModel.createLive.observe(viewLifecycleOwner,
            EventObserver { onAddListResult(this, di, it) })
    }

    /**
     * Does nothing when there is no activity or it is finishing. Because the dialog and its
     * binding are reused, the text and error left from the previous use are cleared after showing.
     */
    private fun showAddListDialog() {
        activity?.takeUnless { it.isFinishing }
            ?.let {
                addListDialog.show().also {
                    dialogAddListBinding.listname.text = null
                    dialogAddListBinding.inputLayout.error = null
                }
            }
    }

    /**
     * The list name is the only navigation argument.
     */
    private fun openNoteList(listName: String) {
        navigateTo(NoteListFragmentDirections.actionNotelistToNotedEntities(listName))
    }

    /**
     * The list is kept in the binding's noteList variable, which renameNoteList later reads to
     * know which list to rename.
     */
    private fun showEditListNameDialog(list: NoteList) {
        activity?.takeUnless { it.isFinishing }
            ?.let {
                editListNameDialog.show().also {
                    dialogEditListNameBinding.listname.text = null
                    dialogEditListNameBinding.noteList = list
                }
            }
    }

    /**
     * Does nothing when no list is stored in the binding. An IllegalArgumentException thrown
     * directly by renameList goes to the field error and no observer is attached; failures
     * delivered later arrive through renameLive and onRenameResult.
     */
    private fun renameNoteList(di: DialogInterface) {
        dialogEditListNameBinding.noteList?.also { list: NoteList ->
            val listMame = dialogEditListNameBinding.listname.text.toString()
            try {
                notepadViewModel.renameList(list, listMame)
                notepadViewModel.renameLive.observe(viewLifecycleOwner,
                    EventObserver { onRenameResult(this, di, it) })
            } catch (e: IllegalArgumentException) {
                dialogEditListNameBinding.nameLayout.error = e.message
            }
        }
    }

    /**
     * Handlers take the fragment as a parameter and can still reach its private bindings and
     * methods, because a companion object may access its class's private members.
     */
    companion object {
        private fun onNoteListsChanged(noteLists: List<NoteList>) {
            // Intentionally empty
        }

        /**
         * Runs for events from notepadViewModel.lists; the Unit payload carries nothing.
         */
        private fun onAddListRequested(fragment: NoteListFragment, ignore: Unit) {
            fragment.showAddListDialog()
        }

        /**
         * Runs for deleteNoted events and opens the rename dialog for that list.
         */
        private fun onEditNoteListRequested(fragment: NoteListFragment, list: NoteList) {
            fragment.showEditListNameDialog(list)
        }

        /**
         * Runs for openNoted events and navigates into the list by its name.
         */
        private fun onRenameNoteListRequested(fragment: NoteListFragment, list: NoteList) {
            fragment.openNoteList(list.listName)
        }

        /**
         * A result with data clears the field and dismisses di. An Error is always logged, but
         * only an IllegalArgumentException message reaches the input field; any other error leaves
         * the dialog open with no message. A result with neither data nor an error changes
         * nothing.
         */
        private fun onAddListResult(fragment: NoteListFragment, di: DialogInterface?, result: Result<*>) {
            if (result.hasData) {
                with(fragment) {
                    dialogAddListBinding.listname.text = null
                    dialogAddListBinding.inputLayout.error = null
                    di?.dismiss()
                }
            } else if (result is Result.Error) {
                val exception = result.exception
                Logger.logError(exception)
                if (exception is IllegalArgumentException) {
                    fragment.dialogAddListBinding.inputLayout.error = exception.message
                }
            }
        }

        /**
         * Clears the error at once. Then, 200 ms later on the main thread, it refocuses the field,
         * selects all its text so typing replaces it, and opens the keyboard.
         */
        private fun onAddListErrorIconClick(fragment: NoteListFragment, view: View) {
            fragment.dialogAddListBinding.inputLayout.error = null
            Handler(Looper.getMainLooper()).postDelayed({
                fragment.dialogAddListBinding.listname.also {
                    it.requestFocus()
                    it.selectAll()
                    it.showKeyboard()
                }
            }, 200)
        }

        /**
         * Clearing the error before dismissing means a reopened dialog does not show a stale
         * message.
         */
        private fun onAddListCancel(
            fragment: NoteListFragment,
            di: DialogInterface,
            buttonNumber: Int,
        ) {
            fragment.dialogAddListBinding.inputLayout.error = null
            di.dismiss()
        }

        /**
         * getButton only returns the button once the dialog has been shown, which is why the
         * listener is attached here. Setting it directly on the button replaces the default click
         * handling, so the dialog no longer closes by itself. The delayed clear removes any error
         * set while the dialog was opening.
         */
        private fun onAddListDialogShow(fragment: NoteListFragment, di: DialogInterface) {
            // The positive button validates the input and only dismisses on success
            (di as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                onAddListConfirmClick(fragment, di, it)
            }
            Handler(Looper.getMainLooper()).postDelayed({
                fragment.dialogAddListBinding.inputLayout.error = null
            }, 200)
        }

        private fun onAddListConfirmClick(fragment: NoteListFragment, di: DialogInterface, view: View) {
            fragment.addNoteList(di)
        }

        /**
         * Acts only on Enter's key-up and returns true to consume it; Enter's key-down and every
         * other key return false and keep their default handling. The cached dialog is passed as
         * the interface to dismiss on success.
         */
        private fun onAddListKey(fragment: NoteListFragment, view: View, keyCode: Int, event: KeyEvent): Boolean {
            return if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                fragment.addNoteList(fragment.addListDialog)
                true
            } else false
        }

        /**
         * Handles only the IME Done action; any other action, such as Next, returns false and
         * keeps its default behaviour.
         */
        private fun onAddListEditorAction(fragment: NoteListFragment, view: TextView, actionId: Int, event: KeyEvent?): Boolean {
            return if (actionId == EditorInfo.IME_ACTION_DONE) {
                fragment.addNoteList(fragment.addListDialog)
                true
            } else false
        }

        /**
         * Same delayed refocus as the add dialog, applied to the rename field and its nameLayout.
         */
        private fun onEditListErrorIconClick(fragment: NoteListFragment, view: View) {
            fragment.dialogEditListNameBinding.nameLayout.error = null
            Handler(Looper.getMainLooper()).postDelayed({
                fragment.dialogEditListNameBinding.listname.also {
                    it.requestFocus()
                    it.selectAll()
                    it.showKeyboard()
                }
            }, 200)
        }

        /**
         * Clears the rename error before dismissing, as the add dialog's cancel does.
         */
        private fun onEditListNameCancel(
            fragment: NoteListFragment,
            di: DialogInterface,
            buttonNumber: Int,
        ) {
            fragment.dialogEditListNameBinding.nameLayout.error = null
            di.dismiss()
        }

        /**
         * Same button rewiring and delayed error clear as onAddListDialogShow, routed to
         * renameNoteList.
         */
        private fun onEditListNameDialogShow(fragment: NoteListFragment, di: DialogInterface) {
            // The positive button validates the input and only dismisses on success
            (di as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                onEditListConfirmClick(fragment, di, it)
            }
            Handler(Looper.getMainLooper()).postDelayed({
                fragment.dialogEditListNameBinding.nameLayout.error = null
            }, 200)
        }

        private fun onEditListConfirmClick(fragment: NoteListFragment, di: DialogInterface, view: View) {
            fragment.renameNoteList(di)
        }

        /**
         * Same Enter key-up rule as onAddListKey, here for renaming.
         */
        private fun onEditListKey(fragment: NoteListFragment, view: View, keyCode: Int, event: KeyEvent): Boolean {
            return if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                fragment.renameNoteList(fragment.editListNameDialog)
                true
            } else false
        }

        /**
         * Same Done-only rule as onAddListEditorAction, here for renaming.
         */
        private fun onEditListEditorAction(fragment: NoteListFragment, view: TextView, actionId: Int, event: KeyEvent?): Boolean {
            return if (actionId == EditorInfo.IME_ACTION_DONE) {
                fragment.renameNoteList(fragment.editListNameDialog)
                true
            } else false
        }

        /**
         * Uses the same decision order as onAddListResult, applied to the rename dialog's field
         * and nameLayout.
         */
        private fun onRenameResult(fragment: NoteListFragment, di: DialogInterface?, result: Result<*>) {
            if (result.hasData) {
                with(fragment) {
                    dialogEditListNameBinding.listname.text = null
                    dialogEditListNameBinding.nameLayout.error = null
                    di?.dismiss()
                }
            } else if (result is Result.Error) {
                val exception = result.exception
                Logger.logError(exception)
                if (exception is IllegalArgumentException) {
                    fragment.dialogEditListNameBinding.nameLayout.error = exception.message
                }
            }
        }

        /**
         * The positive button gets a null listener here, and onEditListNameDialogShow attaches the
         * real one. The view is the current edit binding's root, so a dialog built before
         * onCreateView replaced the binding would show stale views; clearing the cache prevents
         * that.
         */
        private fun createEditListNameDialog(fragment: NoteListFragment): AlertDialog {
            return MaterialAlertDialogBuilder(fragment.requireContext())
                .setTitle(R.string.edit_list_name_title)
                .setMessage(R.string.edit_name_list_description)
                .setView(fragment.dialogEditListNameBinding.root)
                .setNegativeButton(R.string.cancel) { di, which -> onEditListNameCancel(fragment, di, which) }
                .setPositiveButton(R.string.ok, null)
                .create()
                .also { dialog: AlertDialog ->
                    dialog.setOnShowListener { di: DialogInterface ->
                        onEditListNameDialogShow(fragment, di)
                    }
                }
        }

        /**
         * Built the same way as the rename dialog, around the add binding's root, with
         * onAddListDialogShow attaching the confirm handler.
         */
        private fun createAddListDialog(fragment: NoteListFragment): AlertDialog {
            return MaterialAlertDialogBuilder(fragment.requireContext())
                .setTitle(R.string.new_list_name_title)
                .setMessage(R.string.new_name_list_description)
                .setView(fragment.dialogAddListBinding.root)
                .setNegativeButton(R.string.cancel) { di, which -> onAddListCancel(fragment, di, which) }
                .setPositiveButton(R.string.ok, null)
                .create()
                .also { dialog: AlertDialog ->
                    dialog.setOnShowListener { di: DialogInterface ->
                        onAddListDialogShow(fragment, di)
                    }
                }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentNotelistBinding = NoteListFragmentBinding.inflate(inflater, container, false).apply {
            noteListModel = notepadViewModel
        }
        // Both caches are cleared before the new dialog bindings exist, so the next getter read
        // builds dialogs around the new roots.
        addListDialogCache = null
        editListNameDialogCache = null
        // Inflated with the activity's inflater and no parent, because setView attaches the root
        // to a dialog later.
        dialogAddListBinding = DialogAddListBinding.inflate(requireActivity().layoutInflater).apply {
            model = notepadViewModel
        }
        dialogEditListNameBinding = EditListNameBinding.inflate(requireActivity().layoutInflater).apply {
            listener = notepadViewModel
        }
        return fragmentNotelistBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each binding needs a lifecycle owner for LiveData expressions in its layout to update;
        // viewLifecycleOwner limits that to this view's lifetime.
        with(fragmentNotelistBinding) { lifecycleOwner = viewLifecycleOwner }
        dialogAddListBinding.lifecycleOwner = viewLifecycleOwner
        dialogEditListNameBinding.lifecycleOwner = viewLifecycleOwner

        // Only the LiveData type is checked at runtime; the Event<Int?> type argument is
        // unchecked.
        @Suppress("UNCHECKED_CAST")
        this.view?.let { it.observeSnackbar(viewLifecycleOwner, notepadViewModel.snackbarMessage as LiveData<Event<Int?>>, Snackbar.LENGTH_SHORT) }
        // A null value from listsLive reaches the handler as an empty list.
        notepadViewModel.listsLive.observe(viewLifecycleOwner) { onNoteListsChanged(it.orEmpty()) }
        NoteListAdapter(notepadViewModel, fragmentNotelistBinding.noteLists).observeList()
        setupRefreshLayout(fragmentNotelistBinding.refreshLayout, fragmentNotelistBinding.noteLists)
        observeViewModel(notepadViewModel)

        // lists events open the add dialog, deleteNoted events the rename dialog, and openNoted
        // events navigate into a list.
        notepadViewModel.lists.observe(viewLifecycleOwner,
            EventObserver { onAddListRequested(this, it) })
        notepadViewModel.deleteNoted.observe(viewLifecycleOwner,
            EventObserver { onEditNoteListRequested(this, it) })
        notepadViewModel.openNoted.observe(viewLifecycleOwner,
            EventObserver { onRenameNoteListRequested(this, it) })

        // These listeners are set on every view creation because the dialog bindings are new each
        // time; each one forwards to a companion handler with the fragment.
        with(dialogAddListBinding) {
            inputLayout.setErrorIconOnClickListener { view -> onAddListErrorIconClick(this@NoteListFragment, view) }
            listname.setOnKeyListener { view, keyCode, event -> onAddListKey(this@NoteListFragment, view, keyCode, event) }
            listname.setOnEditorActionListener { view, actionId, event -> onAddListEditorAction(this@NoteListFragment, view, actionId, event) }
        }

        // Same wiring for the rename dialog, sending Enter, Done and error-icon taps to the edit
        // handlers.
        with(dialogEditListNameBinding) {
            nameLayout.setErrorIconOnClickListener { view -> onEditListErrorIconClick(this@NoteListFragment, view) }
            listname.setOnKeyListener { view, keyCode, event -> onEditListKey(this@NoteListFragment, view, keyCode, event) }
            listname.setOnEditorActionListener { view, actionId, event -> onEditListEditorAction(this@NoteListFragment, view, actionId, event) }
        }

    }
}
