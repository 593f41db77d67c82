package app.di2;

import app.notes.LastSeenLocalDataSource;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class AddressServiceProvider implements Factory<LastSeenLocalDataSource> {
    public static LastSeenLocalDataSource provideAddressService(BoxStore boxStore) {
        // Forwards to provideLastSeenLocalDataSource; ContractServiceProvider takes the resulting
        // LastSeenLocalDataSource.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideLastSeenLocalDataSource(boxStore));
    }
}
