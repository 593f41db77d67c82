/*
 * Produces the PriceAlertRepositoryImpl by passing four inputs to DataModule: the api, an account
 * source, the PriceAlertRepository type that DeviceTokenRepositoryProvider returns, and a
 * PriceAlertLiveRepository. It throws if the module returns null, and AlertManagerProvider takes
 * the result.
 */
package app.di2;

import app.notes.AccountRepository;
import app.notes.PriceAlertLiveRepository;
import app.notes.PriceAlertRepository;
import app.notes.PriceAlertRepositoryImpl;
import de.mellatec.android.mobileapi.MobileApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class PriceAlertRepositoryProvider implements Factory<PriceAlertRepositoryImpl> {
    public static PriceAlertRepositoryImpl providePriceAlertRepository(
            MobileApi api,
            AccountRepository customerRepository,
            PriceAlertRepository priceAlertRemoteDataSource,
            PriceAlertLiveRepository priceAlertLocalDataSource) {
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.providePriceAlertRepository(api, customerRepository, priceAlertRemoteDataSource, priceAlertLocalDataSource)
        );
    }
}
