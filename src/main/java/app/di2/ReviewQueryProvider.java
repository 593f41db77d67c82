package app.di2;

import app.repository.TopProductRepository;
import io.objectbox.BoxStore;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class ReviewQueryProvider implements d_2 {
    public static TopProductRepository provideReviewQuery(BoxStore boxStore) {
        // Backed by provideTopBaseProductLocalDataSource on the given BoxStore; the result is cast
        // to TopProductRepository.
        return (TopProductRepository) c_2.c(DataModule.INSTANCE.provideTopBaseProductLocalDataSource(boxStore));
    }
}
