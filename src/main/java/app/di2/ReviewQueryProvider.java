package app.di2;

import app.repository.TopProductRepository;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class ReviewQueryProvider implements Factory<TopProductRepository> {
    public static TopProductRepository provideReviewQuery(BoxStore boxStore) {
        // Backed by provideTopBaseProductLocalDataSource on the given BoxStore.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideTopBaseProductLocalDataSource(boxStore));
    }
}
