package app.di2;

import app.notes.LastSeenRepository;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class AddressServiceProvider implements Factory<LastSeenRepository> {
    public static LastSeenRepository provideAddressService(BoxStore boxStore) {
        // Forwards to provideLastSeenLocalDataSource; ContractServiceProvider takes the resulting
        // LastSeenRepository.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideLastSeenLocalDataSource(boxStore));
    }
}
