package app.di2;

import app.notes.LastSeenRepository;
import io.objectbox.BoxStore;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class AddressServiceProvider implements d_2 {
    public static LastSeenRepository provideAddressService(BoxStore boxStore) {
        // Forwards to provideLastSeenLocalDataSource; ContractServiceProvider takes the resulting
        // LastSeenRepository.
        return (LastSeenRepository) c_2.c(DataModule.INSTANCE.provideLastSeenLocalDataSource(boxStore));
    }
}
