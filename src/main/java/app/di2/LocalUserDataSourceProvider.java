package app.di2;

import app.notes.UserRepository;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class LocalUserDataSourceProvider implements Factory<UserRepository> {
    public static UserRepository provideLocalUserDataSource(BoxStore boxStore) {
        // Forwards to provideLocalUserDataSource; LoginRepositoryProvider takes the resulting
        // UserRepository.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideLocalUserDataSource(boxStore));
    }
}
