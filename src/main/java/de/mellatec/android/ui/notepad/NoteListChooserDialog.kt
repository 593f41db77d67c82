/*
 * Shows a bottom sheet where the user picks a note list for the item described by the navigation
 * arguments, and can create a new list in a separate alert dialog. onCreateView inflates both
 * bindings and fills the sheet's binding from the arguments, and onViewCreated then wires
 * observers, the list adapter, the input listeners and the dismiss listener, so every later step
 * needs those bindings first. When a new list is submitted, the created list is selected in the
 * adapter, and a success result closes the dialog. A saveEvent from the shared view model pops
 * back with the chosen list id, and dismissing the sheet passes the item and the adapter's current
 * selection to chooserViewModel.addEntity.
 */
package de.mellatec.android.ui.notepad

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import app.data.EventObserver
import androidx.lifecycle.Observer
import app.data.Result
import app.data.hasData
import app.databinding.ChooseNoteListBinding
import app.databinding.DialogAddListBinding
import de.mellatec.android.R
import de.mellatec.android.userdata.model.NoteList
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import logging.Logger
import app.notes.AccountRepository
import app.notes.NotedEntityRepository
import notes2.HiltNoteChooserDialogBase
import notes2.NoteListChooserDialogArgs
import notes2.NoteListSelectionAdapter
import notes2.NoteListViewModel
import notes2.NotesViewModel
import ui.applyInsets
import app.ui.dialog.showKeyboard

@AndroidEntryPoint
class NoteListChooserDialog : HiltNoteChooserDialogBase() {
    /**
     * Assigned in onCreateView and read by every later method, so none of them may run before the
     * view exists.
     */
    private lateinit var binding: ChooseNoteListBinding
    @Inject
    lateinit var viewModelFactory: NotedEntityRepository
    @Inject
    lateinit var settings: AccountRepository
    /**
     * Inflated with no parent because its root becomes the content view of the alert dialog built
     * in createAddListDialog, not part of the sheet's own layout.
     */
    private lateinit var addListBinding: DialogAddListBinding

    private val navArgs: NoteListChooserDialogArgs by navArgs()
    /**
     * Scoped to the activity, so its state and events outlive this dialog, while addListViewModel
     * below belongs to this fragment alone.
     */
    private val chooserViewModel: NotesViewModel by activityViewModels()
    private val addListViewModel: NoteListViewModel by viewModels()

    /**
     * Built on first use, either by showAddListDialog or by a keyboard submit, and it needs
     * addListBinding to exist, so it can only be created after onCreateView.
     */
    private val addListDialog by lazy { createAddListDialog() }

    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?
    ): View {
        binding = ChooseNoteListBinding.inflate(inflater, group, false)
        binding.apply {
            option = chooserViewModel
            header.viewModel = addListViewModel
            noteListId = navArgs.itemId
            sortText = navArgs.itemType
            label = navArgs.itemName
            nameText = navArgs.itemCategory
            rating = navArgs.itemPrice
            dateText = navArgs.itemImageUrl
            count = navArgs.itemOfferCount
            descriptionText = navArgs.itemEfficiencyLabelImageUrl
        }
        addListBinding = DialogAddListBinding.inflate(this.requireActivity().layoutInflater).apply {
            model = addListViewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Using the view's lifecycle makes the bound LiveData expressions update while the view
        // lives and stop once it is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        addListBinding.lifecycleOwner = viewLifecycleOwner

        chooserViewModel.pagedResultLive.observe(viewLifecycleOwner, ::ignoreNoteList)
        applyKeyboardInsets()
        observeViewModels()
        setupNoteListRecycler()
        setupAddListInput()
        // The dialog is already set here because a DialogFragment creates its dialog before its
        // view.
        setDismissListener()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds only if the base class builds a BottomSheetDialog; any other dialog type
        // throws a ClassCastException.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.apply {
            // Open fully expanded with the screen height as peek height and keep it from being hidden.
            peekHeight = Resources.getSystem().displayMetrics.heightPixels
            state = BottomSheetBehavior.STATE_EXPANDED
            isHideable = false
        }
        return dialog
    }

    private fun submitNewList(dialog: DialogInterface?) {
        // createList may return null, and then nothing is selected. A created list is selected in
        // the adapter once, so a later change to it does not undo a list the user tapped since;
        // the outcome arrives through createLive as a one-time event.
        addListViewModel.createList(addListBinding.listname.text.toString())?.let { created ->
            created.observe(viewLifecycleOwner, object : Observer<NoteList?> {
                override fun onChanged(value: NoteList?) {
                    // Null values are skipped without detaching, so the observer waits for the
                    // first real list and then removes itself.
                    if (value == null) return
                    created.removeObserver(this)
                    applyNoteListToAdapter(value)
                }
            })
        }
        addListViewModel.createLive.observe(viewLifecycleOwner, EventObserver {
            handleAddListResult(dialog, it)
        })
    }

    private fun applyNoteListToAdapter(noteList: NoteList?) {
        noteList?.let { binding.noteList?.selectNoteList(it) }
    }

    /**
     * With data, the field and its error are cleared and the dialog closes. For an Error, the
     * exception is logged, and only an IllegalArgumentException's message is shown under the
     * field. Any other result matches neither branch and changes nothing.
     */
    private fun handleAddListResult(dialog: DialogInterface?, result: Result<Long>) {
        when {
            result.hasData -> {
                addListBinding.listname.setText(null)
                addListBinding.inputLayout.error = null
                dialog?.dismiss()
            }
            result is Result.Error -> {
                val exception = result.exception
                Logger.d(exception)
                if (exception is IllegalArgumentException) {
                    addListBinding.inputLayout.error = exception.message
                }
            }
        }
    }
    private fun createAddListDialog(): AlertDialog {
        return MaterialAlertDialogBuilder(this.requireContext())
            .setTitle(R.string.new_list_name_title)
            .setMessage(R.string.new_name_list_description)
            .setView(addListBinding.root)
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                addListBinding.inputLayout.error = null
                dialog.dismiss()
            }
            .setPositiveButton(R.string.ok, null)
            .create()
            .apply {
                setOnShowListener { dialog ->
                    (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                        dialog.let(::submitNewList)
                    }
                    // About 200 ms after the dialog appears, any error still shown under the field
                    // is cleared.
                    Handler(Looper.getMainLooper()).postDelayed({
                        addListBinding.inputLayout.error = null
                    }, 200)
                }
            }
    }

    private fun showAddListDialog() {
        // The request is dropped silently when the fragment has no activity or the activity is
        // finishing.
        this.activity?.takeIf { it.isFinishing.not() }?.let {
            addListDialog.show()
            // The same lazy dialog and binding are reused each time, so the text and error from
            // the previous opening are reset.
            addListBinding.listname.setText(null)
            addListBinding.inputLayout.error = null
        }
    }

    /**
     * Observed only so the selected list (pagedResultLive) stays active for the view's lifetime; values are not used.
     */
    private fun ignoreNoteList(@Suppress("UNUSED_PARAMETER") newPad: NoteList?) { /* ignored */ }

    private fun setupAddListInput() {
        addListBinding.run {
            // Tapping the error icon clears the message, and 200 ms later focuses the field,
            // selects its text and raises the keyboard.
            inputLayout.setErrorIconOnClickListener {
                inputLayout.error = null
                Handler(Looper.getMainLooper()).postDelayed({
                    listname.requestFocus()
                    listname.selectAll()
                    listname.showKeyboard()
                }, 200)
            }
            listname.setOnKeyListener { _, keyCode, keyEvent ->
                if (keyEvent.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                    submitNewList(addListDialog)
                    true
                } else {
                    false
                }
            }
            listname.setOnEditorActionListener { _, action, _ ->
                if (action == EditorInfo.IME_ACTION_DONE) {
                    submitNewList(addListDialog)
                    true
                } else {
                    false
                }
            }
        }
    }

    private fun setupNoteListRecycler() {
        val noteLists = binding.noteLists
        // The adapter is stored in binding.noteList, which applyNoteListToAdapter and
        // onDialogDismissed both read back.
        NoteListSelectionAdapter(
            addListViewModel, noteLists, chooserViewModel.noteList
        ).apply {
            observeList()
            binding.noteList = this
        }
    }

    private fun observeViewModels() {
        // Each lists event opens the add-list dialog. Its Unit payload carries nothing and is
        // ignored.
        addListViewModel.lists.observe(viewLifecycleOwner, EventObserver(::onShowAddListRequested))
        chooserViewModel.saveEvent.observe(viewLifecycleOwner, EventObserver(::publishChosenList))
    }

    private fun onShowAddListRequested(@Suppress("UNUSED_PARAMETER") nameDummy: Unit) {
        showAddListDialog()
    }

    private fun publishChosenList(listId: Long) {
        // The chosen list id is returned under the key "LIST_CHOSEN_FOR".
        popBackWithResult("LIST_CHOSEN_FOR", listId)
    }

    private fun setDismissListener() {
        dialog?.setOnDismissListener { onDialogDismissed(it) }
    }

    private fun onDialogDismissed(@Suppress("UNUSED_PARAMETER") dialog: DialogInterface) {
        // Runs on every dismissal of the sheet. It passes the navigation arguments unchanged, with
        // the adapter's current selection inserted as the seventh argument.
        chooserViewModel.addEntity(navArgs.itemId, navArgs.itemType, navArgs.itemName, navArgs.itemCategory, navArgs.itemPrice,
            navArgs.itemImageUrl, binding.noteList!!.currentSelection, navArgs.itemOfferCount,
            navArgs.itemEfficiencyLabelImageUrl)
    }

    private fun applyKeyboardInsets() {
        applyInsets(requireActivity().window.decorView, this.requireActivity(), chooserViewModel.keyboardInset, -1)
    }

    companion object
}
