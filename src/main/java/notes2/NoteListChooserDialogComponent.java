/*
 * Declares the Hilt entry point, installed in the fragment component, through which a
 * NoteListChooserDialog gets its members injected.
 */
package notes2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.notepad.NoteListChooserDialog;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = NoteListChooserDialog.class)
@GeneratedEntryPoint
public interface NoteListChooserDialogComponent {
    void inject(NoteListChooserDialog dialog);
}
