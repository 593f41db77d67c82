package app.di2;

import app.notes.DeviceTokenRepository;
import app.notes.PriceAlertRepository;
import de.mellatec.android.mobileapi.MobileApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class DeviceTokenRepositoryProvider implements Factory<PriceAlertRepository> {
    public static PriceAlertRepository provideDeviceTokenRepository(
            MobileApi api,
            DeviceTokenRepository deviceTokenLocalDataSource) {
        // Forwards to provideDeviceTokenRepository. The result is typed PriceAlertRepository,
        // which LoginRepositoryProvider and PriceAlertRepositoryProvider take.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideDeviceTokenRepository(api, deviceTokenLocalDataSource)
        );
    }
}
