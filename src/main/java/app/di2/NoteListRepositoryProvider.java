/*
 * Builds the NoteListRepository from the api, the AccountRepository that LoginRepositoryProvider
 * returns, and the note-list and note local stores; NotedEntityRepositoryProvider takes the
 * result.
 */
package app.di2;

import app.notes.AccountRepository;
import app.notes.NoteListLocalDataSource;
import app.notes.NoteListRepository;
import app.notes.NoteRepository;
import de.mellatec.android.mobileapi.MobileApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class NoteListRepositoryProvider implements Factory<NoteListRepository> {
    /**
     * The AccountRepository argument itself depends on these same two local store types, so both
     * repositories are fed by them.
     */
    public static NoteListRepository provideNoteListRepository(
            MobileApi api,
            AccountRepository accountRepository,
            NoteListLocalDataSource noteListLocalDataSource,
            NoteRepository noteRepository) {
        // Passes the same four arguments, in the same order, to provideNoteListRepository.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideNoteListRepository(api, accountRepository, noteListLocalDataSource, noteRepository)
        );
    }
}
