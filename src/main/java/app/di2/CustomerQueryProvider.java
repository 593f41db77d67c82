package app.di2;

import app.notes.NoteRepository;
import io.objectbox.BoxStore;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class CustomerQueryProvider implements d_2 {
    public static NoteRepository provideCustomerQuery(BoxStore boxStore) {
        // Forwards to provideNotedEntityLocalDataSource; the cast fails if the result is not a
        // NoteRepository.
        return (NoteRepository) c_2.c(DataModule.INSTANCE.provideNotedEntityLocalDataSource(boxStore));
    }
}
