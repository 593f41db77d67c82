package app.di2;

import app.repository.ShopRepository;
import app.repository.ShopRepositoryImpl;
import app.repository.ShopReviewDataSource;
import de.mellatec.android.mobileapi.MobileApi;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class DeliveryServiceProvider implements d_2 {
    /**
     * localDataSource is the ShopRepository and localDataSource2 the ShopReviewDataSource. They go
     * to provideShopRepository in that order.
     */
    public static ShopRepositoryImpl provideDeliveryService(
            MobileApi api,
            ShopRepository localDataSource,
            ShopReviewDataSource localDataSource2) {
        return (ShopRepositoryImpl) c_2.c(DataModule.INSTANCE.provideShopRepository(api, localDataSource, localDataSource2)
        );
    }
}
