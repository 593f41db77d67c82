/*
 * Builds the UserReviewRepository by passing the MobileApi and the local review source to
 * DataModule, and rejects a null result.
 */
package app.di2;

import app.repository.UserReviewLiveData;
import app.repository.UserReviewRepository;
import de.mellatec.android.mobileapi.MobileApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class UserReviewRepositoryProvider implements Factory<UserReviewRepository> {
    /**
     * The arguments go to DataModule in the order they are declared, with the api first; a null
     * repository throws an exception.
     */
    public static UserReviewRepository provideUserReviewRepository(
            MobileApi api,
            UserReviewLiveData userReviewLocalDataSource) {
        // Pairs the api with a UserReviewLiveData, the type UserReviewLocalDataSourceProvider returns.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideUserReviewRepository(api, userReviewLocalDataSource)
        );
    }
}
