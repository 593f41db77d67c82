package app.di2;

import app.notes.NoteListRepository;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class StoreCatalogProvider implements Factory<NoteListRepository> {
    public static NoteListRepository provideStoreCatalog(BoxStore boxStore) {
        // Backed by provideNoteListLocalDataSource.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideNoteListLocalDataSource(boxStore));
    }
}
