package app.di2;

import app.repository.SearchResultRepository;
import io.objectbox.BoxStore;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class ReviewServiceProvider implements d_2 {
    public static SearchResultRepository provideReviewService(BoxStore boxStore) {
        // Forwards to provideSearchResultLocalDataSource; ShipmentServiceProvider takes the
        // resulting SearchResultRepository as input.
        return (SearchResultRepository) c_2.c(DataModule.INSTANCE.provideSearchResultLocalDataSource(boxStore));
    }
}
