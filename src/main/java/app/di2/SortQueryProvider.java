package app.di2;

import app.repository.UserReviewLiveData;
import app.repository.UserReviewRepository;
import de.mellatec.android.mobileapi.MobileApi;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class SortQueryProvider implements d_2 {
    public static UserReviewRepository provideSortQuery(
            MobileApi api,
            UserReviewLiveData userReviewLocalDataSource) {
        // Pairs the api with a UserReviewLiveData, the type FilterQueryProvider returns. The
        // result is cast to UserReviewRepository.
        return (UserReviewRepository) c_2.c(DataModule.INSTANCE.provideUserReviewRepository(api, userReviewLocalDataSource)
        );
    }
}
