package app.di2;

import app.notes.AccountRepository;
import app.notes.NoteListRepository;
import app.notes.NoteListRepository2;
import app.notes.NoteRepository;
import de.mellatec.android.mobileapi.MobileApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class CartServiceProvider implements Factory<NoteListRepository2> {
    public static NoteListRepository2 provideCartService(
            MobileApi api,
            AccountRepository accountRepository,
            NoteListRepository noteListRepository,
            NoteRepository noteRepository) {
        // Passes the same four arguments, in the same order, to provideNoteListRepository.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideNoteListRepository(api, accountRepository, noteListRepository, noteRepository)
        );
    }
}
