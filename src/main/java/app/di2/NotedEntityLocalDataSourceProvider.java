/*
 * Supplies the NoteRepository built from the BoxStore. LoginRepositoryProvider,
 * NoteListRepositoryProvider and NotedEntityRepositoryProvider take it, the last one as
 * noteRemoteDataSource.
 */
package app.di2;

import app.notes.NoteRepository;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class NotedEntityLocalDataSourceProvider implements Factory<NoteRepository> {
    /**
     * Throws NullPointerException on a null result.
     */
    public static NoteRepository provideNotedEntityLocalDataSource(BoxStore boxStore) {
        // Forwards to provideNotedEntityLocalDataSource.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideNotedEntityLocalDataSource(boxStore));
    }
}
