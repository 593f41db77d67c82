package app.di2;

import app.repository.SearchResultRepository;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class ReviewServiceProvider implements Factory<SearchResultRepository> {
    public static SearchResultRepository provideReviewService(BoxStore boxStore) {
        // Forwards to provideSearchResultLocalDataSource; ShipmentServiceProvider takes the
        // resulting SearchResultRepository as input.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideSearchResultLocalDataSource(boxStore));
    }
}
