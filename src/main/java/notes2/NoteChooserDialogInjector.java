/*
 * Static setters, each copying one repository into one field of a NoteListChooserDialog with no
 * checks: setSelectionListener stores the AccountRepository in settings, and setChooserCallback
 * stores the NotedEntityRepository in viewModelFactory. Calling either again overwrites the
 * earlier value.
 */
package notes2;

import de.mellatec.android.ui.notepad.NoteListChooserDialog;

import app.notes.AccountRepository;
import app.notes.NotedEntityRepository;

public abstract class NoteChooserDialogInjector {
    public static void setSelectionListener(NoteListChooserDialog noteListChooserDialog, AccountRepository accountRepository) {
        noteListChooserDialog.settings = accountRepository;
    }

    public static void setChooserCallback(NoteListChooserDialog noteListChooserDialog, NotedEntityRepository notedEntityRepository) {
        noteListChooserDialog.viewModelFactory = notedEntityRepository;
    }
}
