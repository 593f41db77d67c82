package app.di2;

import app.repository.ShopRepository;
import io.objectbox.BoxStore;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class OfferQueryProvider implements d_2 {
    public static ShopRepository provideOfferQuery(BoxStore boxStore) {
        // Backed by provideShopLocalDataSource; a result of any other type fails this cast.
        return (ShopRepository) c_2.c(DataModule.INSTANCE.provideShopLocalDataSource(boxStore));
    }
}
