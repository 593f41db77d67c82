package app.di2;

import app.notes.NoteListRepository;
import io.objectbox.BoxStore;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class StoreCatalogProvider implements d_2 {
    public static NoteListRepository provideStoreCatalog(BoxStore boxStore) {
        // Backed by provideNoteListLocalDataSource; a result that is not a NoteListRepository
        // fails the cast.
        return (NoteListRepository) c_2.c(DataModule.INSTANCE.provideNoteListLocalDataSource(boxStore));
    }
}
