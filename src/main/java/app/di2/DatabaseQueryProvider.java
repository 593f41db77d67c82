package app.di2;

import app.notes.DeviceTokenRepository;
import io.objectbox.BoxStore;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class DatabaseQueryProvider implements d_2 {
    public static DeviceTokenRepository provideDatabaseQuery(BoxStore boxStore) {
        // Forwards to provideLocalDeviceTokenLocalDataSource; ReceiptServiceProvider takes the
        // resulting DeviceTokenRepository.
        return (DeviceTokenRepository) c_2.c(DataModule.INSTANCE.provideLocalDeviceTokenLocalDataSource(boxStore));
    }
}
