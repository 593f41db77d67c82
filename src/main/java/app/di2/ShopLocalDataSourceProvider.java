/*
 * Supplies a ShopRepository that DataModule builds on a BoxStore; ShopRepositoryProvider takes
 * this type as its localDataSource argument.
 */
package app.di2;

import app.repository.ShopRepository;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class ShopLocalDataSourceProvider implements Factory<ShopRepository> {
    /**
     * checkNotNullFromProvides throws an exception if DataModule returns null.
     */
    public static ShopRepository provideShopLocalDataSource(BoxStore boxStore) {
        // Backed by provideShopLocalDataSource.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideShopLocalDataSource(boxStore));
    }
}
