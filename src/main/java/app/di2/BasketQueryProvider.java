package app.di2;

import app.repository.ShopReviewDataSource;
import io.objectbox.BoxStore;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class BasketQueryProvider implements d_2 {
    public static ShopReviewDataSource provideBasketQuery(BoxStore boxStore) {
        // Backed by provideShopReviewLocalDataSource on the BoxStore passed in.
        return (ShopReviewDataSource) c_2.c(DataModule.INSTANCE.provideShopReviewLocalDataSource(boxStore));
    }
}
