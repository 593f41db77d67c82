package app.di2;

import app.notes.DeviceTokenRepository;
import app.notes.PriceAlertRepository;
import de.mellatec.android.mobileapi.MobileApi;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class ReceiptServiceProvider implements d_2 {
    public static PriceAlertRepository provideReceiptService(
            MobileApi api,
            DeviceTokenRepository deviceTokenLocalDataSource) {
        // Forwards to provideDeviceTokenRepository. The result is typed PriceAlertRepository,
        // which PlaybackStateProvider and StockServiceProvider take.
        return (PriceAlertRepository) c_2.c(DataModule.INSTANCE.provideDeviceTokenRepository(api, deviceTokenLocalDataSource)
        );
    }
}
