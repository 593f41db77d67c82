/*
 * Combines the api, a ShopRepository and the ShopReviewDataSource type from
 * ShopReviewLocalDataSourceProvider into a ShopRepositoryImpl through DataModule.
 * OfferRepositoryProvider takes that implementation type.
 */
package app.di2;

import app.repository.ShopRepository;
import app.repository.ShopRepositoryImpl;
import app.repository.ShopReviewDataSource;
import de.mellatec.android.mobileapi.MobileApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class ShopRepositoryProvider implements Factory<ShopRepositoryImpl> {
    /**
     * Both local sources are called localDataSource, and the second one is the review source.
     */
    public static ShopRepositoryImpl provideShopRepository(
            MobileApi api,
            ShopRepository localDataSource,
            ShopReviewDataSource localDataSource2) {
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideShopRepository(api, localDataSource, localDataSource2)
        );
    }
}
