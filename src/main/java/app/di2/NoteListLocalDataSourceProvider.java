/*
 * Supplies a NoteListLocalDataSource built from the BoxStore; LoginRepositoryProvider and
 * NoteListRepositoryProvider both take it.
 */
package app.di2;

import app.notes.NoteListLocalDataSource;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class NoteListLocalDataSourceProvider implements Factory<NoteListLocalDataSource> {
    /**
     * Throws NullPointerException on a null result.
     */
    public static NoteListLocalDataSource provideNoteListLocalDataSource(BoxStore boxStore) {
        // Backed by provideNoteListLocalDataSource.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideNoteListLocalDataSource(boxStore));
    }
}
