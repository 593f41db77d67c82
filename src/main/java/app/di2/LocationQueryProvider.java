package app.di2;

import app.notes.UserRepository;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class LocationQueryProvider implements Factory<UserRepository> {
    public static UserRepository provideLocationQuery(BoxStore boxStore) {
        // Forwards to provideLocalUserDataSource; PlaybackStateProvider takes the resulting
        // UserRepository.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideLocalUserDataSource(boxStore));
    }
}
