package app.di2;

import app.notes.AccountRepository;
import app.notes.PriceAlertLiveRepository;
import app.notes.PriceAlertRepository;
import app.notes.PriceAlertRepositoryImpl;
import de.mellatec.android.mobileapi.MobileApi;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class StockServiceProvider implements d_2 {
    /**
     * customerRepository is an AccountRepository. The remote and local price-alert sources follow
     * it, in the order providePriceAlertRepository takes them.
     */
    public static PriceAlertRepositoryImpl provideStockService(
            MobileApi api,
            AccountRepository customerRepository,
            PriceAlertRepository priceAlertRemoteDataSource,
            PriceAlertLiveRepository priceAlertLocalDataSource) {
        return (PriceAlertRepositoryImpl) c_2.c(DataModule.INSTANCE.providePriceAlertRepository(api, customerRepository, priceAlertRemoteDataSource, priceAlertLocalDataSource)
        );
    }
}
