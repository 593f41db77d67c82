package app.di2;

import app.repository.UserReviewLiveData;
import io.objectbox.BoxStore;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class FilterQueryProvider implements d_2 {
    public static UserReviewLiveData provideFilterQuery(BoxStore boxStore) {
        // Forwards to provideUserReviewLocalDataSource; SortQueryProvider takes the resulting
        // UserReviewLiveData.
        return (UserReviewLiveData) c_2.c(DataModule.INSTANCE.provideUserReviewLocalDataSource(boxStore));
    }
}
