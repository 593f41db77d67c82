package app.di2;

import app.repository.ShopReviewDataSource;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class BasketQueryProvider implements Factory<ShopReviewDataSource> {
    public static ShopReviewDataSource provideBasketQuery(BoxStore boxStore) {
        // Backed by provideShopReviewLocalDataSource on the BoxStore passed in.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideShopReviewLocalDataSource(boxStore));
    }
}
