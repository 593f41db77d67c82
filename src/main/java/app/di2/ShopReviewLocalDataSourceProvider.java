/*
 * Builds a ShopReviewDataSource from a BoxStore through DataModule and rejects null.
 * ShopRepositoryProvider takes it as localDataSource2.
 */
package app.di2;

import app.repository.ShopReviewDataSource;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class ShopReviewLocalDataSourceProvider implements Factory<ShopReviewDataSource> {
    public static ShopReviewDataSource provideShopReviewLocalDataSource(BoxStore boxStore) {
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideShopReviewLocalDataSource(boxStore));
    }
}
