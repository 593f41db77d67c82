/*
 * Builds a DeviceTokenRepository from the BoxStore through DataModule.
 * DeviceTokenRepositoryProvider combines it with the api into the PriceAlertRepository that the
 * login and price-alert providers take.
 */
package app.di2;

import app.notes.DeviceTokenRepository;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class LocalDeviceTokenLocalDataSourceProvider implements Factory<DeviceTokenRepository> {
    /**
     * Throws NullPointerException if the module yields null.
     */
    public static DeviceTokenRepository provideLocalDeviceTokenLocalDataSource(BoxStore boxStore) {
        // Forwards to provideLocalDeviceTokenLocalDataSource; DeviceTokenRepositoryProvider takes the
        // resulting DeviceTokenRepository.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideLocalDeviceTokenLocalDataSource(boxStore));
    }
}
