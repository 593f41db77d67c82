package app.di2;

import app.notes.UserRepository;
import io.objectbox.BoxStore;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class LocationQueryProvider implements d_2 {
    public static UserRepository provideLocationQuery(BoxStore boxStore) {
        // Forwards to provideLocalUserDataSource; PlaybackStateProvider takes the resulting
        // UserRepository.
        return (UserRepository) c_2.c(DataModule.INSTANCE.provideLocalUserDataSource(boxStore));
    }
}
