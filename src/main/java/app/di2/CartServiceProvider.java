package app.di2;

import app.notes.AccountRepository;
import app.notes.NoteListRepository;
import app.notes.NoteListRepository2;
import app.notes.NoteRepository;
import de.mellatec.android.mobileapi.MobileApi;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class CartServiceProvider implements d_2 {
    public static NoteListRepository2 provideCartService(
            MobileApi api,
            AccountRepository accountRepository,
            NoteListRepository noteListRepository,
            NoteRepository noteRepository) {
        // Passes the same four arguments, in the same order, to provideNoteListRepository and
        // casts the result to NoteListRepository2.
        return (NoteListRepository2) c_2.c(DataModule.INSTANCE.provideNoteListRepository(api, accountRepository, noteListRepository, noteRepository)
        );
    }
}
