/*
 * Supplies the UserReviewLiveData that DataModule builds on a BoxStore, and checks the result for
 * null.
 */
package app.di2;

import app.repository.UserReviewLiveData;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class UserReviewLocalDataSourceProvider implements Factory<UserReviewLiveData> {
    /**
     * A null result from DataModule throws an exception here instead of reaching
     * UserReviewRepositoryProvider.
     */
    public static UserReviewLiveData provideUserReviewLocalDataSource(BoxStore boxStore) {
        // Forwards to provideUserReviewLocalDataSource; UserReviewRepositoryProvider takes the resulting
        // UserReviewLiveData.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideUserReviewLocalDataSource(boxStore));
    }
}
