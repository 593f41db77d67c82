package app.di2;

import app.repository.OfferLocalDataSource;
import io.objectbox.BoxStore;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class ShopQueryProvider implements d_2 {
    public static OfferLocalDataSource provideShopQuery(BoxStore boxStore) {
        // Forwards to provideOfferResultLocalDataSource; the result must be an
        // OfferLocalDataSource.
        return (OfferLocalDataSource) c_2.c(DataModule.INSTANCE.provideOfferResultLocalDataSource(boxStore));
    }
}
